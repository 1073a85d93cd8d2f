/*
 * Combines an int with another e_2 key so that both feed the digest, the equality check and the
 * hash.
 */
package app.key;

import c3.e_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import y3.l_2;

public final class IntKeyPair implements e_2 {

    public final e_2 key;
    public final int value;


    public IntKeyPair(int value, e_2 key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void a(MessageDigest md) {
        key.a(md);
        // The value is written after the key's bytes as four big-endian bytes, so a value of 1
        // adds 00 00 00 01.
        md.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (o instanceof IntKeyPair) {
            final IntKeyPair other = (IntKeyPair) o;
            result = this.value == other.value && this.key.equals(other.key);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return l_2.f(value, key);
    }
}
