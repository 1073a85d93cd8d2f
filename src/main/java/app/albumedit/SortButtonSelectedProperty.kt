package app.albumedit

/**
 * isSortButtonSelected への束縛プロパティ参照。
 */
class SortButtonSelectedProperty(receiver: Any?) : eh.l_2(
    receiver,
    ListViewFragment::class.java,
    "isSortButtonSelected",
    "isSortButtonSelected()Z",
) {

    /**
     * Reads the bound ListViewFragment's isSortButtonSelected flag.
     */
    override fun get(): Any? = (r as ListViewFragment).isSortButtonSelected

    /**
     * Throws if value is null or not a Boolean.
     */
    override fun set(value: Any?) {
        (r as ListViewFragment).isSortButtonSelected = value as Boolean
    }
}
