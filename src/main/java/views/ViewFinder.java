package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id below a root view, or null; the lookups that the hand-written bindings make.
 * Each name hands on to ViewBindings.findChildViewById.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChild(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** A polygon corner (view coordinates) as a whole-pixel point, its coordinates truncated. */
    public static android.graphics.Point toPoint(android.graphics.PointF point) {
        return new android.graphics.Point((int) point.x, (int) point.y);
    }
}
