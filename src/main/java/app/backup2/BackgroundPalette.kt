package app.backup2

import android.content.Context
import android.net.Uri
import app.color.BackgroundItem
import app.color.ColorOption
import com.elsadex.instaxup.R
import java.io.File

/**
 * The background palette and texture lists and the helpers the database client uses to store a
 * background (ImageUtils2.getBackgroundColors/getBackgroundImages/toHexColor and
 * PhotoUtils.copyImageToDir hold the same for the Java callers).
 */

/** The colours offered for a background; index 0 is the HSB "gradient" entry. */
fun getBackgroundColors(): ArrayList<ColorOption> = arrayListOf(
    ColorOption(R.drawable.item_bg_color_001, R.color.bg_color_01, "gradient", true, 16),
    ColorOption(R.drawable.item_bg_color_002, R.color.bg_color_02, "white", false, 24),
    ColorOption(R.drawable.item_bg_color_003, R.color.bg_color_03, "black", false, 24),
    ColorOption(R.drawable.item_bg_color_004, R.color.bg_color_04, "pink", false, 24),
    ColorOption(R.drawable.item_bg_color_005, R.color.bg_color_05, "red", false, 24),
    ColorOption(R.drawable.item_bg_color_007, R.color.bg_color_06, "orange", false, 24),
    ColorOption(R.drawable.item_bg_color_008, R.color.bg_color_08, "yellow", false, 24),
    ColorOption(R.drawable.item_bg_color_009, R.color.bg_color_13, "green", false, 24),
    ColorOption(R.drawable.item_bg_color_010, R.color.bg_color_10, "cyan", false, 24),
    ColorOption(R.drawable.item_bg_color_011, R.color.bg_color_11, "blue", false, 24)
)

/** The preset textures, keyed "bg_00" to "bg_11". */
fun getBackgroundGradients(): ArrayList<BackgroundItem> = arrayListOf(
    BackgroundItem(R.drawable.item_bg_000, R.drawable.bg003, "bg_00"),
    BackgroundItem(R.drawable.item_bg_001, R.drawable.bg009, "bg_01"),
    BackgroundItem(R.drawable.item_bg_002, R.drawable.bg002, "bg_02"),
    BackgroundItem(R.drawable.item_bg_003, R.drawable.bg010, "bg_03"),
    BackgroundItem(R.drawable.item_bg_004, R.drawable.bg005, "bg_04"),
    BackgroundItem(R.drawable.item_bg_005, R.drawable.bg001, "bg_05"),
    BackgroundItem(R.drawable.item_bg_006, R.drawable.bg006, "bg_06"),
    BackgroundItem(R.drawable.item_bg_007, R.drawable.bg008, "bg_07"),
    BackgroundItem(R.drawable.item_bg_008, R.drawable.bg011, "bg_08"),
    BackgroundItem(R.drawable.item_bg_009, R.drawable.bg007, "bg_09"),
    BackgroundItem(R.drawable.item_bg_010, R.drawable.bg004, "bg_10"),
    BackgroundItem(R.drawable.item_bg_011, R.drawable.bg012, "bg_11")
)

/** "#RRGGBB" with the alpha byte dropped, e.g. 0xFF00A0FF gives "#00A0FF". */
fun toHexColor(color: Int): String = String.format("#%06X", color and 0xFFFFFF)

/**
 * Copies the file at the uri's path into .Images/[folder] of the app's external files under
 * [fileName] ("/<name>.png") and returns the copy's uri, or null when the source file is missing.
 */
fun copyToInternalStorage(context: Context, uri: Uri, fileName: String, folder: String): Uri? {
    val directory = context.getExternalFilesDir(".Images/$folder") ?: return null
    directory.mkdirs()
    val source = File(uri.path ?: return null)
    if (!source.exists()) return null
    val target = File(directory, fileName)
    source.copyTo(target, true)
    return Uri.fromFile(target)
}
