/*
 * Abstract matcher base whose string form is the fixed text "CharMatcher.none()".
 */
package app.support;

public abstract class NoneMatcher extends CharMatcher {
    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
