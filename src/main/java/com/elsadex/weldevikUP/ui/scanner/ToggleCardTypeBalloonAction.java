/*
 * Moves the camera screen from one tooltip balloon to the next. It first dismisses the balloon
 * that fired. With true, it then shows the card-type balloon above cardTypeContainer; with false,
 * it shows the start-scan balloon above startScanBtn. Either way it schedules a matching runnable
 * on the binding one second later.
 */
package com.elsadex.weldevikUP.ui.scanner;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CameraScreenBinding;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.scanner.actions.CornerIndicatorRunnable;
import app.scanner.actions.ScannerLayoutRunnable;

import kotlin.Unit;

import app.bellenor.BelleNorActivity2;

public final class ToggleCardTypeBalloonAction extends Lambda implements Function2 {
    public final BelleNorActivity activity;

    public ToggleCardTypeBalloonAction(BelleNorActivity belleNorActivity) {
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
        // layoutBinding must already be set; otherwise this throws before the balloon is
        // dismissed.
        if (cameraScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        balloon.dismiss();
        if (booleanValue) {
            Balloon balloon2 = (Balloon) belleNorActivity.cardTypeBalloon.getValue();
            ConstraintLayout constraintLayout = cameraScreenBinding.cardTypeContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "cardTypeContainer");
            balloon2.showAlignTop(constraintLayout);
            // Delayed 1000 ms, so it runs after the new balloon has been shown.
            BelleNorActivity2.postDelayed2(new ScannerLayoutRunnable(cameraScreenBinding, 0), 1000L);
        } else {
            // The value is cast to int before widening to float, so any fraction from the helper
            // is dropped.
            float margin = (int) androidx.recyclerview.widget.k_2.b(1, 8.0f);
            Balloon balloon3 = (Balloon) belleNorActivity.startScanBalloon.getValue();
            ImageView imageView = cameraScreenBinding.startScanBtn;
            Intrinsics.checkNotNullExpressionValue(imageView, "startScanBtn");
            // The y offset is minus half the start button size plus the margin: with startScanSize
            // 160 and margin 21, it is -(80 + 21) = -101.
            balloon3.showAlignTop(imageView, 0, -((int) ((BelleNorActivity.startScanSize / 2.0f) + margin)));
            BelleNorActivity2.postDelayed2(new CornerIndicatorRunnable(cameraScreenBinding, 0), 1000L);
        }
        return Unit.INSTANCE;
    }
}
