/*
 * Holds an integer kind and four untyped arguments so that one Runnable class can carry several
 * deferred jobs; run() casts the arguments to the types its case expects. Kind 1 moves a scanner
 * screen from its result views to its capture preview. It builds an OpenPreviewAction from the
 * activity, the scan result and two image URIs, shows the preview images, and fades in the
 * unmasked preview over 1400 ms before running that action. Callers must pass the arguments in the
 * order and types the kind needs, or the casts throw ClassCastException.
 */
package app.camera.util;

import android.net.Uri;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;



import com.elsadex.weldevikUP.ui.scanner.OpenPreviewAction;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import app.binding.CameraScreenBinding;
import app.binding.PhotoEditBinding;

public final class ScannerResultRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments without any checks. Kind comes last here even though run() reads it
     * first, and a wrong argument type only shows up as a ClassCastException once run() executes.
     */
    public ScannerResultRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ((CameraSession.SessionCaptureCallback) first).getClass();
                throw null;
            }
            case 1: {
                // Kind 1 expects these arguments in this order: the activity, its scan result, the
                // filtered result image URI and the unfiltered result URI. That order matches the
                // OpenPreviewAction constructor.
                BelleNorActivity activity = (BelleNorActivity) first;
                WeldevikScanResult weldevikScanResult = (WeldevikScanResult) second;
                Uri filterAppliedResultBitmapUri = (Uri) third;
                Uri resultBitmapUri = (Uri) fourth;
                OpenPreviewAction openPreviewAction = new OpenPreviewAction(activity, weldevikScanResult,
                        filterAppliedResultBitmapUri, resultBitmapUri);
                CameraScreenBinding layoutBinding = activity.layoutBinding;
                // Kotlin's helper throws UninitializedPropertyAccessException naming
                // layoutBinding, so this job must run only after the activity has assigned its
                // binding. The throw null that follows is never reached.
                if (layoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                PhotoEditBinding capturePreviewScreen = layoutBinding.capturePreviewScreen;
                View imgPreview = capturePreviewScreen.imgPreview;
                imgPreview.setVisibility(View.VISIBLE);
                View resultImageIntermediatePreview = layoutBinding.resultImageIntermediatePreview;
                // The result views hide but keep their layout space; the previews are made visible.
                resultImageIntermediatePreview.setVisibility(View.INVISIBLE);
                View resultImageView = layoutBinding.resultImageView;
                resultImageView.setVisibility(View.INVISIBLE);
                View imgPreviewAgain = capturePreviewScreen.imgPreview;
                imgPreviewAgain.setVisibility(View.VISIBLE);
                View imgPreviewWithoutMask = capturePreviewScreen.imgPreviewWithoutMask;
                imgPreviewWithoutMask.setVisibility(View.VISIBLE);
                // The view is made visible but set to alpha 0, so it starts fully transparent and
                // the animation fades it in from nothing to fully opaque.
                imgPreviewWithoutMask.setAlpha(0.0f);
                ViewPropertyAnimator animator = imgPreviewWithoutMask.animate();
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.alpha(1.0f);
                // openPreviewAction runs only after the fade ends.
                animator.withEndAction(openPreviewAction::invoke).setDuration(1400L);
                animator.start();
                return;
            }
            // Any kind other than 0 or 1 returns without doing anything.
            default:
                /* library branch that R8 merged into this dispatcher (ExoPlayer's MediaSourceEventListener internals); no app file builds this kind, so it stays out of the build
                // Forwards all four arguments to the dispatcher's static helper.
                MediaSourceEventListener.EventDispatcher.f((MediaSourceEventListener.EventDispatcher) first,
                        (MediaSourceEventListener) second, (LoadEventInfo) third, (MediaLoadData) fourth);
                */
                return;
        }
    }
}
