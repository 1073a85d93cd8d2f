/*
 * Singleton no-argument callback; invoking it has no effect at all.
 */
package app.albumedit

object NoOpDismissAction : () -> Unit {
    override fun invoke() {
    }
}
