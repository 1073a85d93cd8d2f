/*
 * Single-character test used to recognise separator characters when splitting.
 */
package app.support;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class CharPredicate {
    public abstract boolean matches(char c);
}
