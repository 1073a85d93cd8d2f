/*
 * Unless BelleNorActivity.MODE_NONE is set, this hides the capture preview image and its rotate
 * control, then animates from the animator's originalView to its fadeView over 300 ms with an
 * accelerating curve. It builds a ShowResultAction from the same six values and hands it to the
 * ScanAnimationListener on that animation set, which chains the next stage of the result
 * transition. Both paths return Unit.
 */
package com.elsadex.weldevikUP.ui.scanner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.animation.ScanAnimationListener;
import app.animation.ScanResultAnimator;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HidePreviewAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The binding supplies the views hidden below, and all six fields are passed unchanged to the
     * ShowResultAction for the next stage.
     */
    public final CameraScreenBinding binding;
    public final ScanResultAnimator animator;
    public final BelleNorActivity activity;
    public final WeldevikScanResult scanResult;
    public final Uri sourceUri;
    public final Uri targetUri;

    public HidePreviewAction(CameraScreenBinding binding, ScanResultAnimator animator, BelleNorActivity activity, WeldevikScanResult scanResult, Uri sourceUri, Uri targetUri) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.binding = binding;
        this.animator = animator;
        this.activity = activity;
        this.scanResult = scanResult;
        this.sourceUri = sourceUri;
        this.targetUri = targetUri;
    }

    @Override
    public final Unit invoke() {
        // MODE_NONE is a static flag on the activity; when it is set nothing is hidden or animated
        // and the call only returns Unit.
        if (!BelleNorActivity.MODE_NONE) {
            CameraScreenBinding cameraScreenBinding = this.binding;
            View imgPreview = cameraScreenBinding.capturePreviewScreen.imgPreview;
            // Fails at once with the binding path in the message if the generated binding has no
            // such view, rather than failing later inside setVisibility.
            Intrinsics.checkNotNullExpressionValue(imgPreview, "capturePreviewScreen.imgPreview");
            // INVISIBLE keeps the views' layout space, so the positions ShowResultAction reads
            // from them stay valid.
            imgPreview.setVisibility(View.INVISIBLE);
            View imgRotate = cameraScreenBinding.capturePreviewScreen.imgRotate;
            Intrinsics.checkNotNullExpressionValue(imgRotate, "capturePreviewScreen.imgRotate");
            imgRotate.setVisibility(View.INVISIBLE);
            ScanResultAnimator scanResultAnimator = this.animator;
            // Built before the animation starts so it captures the same binding, animator,
            // activity, result and both URIs.
            ShowResultAction showResultAction = new ShowResultAction(this.binding, scanResultAnimator, this.activity, this.scanResult, this.sourceUri, this.targetUri);
            scanResultAnimator.getClass();
            // This matrix animator is the only member of the set, so the set's 300 ms duration and
            // AccelerateInterpolator apply to it alone.
            ObjectAnimator objectAnimator = ScanResultAnimator.createMatrixAnimator(scanResultAnimator.originalView, scanResultAnimator.fadeView);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300L);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.playTogether(objectAnimator);
            animatorSet.start();
            // ShowResultAction is never invoked here; it reaches the screen only through this
            // listener on the animation set.
            animatorSet.addListener(new ScanAnimationListener(showResultAction));
        }
        return Unit.INSTANCE;
    }
}
