/*
 * Slider callback for blur. On a user-driven change it stores the value as the blur correction in
 * the activity's share/save data and calls applyBlur with false. DelayedActivityTask passes true
 * to the same method.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BlurChangeListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public BlurChangeListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        // Progress set from code (fromUser false) is ignored, so syncing the slider neither
        // records nor reapplies blur.
        if (((Boolean) obj2).booleanValue()) {
            EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
            editImageBackgroundActivity.shareOrSaveImageData.bgImageCorrectionBlur = intValue;
            editImageBackgroundActivity.applyBlur(intValue, false);
        }
        return Unit.INSTANCE;
    }
}
