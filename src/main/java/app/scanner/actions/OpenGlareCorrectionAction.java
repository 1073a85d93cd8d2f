/*
 * Zero-argument callback that leaves the capture preview and opens BelleNorActivity. The intent
 * carries the FROM_GLARECORRECTION flag and the preview's zoom level under "cameraZoomLevel".
 */
package app.scanner.actions;

import android.content.Intent;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenGlareCorrectionAction extends Lambda implements Function0 {

    public final CapturePreviewScreenActivity activity;

    public OpenGlareCorrectionAction(CapturePreviewScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Returns to the scanner in glare correction mode, keeping the current zoom level.
    @Override
    public final Object invoke() {
        CapturePreviewScreenActivity activity = this.activity;
        Intent intent = new Intent(activity, BelleNorActivity.class);
        intent.putExtra("FROM_GLARECORRECTION", true);
        intent.putExtra("cameraZoomLevel", activity.zoomLevel);
        activity.startActivity(intent);
        // Finishing the preview right after starting the scanner takes it off the back stack, so
        // pressing back in the scanner does not return here.
        activity.finish();
        return Unit.INSTANCE;
    }
}
