/*
 * Handles two clicks with a type switch. Type 0 clears the start of the tag filter's date range
 * and refilters, and any other type confirms a text-entry dialog by passing its trimmed text to a
 * callback. The three payload fields are cast per branch, and both branches return, so nothing
 * runs after the switch.
 */
package app.imagehistory;

import android.app.Dialog;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.binding.ActivityLayoutBinding2;
import app.binding.AlbumDialogBinding;
import app.util.ClickDebounce;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActivityLayoutBinding2 activityLayoutBinding2 = (ActivityLayoutBinding2) this.first;
                PhotoTagFilterScreenActivity photoTagFilterScreenActivity = (PhotoTagFilterScreenActivity) this.second;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = (PhotoTagFilterScreenActivity.ImageTagFilter) this.third;
                int i = PhotoTagFilterScreenActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activityLayoutBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(photoTagFilterScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter(imageTagFilter, "$this_with$1");
                // If chooseStartDate was never set, Kotlin's uninitialized-property exception is
                // thrown before the label, range or fields change; otherwise it becomes the start
                // field's text.
                String chooseStartDate = photoTagFilterScreenActivity.chooseStartDate;
                if (chooseStartDate != null) {
                    activityLayoutBinding2.startDateText.setText(chooseStartDate);
                    // Only the start of the pair becomes null; a chosen end date is kept.
                    imageTagFilter.selectedDate = new Pair<>(null, imageTagFilter.selectedDate.getSecond());
                    // The range is updated before applyFilter so the refilter uses the cleared
                    // start.
                    photoTagFilterScreenActivity.applyFilter();
                    photoTagFilterScreenActivity.startDate = null;
                    photoTagFilterScreenActivity.startDate = null;
                    photoTagFilterScreenActivity.calendar = Calendar.getInstance();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("chooseStartDate");
                throw null;
            default:
                Dialog dialog = (Dialog) this.first;
                Function1 positiveButtonCallback = (Function1) this.second;
                AlbumDialogBinding albumDialogBinding = (AlbumDialogBinding) this.third;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(positiveButtonCallback, "$positiveButtonCallback");
                Intrinsics.checkNotNullParameter(albumDialogBinding, "$this_with");
                // Ignore clicks that follow the last accepted one within 1200 ms.
                boolean clickAllowed;
                // Shares the 1200 ms window in ClickDebounce.lastClickTime with the other
                // listeners; a rejected click leaves the dialog open.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    clickAllowed = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    // The dialog is dismissed before the callback runs, and the text is read from
                    // its binding afterwards; surrounding whitespace is trimmed, so "  Trip "
                    // reaches the callback as "Trip".
                    dialog.dismiss();
                    Editable text = ((EditText) albumDialogBinding.dialogView).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "albumName.text");
                    positiveButtonCallback.invoke(StringsKt.trim(text).toString());
                }
                return;
        }
    }
}
