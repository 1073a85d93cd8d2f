/*
 * Shows one ImageView inside a custom ViewGroup and draws a blurred, offset rounded-rectangle
 * shadow behind it. Layout fits the image inside the margins while keeping its aspect ratio, and
 * records the fitted bounds in left/top/right/bottom. onDraw later reads those bounds to paint the
 * shadow, so the shadow follows the most recent layout. Margin changes request a new layout, and
 * offset, colour or blur changes only redraw. Image and rotation changes re-attach the image view
 * through resetViews.
 */
package com.elsadex.weldevikUP.shadowImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;

import com.elsadex.instaxup.R;

import java.util.Iterator;

public final class ShadowImageView extends ViewGroup {
   public final ImageView imageView;
   public int margin;
   public int xOffset;
   public int yOffset;
   public int shadowColor;
   public float blurRadius;
   public float imageRotation;
   public final Paint shadowPaint;
   /**
    * Shadow bounds from the last layout, in this view's own coordinates. Under a sideways rotation
    * they hold the rotated footprint rather than the child's unrotated frame.
    */
   public float right;
   public float left;
   public float bottom;
   public float top;

   public ShadowImageView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0, 0);
      this.imageView = new ImageView(context);
      this.shadowColor = Color.BLACK;
      this.blurRadius = 10.0F;
      Paint paint = new Paint();
      paint.setColor(this.shadowColor);
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));
      this.shadowPaint = paint;
      // ViewGroups skip onDraw by default, so without this call the shadow would never be painted.
      this.setWillNotDraw(false);
      TypedArray array = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.shadowImageView);
      // Each attribute falls back to the current field value: margin and offsets 0, black, blur
      // 10, rotation 0. Going through the setters applies side effects too; setImageRotation calls
      // resetViews, which attaches the image view during construction.
      this.setMargin(array.getDimensionPixelSize(1, this.margin));
      this.setXOffset(array.getDimensionPixelSize(3, this.xOffset));
      this.setYOffset(array.getDimensionPixelSize(4, this.yOffset));
      this.setShadowColor(array.getColor(2, this.shadowColor));
      this.setBlurRadius(array.getFloat(5, this.blurRadius));
      this.setImageRotation(array.getFloat(0, this.imageRotation));
      array.recycle();
   }

   public final float getImageRotation() {
      return this.imageRotation;
   }

   public final void setImageRotation(float value) {
      this.imageRotation = value;
      this.imageView.setRotation(value);
      this.resetViews();
   }

   public final int getMargin() {
      return this.margin;
   }

   public final void setMargin(int value) {
      this.margin = value;
      this.requestLayout();
   }

   public final int getXOffset() {
      return this.xOffset;
   }

   public final void setXOffset(int value) {
      this.xOffset = value;
      this.invalidate();
   }

   public final int getYOffset() {
      return this.yOffset;
   }

   public final void setYOffset(int value) {
      this.yOffset = value;
      this.invalidate();
   }

   public final int getShadowColor() {
      return this.shadowColor;
   }

   public final void setShadowColor(int value) {
      this.shadowColor = value;
      this.shadowPaint.setColor(value);
      this.invalidate();
   }

   public final float getBlurRadius() {
      return this.blurRadius;
   }

   public final void setBlurRadius(float value) {
      this.blurRadius = value;
      // A new mask filter is built because a BlurMaskFilter's radius cannot be changed after
      // creation.
      this.shadowPaint.setMaskFilter(new BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL));
      this.invalidate();
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      // Only the first child is laid out, and only if it is an ImageView; otherwise nothing is
      // placed and the shadow bounds keep their old values.
      Iterator<View> children = ViewGroupKt.iterator(this);
      boolean hasNext = children.hasNext();
      ImageView view = null;
      Object child;
      if (!hasNext) {
         child = null;
      } else {
         child = children.next();
      }
      if (child instanceof ImageView) {
         view = (ImageView) child;
      }

      if (view != null) {
         int drawableHeight;
         int drawableWidth;
         // A sideways rotation swaps the drawable's width and height
         if (!(view.getRotation() == 90.0F ? true : view.getRotation() == 270.0F ? true : view.getRotation() == -90.0F ? true : view.getRotation() == -270.0F ? true : false)) {
            Drawable heightSource = view.getDrawable();
            drawableHeight = heightSource != null ? heightSource.getIntrinsicHeight() : 0;
            Drawable widthSource = view.getDrawable();
            if (widthSource != null) {
               drawableWidth = widthSource.getIntrinsicWidth();
            } else {
               drawableWidth = 0;
            }
         } else {
            Drawable heightSource = view.getDrawable();
            drawableHeight = heightSource != null ? heightSource.getIntrinsicWidth() : 0;
            Drawable widthSource = view.getDrawable();
            if (widthSource != null) {
               drawableWidth = widthSource.getIntrinsicHeight();
            } else {
               drawableWidth = 0;
            }
         }

         int availableHeight = b - t;
         int availableWidth = r - l;
         float height = drawableHeight;
         float width = drawableWidth;
         // With no drawable, both sizes are 0, so aspect is NaN. The comparison below is then
         // false, and the else branch yields a child width of (int) NaN, which is 0.
         float aspect = height / width;
         int childWidth;
         int childHeight;
         // Fit the image inside the margins, keeping the drawable's aspect ratio
         if ((float) availableHeight / availableWidth >= aspect) {
            childWidth = availableWidth - this.margin * 2;
            childHeight = (int) (aspect * childWidth);
         } else {
            childHeight = availableHeight - this.margin * 2;
            childWidth = (int) (width / height * childHeight);
         }

         // Centring happens inside this view's own area, so l and t are not added.
         int childLeft = (availableWidth - childWidth) / 2;
         int childRight = childLeft + childWidth;
         int childTop = (availableHeight - childHeight) / 2;
         int childBottom = childTop + childHeight;
         this.left = childLeft;
         this.right = childRight;
         this.top = childTop;
         this.bottom = childBottom;
         // For a sideways image, the child is given the unswapped size around the same centre.
         // Rotating about its centre then makes it cover the stored bounds. Example: a 300x400
         // drawable at 90 degrees gives the 960x720 fit above, and the child is laid out 720 wide
         // and 960 high at left 140 and top -80.
         if (view.getRotation() == 90.0F ? true : view.getRotation() == 270.0F ? true : view.getRotation() == -90.0F ? true : view.getRotation() == -270.0F ? true : false) {
            childLeft = (availableWidth - childHeight) / 2;
            childRight = childLeft + childHeight;
            childTop = (availableHeight - childWidth) / 2;
            childBottom = childTop + childWidth;
         }

         // Measuring with EXACTLY before layout makes the ImageView's measured size match the
         // frame it is given.
         view.measure(View.MeasureSpec.makeMeasureSpec(childRight - childLeft, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(childBottom - childTop, View.MeasureSpec.EXACTLY));
         view.layout(childLeft, childTop, childRight, childBottom);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float shadowLeft = this.left;
      float leftShift = (float) this.xOffset;
      float shadowTop = this.top;
      float topShift = (float) this.yOffset;
      float shadowRight = this.right;
      float rightShift = (float) this.xOffset;
      float shadowBottom = this.bottom;
      float bottomShift = (float) this.yOffset;
      float radiusX = this.blurRadius;
      float radiusY = this.blurRadius;
      Paint paint = this.shadowPaint;
      // The corner radius reuses the blur radius. onDraw runs before children are drawn, so the
      // image covers the shadow except for the offset and the blurred edge.
      canvas.drawRoundRect(shadowLeft + leftShift, shadowTop + topShift, shadowRight + rightShift, shadowBottom + bottomShift, radiusX, radiusY, paint);
   }

   public final void setImageResource(int resId) {
      this.imageView.setImageResource(resId);
      this.resetViews();
   }

   public final void setImageUri(Uri uri) {
      this.imageView.setImageURI(uri);
      this.resetViews();
   }

   public final void setImageBitmap(Bitmap bitmap) {
      this.imageView.setImageBitmap(bitmap);
      this.resetViews();
   }

   public final void setImageDrawable(Drawable drawable) {
      this.imageView.setImageDrawable(drawable);
      this.resetViews();
   }

   /**
    * Removing every child before re-adding the image view guarantees it is the first child that
    * onLayout looks for, and avoids adding it twice.
    */
   public final void resetViews() {
      this.removeAllViews();
      this.addView((View) this.imageView);
      this.requestLayout();
   }
}
