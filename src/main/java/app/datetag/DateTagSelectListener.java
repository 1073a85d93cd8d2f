package app.datetag;

import android.app.Activity;
import android.content.Intent;

import app.database.DateTagEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on one of the earlier date tags listed on the date screen: that tag is the screen's
 * result, handed back under "dateTagEntity" as the OK button hands back a typed one.
 */
public final class DateTagSelectListener implements Function1<DateTagEntity, Unit> {
    public final Activity activity;

    public DateTagSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(DateTagEntity dateTag) {
        Intent intent = new Intent();
        intent.putExtra("dateTagEntity", dateTag);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
