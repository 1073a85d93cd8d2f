/*
 * A read-only collection base: every mutator throws UnsupportedOperationException, and subclasses
 * supply size and writeTo. toArray fills the caller's array through writeTo. If that array is too
 * small, it copies the backing array directly when a subclass exposes one through internalArray,
 * startIndex and endIndex.
 */
package app.cache;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class FixedCollection extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // For an empty collection the shared EMPTY_ARRAY itself is returned; otherwise the
        // too-small branch makes a new array of exact size.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] out) {
        // getClass() makes a null argument fail with NullPointerException up front.
        out.getClass();
        int size = this.size();
        // Too small: copy the range [startIndex, endIndex) of the backing array, or allocate an
        // array of out's component type and exact size. Too large: e.g. size 3 and length 5 sets
        // out[3] to null to mark the end. Exact fit: fill out in place.
        if (out.length < size) {
            Object[] newArray = this.internalArray();
            if (newArray != null) {
                return Arrays.copyOfRange(newArray, this.startIndex(), this.endIndex(), out.getClass());
            }
            out = (Object[]) Array.newInstance(out.getClass().getComponentType(), size);
        } else if (out.length > size) {
            out[size] = null;
        }
        this.writeTo(out);
        return out;
    }

    // Writes all the elements in this collection into {@code dst}.
    abstract int writeTo(Object[] dst);

    /**
     * Only called when internalArray returns non-null, so subclasses that expose a backing array
     * must override this and endIndex.
     */
    int startIndex() {
        throw new UnsupportedOperationException();
    }


    int endIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returning null makes the too-small case of toArray allocate a new array and use writeTo.
     */
    Object[] internalArray() {
        return null;
    }

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
