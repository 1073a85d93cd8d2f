/*
 * Uri callback that hands the Uri, the stored activity and the edit properties to
 * RestoreDispatchRunnable kind 2 on the activity's UI thread, so the caller may run on any thread.
 */
package app.scanner.actions;

import android.net.Uri;

import app.backup.RestoreDispatchRunnable;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CapturePreviewUriLambda extends Lambda implements Function1 {
    public final CapturePreviewScreenActivity activity;
    public final ImageEditProperties properties;

    public CapturePreviewUriLambda(CapturePreviewScreenActivity capturePreviewScreenActivity, ImageEditProperties imageEditProperties) {
        super(1);
        this.activity = capturePreviewScreenActivity;
        this.properties = imageEditProperties;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so a non-Uri value throws ClassCastException,
        // while null is passed on unchanged.
        this.activity.runOnUiThread(new RestoreDispatchRunnable(2, this.activity, (Uri) obj, this.properties));
        return Unit.INSTANCE;
    }
}
