/*
 * Runs one of two setup actions on a scanner activity, chosen by the mode given at construction.
 * In mode 0, when the launching intent asks for glare correction, it cancels the scan timer,
 * resets the shared PhotoScanManager, restores the zoom and starts a scan. Otherwise mode 0 syncs
 * the glare switch and the manager with the saved preference and refreshes the scan state. On a
 * capture-preview retry it may also post a delayed runnable. Any other mode resets the scanner.
 */
package app.scanner.actions;

import android.content.SharedPreferences;

import analytics.AnalyticsLogger;
import app.binding.CameraScreenBinding;
import app.dispatch.LayoutMode;
import app.film.FilmType;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;

public final class BelleNorSetupTask implements Runnable {
    /**
     * Selects the branch in run: 0 runs setup, and every other value runs a reset.
     */
    public final int mode;
    public final BelleNorActivity activity;

    public BelleNorSetupTask(BelleNorActivity belleNorActivity, int i) {
        this.mode = i;
        this.activity = belleNorActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BelleNorActivity belleNorActivity = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
                int zoomLevel = 0;
                // Both conditions must hold. A missing extra, or one set to false, falls through
                // to the normal setup path below.
                if (belleNorActivity.getIntent().hasExtra("FROM_GLARECORRECTION") && belleNorActivity.getIntent().getBooleanExtra("FROM_GLARECORRECTION", false)) {
                    // Any timer still held in the scan state is stopped before the manager is
                    // reconfigured. A null timer means none is pending.
                    Timer timer = belleNorActivity.scanState.scanTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    PhotoScanManager.Companion companion = PhotoScanManager.Companion;
                    // Scanning is paused, and both stored forms of the corner images are cleared,
                    // so the glare-correction pass starts from an empty set.
                    companion.getShared().setScanning(false);
                    companion.getShared().setCheckGlare(true);
                    companion.getShared().setGlareCorrectionMode(true);
                    companion.getShared().getCornerImages().clear();
                    companion.getShared().getCornerImagesMat().clear();
                    PhotoScanManager shared = companion.getShared();
                    WeldevikScanResult weldevikScanResult = companion.getShared().getWeldevikScanResult();
                    FilmType cardType;
                    // Keeps the film type from the previous scan result. With no result, or a
                    // result without a type, it defaults to MINI.
                    if (weldevikScanResult == null || (cardType = weldevikScanResult.getCardType()) == null) {
                        cardType = FilmType.MINI;
                    }
                    shared.setRecognizedCardType(cardType);
                    // The ratio of the default zoom is used when the intent carries no
                    // cameraZoomLevel float.
                    float defaultZoom = BelleNorActivity.ZoomHelper.ratioOf(BelleNorActivity.ZoomHelper.getDefaultZoom());
                    float f = belleNorActivity.getIntent().getFloatExtra("cameraZoomLevel", defaultZoom);
                    int[] zoomModes = BelleNorActivity.ZoomHelper.levels();
                    // Restores the zoom level passed in the intent, falling back to the second level.
                    for (int zoomMode : zoomModes) {
                        // This is exact float equality. The passed ratio must equal a level's
                        // ratio exactly, otherwise zoomLevel stays 0.
                        if (BelleNorActivity.ZoomHelper.ratioOf(zoomMode) == f) {
                            zoomLevel = zoomMode;
                            break;
                        }
                    }
                    // Zero means no level matched, so level 2 is set. For example, a ratio that no
                    // level produces ends in setZoomLevel(2).
                    BelleNorActivity.ZoomHelper.setZoomLevel(zoomLevel != 0 ? zoomLevel : 2);
                    belleNorActivity.startScanning();
                    // Returning here skips the normal preference-driven setup below while in
                    // glare-correction mode.
                    return;
                }
                CameraScreenBinding cameraScreenBinding = belleNorActivity.layoutBinding;
                // Reading the binding before it is assigned throws here, rather than dereferencing
                // null later.
                if (cameraScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // The preference is read twice, once for the switch and once for the scan manager,
                // so both agree before refreshScanState runs.
                boolean glareCorrectionEnabled = AppPreferences.AppPreferencesCompanion.getInstance().isGlareCorrectionEnabled();
                cameraScreenBinding.modeSwitch.setChecked(glareCorrectionEnabled);
                PhotoScanManager.Companion.getShared().setCheckGlare(AppPreferences.AppPreferencesCompanion.getInstance().isGlareCorrectionEnabled());
                belleNorActivity.refreshScanState();
                // On a retry from the capture preview, the help view is logged as "retry". The
                // runnable is posted after 200 ms only if isScanButtonClicked is false or absent.
                if (belleNorActivity.getIntent().getBooleanExtra("isCapturePreviewRetryClicked", false)) {
                    AnalyticsLogger.InstanceAccessor.get();
                    AnalyticsLogger.logScanHelpView("retry");
                    SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    if (!preferences.getBoolean("isScanButtonClicked", false)) {
                        BelleNorActivity2.postDelayed2(new ScannerViewRunnable(belleNorActivity, 1), 200L);
                        break;
                    }
                }
                break;
            default:
                BelleNorActivity belleNorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity2, "this$0");
                // Every mode other than 0 only resets the scanner.
                belleNorActivity2.resetScanner();
                break;
        }
    }
}
