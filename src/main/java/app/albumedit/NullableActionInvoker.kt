/*
 * Runs the wrapped action when it is non-null; otherwise invoking does nothing.
 */
package app.albumedit

class NullableActionInvoker(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
