/*
 * Builds a new BgChangeFragment on each call to get, from seven injected providers plus two clock
 * singletons that are fixed at construction. The providers are resolved in the order their values
 * are passed to the constructor, and nothing is cached between calls.
 */
package app.scheduling;

import android.content.Context;

import app.callback.ResultProvider;

import backends.UploadConfig;

import di.Factory;

import inject.Provider;

import java.util.concurrent.Executor;

import jobs.ActionListenerProvider;

import storage.EventCleaner;
import storage.EventStore;

import time.Clock;
import time.ClockProvider;
import time.MonotonicClockProvider;

public final class SchedulerFactory implements Factory {

    public final Provider<Context> context;

    public final Provider<UploadConfig> config;

    public final Provider<EventStore> store;

    /**
     * Assigned from an ActionListenerProvider, which must implement Provider of
     * AlbumEditorActionListener for this field to accept it.
     */
    public final Provider<AlbumEditorActionListener> uploader;

    public final Provider<Executor> executor;

    public final Provider<ResultProvider> eventStore;

    public final Provider<Clock> clock;

    public final Provider<Clock> monotonicClock;

    public final Provider<EventCleaner> cleaner;

    public SchedulerFactory(Provider<Context> context,
                            Provider<UploadConfig> config,
                            Provider<EventStore> store,
                            ActionListenerProvider uploader,
                            Provider<Executor> executor,
                            Provider<ResultProvider> eventStore,
                            Provider<EventCleaner> cleaner) {
        // Both clocks come from holder singletons, not from parameters, so every factory uses the
        // same two clock providers and callers cannot substitute them.
        ClockProvider clock = ClockProvider.Holder.INSTANCE;
        MonotonicClockProvider monotonicClock = MonotonicClockProvider.Holder.INSTANCE;
        this.context = context;
        this.config = config;
        this.store = store;
        this.uploader = uploader;
        this.executor = executor;
        this.eventStore = eventStore;
        this.clock = clock;
        this.monotonicClock = monotonicClock;
        this.cleaner = cleaner;
    }

    @Override
    public final Object get() {
        final Context context = this.context.get();

        UploadConfig config = this.config.get();

        EventStore store = this.store.get();

        AlbumEditorActionListener uploader = this.uploader.get();

        Executor executor = this.executor.get();

        ResultProvider eventStore = this.eventStore.get();

        Clock clock = this.clock.get();

        Clock monotonicClock = this.monotonicClock.get();

        EventCleaner cleaner = this.cleaner.get();

        // Argument order must match the BgChangeFragment constructor; clock and monotonicClock are
        // both of type Clock, so swapping them would still compile.
        return new BgChangeFragment(
                context,
                config,
                store,
                uploader,
                executor,
                eventStore,
                clock,
                monotonicClock,
                cleaner);
    }
}
