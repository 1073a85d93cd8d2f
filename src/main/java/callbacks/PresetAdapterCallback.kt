package callbacks

import adapter.SelectableListAdapter
import app.adapter.IconAdapter
import android.view.View
import android.widget.ImageView
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import model.BgImageItem

/** Rows of the history background editor's preset list: a tap shows the preset, a row shows its picture and tick. */
class PresetAdapterCallback(private val activity: EditImageHistoryBackgroundActivity) : IconAdapter.ItemBinder<BgImageItem> {
    override fun onItemClicked(position: Int, adapter: IconAdapter<BgImageItem>) {
        activity.loadPresetImage(position, adapter as SelectableListAdapter<*>)
    }

    override fun bindItem(view: View, model: BgImageItem, isSelected: Boolean) {
        view.findViewById<ImageView>(R.id.imgIcon).setImageResource(model.imageResId)
        view.findViewById<ImageView>(R.id.imgFocusIcon).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
