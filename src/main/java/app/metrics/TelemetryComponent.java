/*
 * Builds the dependency graph for the telemetry pipeline from one Android Context. The constructor
 * wires providers in order: the context, a backend registry, the event store and package name, one
 * shared repository provider, a work scheduler, then the uploader and initializer. It ends with
 * schedulerProvider, which ties these together. Fields are assigned before later steps read them,
 * so the order of the steps matters.
 */
package app.metrics;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TelemetryComponent extends ComponentBase {
    public inject.Provider clockProvider;
    public providers.InstanceProvider contextFactory;
    public eventstore.StoreSchemaFactory eventStore;
    public inject.Provider<eventstore.EventRepository> eventStoreProvider;
    public inject.Provider<String> packageNameProvider;
    public inject.Provider<Scheduler> schedulerProvider;
    /**
     * The executor provider is a field initializer, so it is set before the constructor body runs
     * and can be read at the scheduling step.
     */
    public inject.Provider<Executor> executorProvider = providers.SingletonProvider.of(ExecutorFactory.Holder.INSTANCE);

    public TelemetryComponent(Context context) {
        // A null context skips all wiring and throws NullPointerException with the message
        // "instance cannot be null", so no half-built component is returned.
        if (context != null) {
            providers.InstanceProvider instanceProvider = new providers.InstanceProvider(context);
            this.contextFactory = instanceProvider;

            timesource.EventTimeSourceFactory eventTimeFactory = timesource.EventTimeSourceFactory.Holder.INSTANCE;
            timesource.UptimeSourceFactory uptimeFactory = timesource.UptimeSourceFactory.Holder.INSTANCE;

            backend.BackendContextFactory backendContextFactory = new backend.BackendContextFactory(instanceProvider);

            // Despite its name, clockProvider holds this SingletonProvider around the
            // BackendRegistryFactory. It is later passed as the registry to the scheduling module
            // and to the uploader.
            inject.Provider registryProvider = providers.SingletonProvider.of(new backend.BackendRegistryFactory(instanceProvider, backendContextFactory));
            this.clockProvider = registryProvider;

            // eventStore must be assigned here because the store module below reads it back
            // through schemaFactory.
            this.eventStore = new eventstore.StoreSchemaFactory(this.contextFactory);


            providers.InstanceProvider contextProvider = this.contextFactory;
            inject.Provider packageNames = providers.SingletonProvider.of(new eventstore.PackageNameFactory(contextProvider));
            this.packageNameProvider = packageNames;

            eventstore.StoreConfigFactory storeConfig = eventstore.StoreConfigFactory.Holder.INSTANCE;
            eventstore.StoreSchemaFactory schemaFactory = this.eventStore;
            // ModuleFactory is built twice in this constructor. Here it takes the time sources,
            // store config, schema and package names with a trailing 1; the second build takes a
            // trailing 0 and different inputs.
            scheduling.ModuleFactory storeFactory = new scheduling.ModuleFactory(eventTimeFactory, uptimeFactory, storeConfig, schemaFactory, packageNames, 1);
            inject.Provider repositoryProvider = providers.SingletonProvider.of(storeFactory);
            // This one repositoryProvider object is passed to the work scheduler, the scheduling
            // module, the uploader and the initializer, several times to some of them, so they
            // share the same provider.
            this.eventStoreProvider = repositoryProvider;

            scheduling.ConfigFactory configFactory = new scheduling.ConfigFactory();
            providers.InstanceProvider contextProvider2 = this.contextFactory;
            scheduling.WorkSchedulerFactory workSchedulerFactory = new scheduling.WorkSchedulerFactory(contextProvider2, repositoryProvider, configFactory);
            inject.Provider<Executor> executor = this.executorProvider;
            inject.Provider registry = this.clockProvider;
            scheduling.ModuleFactory schedulingFactory = new scheduling.ModuleFactory(executor, registry, workSchedulerFactory, repositoryProvider, repositoryProvider, 0);

            upload.UploaderFactory uploaderFactory = new upload.UploaderFactory(contextProvider2, registry, repositoryProvider, workSchedulerFactory, executor, repositoryProvider, repositoryProvider);
            upload.InitializerFactory initializerFactory = new upload.InitializerFactory(executor, repositoryProvider, workSchedulerFactory, repositoryProvider);
            // The scheduler factory is built last because it needs the scheduling module, the
            // uploader and the initializer, all of which depend on the providers above.
            SchedulerFactory schedulerFactory = new SchedulerFactory(schedulingFactory, uploaderFactory, initializerFactory);

            this.schedulerProvider = providers.SingletonProvider.of(schedulerFactory);

            return;
        }
        throw new NullPointerException("instance cannot be null");
    }
}
