/*
 * Two buttons on the tag filter screen share this listener, chosen by type. Type 0 resets every
 * filter to its initial state, and any other value selects the wide film type. Both then refresh
 * the filter views and rerun applyFilter on the activity.
 */
package app.imagehistory;

import android.view.View;

import app.binding.ActivityLayoutBinding2;
import app.film.FilmType;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FilterResetClickListener implements View.OnClickListener {
    public final int type;
    public final PhotoTagFilterScreenActivity activity;

    public FilterResetClickListener(PhotoTagFilterScreenActivity photoTagFilterScreenActivity, int i) {
        this.type = i;
        this.activity = photoTagFilterScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Each lateinit read below throws the uninitialized-property exception if unset.
                // All three checks run before the filter state is touched, though a missing
                // chooseEndDate leaves the start label already reset.
                ActivityLayoutBinding2 activityLayoutBinding2 = this.activity.layoutBinding;
                if (activityLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                String chooseStartDate = this.activity.chooseStartDate;
                if (chooseStartDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseStartDate");
                    throw null;
                }
                activityLayoutBinding2.startDateText.setText(chooseStartDate);
                String chooseEndDate = this.activity.chooseEndDate;
                if (chooseEndDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseEndDate");
                    throw null;
                }
                activityLayoutBinding2.endDateText.setText(chooseEndDate);
                PhotoTagFilterScreenActivity.ImageTagFilter tagFilter = this.activity.tagFilter;
                // Puts every film type back into the selection and empties the manual tag
                // selection.
                tagFilter.selectedCardType.add(FilmType.MINI);
                tagFilter.selectedCardType.add(FilmType.SQUARE);
                tagFilter.selectedCardType.add(FilmType.WIDE);
                tagFilter.selectedManualTags.clear();
                // refreshFilterUi runs before the date range is cleared, and the startDate,
                // endDateMillis and endDate fields are reset only after applyFilter has run.
                this.activity.refreshFilterUi();
                tagFilter.selectedDate = new Pair<>(null, null);
                this.activity.applyFilter();
                this.activity.startDate = null;
                this.activity.startDate = null;
                // The end is set to the current time in milliseconds rather than cleared.
                this.activity.endDateMillis = System.currentTimeMillis();
                this.activity.endDate = null;
                return;
            default:
                int i2 = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // selectFilmType is called with WIDE on every click of this button, followed by
                // the same refresh and refilter steps as the reset.
                this.activity.selectFilmType(FilmType.WIDE);
                this.activity.refreshFilterUi();
                this.activity.applyFilter();
                return;
        }
    }
}
