/*
 * Kotlin two-argument callback that ignores the image model and position it receives, sets result
 * code 200 on the preview activity and closes it.
 */
package app.imagehistory;

import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImagePreviewFinisher extends Lambda implements Function2 {
    public final ImagePreviewActivity activity;

    public ImagePreviewFinisher(ImagePreviewActivity activity2) {
        super(2);
        activity = activity2;
    }

    @Override
    public final Object invoke(Object imageModel, Object position) {
        activity.setResult(200);
        activity.finish();
        return Unit.INSTANCE;
    }
}
