/*
 * Immutable record bundling a model request, status, info, frame stats, timing and an inference
 * event, copied from a ModelRecordBuilder.
 */
package app.encoding;

import app.cache.ModelRecordBuilder;

public final class ModelRecord
{
    public final FrameStats frameStats;
    public final InferenceEvent inferenceEvent;
    public final ModelInfo modelInfo;
    public final ModelRequest request;
    public final ModelStatus status;
    public final Timing timing;
    
    /**
     * Each of the six casts throws ClassCastException if the builder field holds another type;
     * null fields stay null.
     */
    public ModelRecord(final ModelRecordBuilder modelRecordBuilder) {
        this.request = (ModelRequest)modelRecordBuilder.request;
        this.status = (ModelStatus)modelRecordBuilder.status;
        this.modelInfo = (ModelInfo)modelRecordBuilder.modelInfo;
        this.frameStats = (FrameStats)modelRecordBuilder.frameStats;
        this.timing = (Timing)modelRecordBuilder.timing;
        this.inferenceEvent = (InferenceEvent)modelRecordBuilder.inferenceEvent;
    }
}
