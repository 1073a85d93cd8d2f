/*
 * Six nullable Long metrics copied in field order from the Object fields of a PendingCallTask.
 */
package app.encoding;

public final class ServiceMetrics {
    public final Long sessionId;
    public final Long startTime;
    public final Long endTime;
    public final Long bytesSent;
    public final Long bytesReceived;
    public final Long errorCount;

    public ServiceMetrics(PendingCallTask task) {
        // Throws ClassCastException when the task holds non-Long values, such as one built with
        // the six-argument constructor.
        sessionId = (Long) task.request;
        startTime = (Long) task.resultCallback;
        endTime = (Long) task.statusBuilder;
        bytesSent = (Long) task.listenerKey;
        bytesReceived = (Long) task.client;
        errorCount = (Long) task.featureFlags;
    }
}
