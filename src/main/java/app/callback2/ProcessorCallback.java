package app.callback2;

import kotlin.coroutines.Continuation;

/**
 * App Processor callback interface
 *
 */
public interface ProcessorCallback<T> {
    /**
     * Processes the value of one day; Kotlin sees it as suspend fun process(day, month, year, value).
     */
    Object process(int day, int month, int year, Object value, Continuation<? super Object> continuation);

    /**
     * Called when processing is done
     */
    void onDone();
}
