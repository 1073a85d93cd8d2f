/*
 * Wraps CalendarActivity's date-range cancel action as a zero-argument Kotlin Lambda, so it can be
 * passed wherever a Function0 is expected. The block's own result is discarded.
 */
package app.calendar.jobs;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity$DateRangeCancelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the wrapped function and returns Unit.
 */
public final class SecondBlockInvoker extends Lambda implements Function0 {

    public final Function0<Unit> block;

    public SecondBlockInvoker(CalendarActivity$DateRangeCancelAction block) {
        super(0);
        this.block = block;
    }

    @Override
    public final Object invoke() {
        block.invoke();
        return Unit.INSTANCE;
    }
}
