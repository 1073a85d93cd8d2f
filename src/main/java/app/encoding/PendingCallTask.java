/*
 * Keeps the six inputs of a registration call as untyped public fields. When execute runs, it
 * casts them back, ties the request client's results to a completion source and registers the
 * service request with the service client's registry. Because the fields are untyped,
 * ServiceMetrics can also read an instance built with the no-argument constructor as six Long
 * slots.
 */
package app.encoding;

public final class PendingCallTask implements calls.ClientCall {

    // The no-argument form is also used as a plain value holder by ServiceMetrics.
    public Object request;
    public Object resultCallback;
    public Object statusBuilder;
    public Object listenerKey;
    public Object client;
    public Object featureFlags;

    /**
     * Each argument goes to the field that execute casts back to the same type, so the order here
     * and there must stay matched.
     */
    public PendingCallTask(requests.RequestClient requestClient, requests.CallbackAdapter callback, requests.RequestSettings settings, handler.ListenerRegistration registration, service.ServiceRequest serviceRequest, calls.ListenerHandle listenerHandle) {
        this.request = requestClient;
        this.resultCallback = callback;
        this.statusBuilder = settings;
        this.listenerKey = registration;
        this.client = serviceRequest;
        this.featureFlags = listenerHandle;
    }
    
    public PendingCallTask() {
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a_2.e_2 apiClient, Object result) {
        requests.RequestClient requestClient = (requests.RequestClient) this.request;
        requests.RequestClient.Callback callback = (requests.RequestClient.Callback) this.resultCallback;
        requests.RequestSettings settings = (requests.RequestSettings) this.statusBuilder;
        requests.RequestClient.Listener listener = (requests.RequestClient.Listener) this.listenerKey;
        service.ServiceRequest serviceRequest = (service.ServiceRequest) this.client;
        calls.ListenerHandle listenerHandle = (calls.ListenerHandle) this.featureFlags;
        service.ServiceClient serviceClient = (service.ServiceClient) apiClient;
        tasks.CompletionSource completionSource = (tasks.CompletionSource) result;
        // Throws NullPointerException when request is null, as after the no-argument constructor,
        // before anything is registered.
        requestClient.getClass();
        requests.RequestClient.ResultRelay relay = new requests.RequestClient.ResultRelay(completionSource, new requests.PendingRequest(requestClient, callback, settings, listener));
        // The service request takes the request client's token before it is registered.
        serviceRequest.token = requestClient.token;
        
        // Registration holds the registry's monitor, so concurrent execute calls against one
        // service client register one at a time.
        synchronized (serviceClient.registry) {
            serviceClient.registry.register(serviceRequest, listenerHandle, relay);
        }
    }
}
