/*
 * Turns each value collected from sourceFlow into a running result: collectInto makes one shared
 * holder, and RunningReduceCollector updates it for every value and emits the new result to the
 * given collector.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * sourceFlow の値を reducer で順に畳み込み、その都度の結果を流す
 */
class RunningReduceCoroutine(
    private val sourceFlow: Flow<Any?>,
    private val reducer: suspend (Any?, Any?) -> Any?
) {
    suspend fun collectInto(sharedFlowEmitter: FlowCollector<Any?>) {
        // A fresh holder is made per collectInto call, so separate collections keep separate
        // totals.
        val accumulate = Ref.ObjectRef<Any?>()
        // まだ値を受け取っていないことを示す番兵値
        accumulate.element = UninitializedSentinel

        sourceFlow.collect(RunningReduceCollector(accumulate, reducer, sharedFlowEmitter))
    }

    class RunningReduceCollector(
        private val accumulate: Ref.ObjectRef<Any?>,
        private val reducer: suspend (Any?, Any?) -> Any?,
        private val sharedFlowEmitter: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // An identity check against the sentinel lets the first value pass through without
            // calling reducer, so values 1, 2, 3 with addition emit 1, 3, 6.
            val newValue = if(accumulate.element === UninitializedSentinel) {
                // initial value
                value
            } else {
                // accumulate with  reducer({ running total }, { new value})
                reducer(accumulate.element, value)
            }
            // cache latest reduced  value
            accumulate.element = newValue
            sharedFlowEmitter.emit(accumulate.element)
        }
    }
}
