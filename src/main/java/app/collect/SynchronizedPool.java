/*
 * Makes an object pool usable from several threads by running each acquire and release of the
 * parent pool while holding one shared lock.
 */
package app.collect;

import app.pool.ObjectPool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool<T> extends ObjectPool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxSize) {
        super(maxSize, 1);
    }

    @Override
    public final boolean release(T instance) {
        // A null instance is rejected with an exception before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }
}
