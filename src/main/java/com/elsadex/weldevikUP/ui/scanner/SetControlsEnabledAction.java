/*
 * Handles a tooltip balloon callback on the camera screen by turning the screen's controls off or
 * back on. With true, it disables the controls, dismisses the balloon and posts a follow-up
 * runnable through gridLine. With false, it re-enables the same controls and only dismisses the
 * balloon. The binding is read from the activity at call time, so layoutBinding must be set before
 * this runs.
 */
package com.elsadex.weldevikUP.ui.scanner;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CameraScreenBinding;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.camera.util.DispatchRunnable;

public final class SetControlsEnabledAction extends Lambda implements Function2 {
    /**
     * Only the activity is kept; the binding is fetched from it on each call.
     */
    public final BelleNorActivity activity;

    public SetControlsEnabledAction(BelleNorActivity belleNorActivity) {
        super(2);
        this.activity = belleNorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Balloon balloon = (Balloon) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(balloon, "balloon");
        BelleNorActivity belleNorActivity = this.activity;
        CameraScreenBinding cameraScreenBinding = belleNorActivity.layoutBinding;
        // Throws the uninitialized-property error when the activity's layout binding has not been
        // set yet.
        if (cameraScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        // The views are read once here and reused by both branches, which list them in the same
        // order.
        ConstraintLayout constraintLayout = cameraScreenBinding.autoContainer;
        ConstraintLayout constraintLayout2 = cameraScreenBinding.wideContainer;
        ConstraintLayout constraintLayout3 = cameraScreenBinding.sqContainer;
        ConstraintLayout constraintLayout4 = cameraScreenBinding.miniContainer;
        ImageView imageView3 = cameraScreenBinding.help;
        ImageView imageView2 = cameraScreenBinding.backBtn;
        SwitchCompat switchCompat = cameraScreenBinding.lightRemovalModeSwitch;
        ImageView imageView = cameraScreenBinding.startScanBtn;
        ImageView imageView4 = cameraScreenBinding.imageBox;
        if (booleanValue) {
            // Ten slots, with startScanBtn in slots 1 and 5, so nine distinct views change state.
            View[] viewArr = new View[10];
            Intrinsics.checkNotNullExpressionValue(imageView4, "imageBox");
            viewArr[0] = imageView4;
            Intrinsics.checkNotNullExpressionValue(imageView, "startScanBtn");
            viewArr[1] = imageView;
            Intrinsics.checkNotNullExpressionValue(switchCompat, "lightRemovalModeSwitch");
            viewArr[2] = switchCompat;
            Intrinsics.checkNotNullExpressionValue(imageView2, "backBtn");
            viewArr[3] = imageView2;
            Intrinsics.checkNotNullExpressionValue(imageView3, "help");
            viewArr[4] = imageView3;
            viewArr[5] = imageView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "miniContainer");
            viewArr[6] = constraintLayout4;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "sqContainer");
            viewArr[7] = constraintLayout3;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "wideContainer");
            viewArr[8] = constraintLayout2;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "autoContainer");
            viewArr[9] = constraintLayout;
            for (int i = 0; i < 10; i++) {
                viewArr[i].setEnabled(false);
            }
            // The balloon is dismissed only after the controls are off, so no control is usable
            // between the two steps.
            balloon.dismiss();
            DispatchRunnable dispatchRunnable = new DispatchRunnable(13, belleNorActivity, cameraScreenBinding);
            // The activity and binding go to DispatchRunnable, which runs on the UI thread after
            // this callback returns.
            cameraScreenBinding.gridLine.post(dispatchRunnable);
        } else {
            View[] viewArr2 = new View[10];
            Intrinsics.checkNotNullExpressionValue(imageView4, "imageBox");
            viewArr2[0] = imageView4;
            Intrinsics.checkNotNullExpressionValue(imageView, "startScanBtn");
            viewArr2[1] = imageView;
            Intrinsics.checkNotNullExpressionValue(switchCompat, "lightRemovalModeSwitch");
            viewArr2[2] = switchCompat;
            Intrinsics.checkNotNullExpressionValue(imageView2, "backBtn");
            viewArr2[3] = imageView2;
            Intrinsics.checkNotNullExpressionValue(imageView3, "help");
            viewArr2[4] = imageView3;
            viewArr2[5] = imageView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "miniContainer");
            viewArr2[6] = constraintLayout4;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "sqContainer");
            viewArr2[7] = constraintLayout3;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "wideContainer");
            viewArr2[8] = constraintLayout2;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "autoContainer");
            viewArr2[9] = constraintLayout;
            for (int i = 0; i < 10; i++) {
                // Every listed view is enabled unconditionally, whatever state it had before.
                viewArr2[i].setEnabled(true);
            }
            // No runnable is posted on this path; the balloon is only dismissed.
            balloon.dismiss();
        }
        return Unit.INSTANCE;
    }
}
