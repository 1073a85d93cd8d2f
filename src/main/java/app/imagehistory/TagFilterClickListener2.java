/*
 * Click listener for the photo tag filter screen, with kind set by the constructor used. Kind 0
 * toggles one manual tag's selection, restyles its chip, and adds it to or removes it from the
 * activity's selected manual tags. Kind 1 clears the chosen end date and resets the end date
 * fields. Both paths call applyFilter, so the results follow the new state. binding and data hold
 * different types per kind, and onClick casts them to match what each constructor stored.
 */
package app.imagehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ActivityLayoutBinding2;
import app.binding.AlbumDialogBinding;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;
import kotlin.jvm.internal.Intrinsics;
import app.database.entity.ManualTag2;
import app.bellenor.BelleNorActivity2;
import kotlin.Pair;

import java.util.Calendar;

public final class TagFilterClickListener2 implements View.OnClickListener {
    public final PhotoTagFilterScreenActivity activity;
    public final Object binding;
    public final Object data;
    public final int kind;

    /**
     * Kind 0: data is the manual tag and binding is the layout of its chip.
     */
    public TagFilterClickListener2(PhotoTagFilterScreenActivity activity, ManualTag2 data, AlbumDialogBinding binding) {
        this.kind = 0;
        this.activity = activity;
        this.binding = binding;
        this.data = data;
    }

    /**
     * Kind 1: data holds the screen binding and binding holds the tag filter, the reverse of the
     * argument names; onClick casts them the same way.
     */
    public TagFilterClickListener2(ActivityLayoutBinding2 binding, PhotoTagFilterScreenActivity activity, PhotoTagFilterScreenActivity.ImageTagFilter data) {
        this.kind = 1;
        this.data = binding;
        this.activity = activity;
        this.binding = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PhotoTagFilterScreenActivity activity = this.activity;
        Object binding = this.binding;
        Object data = this.data;
        switch (kind) {
            case 0:
                ManualTag2 manualTagEntity = (ManualTag2) data;
                AlbumDialogBinding tagBinding = (AlbumDialogBinding) binding;
                int requestCode = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(manualTagEntity, "$manualTagEntity");
                Intrinsics.checkNotNullParameter(tagBinding, "$this_with");
                // When isClickAllowed returns false the tap is ignored and the tag keeps its
                // state.
                if (BelleNorActivity2.isClickAllowed(activity)) {
                    manualTagEntity.selected = !manualTagEntity.selected;
                    ImageView imgBackground = (ImageView) tagBinding.imgBackground;
                    Intrinsics.checkNotNullExpressionValue(imgBackground, "imgBackground");
                    // Starts with the selected style and switches to the default one when the
                    // toggle has just unselected the tag.
                    int backgroundRes = R.drawable.bg_photo_tag_filter_screen_text_view_selected;
                    if (!manualTagEntity.selected) {
                        backgroundRes = R.drawable.bg_photo_tag_filter_screen_text_view_default;
                    }
                    imgBackground.setImageResource(backgroundRes);
                    TextView txtTag = (TextView) tagBinding.tagText;
                    Intrinsics.checkNotNullExpressionValue(txtTag, "txtTag");
                    // Selected tags get white text and unselected ones the classic background
                    // color, matching the background chosen above.
                    txtTag.setTextColor(manualTagEntity.selected ? activity.getColor(R.color.white) : activity.getColor(R.color.classic_background_color));
                    // Keeps selectedManualTags in step with the flag; removal relies on the
                    // collection finding an equal entity.
                    if (manualTagEntity.selected) {
                        activity.tagFilter.selectedManualTags.add(manualTagEntity);
                    } else {
                        activity.tagFilter.selectedManualTags.remove(manualTagEntity);
                    }
                    // Runs after the set is updated, so the filter sees this toggle.
                    activity.applyFilter();
                    break;
                }
                break;
            default:
                ActivityLayoutBinding2 screenBinding = (ActivityLayoutBinding2) data;
                PhotoTagFilterScreenActivity.ImageTagFilter filter = (PhotoTagFilterScreenActivity.ImageTagFilter) binding;
                int filterRequestCode = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(screenBinding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(filter, "$this_with$1");
                TextView textView = screenBinding.endDateText;
                // chooseEndDate is written back into the end date field; if it was never set, the
                // exception is thrown before any state changes.
                String str = activity.chooseEndDate;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseEndDate");
                    throw null;
                }
                textView.setText(str);
                // Pair is immutable, so a new pair keeps the start and drops the end, e.g. (start,
                // end) becomes (start, null).
                filter.selectedDate = new Pair<>(filter.selectedDate.getFirst(), null);
                // applyFilter runs before endDate, endDateMillis and the calendar are reset, so
                // any of those it reads still hold the old end date.
                activity.applyFilter();
                activity.endDate = null;
                // After clearing, the end date millis fall back to the current time and the
                // calendar to a fresh instance.
                activity.endDateMillis = System.currentTimeMillis();
                activity.endDateCalendarInstance = Calendar.getInstance();
                break;
        }
    }
}
