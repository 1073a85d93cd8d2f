/*
 * Slider callback that ignores the new value. On user changes only, it flags the activity's
 * settings as changed and refreshes the preview with updatePreview(false).
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CorrectionChangeListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public CorrectionChangeListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        if (((Boolean) obj2).booleanValue()) {
            EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
            editImageBackgroundActivity.settingsChanged = true;
            editImageBackgroundActivity.updatePreview(false);
        }
        return Unit.INSTANCE;
    }
}
