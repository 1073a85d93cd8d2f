package com.elsadex.weldevikUP.ui.scanner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.scanner.actions.NoOpAltAction;
import app.scanner.actions.NoOpExtraAction;
import app.scanner.actions.UnitProvider;
import app.scanner.actions.UnitProvider2;
import app.scanner.actions.UnitProvider3;

import app.animation.ScanAnimationEndListener;
import app.animation.ScanResultAnimator;

import app.binding.CameraScreenBinding;
import app.binding.PhotoEditBinding;

import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final CameraScreenBinding binding;
    public final ScanResultAnimator animator;
    public final BelleNorActivity activity;
    public final WeldevikScanResult scanResult;
    public final Uri sourceUri;
    public final Uri targetUri;

    public ShowResultAction(CameraScreenBinding binding, ScanResultAnimator animator, BelleNorActivity activity, WeldevikScanResult scanResult, Uri sourceUri, Uri targetUri) {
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
        if (!BelleNorActivity.MODE_NONE) {
            PhotoEditBinding photoEditBinding = this.binding.capturePreviewScreen;
            // The image's offset inside previewContainer plus the container's own offset gives its
            // position one level up. For example, a container x of 40 and an image x of 12 give
            // 52.
            float x = photoEditBinding.previewContainer.getX() + photoEditBinding.imgPreview.getX();
            float y = photoEditBinding.previewContainer.getY() + photoEditBinding.imgPreview.getY();
            // The int casts truncate, so an x of 52.7 becomes 52.
            Point point = new Point((int) x, (int) y);
            ScanResultAnimator scanResultAnimator = this.animator;
            scanResultAnimator.getClass();
            ImageView imageView = scanResultAnimator.resultView;
            float measuredWidth = imageView.getMeasuredWidth();
            WeldevikScanResult weldevikScanResult = scanResultAnimator.weldevikScanResult;
            // The scale factors are the measured view size divided by the result bitmap size. For
            // example, a 720 px wide view over a 1440 px wide image gives 0.5. This is float
            // division, so a zero image width gives infinity rather than an exception.
            float width = measuredWidth / weldevikScanResult.getResultImage().getWidth();
            float measuredHeight = (float) imageView.getMeasuredHeight() / weldevikScanResult.getResultImage().getHeight();
            int pointX = point.x;
            int pointY = point.y;
            // ImageView applies an image matrix only in MATRIX scale type, so this must be set
            // before the matrix below takes effect.
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            Matrix imageMatrix = imageView.getImageMatrix();
            // setTranslate replaces whatever the matrix held with a plain translation, so earlier
            // transforms do not carry over.
            imageMatrix.setTranslate(pointX, pointY);
            imageMatrix.getValues(new float[9]);
            // Scaling about (pointX, pointY) keeps that corner fixed. With point (52, 100) and
            // scale 0.5, image pixel (200, 0) first moves to (252, 100), then scales to (152,
            // 100).
            imageMatrix.postScale(width, measuredHeight, pointX, pointY);
            // Applies the edited matrix to resultView so it takes effect on the view.
            imageView.setImageMatrix(imageMatrix);
            BelleNorActivity belleNorActivity = this.activity;
            CameraScreenBinding cameraScreenBinding = belleNorActivity.layoutBinding;
            // The activity's layoutBinding must be set before this stage. Otherwise a Kotlin
            // uninitialized-property exception naming layoutBinding is thrown and no view changes
            // below happen.
            if (cameraScreenBinding != null) {
                // From here on the background image no longer takes clicks while the result is on
                // screen.
                cameraScreenBinding.backgroundImage.setClickable(false);
                PhotoEditBinding previewScreenBinding = cameraScreenBinding.capturePreviewScreen;
                View previewRoot = previewScreenBinding.root;
                Intrinsics.checkNotNullExpressionValue(previewRoot, "capturePreviewScreen.root");
                previewRoot.setVisibility(View.VISIBLE);
                View rotateDummy = cameraScreenBinding.imgRotateDummy;
                Intrinsics.checkNotNullExpressionValue(rotateDummy, "imgRotateDummy");
                rotateDummy.setVisibility(View.VISIBLE);
                View rotateButton = previewScreenBinding.imgRotate;
                float rotateX = rotateButton.getX();
                View sideLayout = cameraScreenBinding.sideLayout;
                rotateDummy.setX(sideLayout.getX() + rotateX);
                float rotateY = rotateButton.getY();
                rotateDummy.setY(sideLayout.getY() + rotateY);
                // All five fades last 500 ms, longer than the 400 ms matrix animation below, and
                // each gets a fixed callback object from the actions package.
                ScanResultAnimator.FadeAnimations.fadeIn(rotateDummy, 500L, NoOpAltAction.INSTANCE);
                ConstraintLayout previewRootLayout = previewScreenBinding.root;
                Intrinsics.checkNotNullExpressionValue(previewRootLayout, "capturePreviewScreen.root");
                ScanResultAnimator.FadeAnimations.fadeIn(previewRootLayout, 500L, NoOpExtraAction.INSTANCE);
                ConstraintLayout scanningContainer = cameraScreenBinding.scanningContainer;
                Intrinsics.checkNotNullExpressionValue(scanningContainer, "scanningContainer");
                ScanResultAnimator.FadeAnimations.fadeOut(scanningContainer, 500L, UnitProvider.INSTANCE);
                ConstraintLayout cardTypeContainer = cameraScreenBinding.cardTypeContainer;
                Intrinsics.checkNotNullExpressionValue(cardTypeContainer, "cardTypeContainer");
                ScanResultAnimator.FadeAnimations.fadeOut(cardTypeContainer, 500L, UnitProvider2.INSTANCE);
                ConstraintLayout relativeLayout = cameraScreenBinding.relativeLayout;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "relativeLayout");
                ScanResultAnimator.FadeAnimations.fadeOut(relativeLayout, 500L, UnitProvider3.INSTANCE);
                WeldevikScanResult weldevikScanResult2 = this.scanResult;
                CameraScreenBinding binding = this.binding;
                // Holds the same result, binding, activity and URIs for the step that follows this
                // animation.
                PreviewLayoutTask previewLayoutTask = new PreviewLayoutTask(weldevikScanResult2, binding, belleNorActivity, this.sourceUri, this.targetUri);
                Matrix fadeMatrix = scanResultAnimator.fadeView.getImageMatrix();
                ImageView originalView = scanResultAnimator.originalView;
                // originalView first takes fadeView's current matrix, so the animation toward
                // resultView begins from the same matrix fadeView shows now.
                originalView.setImageMatrix(fadeMatrix);
                ObjectAnimator objectAnimator = ScanResultAnimator.createMatrixAnimator(originalView, imageView);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(400L);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.playTogether(objectAnimator);
                animatorSet.start();
                // PreviewLayoutTask is not run here; it is only handed to this listener on the 400
                // ms set.
                animatorSet.addListener(new ScanAnimationEndListener(previewLayoutTask));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
