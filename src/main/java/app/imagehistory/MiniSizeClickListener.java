/*
 * Click listener for the photo tag filter screen. The mode given at construction fixes, for every
 * click, whether the click dismisses the screen or applies the Mini film filter.
 */
package app.imagehistory;

import android.app.Activity;
import android.view.View;

import app.film.FilmType;

import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;

public final class MiniSizeClickListener implements View.OnClickListener {
    public final int mode;

    public final PhotoTagFilterScreenActivity activity;

    public MiniSizeClickListener(PhotoTagFilterScreenActivity photoTagFilterScreenActivity, int mode) {
        this.mode = mode;
        activity = photoTagFilterScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes the screen; any other mode selects the Mini film filter.
        switch (mode) {
            case 0:
                // The result is set before finish so that the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                // The Mini selection is recorded first, so the UI refresh and the filter run
                // against the new film type.
                activity.selectFilmType(FilmType.MINI);
                activity.refreshFilterUi();
                activity.applyFilter();
                break;
        }

    }
}
