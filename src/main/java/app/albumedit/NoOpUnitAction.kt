/*
 * Singleton callback whose invoke returns Unit without any other effect.
 */
package app.albumedit

object NoOpUnitAction : () -> Unit {

    override fun invoke() = Unit
}
