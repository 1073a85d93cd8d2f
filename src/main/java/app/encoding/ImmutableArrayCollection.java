/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. toArray
 * either fills arrays through the subclass's copyInto hook or, when a subclass exposes a backing
 * array, copies a range of it.
 */
package app.encoding;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableArrayCollection<E> extends AbstractCollection<E> implements Serializable {
    /**
     * Shared zero-length array. For an empty collection toArray() returns this same instance,
     * because size 0 fits its length 0.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null array throws NullPointerException here, before any copying.
        array.getClass();
        int size = size();
        int length = array.length;
        // Example: size 3 into an array of length 5 fills slots 0 to 2 and nulls slot 3. Into
        // length 2 a new array of length 3 is made instead.
        if (length >= size) {
            if (length > size) {
                array[size] = null;
            }
            copyInto(array);
            return array;
        }
        Object[] backingArray = getBackingArray();
        if (backingArray != null) {
            int startIndex = getStartIndex();
            // Copies from getStartIndex up to getEndIndex using the caller's array type. A
            // subclass that returns a backing array must therefore override both index methods,
            // whose defaults throw.
            return Arrays.copyOfRange(backingArray, startIndex, getEndIndex(), array.getClass());
        }
        // Without a backing array, a fresh array of the caller's component type and exact size is
        // filled by copyInto.
        Object[] objArr = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        copyInto(objArr);
        return objArr;
    }

    abstract int copyInto(Object[] array);

    Object[] getBackingArray() {
        return null;
    }

    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
