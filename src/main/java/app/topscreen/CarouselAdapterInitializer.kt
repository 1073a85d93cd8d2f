/*
 * Sets up the carousel pager once its remote item list arrives. It installs the adapter and page
 * transformer, then builds one indicator dot view per counted page. Last, it attaches a scroll
 * listener that shares the item count and the activity. Because the class is a function of that
 * list, an instance can be passed wherever such a callback is expected.
 */
package app.topscreen

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.carousel.CarouselAdapter
import com.elsadex.weldevikUP.remote_config.RemoteConfig.RemoteCarouselDataModel
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity
import ui.pager.CardPageTransformer

class CarouselAdapterInitializer(
    private val pager: ViewPager2,
    private val activity: TopScreenActivity
) : (ArrayList<RemoteCarouselDataModel?>) -> Unit {
    override fun invoke(carousalData: ArrayList<RemoteCarouselDataModel?>) {
        val adapter = CarouselAdapter (
            carousalData,
            CarouselDotsController(activity)
        )
        pager.adapter = adapter
        pager.setClipToPadding(false)
        pager.setClipChildren(false)
        // Keeps three pages on each side of the current one laid out.
        pager.offscreenPageLimit = 3
        // The pager's first child is its internal RecyclerView; this cast throws if that ever
        // differs.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Starts on the second item, without animation.
        pager.setCurrentItem(1, false)
        //applies ViewPageTransform
        pager.setPageTransformer(CardPageTransformer())
        val size = pager.adapter?.itemCount ?: 0
        // Number of indicator dots; one when there is at most a single item
        activity.carouselItemCount = if (size > 1) (size - 2) / 2 else 1
        activity.layoutBinding.carouselDots.apply {
            this@apply.dots = arrayOfNulls(activity.carouselItemCount)
            this@apply.removeAllViews()
            for (three in dots.indices) {
                val dot = ImageView(context)
                dot.setImageDrawable(this@apply.unselectedDrawable)
                val params: ViewGroup.MarginLayoutParams
                // With no configured dot size and spacing, each dot wraps its drawable.
                if (this@apply.dotSize == 0 && this@apply.dotSpacing == 0) {
                    params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    params = LinearLayout.LayoutParams(
                        this@apply.dotSize,
                        this@apply.dotSpacing
                    )
                }
                // Every dot except the last gets a right margin of dotCount scaled by the system
                // display density; for example, 4 at density 2.0 gives 8 pixels.
                if (three != dots.size - 1) {
                    params.setMargins(
                        0, 0, (this@apply
                            .dotCount * Resources.getSystem().displayMetrics
                            .density)
                            .toInt(), 0
                    )
                }
                this@apply.addView(dot, params)
                dots[three] = dot
            }
        }
        recyclerView.addOnScrollListener(
            CarouselPageScrollListener(layoutManager,size,activity))
    }
}
