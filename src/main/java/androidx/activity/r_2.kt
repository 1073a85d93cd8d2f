package androidx.activity

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import app.albumedit.BoxViewFragment
import analytics.AnalyticsLogger
import app.backup2.DialogFactory
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity
import com.elsadex.weldevikUP.ui.crop.CapturePhotoCropActivity
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity
import com.elsadex.weldevikUP.ui.splash.SplashActivity
import com.elsadex.instaxup.R
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/* imports of the library branches that stay out of the build (see run() below)
import android.view.Surface
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.firebase.perf.metrics.AppStartTrace
import com.skydoves.balloon.Balloon
*/

/** Runs one of several deferred actions, chosen by [kind], against [payload]. */
class r_2(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        // A payload of the wrong type for its kind throws ClassCastException. Only the app's kinds
        // (6 to 10) have branches in the build; any other kind does nothing.
        when (kind) {
            /* library branches that R8 merged into this dispatcher (ComponentActivity, CameraX, Room internals); no app file builds these kinds, so they stay out of the build
            0 -> s_2.a(payload as s_2)
            1 -> (payload as t.v_2.d_2.b_2).let {
                if (!it.r) {
                    a9.w_2.l(null, it.`this$1`.`this$0`.P == 6)
                    if (it.`this$1`.c()) it.`this$1`.`this$0`.G(true) else it.`this$1`.`this$0`.H(
                        true,
                    )
                }
            }

            2 -> (payload as t.c0_2.d_2).c()
            3 -> (payload as Surface).release()
            4 -> (payload as j0.b_2).b()
            5 -> (payload as j2.m_2).let { Collections.emptyList<Any>(); throw NullPointerException() }
            */
            6 -> (payload as CropImageActivity).let {
                val countDownLatch = CountDownLatch(1)
                val bitmap = it.bitmap
                // Hand the bitmap over on the other thread and wait until that is done.
                it.handler.post(j2.l_2(1, bitmap, it, countDownLatch))
                try {
                    // This blocks until j2.l_2 releases the latch, so it must not run on the
                    // handler's own thread, or the posted task could never run. An interrupt is
                    // rethrown unchecked and skips completionRunnable.
                    countDownLatch.await()
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
                it.completionRunnable.run()
            }

            7 -> (payload as BoxViewFragment).let {
                try {
                    // requireContext throws IllegalStateException when the fragment is detached.
                    // The dialog is then skipped.
                    val context = it.requireContext()
                    val message = it.getString(R.string.no_scanned_image)
                    val okText = it.getString(R.string.ok)
                    DialogFactory.createMessageDialog(context, message, okText) {}.show()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            8 -> (payload as CapturePhotoCropActivity).let {
                val binding = it.binding
                val bitmap = it.originalBitmap
                // The ratio is "width:height" of the bitmap, so 4000x3000 gives "4000:3000" and
                // the view keeps the bitmap's aspect.
                binding.imgCaptured.setImageBitmap(bitmap)
                (it.binding.imgCaptured.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    it.originalBitmap.width.toString() + ":" + it.originalBitmap.height
                // The overlay work is queued on the view's message queue, so it runs after this
                // method returns.
                it.binding.cropOverlay.post(
                    e_2(
                        8,
                        it,
                    ),
                )
            }

            9 -> (payload as ImagePreviewActivity).let {
                it.startPostponedEnterTransition()
            }

            10 -> (payload as SplashActivity).let {
                val dialog = it.dialogNotification
                // This guard keeps repeated runs from showing the dialog twice or logging a second
                // screen view.
                if (!dialog.isShowing) {
                    AnalyticsLogger.logScreenView(AnalyticsLogger.Companion.getInstance(), "PopupView")
                    it.dialogNotification.show()
                }
            }

            /* library branches that R8 merged into this dispatcher (ExoPlayer, Firebase Performance and datatransport internals, Balloon); no app file builds these kinds, so they stay out of the build
            11 -> DownloadHelper.b(payload as DownloadHelper)
            13 -> (payload as ga.d_2).t(true)
            14 -> (payload as AppStartTrace).let {
                val asBuilder = ld.m_2.b0()
                asBuilder.E("_as")
                asBuilder.C(it.a().q)
                val asFrom = it.a()
                val asTo = it.B
                // The duration is the end mark's r minus the start mark's r. For example, 1500 -
                // 1000 = 500.
                asBuilder.D(asTo.r - asFrom.r)
                // The capacity of 3 matches the three sub-metrics added below.
                val arrayList = ArrayList<ld.m_2>(3)
                val astuiBuilder = ld.m_2.b0()
                astuiBuilder.E("_astui")
                astuiBuilder.C(it.a().q)
                val astuiFrom = it.a()
                val astuiTo = it.z
                astuiBuilder.D(astuiTo.r - astuiFrom.r)
                arrayList.add(astuiBuilder.u() as ld.m_2)
                val astfdBuilder = ld.m_2.b0()
                astfdBuilder.E("_astfd")
                astfdBuilder.C(it.z.q)
                val astfdFrom = it.z
                val astfdTo = it.A
                astfdBuilder.D(astfdTo.r - astfdFrom.r)
                arrayList.add(astfdBuilder.u() as ld.m_2)
                val astiBuilder = ld.m_2.b0()
                astiBuilder.E("_asti")
                astiBuilder.C(it.A.q)
                val astiFrom = it.A
                val astiTo = it.B
                astiBuilder.D(astiTo.r - astiFrom.r)
                arrayList.add(astiBuilder.u() as ld.m_2)
                asBuilder.w()
                ld.m_2.L(asBuilder.r, arrayList)
                val session = it.H.a()
                asBuilder.w()
                ld.m_2.N(asBuilder.r, session)
                val metric = asBuilder.u() as ld.m_2
                val appState = ld.d_2.FOREGROUND_BACKGROUND
                val transport = it.r
                transport.c(metric, appState)
            }

            15 -> (payload as jd.d_2).let {
                val app = it.t
                app.a()
                val appContext = app.a
                it.z = appContext
                it.E = appContext.packageName
                it.A = bd.a_2.e()
                val context = it.z
                val unit = TimeUnit.MINUTES
                val rate = kd.f_2(100L, 1L, unit)
                it.B = jd.c_2(context, rate)
                it.C = ad.a_2.a()
                val transportProvider = it.w
                val config = it.A
                // Shared log-source flag, created on first use.
                val logSourceFlag = synchronized(bd.f_2::class.java) {
                    if (bd.f_2.b == null) {
                        bd.f_2.b = bd.f_2()
                    }
                    bd.f_2.b
                }
                // Log source name: remote value if known (and cached), else cached value, else the default.
                val logSource: String
                if (zc.a_2.a) {
                    logSource = "FIREPERF"
                } else {
                    // A remote value that is absent from the map, or that maps to null, falls back
                    // to the cached name. Only a mapped name is written back to the cache.
                    val longValue = config.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).toLong()
                    val logSourceMap = bd.f_2.c
                    if (logSourceMap.containsKey(longValue)) {
                        val name = logSourceMap[longValue]
                        if (name != null) {
                            config.c.e("com.google.firebase.perf.LogSourceName", name)
                            logSource = name
                        } else {
                            val cached = config.d(logSourceFlag)
                            logSource = if (cached.b()) cached.a() else "FIREPERF"
                        }
                    } else {
                        val cached = config.d(logSourceFlag)
                        logSource = if (cached.b()) cached.a() else "FIREPERF"
                    }
                }
                it.x = jd.a_2(transportProvider, logSource)
                val appStateMonitor = it.C
                synchronized(appStateMonitor.v) {
                    appStateMonitor.v.add(WeakReference(jd.d_2.I))
                }
                val sessionBuilder = ld.c_2.T()
                it.D = sessionBuilder
                val sameApp = it.t
                sameApp.a()
                val appId = sameApp.c.b
                sessionBuilder.w()
                ld.c_2.I(sessionBuilder.r, appId)
                val appInfoBuilder = ld.a_2.O()
                val packageName = it.E
                appInfoBuilder.w()
                ld.a_2.I(appInfoBuilder.r as ld.a_2, packageName)
                appInfoBuilder.w()
                ld.a_2.J(appInfoBuilder.r as ld.a_2)
                val packageContext = it.z
                val versionName = try {
                    // A null versionName and a missing package both become "".
                    packageContext.packageManager.getPackageInfo(packageContext.packageName, 0).versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                appInfoBuilder.w()
                ld.a_2.K(appInfoBuilder.r as ld.a_2, versionName)
                sessionBuilder.w()
                ld.c_2.M(sessionBuilder.r, appInfoBuilder.u() as ld.a_2)
                // The flag is set before the queue is drained. Each event is handed to y rather
                // than run inline.
                it.s.set(true)
                while (true) {
                    val pending = it.r
                    if (pending.isEmpty()) {
                        return
                    }
                    // poll can still return null if another thread empties the queue after the
                    // isEmpty check, so null is skipped. The loop ends only when the queue is
                    // empty.
                    val event = pending.poll()
                    if (event != null) {
                        it.y.execute(t.p_2(13, it, event))
                    }
                }
            }

            else -> (payload as Balloon).let {
                // Even with a zero delay, k_2 is queued on the main looper and never runs inline
                // here.
                Handler(Looper.getMainLooper()).postDelayed(
                    k_2(19, it),
                    0L,
                )
            }
            */
        }
    }
}
