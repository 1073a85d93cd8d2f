/*
 * Immutable event combining a DetectionEvent, a count and duration stats, copied from an
 * InferenceEventBuilder.
 */
package app.encoding;

import app.cache.InferenceEventBuilder;

public final class InferenceEvent
{
    public final Integer eventCount;
    public final ServiceMetrics inferenceDurationStats;
    public final DetectionEvent logEvent;
    
    /**
     * Each cast throws ClassCastException if the builder field holds another type.
     */
    public InferenceEvent(final InferenceEventBuilder inferenceEventBuilder) {
        this.logEvent = (DetectionEvent)inferenceEventBuilder.logEvent;
        this.eventCount = (Integer)inferenceEventBuilder.eventCount;
        this.inferenceDurationStats = (ServiceMetrics)inferenceEventBuilder.inferenceDurationStats;
    }
}
