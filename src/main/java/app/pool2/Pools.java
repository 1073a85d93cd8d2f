package app.pool2;

import android.util.Log;

import app.collect.Pool;
import app.collect.SynchronizedPool;

/**
 * Creates object pools that log when they have to create a new instance.
 */
public final class Pools {

    /**
     * Shared by pools of every element type. The unchecked cast in createPool works because reset
     * never reads its argument.
     */
    public static final Resetter<Object> noOpResetter = new NoOpResetter();

    @SuppressWarnings("unchecked")
    public static <T> LoggingPool<T> createPool(int maxPoolSize, Factory<T> factory) {
        return new LoggingPool<>(
                new SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) noOpResetter);
    }

    /**
     * Wraps a pool. When the pool yields null, a new item comes from the factory. Keeps the inPool
     * flag of Poolable items in step with acquire and release.
     */
    public static final class LoggingPool<T> implements Pool<T> {

        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        /**
         * Constructs a new {@link LoggingPool} backed by the given pool.
         *
         * @param factory to create new objects when the pool is empty
         * @param resetter to reset objects when {@link #release(Object)} is called
         */
        public LoggingPool(
                SynchronizedPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // inPool becomes true before the backing pool is asked, and stays true even when
            // pool.release returns false.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().inPool = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // Every null from the backing pool creates a new instance. The log line appears only
            // when the FactoryPools tag is enabled at verbose level.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // inPool is cleared for reused and newly created items alike.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().inPool = false;
            }
            return result;
        }
    }

    /**
     * A resetter that does nothing.
     */
    private static final class NoOpResetter implements Resetter<Object> {
        @Override
        public void reset(Object ignored) {
        }
    }

    /**
     * An interface that allows resetting items before they are returned to the pool.
     *
     * @param <T> The type of item that can be reset.
     */
    public interface Resetter<T> {
        void reset(T item);
    }

    /**
     * Implemented by objects that track whether they are currently in a pool.
     */
    public interface Poolable {
        /**
         * Returns the associated pool state instance.
         */
        PoolStateTracker.PoolState getPoolState();
    }

    /**
     * A factory that creates new pool items.
     *
     * @param <T> The type of object created.
     */
    public interface Factory<T> {
        T create();
    }
}
