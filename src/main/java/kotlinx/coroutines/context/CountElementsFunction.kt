/*
 * Fold step that counts the ThreadStateElement entries in a coroutine context, with other elements
 * passing through unchanged.
 */
package kotlinx.coroutines.context

import kotlin.coroutines.CoroutineContext
import threadstate.ThreadStateElement

object CountElementsFunction : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadStateElement<*>) {
            val count = when (countOrElement) {
                is Int -> countOrElement
                else -> 1
            }
            // Starting from 0, a single element returns itself rather than 1; a second element
            // sees that non-Int value, treats it as 1 and gives 2, then 3, and so on.
            return if (count == 0) element else count + 1 // inc count
        }
        return countOrElement
    }
}
