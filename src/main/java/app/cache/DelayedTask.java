/*
 * Records one event sample or applies one analytics property when run, depending on kind. Kinds 0
 * and 1 share one flow on two dispatcher families: find or create the accumulator for the event
 * type in the dispatcher's pendingEvents, add the sample with timeMillis, then ask shouldLog with
 * the current elapsedRealtime. Only if it agrees, that time is stored in lastLogTimes and a
 * DispatchTask is run on DirectExecutor. Kind 2, set by the five-argument constructor, calls
 * applyProperty on an AnalyticsScope.
 */
package app.cache;

import android.os.SystemClock;

import java.util.HashMap;

import analytics.AnalyticsScope;
import callback.ViewFinder;
import eventlog.AltAccumulator;
import eventlog.AltEventType;
import eventlog.AltLogDispatcher;
import eventlog.AltTagAdapter;
import relay.EventRelay;
import runtime.DirectExecutor;
import runtime.ExecutorState;
import tasks.DispatchTask;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final long timeMillis;
    public final Object second;
    public final Object third;
    public final Object value;
    public final Object first;

    /**
     * Used for kinds 0 and 1: second is the dispatcher, third the event type, value the sample and
     * first the relay or finder passed to DispatchTask; the objects must match kind or run() fails
     * with ClassCastException.
     */
    public DelayedTask(Object second, Enum third, Object value, long timeMillis, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.value = value;
        this.timeMillis = timeMillis;
        this.first = first;
    }

    /**
     * Fixes kind at 2, so run() takes the default branch and calls scope.applyProperty(j, obj,
     * str, str2).
     */
    public DelayedTask(AnalyticsScope scope, String str, String str2, Object obj, long j) {
        this.kind = 2;
        this.first = scope;
        this.second = str;
        this.third = str2;
        this.value = obj;
        this.timeMillis = j;
    }

    @Override
    public final void run() {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        int id = this.kind;
        switch (id) {
            case 1:
                AltLogDispatcher altDispatcher = (AltLogDispatcher) this.second;
                AltEventType altType = (AltEventType) this.third;
                Object altSample = this.value;
                ViewFinder finder = (ViewFinder) this.first;
                HashMap map = altDispatcher.pendingEvents;
                // The accumulator is made the first time a type is seen; later samples for the
                // same type are added to that same instance.
                if (!map.containsKey(altType)) {
                    map.put(altType, new AltTagAdapter());
                }
                ((AltAccumulator) map.get(altType)).add(altSample, this.timeMillis);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // When shouldLog refuses, nothing is dispatched now, but the sample already added
                // stays in pendingEvents; DispatchTask gets code 2 in this branch and 1 in the
                // LogDispatcher branch.
                if (altDispatcher.shouldLog(altType, elapsedRealtime)) {
                    altDispatcher.lastLogTimes.put(altType, elapsedRealtime);
                    Object lock = ExecutorState.LOCK;
                    executor.execute(new DispatchTask(altDispatcher, altType, finder, 2));
                    return;
                }
                return;
            // Kind 2 and any kind other than 0 and 1 land here, so first must be an AnalyticsScope
            // and second and third Strings.
            default:
                ((AnalyticsScope) this.first).applyProperty(this.timeMillis, this.value, (String) this.second, (String) this.third);
                return;
            // Same flow as kind 1, but with LogDispatcher, a ManualTagAdapter as the new
            // accumulator, the EventRelay as target and DispatchTask code 1.
            case 0:
                LogDispatcher dispatcher = (LogDispatcher) this.second;
                EventType type = (EventType) this.third;
                Object sample = this.value;
                EventRelay eventRelay = (EventRelay) this.first;
                HashMap map2 = dispatcher.pendingEvents;
                if (!map2.containsKey(type)) {
                    map2.put(type, new ManualTagAdapter());
                }
                ((PrivacyCnLayoutListener) map2.get(type)).add(sample, this.timeMillis);
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                if (dispatcher.shouldLog(type, elapsedRealtime2)) {
                    dispatcher.lastLogTimes.put(type, elapsedRealtime2);
                    Object lock2 = ExecutorState.LOCK;
                    executor.execute(new DispatchTask(dispatcher, type, eventRelay, 1));
                    return;
                }
                return;
        }
    }
}
