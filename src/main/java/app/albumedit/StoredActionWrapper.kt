/*
 * Delegates invoke directly to the action passed to the constructor.
 */
package app.albumedit

class StoredActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
