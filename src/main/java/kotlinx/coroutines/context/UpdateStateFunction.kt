/*
 * Fold step that switches each ThreadStateElement in the context to that context's thread state.
 * It saves the previous value and the element in the ThreadState slots at a running index, which
 * restoreThreadContext later walks in reverse.
 */
package kotlinx.coroutines.context

import kotlin.coroutines.CoroutineContext
import threadstate.ThreadStateElement

object UpdateStateFunction : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadStateElement<*>) {
            // The value returned by the update is the pre-switch state, and it is what restoration
            // passes back.
            val oldValue = element.updateThreadState(state.context)
            // Store the previous value and the element at the next free slot
            val idx = state.index
            state.values[idx] = oldValue
            // The index advances only for matching elements, so slot i holds the i-th thread state
            // element in fold order together with its old value.
            state.index = idx + 1
            @Suppress("UNCHECKED_CAST")
            state.elements[idx] = element as ThreadStateElement<Any?>
        }
        return state
    }
}
