/*
 * Kotlin no-argument function that passes an image path to BrowserUtils.browseUrl from a stored
 * activity and then finishes that activity.
 */
package app.bellenor;

import android.app.Activity;

import app.backup2.BrowserUtils;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final BelleNorActivity2 activity;
    public final String imagePath;

    /**
     * TopScreenActivity must be a BelleNorActivity2 subtype to fit the field.
     */
    public FinishActivityAction(TopScreenActivity activity, String imagePath) {
        super(0);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final Unit invoke() {
        String imagePath = this.imagePath;
        Activity activity = this.activity;
        // The browse call comes first, while the activity is still running and usable as a
        // context.
        BrowserUtils.browseUrl(activity, imagePath);
        activity.finish();
        return Unit.INSTANCE;
    }
}
