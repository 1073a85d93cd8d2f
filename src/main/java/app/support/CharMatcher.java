/*
 * Abstract CharPredicate base shared by the matcher classes, adding no members.
 */
package app.support;

public abstract class CharMatcher extends CharPredicate {
}
