package app.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.view.View;

// import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity; (out of the build, see the default case)

import app.film.ColorFilter;

import java.io.File;

import androidx.core.net.UriKt;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.backup2.PhotoUtils;

/**
 * Runs one deferred action chosen by kind. The four slots must hold the types that the chosen case
 * casts them to.
 */
public final class ScreenshotRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenshotRunnable(Object first, Object second, Object third, Object fourth, int kind) {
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
                View view = (View) first;
                Context context = (Context) second;
                String fileName = (String) third;
                Function1 onScreenShotTaken = (Function1) fourth;
                View[] views = {view};
                // Size comes from the last measure. An unmeasured view gives zero, and
                // createBitmap then throws IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                views[0].draw(canvas);
                // The file goes under the app's external Temp directory, which is created here if
                // it is missing.
                File[] externalFilesDirs = context.getExternalFilesDirs("Temp");
                File directory = ArraysKt.first(externalFilesDirs);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                onScreenShotTaken.invoke(UriKt.toFile(PhotoUtils.saveBitmap(bitmap, directory, fileName)));
                return;
            }
            default: {
                // Kind 2 (nothing in the tree creates it yet) waits on CaptureScreenCorrectionActivity,
                // which is still out of the build and holds this job as its private applyColorFilter.
                // CaptureScreenCorrectionActivity activity = (CaptureScreenCorrectionActivity) first;
                ColorFilter type = (ColorFilter) second;
                ColorMatrix matrix = (ColorMatrix) third;
                Function0 completion = (Function0) fourth;
                // All the work is delegated to the activity's static helper.
                // CaptureScreenCorrectionActivity.applyColorMatrix(activity, type, matrix, completion);
                return;
            }
        }
    }
}
