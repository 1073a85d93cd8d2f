/*
 * Holds a zoom state bounded by a minimum and maximum ratio fixed at construction. setZoomRatio
 * rejects out-of-range ratios, stores the ratio and derives linearZoom from it. a() reports the
 * stored ratio.
 */
package app.dispatch;

public final class ZoomRatioState implements z.e1_2 {

    /**
     * Stays 0 until setZoomRatio succeeds.
     */
    public float zoomRatio;

    public float linearZoom;

    public final float maxZoomRatio;

    public final float minZoomRatio;

    public ZoomRatioState(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    @Override
    public final float a() {
        return this.zoomRatio;
    }

    public final void setZoomRatio(float ratio) {
        float max = this.maxZoomRatio;
        float min = this.minZoomRatio;
        // The bounds are inclusive, so min and max themselves are accepted. A rejected ratio
        // leaves both fields as they were.
        if (ratio > max || ratio < min) {
            throw new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [" + min + " , " + max + "]");
        }
        this.zoomRatio = ratio;
        // Linear zoom runs from 0 at the minimum to 1 at the maximum, interpolated on the reciprocal ratio.
        float linear = 0.0f;
        // When max equals min, linearZoom stays 0.
        if (max != min) {
            if (ratio == max) {
                linear = 1.0f;
            } else if (ratio != min) {
                float inverseMin = 1.0f / min;
                // With min 1, max 4 and ratio 2, this gives (0.5 - 1) / (0.25 - 1) = 0.667.
                linear = ((1.0f / ratio) - inverseMin) / ((1.0f / max) - inverseMin);
            }
        }
        this.linearZoom = linear;
    }
}
