/*
 * Calls the stored action each time this callback is invoked.
 */
package app.albumedit

class StoredActionPassthrough(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val storedAction = action
        storedAction()
    }
}
