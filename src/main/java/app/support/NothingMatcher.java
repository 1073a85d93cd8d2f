/*
 * Singleton none matcher, shared through the INSTANCE field.
 */
package app.support;

public final class NothingMatcher extends NoneMatcher {
    public static final NothingMatcher INSTANCE = new NothingMatcher();

    @Override
    public final boolean matches(char c) {
        throw null;
    }
}
