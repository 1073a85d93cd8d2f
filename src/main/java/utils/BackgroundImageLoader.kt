package utils

import android.content.Context
import android.graphics.Bitmap
import app.backup2.BlurHelper

/** Blurs the history background editor's photo wallpaper (radius 1 to 25), through [BlurHelper]. */
class BackgroundImageLoader(context: Context) {
    private val helper = BlurHelper(context)

    fun blur(src: Bitmap, radius: Float): Bitmap = helper.blurBitmap(src, radius)
}
