package app.imagelist

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import app.media.MediaItem2
import com.elsadex.instaxup.R
import java.io.Serializable

/**
 * How an image picker screen looks and what it lists and returns, passed to it as the
 * "configuration" extra: labels, grid layout, media kinds (mode/mediaType 0 photos and videos,
 * 1 photos, 2 videos), the mime types allowed, and whether the picked file is copied.
 */
class ImagePickerActivityConfiguration : Serializable {
    var title: String = ""
    var cancelLabel: String = ""
    var albumsHeading: String = ""
    var momentsHeading: String = ""
    var momentsTitle: String = ""

    var mode: Int = 1
    var mediaType: Int = 1
    var mediaFilter = MediaFilter()
    var options = Options()

    var spanCount: Int = 3
    var spacing: Int = 4
    /** The spinner colour of the thumbnails (1 fun design, 2 classic). */
    var thumbnailOptions: Int = 1
    var colorTheme: Int = 1

    /** Copy the picked file to the cache as [fileName] (v2) instead of returning its uri. */
    var useTempFile: Boolean = false
    var fileName: String = "imgtoedit.jpg"
    /** Copy a picked plain file to the temp folder as [exportOptions] (v3). */
    var copyFiles: Boolean = false
    var exportOptions: String = "imgtoedit.png"

    var statusBarColor: Int = Color.WHITE
    var lightStatusBar: Boolean = true
    var showArrow: Boolean = true
    var showArrowIndicator: Boolean = true

    /** The mime types listed; empty lists every photo and video. */
    class MediaFilter : Serializable {
        var types: List<String> = emptyList()
    }

    /** The MediaStore columns queried. */
    class Options : Serializable {
        var columns: Array<String> = MediaItem2.defaultColumns
    }

    /** Fills the labels left empty from the app's strings and sets the columns of the next query. */
    fun initialize(context: Context) {
        if (title.isEmpty()) title = context.getString(R.string.photos)
        if (cancelLabel.isEmpty()) cancelLabel = context.getString(R.string.cancel)
        if (albumsHeading.isEmpty()) albumsHeading = context.getString(R.string.photos)
        if (momentsHeading.isEmpty()) momentsHeading = context.getString(R.string.photos)
        if (momentsTitle.isEmpty()) momentsTitle = context.getString(R.string.photos)
        MediaItem2.projection = options.columns
    }

    /** The status bar of [activity] in this configuration's colour, with dark icons on a light bar. */
    fun applyTo(activity: Activity) {
        initialize(activity)
        activity.window.statusBarColor = statusBarColor
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (lightStatusBar) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun bindTo(activity: Activity) = applyTo(activity)
}
