package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import app.backup2.ImageUtils2
import app.film.ColorFilter
import com.elsadex.instaxup.R
import model.BgColorItem
import model.BgImageItem
import java.io.File

/**
 * The history background editor's palettes and colour matrices: the colour list (index 0 is the
 * slider-made gradient colour), the preset wallpapers, the filter and correction matrices.
 */
object ColorFilterFactory {
    @JvmStatic
    fun getBackgroundColors(): ArrayList<BgColorItem> = arrayListOf(
        BgColorItem(R.drawable.item_gradation, R.color.bg_color_01, "gradient"),
        BgColorItem(R.drawable.non_color, R.color.bg_color_02, "no_color"),
        BgColorItem(R.drawable.item_color_002, R.color.bg_color_02, "white"),
        BgColorItem(R.drawable.item_color_003, R.color.bg_color_03, "black"),
        BgColorItem(R.drawable.item_color_004, R.color.bg_color_04, "pink"),
        BgColorItem(R.drawable.item_color_005, R.color.bg_color_05, "red"),
        BgColorItem(R.drawable.item_color_006, R.color.bg_color_06, "orange"),
        BgColorItem(R.drawable.item_color_007, R.color.bg_color_08, "yellow"),
        BgColorItem(R.drawable.item_color_008, R.color.bg_color_13, "green"),
        BgColorItem(R.drawable.item_color_009, R.color.bg_color_10, "cyan"),
        BgColorItem(R.drawable.item_color_010, R.color.bg_color_11, "blue")
    )

    @JvmStatic
    fun getBackgroundImages(): ArrayList<BgImageItem> = arrayListOf(
        BgImageItem(R.drawable.item_bg_000, "bg_000"), BgImageItem(R.drawable.item_bg_001, "bg_001"),
        BgImageItem(R.drawable.item_bg_002, "bg_002"), BgImageItem(R.drawable.item_bg_003, "bg_003"),
        BgImageItem(R.drawable.item_bg_004, "bg_004"), BgImageItem(R.drawable.item_bg_005, "bg_005"),
        BgImageItem(R.drawable.item_bg_006, "bg_006"), BgImageItem(R.drawable.item_bg_007, "bg_007"),
        BgImageItem(R.drawable.item_bg_008, "bg_008"), BgImageItem(R.drawable.item_bg_009, "bg_009"),
        BgImageItem(R.drawable.item_bg_010, "bg_010"), BgImageItem(R.drawable.item_bg_011, "bg_011")
    )

    /** The colour matrix of a photo filter; none gives null (no filter). */
    @JvmStatic
    fun getFilterMatrix(type: ColorFilter): ColorMatrix? = ImageUtils2.createFilterColorMatrix(type)

    @JvmStatic
    fun createColorMatrix(type: ColorFilter): ColorMatrix? = getFilterMatrix(type)

    /** The correction matrix of the brightness, contrast and saturation sliders (50 is neutral). */
    @JvmStatic
    fun buildColours(brightness: Int, contrast: Int, saturation: Int): ColorMatrix =
        ImageUtils2.createAdjustedColorMatrix(brightness, contrast, saturation)

    /** The picture in [file], or null when it is missing or can't be decoded. */
    @JvmStatic
    fun decodeBitmap(file: File): Bitmap? = BitmapFactory.decodeFile(file.path)
}
