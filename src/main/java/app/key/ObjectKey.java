/*
 * Wraps any object as an e_2 key whose digest, equality and hash all come from that object.
 */
package app.key;

import c3.e_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(Object object) {
        d8.a_2.j(object);
        this.object = object;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The digest uses only toString(), so two objects with the same text produce the same
        // bytes even when equals says they differ.
        messageDigest.update(object.toString().getBytes(e_2.a));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
