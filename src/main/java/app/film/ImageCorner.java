/*
 * Names four image corners, with NONE for the case of no corner.
 */
package app.film;

public enum ImageCorner {

    TOP_RIGHT,
    BOTTOM_LEFT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    NONE

}
