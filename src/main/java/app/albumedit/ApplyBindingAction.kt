/*
 * Wraps ListViewFragment.toggleSelectionMode as a no-argument callback that passes the stored
 * header binding and fragment.
 */
package app.albumedit

import app.binding.HeaderBinding

class ApplyBindingAction(
    private val binding: HeaderBinding,
    private val fragment: ListViewFragment,
) : () -> Unit {
    override fun invoke() {
        ListViewFragment.toggleSelectionMode(binding, fragment)
    }
}
