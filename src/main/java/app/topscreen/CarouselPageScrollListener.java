/*
 * Keeps the padded carousel scrolling in a loop and keeps the dots in step with the page shown.
 * The jump targets assume that both ends of the list hold padding items. The dot index is worked
 * out by taking carouselItemCount off the upper copy of the list and then dropping the leading
 * pad.
 */
package app.topscreen;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TopScreenLayoutBinding;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

// 輪播循環捲動：捲到頭尾時跳到對應位置，並同步更新指示點
public final class CarouselPageScrollListener extends RecyclerView.OnScrollListener {
  public final LinearLayoutManager layoutManager;
  public final int itemCount;
  public final TopScreenActivity activity;

  public CarouselPageScrollListener(LinearLayoutManager layoutManager, int itemCount, TopScreenActivity activity) {
    this.layoutManager = layoutManager;
    this.itemCount = itemCount;
    this.activity = activity;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // These are read before any jump, so the dot update below uses the positions from before the
    // jump.
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

    // Scrolling right onto the last item jumps to 1. Scrolling left onto item 0 jumps to itemCount
    // - 2.
    if (firstVisibleItemPosition == itemCount - 1 && dx > 0) {
      recyclerView.scrollToPosition(1);
    } else if (lastVisibleItemPosition == 0 && dx < 0) {
      recyclerView.scrollToPosition(itemCount - 2);
    }

    TopScreenLayoutBinding layoutBinding = activity.layoutBinding;
    // Dots change only when a single item fills the view. During a partial swipe they keep their
    // last selection.
    if (firstVisibleItemPosition == lastVisibleItemPosition) {
      int carouselItemCount = activity.carouselItemCount;
      // With carouselItemCount 3, positions 0 to 7 select dots 2, 0, 1, 2, 0, 1, 2, 0. For
      // example, position 7 gives tmp 4, then 3, which falls outside the range and selects 0.
      int tmp = (firstVisibleItemPosition - carouselItemCount);
      if (tmp > 0)
        firstVisibleItemPosition = tmp;

      // 扣除清單前端補上的項目，換算成指示點的位置
      firstVisibleItemPosition--;
      if (firstVisibleItemPosition < 0) {
        // Position 0 is the leading copy of the last item, so it maps to the last dot.
        layoutBinding.carouselDots.selectDot(carouselItemCount - 1);
      } else {
        // An index of 0, or one at or past carouselItemCount, selects the first dot.
        if (firstVisibleItemPosition > 0 && firstVisibleItemPosition < carouselItemCount) {
          layoutBinding.carouselDots.selectDot(firstVisibleItemPosition);
        } else {
          layoutBinding.carouselDots.selectDot(0);
        }
      }
    }
  }
}
