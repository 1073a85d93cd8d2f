/*
 * Fold step that returns the first ThreadStateElement met in fold order, or null if the context
 * has none.
 */
package kotlinx.coroutines.context

import kotlin.coroutines.CoroutineContext
import threadstate.ThreadStateElement

object FindUpdaterFunction : Function2<ThreadStateElement<*>?, CoroutineContext.Element, ThreadStateElement<*>?> {
    override fun invoke(last: ThreadStateElement<*>?, next: CoroutineContext.Element): ThreadStateElement<*>? {
        // Once an element is found, every later element is ignored.
        if (last != null) return last // already found
        return next as? ThreadStateElement<*>
    }
}
