package callbacks

import adapter.SelectableListAdapter
import app.adapter.IconAdapter
import android.view.View
import android.widget.ImageView
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import model.BgColorItem

/** Rows of the history background editor's colour list: a tap selects the colour, a row shows its icon and tick. */
class ColorAdapterCallback(private val activity: EditImageHistoryBackgroundActivity) : IconAdapter.ItemBinder<BgColorItem> {
    override fun onItemClicked(position: Int, adapter: IconAdapter<BgColorItem>) {
        activity.hasUnsavedChanges = true
        activity.onColorSelect(position, adapter as SelectableListAdapter<*>)
    }

    override fun bindItem(view: View, model: BgColorItem, isSelected: Boolean) {
        view.findViewById<ImageView>(R.id.imgIcon).setImageResource(model.iconResId)
        view.findViewById<ImageView>(R.id.imgFocusIcon).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
