package app.scanner.actions;

import android.view.View;

import com.elsadex.weldevikUP.ui.customviews.DrawableCanvasView;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.elsadex.weldevikUP.util.wrapper.Points;

/**
 * Shows a preview frame's card detection on the scanner (CardDetectionCallback runs it on the UI
 * thread): a found card's corners are drawn over the preview and, while a scan runs, it is captured.
 */
public final class CardDetectorUpdater implements Runnable {
    public final BelleNorActivity activity;
    public final Points points;
    public final boolean isDetected;

    public CardDetectorUpdater(BelleNorActivity activity, Points points, boolean isDetected) {
        this.activity = activity;
        this.points = points;
        this.isDetected = isDetected;
    }

    @Override
    public final void run() {
        if (BelleNorActivity.isScanStopped) {
            return;
        }
        DrawableCanvasView cardDetectorView = activity.layoutBinding.cardDetectorView;
        if (!isDetected || points.arePointsZero()) {
            cardDetectorView.setVisibility(View.GONE);
            return;
        }
        cardDetectorView.setPoints(points);
        cardDetectorView.setVisibility(View.VISIBLE);
        PhotoScanManager shared = PhotoScanManager.Companion.getShared();
        if (shared.isScanning() && shared.isCaptureEnabled() && !shared.isCapturing()) {
            activity.capture();
        }
    }
}
