/*
 * Supplies a new RegionConfirmClickListener, built from four injected providers, on every call to
 * get.
 */
package app.scheduling;

import app.callback.ResultProvider;

import di.Factory;

import inject.Provider;

import java.util.concurrent.Executor;

import jobs.ActionListenerProvider;

import storage.EventStore;

public final class ExecutorFactory implements Factory {

    public final Provider<Executor> executor;

    public final Provider<EventStore> store;

    /**
     * Declared as a provider of AlbumEditorActionListener but filled from an
     * ActionListenerProvider argument, which must therefore implement that provider type.
     */
    public final Provider<AlbumEditorActionListener> uploader;

    public final Provider<ResultProvider> eventStore;

    public ExecutorFactory(Provider<Executor> executor,
                           Provider<EventStore> store,
                           ActionListenerProvider uploader,
                           Provider<ResultProvider> eventStore) {
        this.executor = executor;
        this.store = store;
        this.uploader = uploader;
        this.eventStore = eventStore;
    }

    @Override
    public final Object get() {
        // All four providers are resolved on every call, in constructor order, and nothing is
        // cached here; whether the dependencies themselves are shared is up to each provider.
        final Executor executor = this.executor.get();

        EventStore store = this.store.get();

        AlbumEditorActionListener uploader = this.uploader.get();

        ResultProvider eventStore = this.eventStore.get();

        return new RegionConfirmClickListener(executor, store, uploader, eventStore);
    }
}
