package app.dispatch

import android.app.Activity
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.album.events.AlbumEvent
import app.album.events.EventBusHolder
import app.album.model.AlbumImageEntitiesModel
import app.album2.AlbumImageModel
import app.album.WeldevikDatabaseClient
import analytics.AnalyticsLogger
import tracking.BundleBuilder
import app.entity.WeldevikImageEntitiesModel
import app.albumedit.BoxViewFragment
import app.permission.PermissionRequester
import com.elsadex.weldevikUP.ui.album.AlbumListActivity
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity.ImageTagFilter
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity
import java.net.HttpURLConnection
import java.util.Collections

/**
 * One callback object serving several callback interfaces. For activity results,
 * [kind] selects which handler runs; [target] is the object the handler works on.
 */
class CallbackDispatcher(val kind: Int, val target: Any) :
    ActivityResultCallback<Any?> {

    /**
     * The value of kind decides how both target and arg are cast. Any kind other than 4, 5 or 6
     * falls to the permission branch, so a mismatched target or arg throws ClassCastException.
     */
    override fun onActivityResult(arg: Any?) {
        when (kind) {
            5 -> {
                val fragment = target as BoxViewFragment
                val result = arg as ActivityResult
                when (result.resultCode) {
                    200 -> {
                        (fragment.binding!!.weldevikBox as WeldevikBoxView).removeAllViews()
                        fragment.loadAlbumList(false, false, false)
                        if (fragment.imageHistoryType == "view_album") {
                            EventBusHolder.eventBus.post(AlbumEvent.RefreshAlbumList(fragment.album))
                        }
                    }
                    205 -> {
                        (fragment.binding!!.weldevikBox as WeldevikBoxView).removeAllViews()
                        fragment.loadAlbumList(false, false, false)
                        if (fragment.imageHistoryType == "view_album") {
                            EventBusHolder.eventBus.post(AlbumEvent.RefreshAlbumList(fragment.album))
                        }
                    }
                    // These codes reload the list without clearing the box views, unlike 200 and
                    // 205.
                    201, 202 -> {
                        fragment.loadAlbumList(false, false, false)
                        if (fragment.imageHistoryType == "view_album") {
                            EventBusHolder.eventBus.post(AlbumEvent.RefreshAlbumList(fragment.album))
                        }
                    }
                    Activity.RESULT_OK -> {
                        val data = result.data
                        // A missing requestCode extra defaults to 4, so a result without it is
                        // still read as a tag-filter result.
                        if (data != null && data.getIntExtra("requestCode", 4) == 4) {
                            val filter = data.getSerializableExtra("imageTagFilter") as? ImageTagFilter
                            // A missing or mistyped filter resets the state to
                            // ImageTagFilter(null) instead of keeping the previous filter.
                            ImageHistoryActivity.tagFilterState = filter ?: ImageTagFilter(null)
                            fragment.loadAlbumList(false, false, false)
                        }
                    }
                    else -> fragment.reloadAlbumImages()
                }
            }
            6 -> {
                val activity = target as CapturePreviewScreenActivity
                val result = arg as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A missing requestCode defaults to 3 and is accepted. A missing or mistyped
                    // model extra then throws on the cast.
                    if (data != null && data.getIntExtra("requestCode", 3) == 3) {
                        activity.editState = data.getSerializableExtra("weldevikImageEntitiesModel")
                            as WeldevikImageEntitiesModel
                    }
                }
            }
            4 -> {
                val activity = target as AlbumListActivity
                val result = arg as ActivityResult
                if (result.resultCode == 1111) {
                    val data = result.data
                    @Suppress("UNCHECKED_CAST")
                    val images = data?.let { AlbumListActivity.getNewAlbumImageList(it) as ArrayList<AlbumImageModel>? }
                    val albumWithImages: AlbumImageEntitiesModel? =
                        WeldevikDatabaseClient.getAlbumDetails(activity.pendingAlbumName?.first)
                    albumWithImages?.albumEntity?.let { album ->
                        val analyticsLogger = AnalyticsLogger.Companion.get()
                        val albumName = album.title ?: ""
                        // With no result data, images is null and the event logs an image_count of
                        // 0.
                        val imageCount = images?.size ?: 0
                        val albumId = album.uuid
                        val bundle = Bundle()
                        bundle.putString("album_id", albumId)
                        bundle.putString("album_name", albumName)
                        bundle.putInt("image_count", imageCount)
                        val properties = BundleBuilder()
                        properties.put(albumId, "album_id")
                        properties.put(albumName, "album_name")
                        properties.put(imageCount, "image_count")
                        AnalyticsLogger.logEvent("album_create_album", bundle, properties)
                    }
                    // This runs even when the album lookup finds nothing. Only the analytics event
                    // depends on the entity.
                    activity.handleAlbumSaved(
                        activity.pendingAlbumName?.first,
                        activity.pendingAlbumName?.second,
                        images,
                        true,
                        null
                    )
                }
            }
            else -> {
                val activity = target as PermissionRequester
                @Suppress("UNCHECKED_CAST")
                val perms = arg as Map<String, Boolean>
                val denied = perms.filterValues { !it }.keys.toList()
                val callback = activity.permissionCallback
                if (callback != null) {
                    when {
                        // An empty result map never counts as granted. It reaches the last branch,
                        // so the callback gets an empty list and true.
                        perms.isNotEmpty() && perms.values.all { it } -> callback.onPermissionsGranted()
                        // The flag passed is false when any requested permission should show a
                        // rationale, and true otherwise.
                        perms.isNotEmpty() && perms.keys.any { activity.shouldShowRequestPermissionRationale(it) } -> callback.onPermissionsDenied(denied, false)
                        else -> callback.onPermissionsDenied(denied, true)
                    }
                } else {
                    Log.e("javaClass", "Permission result callback is null")
                }
            }
        }
    }

    /* library callbacks that R8 merged into this class (Play Tasks, Firebase Crashlytics and Installations, CameraX camera2 internals); no app file uses this class as one of them, so they stay out of the build
    @Suppress("UNCHECKED_CAST")
    override fun c(p1: Any?) {
        (target as Function1<Any?, Any?>).invoke(p1)
    }

    override fun d(): Any? {
        return (target as i7.c_2).h()
    }

    override fun e(provider: rc.b_2) {
        val nativeComponentProxy = target as gb.c_2
        // Level 3 is DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as gb.a_2
        nativeComponentProxy.b.set(component)
    }

    override fun f(completer: q0.b_2.a_2): String {
        val holder = target as t.c0_2.a_2
        val cameraControl = holder.a.h
        // If the camera control is inactive, the completer fails with OperationCanceledException
        // and no capture request is sent. The flag at the end is still set.
        if (!cameraControl.b) {
            completer.b(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            val builder = androidx.camera.core.impl.d_2.a_2()
            val timeout = cameraControl.c
            builder.c = timeout
            builder.e = true
            val builder2 = androidx.camera.core.impl.m_2.E()
            // The single request sets CONTROL_AE_PRECAPTURE_TRIGGER to START, with the timeout
            // copied from the camera control.
            builder2.H(s.a_2.D(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
            builder.c(s.a_2(androidx.camera.core.impl.n_2.D(builder2)))
            builder.b(t.o1_2(completer))
            val camera = cameraControl.a
            camera.r(Collections.singletonList(builder.d()))
        }
        // This runs on both paths, and the returned label is the same whether or not the trigger
        // was sent.
        holder.b.b = true
        return "AePreCapture"
    }

    override fun then(p1: Any?): f9.j_2<*> {
        val httpUrlConnection = target as HttpURLConnection
        val tokenResult = p1 as sc.h_2
        // The installation auth token from the result is attached to the connection before it is
        // used.
        httpUrlConnection.setRequestProperty(
            "X-Goog-Firebase-Installations-Auth", tokenResult.a()
        )
        // An already-completed task with a null result lets the chain continue.
        val succeedFuture = f9.m_2.e(null)
        return succeedFuture
    }

    override fun then(task: f9.j_2<*>): Boolean? {
        target as jb.j0_2
        if (task.o()) {
            val createReportResult = task.k() as jb.b0_2
            val logger = a9.w_2.w
            logger.u("Crashlytics report successfully enqueued to DataTransport: " + createReportResult.c())
            val reportFile = createReportResult.b()
            // A failed delete is only logged, and the result is still TRUE.
            if (reportFile.delete()) {
                logger.u("Deleted report file: " + reportFile.getPath())
            } else {
                logger.d0("Crashlytics could not delete report file: " + reportFile.getPath(), null as Throwable?)
            }
            return java.lang.Boolean.TRUE
        } else {
            // On failure, the report file is left in place and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j())
            return false
        }
    }

    override fun onComplete(futureFromTask: f9.j_2<*>) {
        val errorCallback = target as xc.g0_2.a_2
        // Null is passed whatever the outcome of the task.
        errorCallback.b.d(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        val callback = target as Function2<Any?, Any?, Any?>
        // The exception is not forwarded. Both arguments are always null.
        callback.invoke(null, null)
    }
    */
}
