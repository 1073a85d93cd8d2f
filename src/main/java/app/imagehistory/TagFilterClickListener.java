/*
 * Handles two kinds of click on the tag filter screen, chosen by the action id given at
 * construction. Id 0 confirms the filter. With matching images it shows the list, records whether
 * the filter differs from the default, and returns the filter to the caller as the activity result
 * before finishing. With no matches it shows the empty-state text and stays open. Any other id
 * selects square film, reapplies the filter and refreshes the screen.
 */
package app.imagehistory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityLayoutBinding2;
import app.film.FilmType;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagFilterClickListener implements View.OnClickListener {
    public final PhotoTagFilterScreenActivity activity;

    /**
     * 0 selects the confirm action; every other value selects the square film action.
     */
    public final int actionId;

    public TagFilterClickListener(PhotoTagFilterScreenActivity photoTagFilterScreenActivity, int i) {
        this.actionId = i;
        this.activity = photoTagFilterScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PhotoTagFilterScreenActivity photoTagFilterScreenActivity2 = this.activity;
                int i2 = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(photoTagFilterScreenActivity2, "this$0");
                int size = photoTagFilterScreenActivity2.tagFilter.filteredImages.size();
                boolean z = false;
                // filteredImages must already reflect the current selection, since its size alone
                // decides between returning and showing the empty state.
                if (size > 0) {
                    ActivityLayoutBinding2 activityPhotoTagFilterBinding = photoTagFilterScreenActivity2.layoutBinding;
                    if (activityPhotoTagFilterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    View view2 = activityPhotoTagFilterBinding.noDataFoundTextview;
                    Intrinsics.checkNotNullExpressionValue(view2, "layoutBinding.noDataFoundTextview");
                    // Invisible rather than gone, so the view keeps its layout space.
                    view2.setVisibility(View.INVISIBLE);
                    ActivityLayoutBinding2 activityPhotoTagFilterBinding2 = photoTagFilterScreenActivity2.layoutBinding;
                    if (activityPhotoTagFilterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    View view3 = activityPhotoTagFilterBinding2.photoTagFilterRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(view3, "layoutBinding.photoTagFilterRecyclerView");
                    view3.setVisibility(View.VISIBLE);
                    ActivityLayoutBinding2 activityPhotoTagFilterBinding3 = photoTagFilterScreenActivity2.layoutBinding;
                    if (activityPhotoTagFilterBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    // The adapter is refreshed just before the activity finishes.
                    RecyclerView recyclerView = activityPhotoTagFilterBinding3.photoTagFilterRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The filter is active unless it is the default selection
                    PhotoTagFilterScreenActivity.ImageTagFilter filter = photoTagFilterScreenActivity2.tagFilter;
                    // For example, two selected card types, any manual tag, or a date pair with
                    // either end set marks the filter applied. Three card types, no tags and
                    // (null, null) leave it false.
                    filter.filterApplied = filter.selectedCardType.size() != 3 || !photoTagFilterScreenActivity2.tagFilter.selectedManualTags.isEmpty() || !Intrinsics.areEqual(photoTagFilterScreenActivity2.tagFilter.selectedDate, new Pair<>(null, null)) ? true : z;
                    Intent intent = new Intent();
                    // The whole filter object travels as the "imageTagFilter" extra, including the
                    // filterApplied flag set just above.
                    intent.putExtra("imageTagFilter", photoTagFilterScreenActivity2.tagFilter);
                    // Returns RESULT_OK, with request code 4 carried as an extra.
                    intent.putExtra("requestCode", 4);
                    photoTagFilterScreenActivity2.setResult(Activity.RESULT_OK, intent);
                    photoTagFilterScreenActivity2.finish();
                    return;
                }
                // With no matches the screen stays open, the empty-state text is shown, the list
                // is hidden and no result is set.
                ActivityLayoutBinding2 activityPhotoTagFilterBinding4 = photoTagFilterScreenActivity2.layoutBinding;
                if (activityPhotoTagFilterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View view4 = activityPhotoTagFilterBinding4.noDataFoundTextview;
                Intrinsics.checkNotNullExpressionValue(view4, "layoutBinding.noDataFoundTextview");
                view4.setVisibility(View.VISIBLE);
                ActivityLayoutBinding2 activityPhotoTagFilterBinding5 = photoTagFilterScreenActivity2.layoutBinding;
                // Each binding access throws if layoutBinding was never set.
                if (activityPhotoTagFilterBinding5 != null) {
                    View view5 = activityPhotoTagFilterBinding5.photoTagFilterRecyclerView;
                    Intrinsics.checkNotNullExpressionValue(view5, "layoutBinding.photoTagFilterRecyclerView");
                    view5.setVisibility(View.INVISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            default:
                PhotoTagFilterScreenActivity photoTagFilterScreenActivity = this.activity;
                int i = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(photoTagFilterScreenActivity, "this$0");
                // The film selection changes first so that applyFilter and refreshFilterUi work on
                // the new selection.
                photoTagFilterScreenActivity.selectFilmType(FilmType.SQUARE);
                photoTagFilterScreenActivity.applyFilter();
                photoTagFilterScreenActivity.refreshFilterUi();
                return;
        }
    }
}
