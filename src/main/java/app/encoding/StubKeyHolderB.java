/*
 * Class with no fields that declares only overrides of equals and hashCode.
 */
package app.encoding;

public final class StubKeyHolderB {
    @Override
    public final boolean equals(Object obj)
    {
        throw null;
    }

    @Override
    public final int hashCode()
    {
        throw null;
    }
}
