/*
 * Handles the done key on the custom tag text field. In multiple-image mode the trimmed text goes
 * straight to addTag; otherwise, once validateTag accepts it, a history tag with exactly that name
 * is moved to the front of newTags, or a new ManualTag2 is put there, and the field is cleared and
 * the new-tag list told of an insert at 0.
 */
package app.customtag;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityCustomTagBinding;
import app.database.entity.ManualTag2;

import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class CustomTagEditorListener implements TextView.OnEditorActionListener {

    public final CustomTagActivity activity;
    public final ActivityCustomTagBinding binding;

    public CustomTagEditorListener(CustomTagActivity activity, ActivityCustomTagBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        CustomTagActivity this$0 = activity;
        // These checks throw if either captured reference is null, before the action is looked at.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityCustomTagBinding this_with = binding;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // 6 is the IME "done" action
        if (actionId == 6) {
            // In multiple-image mode the text is neither validated nor matched against history
            // here; addTag receives it with false and null.
            if (this$0.fromMultipleImages) {
                this$0.addTag(StringsKt.trim(this_with.edtTxtTag.getText().toString()).toString(), false, null);
            } else {
                String tagText = StringsKt.trim(this_with.edtTxtTag.getText().toString()).toString();
                if (this$0.validateTag(tagText)) {
                    Iterator<ManualTag2> it = this$0.historyTags.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "historyTagList.iterator()");
                    boolean exists = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ManualTag2 next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                        ManualTag2 hTag = next;
                        // StringsKt.equals with false compares case-sensitively, so "Beach" does
                        // not match a history tag named "beach" and a separate new tag is made.
                        if (StringsKt.equals(tagText, hTag.name, false)) {
                            // The matching tag leaves both historyTags and recentTags and goes to
                            // index 0 of newTags; the loop breaks at once because historyTags was
                            // just changed under its iterator, and a further next() would throw
                            // ConcurrentModificationException.
                            this$0.historyTags.remove(hTag);
                            this$0.recentTags.remove(hTag);
                            this$0.newTags.add(0, hTag);
                            exists = true;
                            break;
                        }
                    }
                    // Only with no match is a fresh tag built from the trimmed text, so an
                    // existing tag object is reused rather than duplicated.
                    if (!exists) {
                        this$0.newTags.add(0, new ManualTag2(tagText));
                    }
                    // layoutBinding is read from the activity rather than the captured binding; if
                    // it was never set, Kotlin's uninitialized-property exception is thrown.
                    ActivityCustomTagBinding activityCustomTagBinding = this$0.layoutBinding;
                    if (activityCustomTagBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    activityCustomTagBinding.edtTxtTag.setText("");
                    ActivityCustomTagBinding activityCustomTagBinding2 = this$0.layoutBinding;
                    if (activityCustomTagBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = activityCustomTagBinding2.newTagRecyclerView.getAdapter();
                    if (adapter != null) {
                        // Both paths insert at index 0, so telling the adapter of one insert there
                        // is enough and avoids rebinding every row.
                        adapter.notifyItemInserted(0);
                    }
                    this$0.updateSectionVisibility();
                }
            }
            // The done action is reported as handled even when validation fails; any other action
            // returns false so default handling applies.
            return true;
        }
        return false;
    }
}
