package callbacks

import adapter.ManualTagAdapter
import android.view.View
import android.widget.ImageView
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import model.BgColorItem

/** Rows of the history background editor's colour list: a tap selects the colour, a row shows its icon and tick. */
class ColorAdapterCallback(private val activity: EditImageHistoryBackgroundActivity) : ManualTagAdapter.ValueListener<BgColorItem> {
    override fun onItemClick(position: Int, adapter: ManualTagAdapter<BgColorItem>) {
        activity.hasUnsavedChanges = true
        activity.onColorSelect(position, adapter)
    }

    override fun onBindItem(view: View, model: BgColorItem, isSelected: Boolean) {
        view.findViewById<ImageView>(R.id.colorIcon).setImageResource(model.iconResId)
        view.findViewById<ImageView>(R.id.focusTickIcon).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
