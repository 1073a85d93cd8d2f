package app.callback2;

import app.calendar.cache.DayChangeContinuation;

import kotlin.Unit;

/**
 * App Processor callback interface
 *
 */
public interface ProcessorCallback<T> {
    /**
     * Processes the given contents
     */
    Object process(int fileIndex, int itemCount, int layerCount, Object context, DayChangeContinuation onComplete);

    /**
     * Called when processing is done
     */
    Unit onDone();
}
