/*
 * Bundles several unrelated callbacks into one class. Each instance holds an integer kind and a
 * target object, and every interface method casts target to the type it expects before running its
 * body. Only onCompleterAttached and apply branch on kind; the other methods ignore it, so whoever
 * creates an instance must pair it with a target whose type matches the cast in the method that
 * will be invoked. The largest body fills in share data from an image-editing screen and logs one
 * share analytics event. The rest forward to camera, database, Rx, media-library or task objects,
 * or count down a latch.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.camera.view.PreviewView;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;

import analytics.AnalyticsLogger;
import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.preferences.AppPreferences;
import callbacks.ValueListener;
import cameracontrol.CaptureOptionsControl;
import concurrency.ExecutorHolder;
import events.EventChannel;
import futures.FutureAdapter;
import weldevik.model.ShareOrSaveImageData;
import lang.LazyValue;
import lang.UnitValue;
import persistence.DatabaseHost;
import results.ResultCallback;
import rxhandle.Handle;
import rxops.CreatedSingle;
import rxcore.ResultObserver;
import rxstate.DisposalState;
import sqlite.WritableDatabase;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskSuccessListener;
import tracking.EventProperties;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Shared callback object; {@code kind} selects which body runs where one interface has several uses.
 */
public final class MultiTaskCallback implements FutureAdapter.CompleterListener, androidx.camera.core.h_2.h_3.b_2, ValueListener, ResultCallback, EventChannel.Receiver,
        ListenerSet.Event, CacheWriter.ProgressListener, TaskContinuation, TaskSuccessListener, TaskCompleteListener {
    /**
     * Fixed at construction; selects the branch in onCompleterAttached (0 versus anything else)
     * and in apply (4 versus anything else).
     */
    public final int kind;
    /**
     * Receiver of every callback; if its runtime type does not match the cast in the invoked
     * method, a ClassCastException is thrown.
     */
    public final Object target;

    public MultiTaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String onCompleterAttached(FutureAdapter.Completer completer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ThreeAPipeline.ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            default:
                {
                    CaptureOptionsControl control = (CaptureOptionsControl) target;
                    MultiTaskRunnable task = new MultiTaskRunnable(3, control, completer);
                    // The runnable executes on the control's executor, not on the thread that
                    // attached the completer.
                    control.executor.execute(task);
                    return "clearCaptureRequestOptions";
                }
        }
    }

    @Override
    public final void onShareResult(Object result) {
        EditImageBackgroundActivity this$0 = (EditImageBackgroundActivity) target;
        int stabilityFlags = EditImageBackgroundActivity.STABILITY_FLAGS;
        WeldevikImageEntity entity = this$0.imageEntity;
        // A null entity leaves imageId null and, below, yields image type 2.
        String imageId = entity != null ? entity.uuid : null;
        ShareOrSaveImageData data = this$0.shareData;
        data.imageId = imageId;
        int isDefaultType = entity != null && entity.imageType == 0 ? 1 : 0;
        int imageSize = 2;
        // Image type is 1 only when the entity exists and its imageType is 0; otherwise it is 2.
        data.imageType = isDefaultType != 0 ? 1 : 2;
        // Maps the film ordinal to a size code: 0 gives 1, 1 keeps the default 2, 2 gives 3, and
        // any higher ordinal gives 4. For example, ordinal 3 fails both inner checks and gives 4.
        int ordinal = FilmType.Companion.fromFilmNumber(this$0.filmNumber).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                imageSize = ordinal != 2 ? 4 : 3;
            }
        } else {
            imageSize = 1;
        }
        data.imageSize = imageSize;
        LazyValue preferencesHolder = AppPreferences.instanceHolder;
        // The share app id comes from the preferences singleton and may be null, which the event
        // builders below check for.
        data.shareAppId = AppPreferences.Companion.getInstance().getShareAppPackageName();
        int launchMode = this$0.launchMode;
        // Mode 1 logs by image history source; every other mode logs a scan share.
        if (launchMode != 0 && launchMode == 1) {
            String stringExtra = this$0.getIntent().getStringExtra("imageHistoryType");
            // In mode 1 with no imageHistoryType extra, no event is logged at all.
            if (stringExtra != null) {
                if (stringExtra.equals("gallery")) {
                    LazyValue loggerHolder = AnalyticsLogger.instanceHolder;
                    AnalyticsLogger.Companion.getInstance();
                    AnalyticsLogger.logLibraryShareImage(data, false);
                } else if (stringExtra.equals("calendar")) {
                    LazyValue loggerHolder = AnalyticsLogger.instanceHolder;
                    AnalyticsLogger.Companion.getInstance();
                    // When the calendarDate extra is absent, the current time is used. The date is
                    // formatted as yyyyMMdd in the default locale, so 5 March 2021 becomes
                    // 20210305.
                    Date time = new Date(this$0.getIntent().getLongExtra("calendarDate", new Date().getTime()));
                    String eventName = this$0.getIntent().getStringExtra("eventName");
                    // The calendar event is written twice with the same keys, once into a Bundle
                    // and once into EventProperties, and both go to logEvent; a key change in one
                    // builder needs the same change in the other.
                    Bundle bundle = new Bundle();
                    String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time);
                    bundle.putString("event_date", format);
                    bundle.putString("event_name", eventName);
                    String bundleImageId = data.imageId;
                    // image_id and share_app_id are only added when non-null, so the event omits
                    // those keys rather than carrying null.
                    if (bundleImageId != null) {
                        bundle.putString("image_id", bundleImageId);
                    }
                    int bundleImageType = data.imageType;
                    // An image type of 0 would be stored as null; here it is always 1 or 2 from
                    // the assignment above.
                    bundle.putString("image_type", bundleImageType != 0 ? androidx.activity.q.b(bundleImageType) : null);
                    bundle.putString("image_size", androidx.appcompat.widget.u0_2.d(data.imageSize));
                    String bundleShareAppId = data.shareAppId;
                    if (bundleShareAppId != null) {
                        bundle.putString("share_app_id", bundleShareAppId);
                    }
                    bundle.putString("bg_type", androidx.fragment.app.a_2.d(data.bgType));
                    // Background keys depend on the bgType ordinal. Ordinal 1 adds zoom, rotation,
                    // filter and the four corrections. Ordinal 0 adds bg_color, plus those same
                    // image keys when the colour value is "image". Any other ordinal adds nothing
                    // beyond bg_type.
                    int bgTypeIndex = EnumIndex.ordinalOf(data.bgType);
                    if (bgTypeIndex != 0) {
                        if (bgTypeIndex == 1) {
                            bundle.putInt("bg_image_zoom", data.bgImageZoom);
                            bundle.putInt("bg_image_rotation", data.bgImageRotation);
                            bundle.putString("bg_image_filter", com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter));
                            bundle.putInt("bg_image_correction_brt", data.bgImageCorrectionBrt);
                            bundle.putInt("bg_image_correction_con", data.bgImageCorrectionCon);
                            bundle.putInt("bg_image_correction_sat", data.bgImageCorrectionSat);
                            bundle.putInt("bg_image_correction_blur", data.bgImageCorrectionBlur);
                        }
                    } else {
                        bundle.putString("bg_color", data.bgColor);
                        // Putting the literal first lets a null bgColor compare as false instead
                        // of throwing.
                        if ("image".equals(data.bgColor)) {
                            bundle.putInt("bg_image_zoom", data.bgImageZoom);
                            bundle.putInt("bg_image_rotation", data.bgImageRotation);
                            bundle.putString("bg_image_filter", com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter));
                            bundle.putInt("bg_image_correction_brt", data.bgImageCorrectionBrt);
                            bundle.putInt("bg_image_correction_con", data.bgImageCorrectionCon);
                            bundle.putInt("bg_image_correction_sat", data.bgImageCorrectionSat);
                            bundle.putInt("bg_image_correction_blur", data.bgImageCorrectionBlur);
                        }
                    }
                    UnitValue unit = UnitValue.INSTANCE;
                    EventProperties properties = new EventProperties();
                    String propertyDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time);
                    // EventProperties.put takes the value first and the key second, the reverse of
                    // Bundle.putString.
                    properties.put(propertyDate, "event_date");
                    properties.put(eventName, "event_name");
                    String propertyImageId = data.imageId;
                    if (propertyImageId != null) {
                        properties.put(propertyImageId, "image_id");
                    }
                    int propertyImageType = data.imageType;
                    properties.put(propertyImageType != 0 ? androidx.activity.q.b(propertyImageType) : null, "image_type");
                    properties.put(androidx.appcompat.widget.u0_2.d(data.imageSize), "image_size");
                    String propertyShareAppId = data.shareAppId;
                    if (propertyShareAppId != null) {
                        properties.put(propertyShareAppId, "share_app_id");
                    }
                    properties.put(androidx.fragment.app.a_2.d(data.bgType), "bg_type");
                    int propertyBgTypeIndex = EnumIndex.ordinalOf(data.bgType);
                    if (propertyBgTypeIndex != 0) {
                        if (propertyBgTypeIndex == 1) {
                            properties.put(data.bgImageZoom, "bg_image_zoom");
                            properties.put(data.bgImageRotation, "bg_image_rotation");
                            properties.put(com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter), "bg_image_filter");
                            properties.put(data.bgImageCorrectionBrt, "bg_image_correction_brt");
                            properties.put(data.bgImageCorrectionCon, "bg_image_correction_con");
                            properties.put(data.bgImageCorrectionSat, "bg_image_correction_sat");
                            properties.put(data.bgImageCorrectionBlur, "bg_image_correction_blur");
                        }
                    } else {
                        properties.put(data.bgColor, "bg_color");
                        if ("image".equals(data.bgColor)) {
                            properties.put(data.bgImageZoom, "bg_image_zoom");
                            properties.put(data.bgImageRotation, "bg_image_rotation");
                            properties.put(com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter), "bg_image_filter");
                            properties.put(data.bgImageCorrectionBrt, "bg_image_correction_brt");
                            properties.put(data.bgImageCorrectionCon, "bg_image_correction_con");
                            properties.put(data.bgImageCorrectionSat, "bg_image_correction_sat");
                            properties.put(data.bgImageCorrectionBlur, "bg_image_correction_blur");
                        }
                    }
                    AnalyticsLogger.logEvent("cal_share_image", bundle, properties);
                } else {
                    // Any history type other than gallery or calendar is treated as an album.
                    // albumId defaults to 0 when the extra is absent, and the album lookup's
                    // return value is used directly on this thread.
                    long albumId = this$0.getIntent().getLongExtra("albumId", 0L);
                    LazyValue databaseHolder = WeldevikDatabaseClient.instanceHolder;
                    WeldevikDatabaseClient.Companion.getInstance();
                    Long albumKey = albumId;
                    AlbumImageEntitiesModel album = WeldevikDatabaseClient.getAlbumWithImages(albumKey);
                    AlbumEntity typeEntity;
                    Integer albumType;
                    // A missing album or album entity leaves both type and uuid null.
                    if (album != null && (typeEntity = album.albumEntity) != null) {
                        albumType = typeEntity.type;
                    } else {
                        albumType = null;
                    }
                    AlbumEntity uuidEntity;
                    String albumUuid;
                    if (album != null && (uuidEntity = album.albumEntity) != null) {
                        albumUuid = uuidEntity.uuid;
                    } else {
                        albumUuid = null;
                    }
                    // Album type 1 is logged as "fav"; any other or null type logs the uuid text.
                    // A null uuid therefore becomes the string "null" through String.valueOf.
                    String albumName = albumType == null || albumType.intValue() != 1 ? String.valueOf(albumUuid) : "fav";
                    LazyValue loggerHolder = AnalyticsLogger.instanceHolder;
                    AnalyticsLogger.Companion.getInstance();
                    AnalyticsLogger.logAlbumShareImage(albumName, data, false);
                }
            }
        } else {
            // The scan event omits image_id, image_type, event_date and event_name. Its background
            // keys follow the same ordinal and "image" rules as the calendar event.
            LazyValue loggerHolder = AnalyticsLogger.instanceHolder;
            AnalyticsLogger.Companion.getInstance();
            Bundle bundle2 = new Bundle();
            String bundleShareAppId = data.shareAppId;
            if (bundleShareAppId != null) {
                bundle2.putString("share_app_id", bundleShareAppId);
            }
            bundle2.putString("image_size", androidx.appcompat.widget.u0_2.d(data.imageSize));
            bundle2.putString("bg_type", androidx.fragment.app.a_2.d(data.bgType));
            int bgTypeIndex = EnumIndex.ordinalOf(data.bgType);
            if (bgTypeIndex != 0) {
                if (bgTypeIndex == 1) {
                    bundle2.putInt("bg_image_zoom", data.bgImageZoom);
                    bundle2.putInt("bg_image_rotation", data.bgImageRotation);
                    bundle2.putString("bg_image_filter", com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter));
                    bundle2.putInt("bg_image_correction_brt", data.bgImageCorrectionBrt);
                    bundle2.putInt("bg_image_correction_con", data.bgImageCorrectionCon);
                    bundle2.putInt("bg_image_correction_sat", data.bgImageCorrectionSat);
                    bundle2.putInt("bg_image_correction_blur", data.bgImageCorrectionBlur);
                }
            } else {
                bundle2.putString("bg_color", data.bgColor);
                if ("image".equals(data.bgColor)) {
                    bundle2.putInt("bg_image_zoom", data.bgImageZoom);
                    bundle2.putInt("bg_image_rotation", data.bgImageRotation);
                    bundle2.putString("bg_image_filter", com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter));
                    bundle2.putInt("bg_image_correction_brt", data.bgImageCorrectionBrt);
                    bundle2.putInt("bg_image_correction_con", data.bgImageCorrectionCon);
                    bundle2.putInt("bg_image_correction_sat", data.bgImageCorrectionSat);
                    bundle2.putInt("bg_image_correction_blur", data.bgImageCorrectionBlur);
                }
            }
            UnitValue unit = UnitValue.INSTANCE;
            EventProperties properties = new EventProperties();
            String propertyShareAppId = data.shareAppId;
            if (propertyShareAppId != null) {
                properties.put(propertyShareAppId, "share_app_id");
            }
            properties.put(androidx.appcompat.widget.u0_2.d(data.imageSize), "image_size");
            properties.put(androidx.fragment.app.a_2.d(data.bgType), "bg_type");
            int propertyBgTypeIndex = EnumIndex.ordinalOf(data.bgType);
            if (propertyBgTypeIndex != 0) {
                if (propertyBgTypeIndex == 1) {
                    properties.put(data.bgImageZoom, "bg_image_zoom");
                    properties.put(data.bgImageRotation, "bg_image_rotation");
                    properties.put(com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter), "bg_image_filter");
                    properties.put(data.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.put(data.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.put(data.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.put(data.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            } else {
                properties.put(data.bgColor, "bg_color");
                if ("image".equals(data.bgColor)) {
                    properties.put(data.bgImageZoom, "bg_image_zoom");
                    properties.put(data.bgImageRotation, "bg_image_rotation");
                    properties.put(com.google.android.exoplayer2.extractor.mp4.c_2.g(data.bgImageFilter), "bg_image_filter");
                    properties.put(data.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.put(data.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.put(data.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.put(data.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            }
            AnalyticsLogger.logEvent("scan_share_image", bundle2, properties);
        }
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                {
                    androidx.camera.view.a_2 streamObserver = (androidx.camera.view.a_2) target;
                    streamObserver.a(PreviewView.StreamState.STREAMING);
                    return null;
                }
            default:
                {
                    DatabaseHost database = (DatabaseHost) target;
                    // Checked before the database is opened, so a main-thread call fails before
                    // any database work.
                    database.assertNotMainThread();
                    WritableDatabase writableDatabase = database.openHelper.getWritableDatabase();
                    database.invalidationTracker.syncTriggers(writableDatabase);
                    // Under write-ahead logging, a non-exclusive transaction lets readers keep
                    // reading while this connection writes; otherwise a plain transaction is
                    // started.
                    if (writableDatabase.isWriteAheadLoggingEnabled()) {
                        writableDatabase.beginTransactionNonExclusive();
                    } else {
                        writableDatabase.beginTransaction();
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onValue(Object value) {
        CreatedSingle.Emitter emitter = (CreatedSingle.Emitter) target;
        Object current = emitter.get();
        DisposalState disposed = DisposalState.DISPOSED;
        // Deliver only once: swap in the disposed marker and skip if it was already there.
        if (current != disposed) {
            // getAndSet makes the swap atomic, so when two calls race only the one that sees a
            // non-disposed previous value delivers.
            Handle previous = (Handle) emitter.getAndSet(disposed);
            if (previous != disposed) {
                ResultObserver downstream = emitter.downstream;
                try {
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.onSuccess(value);
                    }
                } finally {
                    // Running in finally, the previous handle is disposed even if the downstream
                    // callback throws.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
        // Runs on every call, including when the emitter was already disposed and nothing was
        // delivered.
        emitter.finish();
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
    }

    @Override
    public final void onComplete(PendingTask task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final Object then(PendingTask task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = ExecutorHolder.executor;
        latch.countDown();
        return null;
    }
}
