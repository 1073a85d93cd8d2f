/*
 * Filters the history tag list as the user types. Blank text after trimming restores historyTags
 * to every recent tag; other text rebuilds it from recentTags entries whose names contain the
 * typed text, ignoring case, and shows or hides the history title by whether any matched. At 100
 * or more trimmed characters an error dialog also appears unless one is already showing.
 * beforeTextChanged and afterTextChanged do nothing.
 */
package app.customtag;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityCustomTagBinding;
import app.database.entity.ManualTag2;

import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;
import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class TagSearchWatcher implements TextWatcher {
    public final CustomTagActivity activity;

    public TagSearchWatcher(CustomTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // Whitespace-only input counts as blank: "   " trims to length 0 and takes the restore
        // branch.
        boolean isAll = StringsKt.trim(String.valueOf(s)).toString().length() == 0;
        CustomTagActivity this$0 = activity;
        if (!isAll) {
            if (StringsKt.trim(String.valueOf(s)).toString().length() >= 100) {
                // Every keystroke past the limit reaches here, so dialogShowing keeps a second
                // dialog from opening over the first; filtering below still runs either way.
                if (!this$0.dialogShowing) {
                    String string = this$0.getString(R.string.maximum_characters_reached);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.maximum_characters_reached)");
                    this$0.showErrorDialog(string);
                }
            }
            // historyTags is cleared before matching. When nothing matches, it stays empty, the
            // title is hidden and the list is refreshed.
            this$0.historyTags.clear();
            ArrayList<ManualTag2> tempList = new ArrayList<>();
            for (ManualTag2 tag : this$0.recentTags) {
                String name = tag.name;
                String lowerCase = name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                // The query is lowercased but not trimmed, unlike the blank and length checks:
                // typing "cat " only matches names that contain "cat " with the trailing space.
                String lowerCase2 = String.valueOf(s).toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                // contains with false is case-sensitive, but both sides were lowercased first, so
                // a tag named "Cat" matches the query "AT".
                if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                    tempList.add(tag);
                }
            }
            // Any match shows the history title and fills historyTags; the whole adapter is
            // refreshed because the list contents may have changed anywhere.
            if (tempList.size() > 0) {
                ActivityCustomTagBinding activityCustomTagBinding = this$0.layoutBinding;
                if (activityCustomTagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View textView = activityCustomTagBinding.txtHistoryTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "layoutBinding.txtHistoryTitle");
                textView.setVisibility(View.VISIBLE);
                this$0.historyTags.addAll(tempList);
                ActivityCustomTagBinding customTagBinding = this$0.layoutBinding;
                if (customTagBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                RecyclerView.Adapter adp = customTagBinding.historyTagRecyclerView.getAdapter();
                if (adp != null) {
                    adp.notifyDataSetChanged();
                }
            } else {
                ActivityCustomTagBinding activityCustomTagBinding2 = this$0.layoutBinding;
                if (activityCustomTagBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View textView2 = activityCustomTagBinding2.txtHistoryTitle;
                Intrinsics.checkNotNullExpressionValue(textView2, "layoutBinding.txtHistoryTitle");
                textView2.setVisibility(View.GONE);
                RecyclerView.Adapter emptyAdp = activityCustomTagBinding2.historyTagRecyclerView.getAdapter();
                if (emptyAdp != null) {
                    emptyAdp.notifyDataSetChanged();
                }
            }
        } else {
            // Blank text resets historyTags to every recent tag in recentTags order; tags the
            // editor listener moved to newTags were taken out of recentTags, so they do not come
            // back here.
            this$0.historyTags.clear();
            this$0.historyTags.addAll(this$0.recentTags);
            ActivityCustomTagBinding binding = this$0.layoutBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            RecyclerView.Adapter adapter = binding.historyTagRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Only this branch calls updateSectionVisibility; the filter branches set the history
            // title's visibility directly.
            this$0.updateSectionVisibility();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
