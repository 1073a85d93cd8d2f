/*
 * Lists the colour filter choices: none, monochrome, sepia and automatic.
 */
package app.film;

public enum ColorFilter {
    NONE, MONOCHROME, SEPIA, AUTO
}
