/*
 * Passes corner changes from PolygonView to CapturePhotoCropActivity by copying the view's point
 * map into the activity's polygonPoints field.
 */
package com.elsadex.weldevikUP.ui.crop;

import android.graphics.PointF;

import app.binding.CropScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PolygonTouchHandler implements PolygonView.PolygonTouchListener {
    public final CapturePhotoCropActivity activity;

    public PolygonTouchHandler(CapturePhotoCropActivity activity) {
        this.activity = activity;
    }

    // Stores the polygon's points on the activity until all four corners are known
    @Override
    public final void onCornersChanged(PointF topLeftCorner, PointF topRightCorner,
                                       PointF bottomLeftCorner, PointF bottomRightCorner) {
        CapturePhotoCropActivity activity = this.activity;
        Map<Integer, ? extends PointF> polygonPoints = activity.polygonPoints;
        int size = polygonPoints != null ? polygonPoints.size() : 0;
        // The copy happens only while the stored map is null or does not hold exactly four
        // entries; once it holds four, later corner changes leave it unchanged.
        if (size != 4) {
            CropScreenBinding polygonViewBinding = activity.binding;
            if (polygonViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            activity.polygonPoints = polygonViewBinding.polygonView.getPoints();
        }
    }
}
