/*
 * A zero-argument Kotlin function that holds a crop activity and, each time it is invoked, calls
 * finish() on that activity and returns Unit.
 */
package app.ui.click;

import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FinishActivityAction extends Lambda implements Function0 {

    public final CapturePhotoCropActivity activity;

    public FinishActivityAction(CapturePhotoCropActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
