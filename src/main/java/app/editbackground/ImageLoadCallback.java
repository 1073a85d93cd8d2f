/*
 * Load callback for the preview image view that records load completion on the activity and then
 * runs a caller-supplied continuation. It shares an IntRef with ZoomSliderListener, which parks
 * scale reports there until imageLoaded is set. onLoaded turns the last parked value into
 * baseScale.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ImageLoadCallback implements CustomImageView.LoadCallback {
    public final EditImageBackgroundActivity activity;
    public final Ref.IntRef settings;
    public final Function0<Unit> onComplete;

    public ImageLoadCallback(EditImageBackgroundActivity editImageBackgroundActivity, Ref.IntRef intRef, Function0<Unit> function0) {
        this.activity = editImageBackgroundActivity;
        this.settings = intRef;
        this.onComplete = function0;
    }

    @Override // com.elsadex.weldevikUP.ui.components.customviews.CustomImageView.LoadCallback
    public final void onLoaded(boolean loaded) {
        // On a failed load the activity's background image is cleared, but the load is still
        // marked finished below.
        if (!loaded) {
            this.activity.backgroundImage = null;
        }

        // Remember the base scale and mark the image as loaded
        this.activity.baseScale = this.settings.element;
        this.activity.imageLoaded = true;
        // onComplete runs last, so it sees baseScale and imageLoaded already updated.
        this.onComplete.invoke();
    }
}
