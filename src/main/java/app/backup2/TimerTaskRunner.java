/*
 * Adapts a Kotlin no-argument function to a java.util.TimerTask so a Timer can schedule it. Each
 * run invokes the function once on the timer's thread.
 */
package app.backup2;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 *  TimerTask extension
 *
 */
public final class TimerTaskRunner extends TimerTask {
    public final Function0<Unit> action;

    public TimerTaskRunner(Function0<Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
