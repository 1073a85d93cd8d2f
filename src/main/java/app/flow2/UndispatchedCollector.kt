/*
 * Wraps a FlowCollector so every emit goes through ClickDebounce.emitWithContext, using the
 * context and the thread state read from it once at construction.
 */
package app.flow2

import app.context.getThreadState
import app.util.ClickDebounce
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    context: CoroutineContext
) : FlowCollector<T>{
    val context = context
    val threadState = context.getThreadState()
    val emitRef: suspend (T) -> Unit = { collector.emit(it)}

    override suspend fun emit(value: T){
        ClickDebounce.emitWithContext(context, value, threadState, emitRef)
    }

}
