/*
 * Wraps the platform BackEvent constructor and its four getters in one shared instance, so classes
 * such as BackEventCompat read or build events through one object. Each getter first passes its
 * argument and its name to eh.j_2.g and then reads the value.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    public static final a_2 INSTANCE = new a_2();

    /**
     * The arguments go in the same order to the BackEvent constructor, and no check is made on
     * them here.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        eh.j_2.g(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        eh.j_2.g(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        eh.j_2.g(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        eh.j_2.g(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
