package kotlinx.coroutines.context

import common.NamedMarker
import kotlin.coroutines.CoroutineContext
import threadstate.ThreadStateElement

@JvmField
val NO_THREAD_ELEMENTS: NamedMarker = NamedMarker(10, "NO_THREAD_ELEMENTS")

@JvmField
val countElementsFactory = CountElementsFunction
@JvmField
val updateStateFactory = UpdateStateFunction
@JvmField
val findUpdaterFactory = FindUpdaterFunction

/**
 * Folding from 0 yields 0 for no thread state elements, the element itself for one, or the count
 * (2 or more) for several.
 */
fun getThreadState(context: CoroutineContext): Any =
    context.fold(0, countElementsFactory)!!

/**
 * Updates the current thread for the thread state elements of [context]
 * and returns the previous state.
 * Returns [NO_THREAD_ELEMENTS] when [context] has no such elements.
 *
 * The returned state is meant to be passed to [restoreThreadContext].
 */

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: getThreadState(context)
    // If state is `0` it means that there is no element to save
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        // Several elements: each is updated in context fold order and its old value kept in a
        // ThreadState sized by the count.
        state is Int -> {
            context.fold(ThreadState(context, state), updateStateFactory)
        }
        else -> (state as ThreadStateElement<Any?>).updateThreadState(context)
    }
}

/**
 * Restores thread context that was previously updated with [updateThreadContext] function.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restore in reverse order so that the first updated elements are restored last
            val elements = oldState.elements
            for (i in elements.indices.reversed()) {
                elements[i]!!.restoreThreadState(oldState.values[i])
            }
        }
        else -> {
            // A single-element state holds only the old value, so the element is found again as
            // the first thread state element.
            val last = context.fold<ThreadStateElement<*>?>(null, findUpdaterFactory)
            @Suppress("UNCHECKED_CAST")
            (last as ThreadStateElement<Any?>).restoreThreadState(oldState)
        }
    }
}
