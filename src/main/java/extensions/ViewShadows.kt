package extensions

import android.view.View
import app.shadow.ViewRotator

/** Gives the view the card shadow: [radius] and [blur] make its elevation, [dx]/[dy] its offset. */
fun View.setShadowProperties(radius: Float, colorRes: Int, blur: Float, spread: Float, dx: Float, dy: Float) =
    ViewRotator.applyShadow(this, radius, colorRes, blur, spread, dx, dy)
