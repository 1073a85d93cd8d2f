package callbacks

import adapter.ManualTagAdapter
import android.view.View
import android.widget.ImageView
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import model.BgImageItem

/** Rows of the history background editor's preset list: a tap shows the preset, a row shows its picture and tick. */
class PresetAdapterCallback(private val activity: EditImageHistoryBackgroundActivity) : ManualTagAdapter.ValueListener<BgImageItem> {
    override fun onItemClick(position: Int, adapter: ManualTagAdapter<BgImageItem>) {
        activity.loadPresetImage(position, adapter)
    }

    override fun onBindItem(view: View, model: BgImageItem, isSelected: Boolean) {
        view.findViewById<ImageView>(R.id.colorIcon).setImageResource(model.imageResId)
        view.findViewById<ImageView>(R.id.focusTickIcon).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
