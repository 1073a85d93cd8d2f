/*
 * Sets the calendar screen's background view from the constructor's settings. In image mode it
 * loads the image at imagePath. Otherwise backgroundIndex picks a solid color, a gradient preset,
 * a stored calendar PNG or plain white. Only the file-path lookup in case 2 runs on the IO
 * dispatcher; every view update runs in the caller's coroutine context.
 */
package app.calendar.jobs

import android.graphics.Color
import android.net.Uri
import app.album.WeldevikDatabaseClient as DatabaseClient
import app.backup2.ImageUtils2
import app.backup2.PhotoUtils
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundPresetEntity
import app.backup2.getBackgroundGradients
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import com.elsadex.instaxup.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarWallpaperUpdater(
    private val imageMode: Boolean,
    private val activity: CalendarActivity,
    private val imagePath: String,
    private val backgroundIndex: Int?,
    private val colorSetting: BackgroundColorEntity?,
    private val resourceSetting: BackgroundPresetEntity?
) {

    suspend fun invokeSuspend() {
        if (imageMode) {
            ImageUtils2.`loadImageInto$default`(
                activity,
                imagePath,
                activity.layoutBinding.bgImage, null, 8
            )
            // In image mode backgroundIndex must be non-null, or the !! throws
            // NullPointerException.
            activity.applyColorMode(backgroundIndex!!)
        } else {
            when (backgroundIndex) {
                0 -> {
                    // A missing setting or color code falls back to bg_color_01, while a malformed
                    // code such as "#12" makes Color.parseColor throw IllegalArgumentException.
                    val color = colorSetting?.colorCode
                        ?.let(Color::parseColor)
                        ?: activity.getColor(R.color.bg_color_01)

                    activity.layoutBinding.bgImage.setBackgroundColor(color)
                }

                1 -> {
                    // first throws NoSuchElementException when no gradient key equals imageId, and
                    // a null setting passes resource 0, which clears the background.
                    val preset = resourceSetting?.let { setting ->
                        getBackgroundGradients()
                            .first { it.key == setting.imageId }
                    }

                    activity.layoutBinding.bgImage.setBackgroundResource(preset?.imageRes ?: 0)
                }

                2 -> {
                    val path = withContext(Dispatchers.IO) {
                        val fileName = DatabaseClient.getInstance().getCalendarFileName()
                        val albumDir = PhotoUtils.getImagesDirectory(activity, "Album/Calendar")
                        // For a stored name "cal", this yields the album directory's file URI plus
                        // "/cal.png".
                        Uri.fromFile(albumDir).toString() + "/" + fileName + ".png"
                    }
                    activity.layoutBinding.bgImage.setImageURI(Uri.parse(path))
                }

                else -> {
                    // Any other index, including null, shows white.
                    activity.layoutBinding.bgImage.setBackgroundResource(R.color.white)
                }
            }
        }
    }
}
