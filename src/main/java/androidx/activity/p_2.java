package androidx.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageCaptureException;
import androidx.recyclerview.widget.RecyclerView;




import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity;
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;



import crop.CropRunnable;

import databinding.CustomTagBinding;
import app.binding.PreviewBinding;

import functions.ResultHandler;

import app.backup2.ImageUtils2;
import app.backup2.PhotoUtils;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.ValueHolder;




import app.database.entity.ManualTag2;




import preview.BaseBoxFragment;
import app.albumedit.BoxViewFragment;


import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/* imports of the library branches that stay out of the build (see run() below), of the crop screen's helper runnables (camera.TwoArgRunnable, camera.ThreeArgRunnable, which exist nowhere), and of names now written out: lists.ListUtils (kotlin CollectionsKt), collections.ArrayUtils (kotlin ArraysKt), functions.Action (Function0), camera.IntEnums (app.dispatch.LayoutMode)
import camera.CaptureSession;
import camera.ErrorCallbackRunnable;
import camera.IntEnums;
import app.dispatch.ListenerRegistry;
import camera.SessionOpener;
import camera.ThreeArgRunnable;
import camera.TwoArgRunnable;
import capture.CaptureProcessor;
import capture.CompleterFuture;
import collections.ArrayUtils;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import concurrent.ExecutorHolder;
import core.ResourceOwner;
import core.SessionState;
import functions.Action;
import lists.ListUtils;
import media.MediaEvent;
import messaging.EventSource;
import observers.ListenerEntry;
import observers.StateObservable;
import payload.EventPayload;
import perf.PerfPreferences;
import renderer.RendererCallback;
import renderer.RendererEvent;
*/

/** Runs one of several small tasks selected by {@code q_2}, with {@code r} and {@code s} as its inputs. */
public final class p_2 implements Runnable {
    public final int q_2;
    public final Object r;
    public final Object s;

    /**
     * The caller picks the id and must pass r and s of the types that branch casts to. Neither is
     * checked until run().
     */
    public p_2(int id, Object first, Object second) {
        q_2 = id;
        r = first;
        s = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each id expects its own types in r and s, and a mismatch fails here with
        // ClassCastException. Only the app's ids (10 to 16) have branches in the build; any other
        // id does nothing.
        switch (q_2) {
            /* library branches that R8 merged into this dispatcher (ComponentActivity back-invoker setup, CameraX internals); no app file builds these kinds, so they stay out of the build
            case 0: {
                ComponentActivity activity = (ComponentActivity) r;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) s;
                NullChecks.checkNotNullParameter(activity, "this$0");
                NullChecks.checkNotNullParameter(dispatcher, "$dispatcher");
                activity.addObserverForBackInvoker(dispatcher);
                return;
            }
            case 1: {
                ListenerRegistry registry = (ListenerRegistry) r;
                ListenerEntry entry = (ListenerEntry) s;
                ListenerRegistry.Listeners listeners = registry.listeners;
                // The entry is removed from both lists, so it cannot stay registered in either
                // one.
                listeners.primary.remove(entry);
                listeners.secondary.remove(entry);
                return;
            }
            case 2: {
                SessionOpener opener = (SessionOpener) r;
                CaptureSession session = (CaptureSession) s;
                // Throws NullPointerException if no callback is registered, before the session is
                // passed on.
                Objects.requireNonNull(opener.callback);
                opener.callback.onSessionFinished(session);
                return;
            }
            case 3:
                ((SessionState.Callback) r).getClass();
                throw null;
            case 4:
                ((ResourceOwner.ResourceCallback) r).getClass();
                throw null;
            case 5: {
                androidx.camera.core.n_2 first = (androidx.camera.core.n_2) r;
                androidx.camera.core.n_2 second = (androidx.camera.core.n_2) s;
                // first must be non-null. second is optional and is skipped when null.
                first.b();
                if (second != null) {
                    second.b();
                }
                return;
            }
            case 6: {
                CaptureProcessor processor = (CaptureProcessor) r;
                CaptureProcessor.Request request = (CaptureProcessor.Request) s;
                CompleterFuture callback = request.getCallback();
                // The result and both failure kinds are handed to the callback through the shared
                // executor, never on this thread. A plain RuntimeException is wrapped so the
                // callback only ever receives ImageCaptureException. Errors and other Throwables
                // still propagate from run().
                try {
                    androidx.camera.core.j_2 result = processor.process(request);
                    ExecutorHolder.getExecutor().execute(new TwoArgRunnable(6, callback, result));
                } catch (ImageCaptureException e) {
                    ExecutorHolder.getExecutor().execute(new ErrorCallbackRunnable(7, callback, e));
                } catch (RuntimeException e) {
                    // This wrapping is the only place here that sets message "Processing failed."
                    // and code 0.
                    ImageCaptureException captureException = new ImageCaptureException("Processing failed.", e, 0);
                    ExecutorHolder.getExecutor().execute(new ErrorCallbackRunnable(7, callback, captureException));
                }
                return;
            }
            case 7: {
                StateObservable observable = (StateObservable) r;
                StateObservable.ObserverWrapper observer = (StateObservable.ObserverWrapper) s;
                observable.source.removeObserver(observer);
                return;
            }
            case 8:
                q.f(r);
                throw null;
            */
            case 10: {
                RemoteConfig remoteConfig = (RemoteConfig) r;
                ResultHandler completion = (ResultHandler) s;
                Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                remoteConfig.fetch(completion);
                return;
            }
            case 11: {
                CropImageActivity activity = (CropImageActivity) r;
                Bitmap bitmap = (Bitmap) s;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With no output uri, nothing is written, no result is set and the activity stays
                // open. Only CropRunnable(0) is posted to the UI thread.
                if (CropImageActivity.saveUri == null) {
                    activity.runOnUiThread(new CropRunnable(0));
                    return;
                }
                // Write the cropped bitmap to the requested output uri
                OutputStream outputStream = null;
                try {
                    ContentResolver resolver = activity.contentResolver;
                    Intrinsics.checkNotNull(resolver);
                    Uri saveUri = CropImageActivity.saveUri;
                    Intrinsics.checkNotNull(saveUri);
                    outputStream = resolver.openOutputStream(saveUri);
                    // openOutputStream may return null. In that case the bitmap is not written,
                    // but the flow still goes on to the temp-file copy below.
                    if (outputStream != null) {
                        Intrinsics.checkNotNull(bitmap);
                        bitmap.compress(activity.outputFormat, 100, outputStream);
                    }
                } catch (IOException e) {
                    Log.e("CropImage", "Cannot open file: " + CropImageActivity.saveUri, e);
                    // A write that cannot be opened ends the activity with no data.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                    return;
                } finally {
                    // A failure while closing is swallowed, so it cannot replace the return or the
                    // caught IOException.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // A null bitmap only gets here when the stream was null, because compress is
                // preceded by a non-null check. The result is cancelled, but the activity is not
                // finished.
                if (bitmap == null) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    return;
                }
                activity.runOnUiThread(new ActionRunnable(11, activity));
                ValueHolder<Object> shareResult = new ValueHolder<>();
                Intent intent = activity.getIntent();
                if (intent != null && intent.hasExtra("isShareScreenShortFrom")) {
                    int from = activity.getIntent().getIntExtra("isShareScreenShortFrom", 0);
                    int source;
                    if (from == 1) {
                        source = 1;
                    } else if (from == 2) {
                        source = 2;
                    } else if (from == 3) {
                        source = 3;
                    } else {
                        source = 0;
                    }
                    // A missing extra or any value outside 1..3 gives -1, and shareResult then
                    // stays null. Otherwise the ordinal table decides: a mapped 1 gives TRUE, a
                    // mapped 2 gives FALSE, and anything else leaves null.
                    int mapped = source == 0 ? -1 : CropImageActivity.Mappings.shareSourceOrdinals[app.dispatch.LayoutMode.ordinal(source)];
                    Object shareFlag = null;
                    if (mapped == 1) {
                        shareFlag = Boolean.TRUE;
                    } else if (mapped == 2) {
                        shareFlag = Boolean.FALSE;
                    }
                    shareResult.value = shareFlag;
                }
                File[] externalFilesDirs = activity.getExternalFilesDirs("Temp");
                Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(context,name)");
                // Only the first "Temp" external dir is used, and it is created when absent.
                File tempDir = kotlin.collections.ArraysKt.first(externalFilesDirs);
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                Uri imageUri = PhotoUtils.saveBitmap(bitmap, tempDir, "weldevikImage.png");
                Bundle bundle = new Bundle();
                // The intent action is the output uri's string form, so the receiver gets the
                // location and the temp path together.
                Intent resultIntent = new Intent(String.valueOf(CropImageActivity.saveUri));
                resultIntent.putExtras(bundle);
                resultIntent.putExtra("image-path", imageUri.getPath());
                // Display rotation 0..3 maps to 0, 90, 180 or 270 degrees. For example, 2 gives
                // 180, and any other value is reported as 0.
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                int degrees = 0;
                if (rotation == 1) {
                    degrees = 90;
                } else if (rotation == 2) {
                    degrees = 180;
                } else if (rotation == 3) {
                    degrees = 270;
                }
                resultIntent.putExtra("orientation_in_degrees", degrees);
                // The result is set before the delayed follow-up runs.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                // Runs 50 ms later on the main looper with the saved uri and the share flag, which
                // may still be null.
                new Handler(Looper.getMainLooper()).postDelayed(new ThreeArgRunnable(4, activity, imageUri, shareResult), 50L);
                return;
            }
            case 12: {
                CropImageActivity.ImageMatrixRunnable matrixTask = (CropImageActivity.ImageMatrixRunnable) r;
                CropImageActivity activity = (CropImageActivity) s;
                Intrinsics.checkNotNullParameter(matrixTask, "this$0");
                Intrinsics.checkNotNullParameter(activity, "this$1");
                ImageView imageView = activity.imageView;
                Intrinsics.checkNotNull(imageView);
                // Snapshots the image matrix, then re-checks it through id 11 every 200 ms on the
                // activity's handler.
                matrixTask.matrix = imageView.getImageMatrix();
                activity.handler.postDelayed(new TwoArgRunnable(11, matrixTask, activity), 200L);
                return;
            }
            case 13: {
                PreviewBinding binding = (PreviewBinding) r;
                BaseBoxFragment fragment = (BoxViewFragment) s;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int measuredHeight = binding.header.container.getMeasuredHeight();
                // Only the first nonzero measurement is kept as initialHeight. A measured 0 leaves
                // it 0 so a later pass can record it. The rendering height always follows the
                // latest measurement.
                if (fragment.initialHeight == 0) {
                    fragment.initialHeight = measuredHeight;
                }
                ((WeldevikBoxView) binding.boxView).setBackgroundViewRenderingHeight(measuredHeight);
                return;
            }
            case 14: {
                SubLayoutShareImageHistoryActivity activity = (SubLayoutShareImageHistoryActivity) r;
                String filePath = (String) s;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(filePath, "$filePath");
                Uri[] uris = new Uri[1];
                Uri uri = Uri.parse(filePath);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(filePath)");
                uris[0] = uri;
                Intent intent = ImageUtils2.createShareIntent(activity, kotlin.collections.CollectionsKt.arrayListOf(uris));
                activity.shareLauncher.launch(intent);
                return;
            }
            case 15: {
                CustomTagActivity activity = (CustomTagActivity) r;
                ManualTag2 lastItem = (ManualTag2) s;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(lastItem, "$lastItem");
                ArrayList<ManualTag2> tags = activity.tags;
                tags.add(lastItem);
                CustomTagBinding binding = activity.layoutBinding;
                if (binding == null) {
                    // layoutBinding must be set before this runs, otherwise this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                RecyclerView.Adapter<?> adapter = binding.tagList.getAdapter();
                if (adapter != null) {
                    // The tag was appended at the end, so its index is size - 1. This must run
                    // after the add. With no adapter attached, the notification is skipped.
                    adapter.notifyItemInserted(tags.size() - 1);
                }
                activity.updateTagViews();
                // Only lastItem is appended; earlier tags are already in allTags.
                activity.allTags.add(lastItem);
                return;
            }
            case 16: {
                View view = (View) r;
                kotlin.jvm.functions.Function0 onHidden = (kotlin.jvm.functions.Function0) s;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The optional callback runs only after the view is hidden.
                view.setVisibility(View.GONE);
                if (onHidden != null) {
                    onHidden.invoke();
                }
                return;
            }
            /* library branches that R8 merged into this dispatcher (ExoPlayer, Firebase Messaging and Performance internals); no app file builds these kinds, so they stay out of the build
            case 17:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) r, (Exception) s);
                return;
            case 18:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) r, (MediaEvent) s);
                return;
            case 19:
                Util.c((RendererCallback) r, (RendererEvent) s);
                return;
            case 20:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) r, (DecoderCounters) s);
                return;
            case 21: {
                EventSource.EventHandler handler = (EventSource.EventHandler) r;
                EventPayload payload = (EventPayload) s;
                handler.listener.onEvent(payload);
                return;
            }
            default: {
                PerfPreferences preferences = (PerfPreferences) r;
                Context context = (Context) s;
                // The preferences are created once, lazily. A null context leaves them unset for a
                // later call. Mode 0 is Context.MODE_PRIVATE.
                if (preferences.sharedPreferences == null && context != null) {
                    preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            */
        }
    }
}
