package app.albumedit

/**
 * isMultipleImageSelectionModeActive への束縛プロパティ参照。
 */
class MultipleSelectionProperty(receiver: Any?) : eh.l_2(
    receiver,
    ListViewFragment::class.java,
    "isMultipleImageSelectionModeActive",
    "isMultipleImageSelectionModeActive()Z",
) {
    /**
     * Reads the flag on the bound ListViewFragment.
     */
    override fun get(): Any? {
        return (r as ListViewFragment).isMultipleImageSelectionModeActive
    }

    /**
     * Throws if value is null or not a Boolean.
     */
    override fun set(value: Any?) {
        (r as ListViewFragment).isMultipleImageSelectionModeActive = value as Boolean
    }
}
