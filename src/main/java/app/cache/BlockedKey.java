/*
 * A final type with no fields whose only members override equals and hashCode.
 */
package app.cache;

public final class BlockedKey {

    @Override
    public final boolean equals(Object o) { throw null; }

    @Override
    public final int hashCode() { throw null; }

}
