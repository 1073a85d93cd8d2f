/*
 * Shared no-argument callback whose invoke does nothing when called.
 */
package app.albumedit

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
