/*
 * Callback that notifies the fragment's adapter to rebind all displayed items with payload 1.
 */
package app.albumedit

/**
 * 履歴種別がカレンダーソートのときだけアダプタを再描画する。
 */
class SortRefreshAction(private val fragment: ListViewFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.getImageHistoryType() == "sort_calendar_images") {
            // A null adapter makes this a no-op.
            fragment.adapter?.notifyItemRangeChanged(0, fragment.displayedImages.size, 1)
        }
    }
}
