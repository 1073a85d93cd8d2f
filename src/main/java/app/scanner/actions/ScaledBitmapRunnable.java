package app.scanner.actions;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

/**
 * Run on the UI thread with a capture cropped and scaled for scanning (ImageCaptureCallback): the
 * still replaces the live preview in originalImageView while it is scanned. The action number is
 * the one the capture callback passes (12).
 */
public final class ScaledBitmapRunnable implements Runnable {
    public final int action;
    public final BelleNorActivity activity;
    public final Bitmap bitmap;

    public ScaledBitmapRunnable(int action, BelleNorActivity activity, Bitmap bitmap) {
        this.action = action;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (BelleNorActivity.isScanStopped) {
            return;
        }
        ImageView originalImageView = activity.layoutBinding.originalImageView;
        originalImageView.setImageBitmap(bitmap);
    }
}
