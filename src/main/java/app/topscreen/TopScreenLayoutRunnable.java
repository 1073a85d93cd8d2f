/*
 * Shows one photo as a tilted print over the top-screen layout and draws a shadow under it. First
 * it hides the six frame image views. Then it rotates the given image view by an angle taken from
 * the entity's currentRotation, plus 5 degrees. A shadow view is sized and rotated to match the
 * image, its offset direction follows that angle, and the image is brought to the front. The order
 * matters: the shadow copies the image's rotation and size, so it must run after the image is set
 * up.
 */
package app.topscreen;

import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.binding.TopScreenLayoutBinding;
import app.entity.WeldevikImageEntity;
import util.ImageRotationUtils;
import app.shadow.ViewRotator;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.instaxup.R;

public final class TopScreenLayoutRunnable implements Runnable {
  public final TopScreenLayoutBinding binding;
  public final ImageView imageView;
  public final WeldevikImageEntity weldevikImage;
  public final Uri uri;
  public final TopScreenActivity activity;

  public TopScreenLayoutRunnable(TopScreenLayoutBinding binding, ImageView imageView, WeldevikImageEntity weldevikImage, Uri uri, TopScreenActivity activity) {
    this.binding = binding;
    this.imageView = imageView;
    this.weldevikImage = weldevikImage;
    this.uri = uri;
    this.activity = activity;
  }

  @Override
  public final void run() {
    TopScreenLayoutBinding $this$with = binding;
    WeldevikImageEntity weldevikImage = this.weldevikImage;
    Uri uri = this.uri;
    TopScreenActivity activity = this.activity;

    View it = $this$with.imgMini;

    // All six frame images keep their layout space while hidden.
    it.setVisibility(View.INVISIBLE);
    final View it7 = $this$with.imgSQ;

    it7.setVisibility(View.INVISIBLE);
    final View it8 = $this$with.imgWide;

    it8.setVisibility(View.INVISIBLE);
    final View it9 = $this$with.imgMiniRotated;

    it9.setVisibility(View.INVISIBLE);
    final View it10 = $this$with.imgSQRotated;

    it10.setVisibility(View.INVISIBLE);
    final View it11 = $this$with.imgWideRotated;

    it11.setVisibility(View.INVISIBLE);
    final ImageView $this$run = imageView;


    // The pivot is the centre of the measured size, so the view must already be measured. Before
    // layout the measured sizes are 0, which puts the pivot at 0,0 and makes the shadow 0 by 0.
    $this$run.setPivotX(imageView.getMeasuredWidth() / 2f);
    $this$run.setPivotY(imageView.getMeasuredHeight() / 2f);
    final int currentRotation = (int) weldevikImage.currentRotation;
    int rotationType;
    // Maps currentRotation 0 to 1, 1 to 3, 2 to 2 and 3 to 4 before it goes to
    // ImageRotationUtils.toDegrees. Any other value falls back to 1.
    if (currentRotation != 0) {
      if (currentRotation != 1) {
        if (currentRotation != 2) {
          rotationType = (currentRotation != 3) ? 1 : 4;
        } else rotationType = 2;
      } else rotationType = 3;
    } else rotationType = 1;
    // 旋轉角度額外加上 5 度
    $this$run.setRotation(ImageRotationUtils.toDegrees(rotationType) + 5f);
    $this$run.setImageURI(uri);
    $this$run.setVisibility($this$run.VISIBLE);
    final float ELEVATION = 2f;
    $this$run.setElevation(ELEVATION);
    final Paint sShadowPaint = new Paint();
    sShadowPaint.setAntiAlias(true);
    final ImageView sImageView = $this$run;
    // A software layer is used for the image, with an anti-aliased paint.
    sImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, sShadowPaint);

    View shadowView = activity.layoutBinding.shadowView;
    // The shadow takes the image's measured size. requestLayout applies the new size.
    shadowView.getLayoutParams().width = imageView.getMeasuredWidth();
    shadowView.getLayoutParams().height = imageView.getMeasuredHeight();

    // This copies the image's final angle, including the extra 5 degrees, so the image must be
    // rotated first.
    shadowView.setRotation(imageView.getRotation());
    shadowView.requestLayout();

    float rotation = shadowView.getRotation();
    // The int cast drops any fractional part of the k_2.b result, in the same way as for bottomR
    // and for the width passed to applyShadow.
    float leftR = (int) androidx.recyclerview.widget.k_2.b(1, 10f);
    float bottomR = (int) androidx.recyclerview.widget.k_2.b(1, 10f);
    int from = R.color.shadow_lite_top;
    float x = 100f;
    float y = 0f;
    // 依旋轉角度決定陰影偏移的方向
    if (rotation == 5f)
    {
      leftR = Math.abs(leftR);
      bottomR = Math.abs(bottomR);
    } else if (rotation == -85f) {
      leftR = -1f * leftR;
      bottomR = Math.abs(bottomR);
    } else if (rotation == -175f) {
      leftR = -1f * leftR;
      bottomR = -1f * bottomR;
    } else if (rotation == -265f) {
      leftR = Math.abs(leftR);
      bottomR = -1f * bottomR;
    }

    // Gets the shadow view, a width from k_2.b(1, 15f), the shadow_lite_top colour, x 100, y 0,
    // the signed offsets and 56.
    ViewRotator.applyShadow(shadowView, (int) androidx.recyclerview.widget.k_2.b(1, 15f), from, x, y, leftR, bottomR, 56);
    // Moves the image to the end of its parent's child order, so it is drawn over its siblings,
    // including the shadow when they share a parent.
    imageView.bringToFront();
  }
}
