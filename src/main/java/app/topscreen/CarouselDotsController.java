package app.topscreen;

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
    // 0 is View.VISIBLE.
    activity.layoutBinding.carouselDots.setVisibility(0);
  }

  @Override
  public final void onLoadFailure() {
    // 4 is View.INVISIBLE, so the dots keep their layout space.
    activity.layoutBinding.carouselDots.setVisibility(4);
  }
}
