package androidx.activity

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsLogger
import app.albumedit.BoxViewFragment
import app.albumedit.NoOpAction
import app.backup2.DialogFactory
import app.util.PlaceSelectionHandler
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView
/* import com.elsadex.weldevikUP.ui.components.customviews.cropimage.LifecycleBoundRunnable */
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import com.elsadex.weldevikUP.ui.location_tag.LocationActivity
import com.elsadex.weldevikUP.ui.location_tag.PickLocationObserver
import com.elsadex.instaxup.R
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import logging.Logger2

/* imports of the branches that stay out of the build (see run() below)
import app.editbackground.HideLoadingIndicatorAction
import app.tasks.DeferredTask
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity
import android.os.HandlerThread
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.h_2
import app.dispatch.EnumOrdinals
import com.skydoves.balloon.Balloon
import java.util.Collections
import kotlin.NoWhenBranchMatchedException
*/

/**
 * Runnable that performs one of several small actions on [target], chosen by [actionType].
 */
class ActionRunnable(
    val actionType: Int,
    val target: Any?
) : Runnable {

    /**
     * Each actionType casts target to its own type, so a mismatched target throws
     * ClassCastException.
     */
    override fun run() {
        when (actionType) {
            /* library branches that R8 merged into this dispatcher (ComponentActivity, CameraX capture, ProcessLifecycleOwner, Room, Guava internals); no app file builds these kinds, so they stay out of the build
            0 -> {
                val r = target as ComponentActivity.e_2
                val runnable = r.r
                if (runnable != null) {
                    runnable.run()
                    // Cleared after running, so the runnable runs at most once.
                    r.r = null
                }
            }
            1 -> {
                target as u.w_2.a_2
                u.e_2.a(null)
            }
            2 -> {
                val request = target as h_2.i
                val exception = ImageCaptureException("Request is canceled", null, 0)
                request.b(exception)
            }
            3 -> (target as h_2.h_3).c()
            // quitSafely lets messages already due finish before the looper stops.
            4 -> (target as HandlerThread).quitSafely()
            5 -> (target as sa.g_2).cancel(true)
            6 -> {
                val owner = target as androidx.lifecycle.w_2
                // ON_PAUSE is sent only when r is 0. ON_STOP below also needs q at 0 and s set, so
                // pause always comes first.
                if (owner.r == 0) {
                    owner.s = true
                    owner.v.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.q == 0 && owner.s) {
                    owner.v.f(Lifecycle.Event.ON_STOP)
                    owner.t = true
                }
            }
            7 -> {
                target as j2.m_2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            8 -> {
                target as j2.o_2
                throw NullPointerException()
            }
            */
            9 -> (target as CalendarView).reset()
            /* app branch of CropImageActivity's crop view (only LifecycleBoundRunnable builds kind 10); that screen exists nowhere, so it stays out of the build
            10 -> {
                val listener = target as LifecycleBoundRunnable
                val registry = listener.activity
                registry.listeners.remove(listener)
            }
            */
            /* app branch of another version of the app for CropImageActivity, a screen that exists nowhere in the tree and that nothing starts (no intent, no manifest entry); no app file builds this kind, so it stays out of the build until that screen is written
            11 -> {
                val activity = target as CropImageActivity
                val view = activity.progressView
                view?.visibility = View.VISIBLE
            }
            */
            12 -> {
                val fragment = target as BoxViewFragment
                // requireContext throws IllegalStateException when detached; the dialog is then
                // skipped.
                try {
                    val context = fragment.requireContext()
                    val message = fragment.getString(R.string.no_scanned_image)
                    val buttonText = fragment.getString(R.string.ok)
                    DialogFactory.createAlertDialog(context, message, buttonText, NoOpAction.INSTANCE).show()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            /* app branch of another version of EditImageBackgroundActivity (loadAttempts, isImageLoaded, selectedBackgroundImageUri, an imageContainer binding and app.tasks.DeferredTask, which exist nowhere); no app file builds this kind, so it stays out of the build
            13 -> {
                val activity = target as EditImageBackgroundActivity
                val hideLoading = HideLoadingIndicatorAction(activity)
                // Counters reset before the reload is posted.
                activity.loadAttempts = 0
                activity.isImageLoaded = false
                val imageRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val uri = activity.selectedBackgroundImageUri
                // Without a URI, nothing is reloaded and the event is only logged.
                if (uri != null) {
                    (activity.binding.imageContainer.backgroundImageView as CustomImageView)
                        .post(DeferredTask(activity, uri, imageRef, hideLoading, 1))
                } else {
                    Logger2.log(4, "context: EditImageBackgroundActivity-selectedBackgroundImageUri IS NOT available")
                }
            }
            */
            14 -> (target as ImageHistoryActivity).reloadHistory()
            15 -> {
                val activity = target as LocationActivity
                val mapFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
                mapFragment.getMapAsync(activity)
                mapFragment.lifecycle.addObserver(PickLocationObserver())
                val autocompleteFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
                // Only these fields are returned for a selected place.
                autocompleteFragment.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG))
                val view = autocompleteFragment.view
                view?.setBackgroundColor(activity.getColor(R.color.search_background))
                autocompleteFragment.setOnPlaceSelectedListener(PlaceSelectionHandler(activity))
            }
            16 -> {
                val context = target as Context
                AnalyticsLogger.Companion.getInstance()
                AnalyticsLogger.updateCollectionState(context, false)
            }
            /* library branches that R8 merged into this dispatcher (Material dropdown, ExoPlayer, Balloon internals); no app file builds these kinds, so they stay out of the build
            17 -> {
                val delegate = target as ga.j_2
                val popupShowing = delegate.e.isPopupShowing
                delegate.t(popupShowing)
                // j keeps the same popup state passed to t.
                delegate.j = popupShowing
            }
            18 -> {
                val view = target as jd.d_2
                val renderer = view.B
                val flag = view.G
                val first = renderer.d
                // Each object is updated under its own lock, so d and e are read as one pair. flag
                // picks g/i, else h/j.
                synchronized(first) {
                    first.d = if (flag) first.g else first.h
                    first.e = if (flag) first.i else first.j
                }
                val second = renderer.e
                synchronized(second) {
                    second.d = if (flag) second.g else second.h
                    second.e = if (flag) second.i else second.j
                }
            }
            else -> {
                val balloon = target as Balloon
                val settings = balloon.r
                val anim = settings.T
                val animation = when (anim) {
                    // MIN_VALUE means no custom animation resource. e0 ordinal 1 gives heartbeat,
                    // 2 shake, 3 fade, other ordinals none.
                    Int.MIN_VALUE -> {
                        when (EnumOrdinals.ordinal(settings.e0)) {
                            // Heartbeat follows b0 only when i is set, otherwise centered. b0
                            // ordinals 0-3 map to top, bottom, right, left; others throw.
                            1 -> AnimationUtils.loadAnimation(balloon.q, if (settings.i) {
                                when (EnumOrdinals.ordinal(settings.b0)) {
                                    0 -> R.anim.balloon_heartbeat_top
                                    1 -> R.anim.balloon_heartbeat_bottom
                                    2 -> R.anim.balloon_heartbeat_right
                                    3 -> R.anim.balloon_heartbeat_left
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                R.anim.balloon_heartbeat_center
                            })

                            2 -> AnimationUtils.loadAnimation(balloon.q, when (EnumOrdinals.ordinal(settings.b0)) {
                                0 -> R.anim.balloon_shake_top
                                1 -> R.anim.balloon_shake_bottom
                                2 -> R.anim.balloon_shake_right
                                3 -> R.anim.balloon_shake_left
                                else -> throw NoWhenBranchMatchedException()
                            })

                            3 -> AnimationUtils.loadAnimation(balloon.q, R.anim.balloon_fade)
                            else -> null
                        }
                    }
                    else -> AnimationUtils.loadAnimation(balloon.q, anim)
                }
                // A null animation starts nothing.
                animation?.let { (balloon.s.c as FrameLayout).startAnimation(it) }
            }
            */
        }
    }
}
