/*
 * Defers one ZoomableImageView.applyBitmap call by capturing the view, the bitmap and the flag,
 * then replaying them when run, as the view does from onLayout.
 */
package app.cropimage;

public final class BitmapApplyTask implements Runnable {

    public final ZoomableImageView view;
    public final RotatedBitmap bitmap;
    public final boolean animate;

    public BitmapApplyTask(ZoomableImageView view, RotatedBitmap bitmap, boolean z) {
        this.view = view;
        this.bitmap = bitmap;
        this.animate = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        view.applyBitmap(bitmap, animate);
    }
}
