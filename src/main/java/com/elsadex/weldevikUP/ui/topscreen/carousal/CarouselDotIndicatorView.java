/*
 * Keeps an array of dot image views and, on selectDot, shows one dot with the selected drawable
 * and the rest with the unselected one. The constructor only reads the drawables, size, spacing
 * and count from XML attributes.
 */
package com.elsadex.weldevikUP.ui.topscreen.carousal;

import com.elsadex.instaxup.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class CarouselDotIndicatorView extends LinearLayout {
	
	public ImageView[] dots;
	public int dotSize;
	public int dotSpacing;
	public int dotCount;
	public Drawable selectedDrawable;
	public Drawable unselectedDrawable;
	
	public CarouselDotIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray typedArray =
				context.obtainStyledAttributes(attrs, R.styleable.CarouselDotIndicatorView);
			// Attributes are read by index into R.styleable.CarouselDotIndicatorView. Absent
			// ones give null or 0, and without attrs every field keeps its default.
			selectedDrawable = typedArray.getDrawable(0);
			unselectedDrawable = typedArray.getDrawable(4);
			dotSize = typedArray.getInteger(
				1,
				0
			);
			dotSpacing = typedArray.getInteger(
				3,
				0
			);
			dotCount = typedArray.getInteger(2, 0);
			typedArray.recycle();
		}
	}
	
	
	/**
	 * Every non-null dot is first reset to unselectedDrawable and then the one at index is set, so
	 * at most one dot looks selected afterwards. dots must already be assigned, and index must be
	 * in 0 to dots.length - 1, or the call throws.
	 */
	public final void selectDot(int index) {
		for (ImageView dot : dots) {
			if (dot != null) {
				dot.setImageDrawable(unselectedDrawable);
			}
		}
		ImageView selected = dots[index];
		if (selected != null) {
			selected.setImageDrawable(selectedDrawable);
		}
	}
}
