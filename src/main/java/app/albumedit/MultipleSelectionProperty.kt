/*
 * Exposes a ListViewFragment's multiple-selection flag as a mutable property reference; get and
 * set cast the receiver and access the fragment's property directly.
 */
package app.albumedit

/**
 * isMultipleImageSelectionModeActive への束縛プロパティ参照。
 */
class MultipleSelectionProperty(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    receiver,
    ListViewFragment::class.java,
    "isMultipleImageSelectionModeActive",
    "isMultipleImageSelectionModeActive()Z",
    0,
) {
    override fun get(): Any? {
        return (receiver as ListViewFragment).isMultipleImageSelectionModeActive
    }

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ListViewFragment).isMultipleImageSelectionModeActive = value as Boolean
    }
}
