/*
 * Hands a finished scan over to the capture preview screen and then tears down the scanner
 * activity. It saves the cropped original to a temporary file and packs the image URIs, card type
 * and zoom ratio into an Intent. After starting the preview, it clears the shared corner caches,
 * releases scan resources, cancels the activity's timer and finishes without animation. None of
 * this runs while scanning is locked.
 */
package com.elsadex.weldevikUP.ui.scanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.film.FilmType;

import app.backup2.PhotoUtils;

import java.util.Timer;

import kotlin.Unit;

public final class OpenPreviewAction extends Lambda implements Function0 {
    public final WeldevikScanResult result;
    public final BelleNorActivity activity;
    public final Uri filteredImageUri;
    public final Uri resultImageUri;

    public OpenPreviewAction(BelleNorActivity belleNorActivity, WeldevikScanResult weldevikScanResult, Uri uri, Uri uri2) {
        super(0);
        this.activity = belleNorActivity;
        this.result = weldevikScanResult;
        this.filteredImageUri = uri;
        this.resultImageUri = uri2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float startScanSize = BelleNorActivity.startScanSize;
        // When scanLocked is set, the whole hand-off is skipped and invoke just returns Unit.
        if (!BelleNorActivity.scanLocked) {
            BelleNorActivity belleNorActivity = this.activity;
            belleNorActivity.getClass();
            WeldevikScanResult weldevikScanResult = this.result;
            // The bound-cropped image is written as temp_original.jpg in the activity's temp
            // directory, and its URI becomes the originalBitmapUri extra.
            Uri uriSaveBitmap = PhotoUtils.saveBitmap(weldevikScanResult.getBoundCroppedImage(), PhotoUtils.getTempDirectory(belleNorActivity), "temp_original.jpg");
            String string = this.filteredImageUri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "filterAppliedResultBitmapUri.toString()");
            String string2 = uriSaveBitmap.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "originalBitmapUri.toString()");
            FilmType cardType = weldevikScanResult.getCardType();
            int zoomLevel = BelleNorActivity.ZoomHelper.getZoomLevel();
            String string3 = this.resultImageUri.toString();
            Intrinsics.checkNotNullExpressionValue(string3, "resultBitmapUri.toString()");
            Intrinsics.checkNotNullParameter(cardType, "recognizedCardType");
            Intent intent = new Intent(belleNorActivity, CapturePreviewScreenActivity.class);
            intent.putExtra("photoPath", string);
            // The card type is sent as its id field rather than as the object.
            intent.putExtra("RecognizedCardType", cardType.id);
            intent.putExtra("originalBitmapUri", string2);
            // ZoomHelper converts the current zoom level to a ratio before it is sent.
            intent.putExtra("cameraZoomLevel", BelleNorActivity.ZoomHelper.ratioOf(zoomLevel));
            intent.putExtra("resultBitmapPathWithoutFilter", string3);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            belleNorActivity.startActivity(intent);
            // Cleanup follows startActivity, so the Intent is fully built from the scan result
            // before the shared corner data is dropped.
            PhotoScanManager.Companion companion = PhotoScanManager.Companion;
            companion.getShared().getCornerImages().clear();
            companion.getShared().getCornerImagesMat().clear();
            belleNorActivity.clearCornerCache();
            belleNorActivity.releaseScanResources();
            Timer timer = belleNorActivity.timerHolder.timer;
            if (timer != null) {
                timer.cancel();
            }
            belleNorActivity.finish();
            // From API 34, overrideActivityTransition with type 1 (close) and zero animations
            // replaces overridePendingTransition(0, 0). Together with FLAG_ACTIVITY_NO_ANIMATION,
            // the switch shows no transition.
            if (Build.VERSION.SDK_INT >= 34) {
                belleNorActivity.overrideActivityTransition(1, 0, 0);
            } else {
                belleNorActivity.overridePendingTransition(0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
