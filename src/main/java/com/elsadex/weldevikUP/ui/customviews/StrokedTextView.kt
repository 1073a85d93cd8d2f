/*
 * Overlays two TextViews from component_stroked_text_view so that they look like one piece of
 * outlined text. txtViewStroke is drawn with a stroke-only paint and txtView with the fill color.
 * Both get the same text, starting size, autosize range and gravity, so that they line up.
 * Attributes are read only when an attribute set is given.
 */
package com.elsadex.weldevikUP.ui.customviews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsadex.instaxup.R

/**
 * this custom view is used to create a stroked text view
 */

class StrokedTextView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * Both fields are assigned only inside the attributeSet branch of init.
     */
    private lateinit var strokeTextView: TextView
    private lateinit var txtView: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.component_stroked_text_view, this)

        if (attributeSet != null) {
            val styledAttr =
                context.obtainStyledAttributes(attributeSet, R.styleable.StrokedTextView, 0, 0)

            // attribute indices within R.styleable.StrokedTextView
            val strokeColor = styledAttr.getColor(
                6
                , context.getColor(R.color.white)
            )
            val textColor = styledAttr.getColor(
                0,
                context.getColor(R.color.classic_background_color)
            )
            // This value becomes the outline's stroke width below, not the font size; the default
            // is 6 px.
            val textSize = styledAttr.getDimension(7, 6f)

            val space = styledAttr.getDimension(5, 14f)
            val maxSize = styledAttr.getDimension(3, 10f)
            val minSize = styledAttr.getDimension(4, 5f)
            val text: String? = styledAttr.getString(1)
            val gravity = styledAttr.getInt(2, Gravity.CENTER)

            txtView = findViewById(R.id.txtView)
            strokeTextView = findViewById(R.id.txtViewStroke)

            txtView.text = text
            strokeTextView.text = text
            txtView.setTextColor(textColor)
            strokeTextView.setTextColor(strokeColor)
            // space, default 14 px, gives the starting text size before the autosize range is
            // applied.
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, space)
            // Autosize runs from minSize to maxSize in steps of 1 px.
            txtView.setAutoSizeTextTypeUniformWithConfiguration(
                minSize.toInt(), maxSize.toInt(), 1, TypedValue.COMPLEX_UNIT_PX
            )
            strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, space)
            strokeTextView.setAutoSizeTextTypeUniformWithConfiguration(
                minSize.toInt(), maxSize.toInt(), 1, TypedValue.COMPLEX_UNIT_PX
            )
            txtView.gravity = gravity
            strokeTextView.gravity = gravity
            // STROKE style draws only the glyph outlines, so the filled txtView shows inside them.
            strokeTextView.paint.strokeWidth = textSize
            strokeTextView.paint.style = Paint.Style.STROKE

            // Called after all reads, because the TypedArray must not be used once recycled.
            styledAttr.recycle()
        }
    }


    /**
     * Looks the views up by id instead of using the lateinit fields, so it also works when no
     * attribute set was given.
     */
    fun setText(text: String?) {
        findViewById<TextView>(R.id.txtView).text = text
        findViewById<TextView>(R.id.txtViewStroke).text = text
    }
}
