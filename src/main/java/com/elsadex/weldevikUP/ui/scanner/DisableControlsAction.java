/*
 * Turns off the camera screen's controls when a tooltip balloon callback fires, then queues a
 * scanner view update on the UI thread. It runs as a two-argument Kotlin function taking the
 * balloon and a boolean. The same steps run whatever the boolean holds, and the function returns
 * Unit.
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

import app.scanner.actions.ScannerViewUpdater;

import kotlin.Unit;

/**
 * Holds the screen binding given at construction instead of reading it from the activity at call
 * time.
 */
public final class DisableControlsAction extends Lambda implements Function2 {
    public final CameraScreenBinding binding;
    public final BelleNorActivity activity;

    public DisableControlsAction(CameraScreenBinding cameraScreenBinding, BelleNorActivity belleNorActivity) {
        super(2);
        this.binding = cameraScreenBinding;
        this.activity = belleNorActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument isn't a Balloon; the balloon is only
        // null-checked here, not dismissed.
        Balloon balloon = (Balloon) obj;
        ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(balloon, "balloon");
        // Ten slots, with startScanBtn in both slot 1 and slot 5, so nine distinct views are
        // disabled.
        View[] viewArr = new View[10];
        CameraScreenBinding cameraScreenBinding = this.binding;
        ImageView imageView = cameraScreenBinding.imageBox;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageBox");
        viewArr[0] = imageView;
        ImageView imageView2 = cameraScreenBinding.startScanBtn;
        Intrinsics.checkNotNullExpressionValue(imageView2, "startScanBtn");
        viewArr[1] = imageView2;
        SwitchCompat switchCompat = cameraScreenBinding.lightRemovalModeSwitch;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "lightRemovalModeSwitch");
        viewArr[2] = switchCompat;
        ImageView imageView3 = cameraScreenBinding.backBtn;
        Intrinsics.checkNotNullExpressionValue(imageView3, "backBtn");
        viewArr[3] = imageView3;
        ImageView imageView4 = cameraScreenBinding.help;
        Intrinsics.checkNotNullExpressionValue(imageView4, "help");
        viewArr[4] = imageView4;
        Intrinsics.checkNotNullExpressionValue(imageView2, "startScanBtn");
        viewArr[5] = imageView2;
        ConstraintLayout constraintLayout = cameraScreenBinding.miniContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "miniContainer");
        viewArr[6] = constraintLayout;
        ConstraintLayout constraintLayout2 = cameraScreenBinding.sqContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "sqContainer");
        viewArr[7] = constraintLayout2;
        ConstraintLayout constraintLayout3 = cameraScreenBinding.wideContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "wideContainer");
        viewArr[8] = constraintLayout3;
        ConstraintLayout constraintLayout4 = cameraScreenBinding.autoContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "autoContainer");
        viewArr[9] = constraintLayout4;
        // Disabling happens before the post, so the controls are already off while the queued
        // update waits.
        for (int i = 0; i < 10; i++) {
            viewArr[i].setEnabled(false);
        }
        ScannerViewUpdater scannerViewUpdater = new ScannerViewUpdater(this.activity, 1);
        // Posting through gridLine puts the updater on the UI thread's message queue instead of
        // running it inside this callback.
        cameraScreenBinding.gridLine.post(scannerViewUpdater);
        // Kotlin function types expect Unit as the result rather than null.
        return Unit.INSTANCE;
    }
}
