/*
 * Listens for the carousel's load result and switches the indicator dots in the activity's layout:
 * they are made visible after a successful load and invisible after a failure.
 */
package app.topscreen;

import android.view.View;

import app.carousel.CarouselLoadListener;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

// 控制輪播指示點的顯示與隱藏
public final class CarouselDotsController implements CarouselLoadListener {
  public final TopScreenActivity activity;

  public CarouselDotsController(TopScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadSuccess() {
    // Makes the dots visible again after an earlier failure hid them.
    activity.layoutBinding.carouselDots.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onLoadFailure() {
    // The dots keep their layout space.
    activity.layoutBinding.carouselDots.setVisibility(View.INVISIBLE);
  }
}
