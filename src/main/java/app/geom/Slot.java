/*
 * Fixed width and height paired with an action that subclasses apply to a target.
 */
package app.geom;

import app.target.SlotTarget;

public abstract class Slot {
    public final int height;
    public final int width;

    public Slot(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void apply(SlotTarget context);
}
