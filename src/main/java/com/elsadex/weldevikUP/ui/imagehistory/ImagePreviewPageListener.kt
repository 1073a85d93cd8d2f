/*
 * Keeps the zoomable preview's toolbar and zoom in step with the pager. On each selection it
 * records the old and new positions in the activity and in static fields, and sets the heart from
 * the favourites list or the database. When scrolling settles, it resets the zoom of the page left
 * behind.
 */
package com.elsadex.weldevikUP.ui.imagehistory

import android.view.View
import app.album.WeldevikDatabaseClient
import androidx.viewpager.widget.ViewPager
import app.album2.AlbumImageModel
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView
import com.elsadex.instaxup.R
import kotlin.jvm.internal.Ref

class ImagePreviewPageListener(
    private val activity: ImagePreviewZoomableActivity,
    private val pageState: Ref.BooleanRef,
    private val images: ArrayList<AlbumImageModel>
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(index: Int) {

        // The first selection only clears the flag. Each later selection marks the pager as no
        // longer settling, until the next scroll frame sets it again.
        if (activity.isFirstSelection) {
            activity.isFirstSelection = false
        } else {
            activity.isSettling = false
        }

        ImagePreviewActivity.savedPosition = index
        ImagePreviewZoomableActivity.selectedPosition = index

        if (activity.currentPosition != index) {
            activity.previousPosition = activity.currentPosition
            activity.currentPosition  = index
        }

        // True at either end, for example index 0 or 4 of five images, so the idle handler still
        // resets zoom there.
        pageState.element = index == 0 || index == images.size - 1

        val currentImage = images[ ImagePreviewZoomableActivity.selectedPosition]

        // A match by weldevikImageFkId in the intent's favourites decides the heart before the
        // database is asked.
        val updatedImage = activity.getUpdatedFavouriteItems().find {
            it.albumImageEntity.weldevikImageFkId == currentImage.albumImageEntity.weldevikImageFkId
        }

        val toolbar = activity.binding.toolbarLayout
        if (updatedImage != null) {
            toolbar.heartIcon.isSelected = updatedImage.albumImageEntity.needsSync
        } else {
            toolbar.heartIcon.isSelected =
                WeldevikDatabaseClient.isImageInAlbum(currentImage)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Each page is tagged with its position, so the tag lookup finds the view of the page just
        // left.
        if (state == ViewPager.SCROLL_STATE_IDLE && (pageState.element || activity.previousPosition != activity.currentPosition)) {
            activity.currentZoomView =
                (activity.binding.viewPager
                    .findViewWithTag<View>(activity.previousPosition) as ZoomImageView)
                    .findViewById(R.id.zoomableImageView)
            if (activity.currentZoomView?.currentZoom1 != 1.0f) {
                activity.currentZoomView?.resetZoom(350L)
            }
            activity.isSettling = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.isSettling = true
    }

}
