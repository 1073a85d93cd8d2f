package com.elsadex.weldevikUP.ui.preview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens after a scan, as the tests reach them: the scan's files, start, hand a result back. */
public final class AfterScan {
    private AfterScan() {
    }

    /** A card image as the scanner writes it: a solid colour, PNG, as a file URI. */
    static String cardFile(String name, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(300, 470, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** The intent OpenPreviewAction sends when a mini card was scanned. */
    public static Intent previewIntent() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapturePreviewScreenActivity.class);
        intent.putExtra("photoPath", cardFile("filtered.png", Color.rgb(100, 100, 100)));
        intent.putExtra("RecognizedCardType", 0);
        intent.putExtra("originalBitmapUri", cardFile("temp_original.jpg", Color.rgb(100, 100, 100)));
        intent.putExtra("cameraZoomLevel", 2f);
        intent.putExtra("resultBitmapPathWithoutFilter", cardFile("result.png", Color.rgb(100, 100, 100)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /** What a Gradle build merges from play-services-basement into the manifest (the map needs it). */
    public static void mergeGmsVersionMetaData() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int version = app.getResources().getInteger(com.elsadex.instaxup.R.integer.google_play_services_version);
        android.os.Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putInt("com.google.android.gms.version", version);
        if (app.getApplicationInfo().metaData != null) app.getApplicationInfo().metaData.putInt("com.google.android.gms.version", version);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the last click started, checked to be the expected one. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Hands the finished screen's result to the screen that started it. */
    public static void giveBack(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
