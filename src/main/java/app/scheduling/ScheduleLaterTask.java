/*
 * Sets the next send time for one transport context to now plus a delay, without storing any
 * events.
 */
package app.scheduling;

import app.callback.ResultProvider;

import app.metrics.TransportContext;

import storage.EventStore;

public final class ScheduleLaterTask implements ResultProvider.ResultBlock {

    public final BgChangeFragment scheduler;

    public final TransportContext transportContext;

    public final long delay;
  
    public ScheduleLaterTask(
            final BgChangeFragment scheduler, TransportContext transportContext, long delay) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object get() {
        BgChangeFragment scheduler = this.scheduler;
        // Absolute time taken from the scheduler's clock: at 10000 with a delay of 500, the stored
        // next time is 10500.
        long next = scheduler.clock.getTime() + this.delay;
        EventStore store = scheduler.store;
        store.setNextTime(next, this.transportContext);
        return null;
    }
}
