/*
 * Persists a batch of events, then moves the next send time for one transport context forward by a
 * fixed delay, using the scheduler's store and clock.
 */
package app.scheduling;

import app.callback.ResultProvider;

import app.metrics.TransportContext;

import storage.EventStore;

public final class SaveEventsTask implements ResultProvider.ResultBlock {

    public final BgChangeFragment scheduler;

    public final Iterable events;

    public final TransportContext transportContext;

    public final long delay;

    public SaveEventsTask(
            final BgChangeFragment scheduler,
            Iterable events,
            TransportContext transportContext,
            long delay) {
        this.scheduler = scheduler;
        this.events = events;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object get() {
        EventStore store = this.scheduler.store;
        // Events are stored before the time is set. With the clock at 5000 and a delay of 300, the
        // next time becomes 5300; the result is always null.
        store.storeEvents(this.events);
        store.setNextTime(
                this.scheduler.clock.getTime() + this.delay,
                this.transportContext);
        return null;
    }
}
