/*
 * Runnable that shows whether a scan is in progress on the scanner screen. For action 0 it picks
 * one of two displays. In normal mode, with the mode switch unchecked and glare correction off, it
 * toggles the inline scanProgress view and locks the four film-size containers. Otherwise it shows
 * or dismisses the activity's progress dialog.
 */
package app.scanner.actions;

import android.app.Dialog;
import android.view.View;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 shows or hides scan progress for a BelleNorActivity. Any other action forwards the
 * flag to EventDispatcher.a. theactivity must match the action's type, or the cast throws
 * ClassCastException.
 */
public final class ScanProgressRunnable implements Runnable {
    public final int action;
    /**
     * True asks for progress to be shown and false for it to be hidden.
     */
    public final boolean the_visible;
    /**
     * Kept as Object so the action code decides which type it is cast to.
     */
    public final Object theactivity;

    public ScanProgressRunnable(int n, Object object, boolean bl) {
        this.action = n;
        this.theactivity = object;
        this.the_visible = bl;
    }

    @Override
    public final void run() {
        boolean winfo = this.the_visible;
        switch (this.action) {
            case 0: {
                BelleNorActivity activity = (BelleNorActivity) theactivity;
                float ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CameraScreenBinding cameraScreenBinding = activity.layoutBinding;
                if (cameraScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // The inline view is used only when both checks are false; either the switch or
                // glare correction mode sends the request to the dialog.
                boolean bl = cameraScreenBinding.modeSwitch.isChecked();
                if (!bl && !PhotoScanManager.Companion.getShared().isGlareCorrectionMode()) {
                    View progressRoot = cameraScreenBinding.scanProgress.rootView;
                    Intrinsics.checkNotNullExpressionValue(progressRoot, "scanProgress.root");
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden progress view also gives
                    // up its layout space.
                    progressRoot.setVisibility(winfo ? 0 : 8);
                    // The containers are disabled while progress is visible and enabled again when
                    // it hides; ScannerLayoutRunnable action 0 enables the same four.
                    boolean enabled = !winfo;
                    cameraScreenBinding.miniContainer.setEnabled(enabled);
                    cameraScreenBinding.sqContainer.setEnabled(enabled);
                    cameraScreenBinding.wideContainer.setEnabled(enabled);
                    cameraScreenBinding.autoContainer.setEnabled(enabled);
                } else if (!activity.isDestroyed()) {
                    if (winfo) {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } else {
                        Dialog dialog = activity.progressDialog;
                        // The dialog is dismissed only while it is showing, and a null dialog is
                        // ignored on both branches.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
                return;
            }
            default:
                /* library branch that R8 merged into this dispatcher (ExoPlayer's AudioRendererEventListener internals); no app file builds this kind, so it stays out of the build
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) theactivity, winfo);
                */
                return;
        }
    }
}
