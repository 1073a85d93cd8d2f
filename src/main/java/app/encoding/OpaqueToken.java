/*
 * Fieldless class whose equals and hashCode both throw rather than return.
 */
package app.encoding;

public final class OpaqueToken {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
