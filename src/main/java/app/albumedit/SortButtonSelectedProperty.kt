/*
 * Exposes a ListViewFragment's sort-button flag as a mutable property reference that casts its
 * receiver on every access.
 */
package app.albumedit

/**
 * isSortButtonSelected への束縛プロパティ参照。
 */
class SortButtonSelectedProperty(receiver: Any?) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    receiver,
    ListViewFragment::class.java,
    "isSortButtonSelected",
    "isSortButtonSelected()Z",
    0,
) {

    override fun get(): Any? = (receiver as ListViewFragment).isSortButtonSelected

    /**
     * A value that is not a Boolean fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ListViewFragment).isSortButtonSelected = value as Boolean
    }
}
