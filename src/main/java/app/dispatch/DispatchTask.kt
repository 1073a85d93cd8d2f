package app.dispatch

import android.app.Dialog
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer

import app.binding.EditTextBinding
import app.binding.CameraScreenBinding
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity
import com.elsadex.weldevikUP.ui.scanner.ScanResultHandler
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import com.elsadex.instaxup.R
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ConditionVariable
import app.album2.AlbumImageModel
import scannerflow.CameraUnavailableListener
import scannerflow.ScanImageLoadedCallback
import app.backup2.DialogFactory
import app.backup2.PhotoUtils
import app.backup2.ImageUtils
import app.backup2.NoOpUriAction
import app.backup2.ThumbnailUtils
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider

import java.io.File
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Future

import kotlin.jvm.internal.Ref

/* imports of the library branches that stay out of the build (see run() below)
import analysis.AnalyzerBridge
import camerastate.LensFacingFilter
import camerastate.ListenerEntry
import camerastate.ListenerEvent
import camerastate.ObservableState
import camerax.CameraLog
import camerax.LensSelector
import camerax.SelectionFilter
import camerax.StateValue
import captureflow.CompleterCallback
import capturerequest.CaptureCallbacks
import capturerequest.CompleterFuture
import checks.Checks
import completion.FutureAdapter
import consumers.ResultConsumer
import lambdas.CapturingLambda
import previewing.PendingListener
import tasks.SettableTask
*/

/**
 * One Runnable for many unrelated actions, chosen by kind. Each branch casts target and arg to the
 * types it expects, so a task built with the wrong pair for its kind fails with ClassCastException
 * when run. The app builds kinds 13 to 17; the library branches R8 merged in stay out of the build,
 * so any other kind does nothing.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            /* library branches that R8 merged into this dispatcher (CameraX internals, Fragment StrictMode, ProfileInstaller); no app file builds these kinds, so they stay out of the build
            0 -> (target as ListenerEntry).dispatch(arg as ListenerEvent)
            1 -> {
                val mgr = target as CameraUseCaseManager
                val detached = mutableListOf<String>()
                var hadPreviewDetach = false
                for (uc in arg as List<CameraUseCaseManager.UseCase>) {
                    val entries = mgr.useCaseRegistry.b
                    // A use case is detached only when it is in the registry and its entry's c
                    // flag is set. Names that are missing or not flagged are skipped without
                    // logging.
                    if (entries.containsKey(uc.name()) && entries[uc.name()]!!.c) {
                        mgr.useCaseRegistry.b.remove(uc.name())
                        detached.add(uc.name())
                        if (uc.useCaseClass() == Preview::class.java) {
                            hadPreviewDetach = true
                        }
                    }
                }
                // Nothing below runs unless at least one use case was actually detached.
                if (detached.isNotEmpty()) {
                    mgr.log("Use cases [${TextUtils.join(", ", detached)}] now DETACHED for camera", null)
                    if (hadPreviewDetach) {
                        mgr.controller.stopper.javaClass
                    }
                    mgr.update()
                    if (mgr.useCaseRegistry.c().isEmpty()) {
                        mgr.controller.latch.disabled = false
                    } else {
                        mgr.refresh()
                    }
                    // When no use cases are left, the camera is closed. Otherwise the session is
                    // rebuilt for the remaining ones.
                    if (mgr.useCaseRegistry.b().isEmpty()) {
                        mgr.controller.stop()
                        mgr.release()
                        mgr.controller.setActive(false)
                        // A new closing token is taken before the state switch, so it is set
                        // whatever state the camera is in.
                        mgr.closingToken = mgr.newToken()
                        mgr.log("Closing camera.", null)
                        when (StateOrdinal.of(mgr.cameraState)) {
                            1 -> {
                                // In state 1 no session may exist yet. The check fails if one
                                // does.
                                Checks.checkState(null, mgr.currentSession == null)
                                mgr.setState(1)
                            }

                            2, 5 -> {
                                // If cancelling the close delay returns true, the camera restarts,
                                // and it must be idle first. If it returns false, the state stays
                                // 5.
                                val keepOpen = mgr.closeDelay.cancel()
                                mgr.setState(5)
                                if (keepOpen) {
                                    Checks.checkState(null, mgr.isIdle())
                                    mgr.restart()
                                }
                            }

                            3 -> {
                                mgr.setState(5)
                                mgr.finishClose()
                            }

                            else -> mgr.log(
                                "close() ignored due to being in state: " + androidx.activity.i0_2.m(mgr.cameraState),
                                null
                            )
                        }
                    } else {
                        mgr.reconfigure()
                        mgr.release()
                        // The camera is reopened only if it was in state 4 after reconfiguring.
                        if (mgr.cameraState == 4) {
                            mgr.open()
                        }
                    }
                }
            }
            2 -> {
                val host = target as ObserverHost
                val observer = arg as StateObserver
                val owner = host.registry
                // The host leaves both collections under the owner's lock. The observer is
                // notified after the lock is released.
                synchronized(owner.lock) {
                    owner.activeHosts.remove(host)
                    owner.pendingHosts.remove(host)
                }
                host.notifyObserver(observer)
                // The listener must be set. A null listener fails here, before onObserver.
                Objects.requireNonNull(host.listener)
                host.listener.onObserver(observer)
            }
            3 -> (target as CompleterCallback).attach(arg as FutureAdapter.Completer)
            4 -> {
                val value = target as StateValue
                (arg as ObservableState.Observer).onValue(value)
            }
            5 -> {
                val callback = target as androidx.camera.core.m_2.e_2
                val ex = arg as Exception
                val msg = ex.message
                val cause = ex.cause
                val request = (callback as CapturingLambda).captured as androidx.camera.core.h_2.g_2
                CameraLog.error("ImageCapture", "Processing image failed! $msg")
                request.b(msg, cause, 2)
            }
            6 -> (target as ResultConsumer).accept(
                androidx.camera.core.b_2(3, arg as Surface)
            )
            7 -> {
                target as CompleterFuture
                throw NullPointerException()
            }
            8 -> {
                val h = target as CaptureCallbacks
                val ex = arg as ImageCaptureException
                // Exactly one of the two callbacks must be present. Both or neither throws
                // IllegalStateException.
                val oneCb = h.capturedCallback() != null
                val otherCb = h.savedCallback() != null
                if (oneCb && !otherCb) {
                    h.capturedCallback()!!.b(ex)
                } else {
                    if (otherCb && !oneCb) {
                        h.savedCallback()!!.a()
                    } else {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                }
            }
            10 -> {
                val viewfinder = target as androidx.camera.view.e_2
                val camera = arg as androidx.camera.core.q
                val cc = viewfinder.h
                // Identity comparison. Fields h and g are cleared only when h is this very camera
                // instance. The pending listener is released either way.
                if (cc != null && cc === camera) {
                    viewfinder.h = null
                    viewfinder.g = null
                }
                val listener = viewfinder.l
                if (listener != null) {
                    (listener as PendingListener).release()
                    viewfinder.l = null
                }
            }
            11 -> {
                val tag = target as String
                val violation = arg as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                // Rethrowing lets the violation propagate out of run() after it is logged.
                throw violation
            }
            12 -> {
                val ctx = arg as Context
                target as ProfileInstallerInitializer
                val handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                // Random delay of 5 to 6 seconds before the deferred work runs
                val jitter = Random().nextInt(maxOf(1000, 1))
                // With a bound of 1000, jitter is 0 to 999, so the delay is 5000 to 5999 ms.
                handler.postDelayed(androidx.activity.e_2(4, ctx), (jitter + 5000).toLong())
            }
            */
            13 -> {
                val result = target as WeldevikScanResult
                val activity = arg as BelleNorActivity
                // This call is outside the try, so a failure while saving propagates instead of
                // reaching the UI-thread handler below.
                val rawUri = PhotoUtils.saveBitmap(result.getResultImage(), PhotoUtils.getTempDirectory(activity), "temp.png")
                val binding = activity.layoutBinding
                binding.originalImageView.setVisibility(View.VISIBLE)
                val handler = ScanResultHandler(activity, rawUri)
                try {
                    val uriRef = Ref.ObjectRef<Uri>()
                    uriRef.element = rawUri
                    val callback = ScanImageLoadedCallback(activity, uriRef, result, handler)
                    ImageUtils.applyAutoFilter(activity, rawUri, callback)
                } catch (ex: Exception) {
                    // Only failures from building the callback or starting the load are reported,
                    // and that is done on the UI thread.
                    activity.runOnUiThread(androidx.activity.e_2(11, ex))
                }
            }
            14 -> {
                // Binds the camera use cases once the camera provider is ready
                val activity = target as BelleNorActivity
                val cameraProviderFuture = arg as Future<*>
                // get() blocks until the provider future completes and rethrows its failure.
                val provider = cameraProviderFuture.get() as ProcessCameraProvider?
                activity.cameraProvider = provider

                // Prefer the back camera and fall back to the front one
                val hasRear = if (provider != null) {
                    try {
                        // Select throws IllegalArgumentException when no camera matches, which
                        // here means the lens is unavailable.
                        if (!provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) throw IllegalArgumentException("No available camera can be found")
                        true
                    } catch (ex: IllegalArgumentException) {
                        false
                    }
                } else {
                    false
                }

                if (hasRear) {
                    // 1 and 0 match the CameraX back and front lens-facing constants used by
                    // requireLensFacing below.
                    activity.lensFacing = 1
                } else {
                    val current = activity.cameraProvider
                    val hasFront = if (current != null) {
                        try {
                            if (!current.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) throw IllegalArgumentException("No available camera can be found")
                            true
                        } catch (ex: IllegalArgumentException) {
                            false
                        }
                    } else {
                        false
                    }
                    if (hasFront) {
                        activity.lensFacing = 0
                    } else {
                        val message = activity.getString(R.string.camera_not_available)
                        val button = activity.getString(R.string.ok)
                        DialogFactory.createAlertDialog(activity, message, button, CameraUnavailableListener(activity)).show()
                        // With no usable lens, only the alert is shown and nothing is bound.
                        return
                    }
                }

                val display = activity.layoutBinding.cameraPreview?.display
                // Rotation falls back to 0 when the preview view has no display yet.
                val rotation = display?.rotation ?: 0
                val cameraProvider = activity.cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
                val cameraSelector = CameraSelector.Builder().requireLensFacing(activity.lensFacing).build()

                activity.preview = Preview.Builder().apply {
                    setTargetAspectRatio(0)
                    setTargetRotation(rotation)
                }.build()

                activity.imageCapture = ImageCapture.Builder().apply {
                    setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    setTargetAspectRatio(0)
                    setTargetRotation(rotation)
                    setFlashMode(ImageCapture.FLASH_MODE_OFF)
                }.build()

                val mutableConfig1 = ImageAnalysis.Builder().apply {
                    setTargetAspectRatio(0)
                    setTargetRotation(rotation)
                }
                val imageAnalysisUseCase1 = mutableConfig1.build()
                val analyzerExecutor: Executor = activity.executor
                val analyzer = activity.analyzer
                imageAnalysisUseCase1.setAnalyzer(analyzerExecutor, analyzer)

                cameraProvider.unbindAll()

                try {
                    // Binding failures are printed and an alert is shown. The activity keeps its
                    // previous camera, and zoom and the surface provider are not set.
                    val camera = cameraProvider.bindToLifecycle(activity, cameraSelector, activity.preview, activity.imageCapture, imageAnalysisUseCase1)
                    activity.camera = camera
                    val control = camera.cameraControl
                    if (control != null) {
                        // Zoom is applied only when the camera exposes a control.
                        control.setZoomRatio(BelleNorActivity.defaultZoomRatio())
                    }

                    activity.zoomRatio = BelleNorActivity.defaultZoomRatio()
                    (activity.preview as Preview).setSurfaceProvider(activity.layoutBinding.cameraPreview.surfaceProvider)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val message = activity.getString(R.string.camera_not_available)
                        val button = activity.getString(R.string.ok)
                        DialogFactory.createAlertDialog(activity, message, button, CameraUnavailableListener(activity)).show()
                    }
                }
            }
            15 -> {
                val binding = target as CameraScreenBinding
                val activity = arg as BelleNorActivity
                // The plain scan borders are hidden and the glare-correction borders shown before
                // glare correction starts.
                binding.bottomBorder.setVisibility(View.GONE)
                binding.topBorder.setVisibility(View.GONE)
                binding.rightborder.setVisibility(View.GONE)
                binding.leftborder.setVisibility(View.GONE)
                binding.glareCorrectionTopBorder.setVisibility(View.VISIBLE)
                binding.glareCorrectionBottomBorder.setVisibility(View.VISIBLE)
                binding.glareCorrectionLeftborder.setVisibility(View.VISIBLE)
                binding.glareCorrectionRightborder.setVisibility(View.VISIBLE)

                val backgroundColor = activity.getColor(R.color.glare_correction_background)
                binding.rootLayout.setBackgroundColor(backgroundColor)

                // INVISIBLE keeps the card-type container's space in the layout. GONE removes the
                // scanning container's.
                binding.scanningContainer.setVisibility(View.GONE)
                binding.cardTypeContainer.setVisibility(View.INVISIBLE)
                binding.titleTv.setVisibility(View.VISIBLE)
                binding.glareCorrectionContainer.setVisibility(View.VISIBLE)
                binding.removeGlareTitle.setVisibility(View.VISIBLE)

                activity.startGlareCorrection()
            }
            16 -> {
                val dialog = target as Dialog
                val binding = arg as EditTextBinding
                // A window with either flag set does not take input-method focus, so both are
                // cleared before the keyboard is forced visible.
                dialog.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                (binding.inputField as EditText).requestFocus()
            }
            // Restores images whose original file is missing on disk
            17 -> {
                val images = target as List<AlbumImageModel>
                val context = arg as Context
                for (image in images) {
                    val uri = Uri.parse(image.weldevikImageEntityModel.weldevikImageEntity.originalImagePath)
                    // The stored path is turned into a file URI, and its path part is checked on
                    // disk.
                    val truePath = Uri.parse(ThumbnailUtils.toFileUri(uri).path).path ?: ""
                    if (!File(truePath).exists()) {
                        // Only images whose file is absent get a new thumbnail. The result action
                        // does nothing.
                        ThumbnailUtils.regenerateThumbnail(context, image.weldevikImageEntityModel.weldevikImageEntity, NoOpUriAction.INSTANCE)
                    }
                }
            }
            /* library branches that R8 merged into this dispatcher (ExoPlayer audio internals; the last is the completion of a library task that only a library case of app/ui/click/TaskRunnable builds); no app file builds these kinds, so they stay out of the build
            18 -> AudioRendererEventListener.EventDispatcher.b(
                target as AudioRendererEventListener.EventDispatcher,
                arg as DecoderCounters
            )
            19 -> DefaultAudioSink.a(target as AudioTrack, arg as ConditionVariable)
            else -> {
                val task = target as Runnable
                val callback = arg as SettableTask.Completion
                // Any Exception from the task becomes the completion's failure. Errors are not
                // caught. Success completes with a null result.
                try {
                    task.run()
                    (callback as SettableTask.CompletionHandler).owner.setResult(null)
                } catch (ex: Exception) {
                    (callback as SettableTask.CompletionHandler).owner.setFailure(ex)
                }
            }
            */
        }
    }
}
