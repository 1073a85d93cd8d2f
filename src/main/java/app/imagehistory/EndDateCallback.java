/*
 * Receives a picked end date as text and records it in the activity. It labels the end field,
 * stores the parsed date as the end of the tag filter's range while keeping its start, and
 * refilters.
 */
package app.imagehistory;

import app.binding.ActivityLayoutBinding2;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndDateCallback extends Lambda implements Function1 {
    public final PhotoTagFilterScreenActivity activity;

    public EndDateCallback(PhotoTagFilterScreenActivity photoTagFilterScreenActivity) {
        super(1);
        this.activity = photoTagFilterScreenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "date");
        // The stored endDate has every dash replaced by a slash, while the label and the parser
        // below both use the original dashed text.
        String strReplace = kotlin.text.StringsKt.replace(str, "-", "/", false);
        // endDate is written before the binding check, so if layoutBinding is uninitialized, the
        // exception leaves this field already changed and the filter untouched.
        this.activity.endDate = strReplace;
        ActivityLayoutBinding2 activityLayoutBinding2 = this.activity.layoutBinding;
        Date date = null;
        if (activityLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        activityLayoutBinding2.endDateText.setText(this.activity.getResources().getString(R.string.end_date) + " : " + str);
        PhotoTagFilterScreenActivity.ImageTagFilter tagFilter = this.activity.tagFilter;
        Pair dateRange = tagFilter.selectedDate;
        Date startDate = (Date) dateRange.getFirst();
        Date endDate = (Date) dateRange.getSecond();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Text not in yyyy-MM-dd form makes parse throw; the exception is printed and date stays
        // null, so the range end is cleared rather than left as it was.
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", locale).parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tagFilter.selectedDate = new Pair<>(startDate, date);
        this.activity.applyFilter();
        return Unit.INSTANCE;
    }
}
