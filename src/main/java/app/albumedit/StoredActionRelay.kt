/*
 * Relays each invocation unchanged to the captured no-argument action.
 */
package app.albumedit

class StoredActionRelay(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val capturedAction = action
        capturedAction.invoke()
    }
}
