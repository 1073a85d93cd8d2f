/*
 * Forwards each invocation to the action given at construction.
 */
package app.albumedit

class StoredActionInvoker(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        val storedAction = action
        storedAction.invoke()
    }
}
