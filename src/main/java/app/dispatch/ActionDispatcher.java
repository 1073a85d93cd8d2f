package app.dispatch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryAlbumAddedCoroutineKt;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryRefreshCoroutineKt;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import app.background.AlbumBackgrounds;
import app.background.AlbumRecord;
import app.album.model.AlbumEntity;
import app.album2.AlbumImageModel;
import app.album.WeldevikDatabaseClient;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.imagehistory.CompatUtils;
import tracking.BundleBuilder;
import app.preferences.AppPreferences;
import util.ImageRotationUtils;
import weldevik.model.ShareOrSaveImageData;

import java.io.Serializable;
import java.util.ArrayList;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

/* imports and supertypes this class had before, for the library callbacks and the list-view branch that stay out of the build (see below)
import app.albumedit.DeferredRunnable;
import app.albumedit.ListViewFragment;
import android.database.Cursor;
import android.view.Surface;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
public final class ActionDispatcher implements q0.b_2.c_2, androidx.camera.core.h_2.h_3.c_2, p.a_2, e.b_2, j7.a_2.a_3, i7.q.a_2, ListenerSet.Event, RequirementsWatcher.Listener, ib.b_2, f9.c_2, f9.f_2, f9.g_2 {
*/

/**
 * One object stands in for many callback interfaces. `type` picks the behaviour, and `target` must
 * be the class that behaviour casts it to, or the cast throws ClassCastException.
 */
public final class ActionDispatcher implements ActivityResultCallback {
    public final int type;
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        kotlin.Pair sourceInfo;
        // Type 9 handles an ImageHistoryActivity result (type 8's list-view branch stays out of the
        // build). Every other type, not just one value, is treated as a
        // SubLayoutShareImageHistoryActivity result.
        switch (this.type) {
            /* app branch of another version of ListViewFragment and its share data (itemDecoration, DEFAULT_INDEX, ShareOrSaveImageData filmType/shareMode/background*, WeldevikImageEntity imageId/imageSide/filmNumber, AlbumEntity.albumId, AnalyticsLogger.logShareImage exist nowhere; the list view logs its shares itself); no app file builds this kind, so it stays out of the build
            case 8:
                ListViewFragment this$0 = (ListViewFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = ListViewFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // Only q == -1 gets past this check. Any other value returns without posting the
                // runnable or logging anything.
                if (result.getResultCode() == -1) {
                    // The runnable is posted on the main looper with a 100 ms delay. This happens
                    // before the logging loop and even when selectedImageList is null.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(this$0, 0), 100L);
                    Iterable list = this$0.selectedImageList;
                    if (list != null) {
                        for (AlbumImageModel albumImageModel : (Iterable<AlbumImageModel>) list) {
                            WeldevikImageEntity weldevikImageEntity = albumImageModel.weldevikImageEntityModel.weldevikImageEntity;
                            // The same itemDecoration instance is rewritten for every image, so
                            // each log call sees only the current image's values. After the loop
                            // it holds the last image's values.
                            ShareOrSaveImageData shareOrSaveImageData = this$0.itemDecoration;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareOrSaveImageData, "<this>");
                            // These assignments reset the shared object to fixed defaults.
                            // filmType is set here only to be replaced below.
                            shareOrSaveImageData.filmType = 4;
                            shareOrSaveImageData.shareMode = 1;
                            shareOrSaveImageData.backgroundColor = "no_color";
                            shareOrSaveImageData.backgroundZoom = 0;
                            shareOrSaveImageData.backgroundRotation = 50;
                            shareOrSaveImageData.brightness = 50;
                            shareOrSaveImageData.contrast = 50;
                            shareOrSaveImageData.saturation = 50;
                            shareOrSaveImageData.blur = 0;
                            shareOrSaveImageData.imageId = weldevikImageEntity.imageId;
                            // imageSide 0 maps to index 1, and any other side maps to 2.
                            shareOrSaveImageData.imageIndex = weldevikImageEntity.imageSide == 0 ? 1 : 2;
                            // Maps the ordinal to a filmType: 0 gives 1, 1 gives 2, 2 gives 3, and
                            // anything else gives 4. The initial 3 is always overwritten.
                            int ordinal = FilmType.FilmTypes.fromFilmNumber(weldevikImageEntity.filmNumber).ordinal();
                            int filmType = 3;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    filmType = ordinal != 2 ? 4 : 3;
                                } else {
                                    filmType = 2;
                                }
                            } else {
                                filmType = 1;
                            }
                            shareOrSaveImageData.filmType = filmType;
                            kotlin.Lazy preferencesLazy = AppPreferences.instanceLazy;
                            shareOrSaveImageData.shareAppId = AppPreferences.Holder.getInstance().getShareAppPackageName();
                            // Gallery images are logged without album data, and `continue` skips
                            // the album lookup below.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(this$0.getImageHistoryType(), "gallery")) {
                                kotlin.Lazy loggerLazy = AnalyticsLogger.lazyInstance;
                                AnalyticsLogger.Holder.getInstance().getClass();
                                AnalyticsLogger.logShareImage(shareOrSaveImageData, true);
                                continue;
                            }
                            AlbumEntity albumEntity = this$0.getAlbum().albumEntity;
                            // With no album entity, the type defaults to 0 and the id falls back
                            // to "". Type 1 replaces whatever id was found with "fav".
                            Integer type = albumEntity != null ? albumEntity.type : 0;
                            AlbumEntity albumEntity2 = this$0.getAlbum().albumEntity;
                            String albumId;
                            if (albumEntity2 == null || (albumId = albumEntity2.albumId) == null) {
                                albumId = "";
                            }
                            if (type != null && type.intValue() == 1) {
                                albumId = "fav";
                            }
                            kotlin.Lazy loggerLazy = AnalyticsLogger.lazyInstance;
                            AnalyticsLogger.Holder.getInstance().getClass();
                            AnalyticsLogger.logAlbumShareImage(albumId, shareOrSaveImageData, true);
                        }
                    }
                    return;
                }
                return;
            */
            case 9:
                ImageHistoryActivity this$02 = (ImageHistoryActivity) this.target;
                ActivityResult result2 = (ActivityResult) obj;
                PhotoTagFilterScreenActivity.ImageTagFilter tagFilterState = ImageHistoryActivity.tagFilterState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result2, "result");
                int resultCode = result2.getResultCode();
                // 201 means images were added to albums. 1111 and 1113 both start a refresh, and
                // any other code does nothing.
                if (resultCode == 201) {
                    Intent data = result2.getData();
                    ArrayList addToAlbumCount;
                    if (data != null) {
                        Serializable serializable;
                        // From API 33 the list is read through CompatUtils. Below that, an extra
                        // that is not an ArrayList is treated as absent.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = CompatUtils.getAddToAlbumCount(data);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("addToAlbumCount");
                            serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                        }
                        addToAlbumCount = (ArrayList) serializable;
                    } else {
                        addToAlbumCount = null;
                    }
                    // A favorite album is named by the localized string, and any other album by
                    // its entity title. The name is resolved before the count check.
                    String albumName = this$02.getSourceAlbum().isFavorite ? this$02.getString(R.string.favorite) : this$02.getSourceAlbum().albumEntity.title;
                    // A missing or empty list starts no job.
                    if ((addToAlbumCount != null ? addToAlbumCount.size() : 0) > 0) {
                        Job previousJob = this$02.backgroundJob;
                        if (previousJob != null) {
                            previousJob.cancel((CancellationException) null);
                        }
                        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                        MainCoroutineDispatcher mainContext = Dispatchers.getMain();
                        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
                        mainContext.getClass();
                        // The new job replaces backgroundJob. It runs on a context combined with a
                        // fresh supervisor job.
                        this$02.backgroundJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainContext.plus(parentJob)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ImageHistoryAlbumAddedCoroutineKt.ImageHistoryAlbumAddedCoroutine(this$02, addToAlbumCount, albumName, continuation));
                    }
                } else if (resultCode == 1111 || resultCode == 1113) {
                    CoroutineDispatcher dispatchers2 = Dispatchers.getDefault();
                    // The refresh job is stored in backgroundJob without first touching the job
                    // already held there.
                    this$02.backgroundJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ImageHistoryRefreshCoroutineKt.ImageHistoryRefreshCoroutine(this$02, continuation));
                }
                return;
            default:
                // Logs one screenshot-share event, then always finishes the activity, whatever the
                // result.
                SubLayoutShareImageHistoryActivity this$03 = (SubLayoutShareImageHistoryActivity) this.target;
                ActivityResult result3 = (ActivityResult) obj;
                int defaultIndex2 = SubLayoutShareImageHistoryActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result3, "result");
                kotlin.Lazy preferencesLazy2 = AppPreferences.instanceLazy;
                AppPreferences appPreferences = AppPreferences.Holder.getInstance();
                // A missing isFromListView extra counts as true here, which selects index 1.
                int viewModeIndex = this$03.getIntent().getBooleanExtra("isFromListView", true) ? 1 : 2;
                boolean isGallery = kotlin.jvm.internal.Intrinsics.areEqual(this$03.getIntent().getStringExtra("imageHistoryType"), "gallery");
                String viewMode = ImageRotationUtils.viewModeName(viewModeIndex);
                // The event name depends on imageHistoryType. "calendar" logs cal_share_screenshot
                // with the calendar background, and "gallery" logs library_share_screenshot.
                // Anything else, including a missing extra, logs album_share_screenshot.
                if (!isGallery && kotlin.jvm.internal.Intrinsics.areEqual(this$03.getIntent().getStringExtra("imageHistoryType"), "calendar")) {
                    kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                    // A missing albumUid is looked up as 0. A null record leaves sourceInfo null,
                    // so no bg_* keys are logged.
                    AlbumRecord albumBackgroundById = WeldevikDatabaseClient.Holder.getInstance().getAlbumBackgroundById(this$03.getIntent().getLongExtra("albumUid", 0L));
                    AlbumBackgrounds calendarViewBackground = albumBackgroundById != null ? albumBackgroundById.calendarViewBackground : null;
                    sourceInfo = calendarViewBackground != null ? SubLayoutShareImageHistoryActivity.toSourceInfo(calendarViewBackground) : null;
                    kotlin.Lazy loggerLazy3 = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger analyticsLogger3 = AnalyticsLogger.Holder.getInstance();
                    String shareAppPackageName = appPreferences.getShareAppPackageName();
                    analyticsLogger3.getClass();
                    // Each event carries the same keys twice, once in a Bundle and once in a
                    // BundleBuilder. Both go to logEvent together, so they must be kept in step.
                    Bundle bundle3 = new Bundle();
                    if (shareAppPackageName != null) {
                        bundle3.putString("share_app_id", shareAppPackageName);
                    }
                    // bg_type always comes from q. r is logged as bg_color only for "color" and as
                    // bg_preset_image_id only for "preset_image". Other types log bg_type alone.
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        bundle3.putString("bg_type", (String) bgType);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            bundle3.putString("bg_color", (String) sourceInfo.getSecond());
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            bundle3.putString("bg_preset_image_id", (String) sourceInfo.getSecond());
                        }
                    }
                    kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                    BundleBuilder logEvent_injectContextParams3 = new BundleBuilder();
                    if (shareAppPackageName != null) {
                        // BundleBuilder.put takes the value first and the key second, the reverse
                        // of Bundle.putString.
                        logEvent_injectContextParams3.put(shareAppPackageName, "share_app_id");
                    }
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        logEvent_injectContextParams3.put((String) bgType, "bg_type");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            logEvent_injectContextParams3.put(sourceInfo.getSecond(), "bg_color");
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            logEvent_injectContextParams3.put(sourceInfo.getSecond(), "bg_preset_image_id");
                        }
                    }
                    AnalyticsLogger.logEvent("cal_share_screenshot", bundle3, logEvent_injectContextParams3);
                } else if (isGallery) {
                    Intent intent = this$03.getIntent();
                    AlbumBackgrounds albumBackgrounds;
                    // The list or grid background is chosen from isFromListView, read here with a
                    // default of false.
                    if (intent != null && intent.getBooleanExtra("isFromListView", false)) {
                        kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                        AlbumRecord albumBackgroundById2 = WeldevikDatabaseClient.Holder.getInstance().getAlbumBackgroundById(this$03.getIntent().getLongExtra("albumUid", 0L));
                        albumBackgrounds = albumBackgroundById2 != null ? albumBackgroundById2.listViewBackground : null;
                    } else {
                        kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                        AlbumRecord albumBackgroundById3 = WeldevikDatabaseClient.Holder.getInstance().getAlbumBackgroundById(this$03.getIntent().getLongExtra("albumUid", 0L));
                        albumBackgrounds = albumBackgroundById3 != null ? albumBackgroundById3.boxViewBackground : null;
                    }
                    sourceInfo = albumBackgrounds != null ? SubLayoutShareImageHistoryActivity.toSourceInfo(albumBackgrounds) : null;
                    kotlin.Lazy loggerLazy4 = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger analyticsLogger4 = AnalyticsLogger.Holder.getInstance();
                    String shareAppPackageName2 = appPreferences.getShareAppPackageName();
                    analyticsLogger4.getClass();
                    Bundle bundle4 = new Bundle();
                    // The gallery event adds view_mode but no album id. The calendar event has
                    // neither.
                    bundle4.putString("view_mode", viewMode);
                    if (shareAppPackageName2 != null) {
                        bundle4.putString("share_app_id", shareAppPackageName2);
                    }
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        bundle4.putString("bg_type", (String) bgType);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            bundle4.putString("bg_color", (String) sourceInfo.getSecond());
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            bundle4.putString("bg_preset_image_id", (String) sourceInfo.getSecond());
                        }
                    }
                    kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                    BundleBuilder logEvent_injectContextParams4 = new BundleBuilder();
                    logEvent_injectContextParams4.put(viewMode, "view_mode");
                    if (shareAppPackageName2 != null) {
                        logEvent_injectContextParams4.put(shareAppPackageName2, "share_app_id");
                    }
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        logEvent_injectContextParams4.put((String) bgType, "bg_type");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            logEvent_injectContextParams4.put(sourceInfo.getSecond(), "bg_color");
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            logEvent_injectContextParams4.put(sourceInfo.getSecond(), "bg_preset_image_id");
                        }
                    }
                    AnalyticsLogger.logEvent("library_share_screenshot", bundle4, logEvent_injectContextParams4);
                } else {
                    Intent intent = this$03.getIntent();
                    AlbumBackgrounds albumBackgrounds;
                    if (intent != null && intent.getBooleanExtra("isFromListView", false)) {
                        kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                        AlbumRecord albumBackgroundById4 = WeldevikDatabaseClient.Holder.getInstance().getAlbumBackgroundById(this$03.getIntent().getLongExtra("albumUid", 0L));
                        albumBackgrounds = albumBackgroundById4 != null ? albumBackgroundById4.listViewBackground : null;
                    } else {
                        kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                        AlbumRecord albumBackgroundById5 = WeldevikDatabaseClient.Holder.getInstance().getAlbumBackgroundById(this$03.getIntent().getLongExtra("albumUid", 0L));
                        albumBackgrounds = albumBackgroundById5 != null ? albumBackgroundById5.boxViewBackground : null;
                    }
                    sourceInfo = albumBackgrounds != null ? SubLayoutShareImageHistoryActivity.toSourceInfo(albumBackgrounds) : null;
                    kotlin.Lazy loggerLazy5 = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger analyticsLogger5 = AnalyticsLogger.Holder.getInstance();
                    // The extra key is spelled "albumUUid" and must match the sender exactly. A
                    // missing value is logged as "".
                    String albumUuid = this$03.getIntent().getStringExtra("albumUUid");
                    if (albumUuid == null) {
                        albumUuid = "";
                    }
                    String shareAppPackageName3 = appPreferences.getShareAppPackageName();
                    analyticsLogger5.getClass();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("album_id", albumUuid);
                    bundle5.putString("view_mode", viewMode);
                    if (shareAppPackageName3 != null) {
                        bundle5.putString("share_app_id", shareAppPackageName3);
                    }
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        bundle5.putString("bg_type", (String) bgType);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            bundle5.putString("bg_color", (String) sourceInfo.getSecond());
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            bundle5.putString("bg_preset_image_id", (String) sourceInfo.getSecond());
                        }
                    }
                    kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                    BundleBuilder logEvent_injectContextParams5 = new BundleBuilder();
                    logEvent_injectContextParams5.put(albumUuid, "album_id");
                    logEvent_injectContextParams5.put(viewMode, "view_mode");
                    if (shareAppPackageName3 != null) {
                        logEvent_injectContextParams5.put(shareAppPackageName3, "share_app_id");
                    }
                    if (sourceInfo != null) {
                        Object bgType = sourceInfo.getFirst();
                        logEvent_injectContextParams5.put((String) bgType, "bg_type");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bgType, "color")) {
                            logEvent_injectContextParams5.put(sourceInfo.getSecond(), "bg_color");
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(sourceInfo.getFirst(), "preset_image")) {
                            logEvent_injectContextParams5.put(sourceInfo.getSecond(), "bg_preset_image_id");
                        }
                    }
                    AnalyticsLogger.logEvent("album_share_screenshot", bundle5, logEvent_injectContextParams5);
                }
                this$03.finish();
                return;
        }
    }

    /* library callbacks that R8 merged into this class (CameraX camera2 and video encoder, datatransport, Firebase Messaging and Crashlytics, ExoPlayer, Play Tasks, RxJava internals); no app file uses this class as one of them, so they stay out of the build
    @Override
    public final Object apply(Object obj) {
        // Type 4 returns the owner's p and ignores the surface. Type 6 passes the target string to
        // s and returns null. Every other type fills the target map from the cursor.
        switch (this.type) {
            case 4:
                z.u0_2 surfaceOwner = (z.u0_2) this.target;
                Surface surface = (Surface) obj;
                return surfaceOwner.p;
            case 6:
                String argument = (String) this.target;
                ((n2.b_2) obj).s(argument);
                return null;
            default:
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) obj;
                y6.b_2 encoding = i7.q.v;
                // Reads from the cursor's current position to its end. Column 0 is the key, and
                // columns 1 and 2 form the element. Rows with the same key share one set, and the
                // map is changed in place.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    // The long key is boxed to Long, so the map must be keyed by Long. Keys of
                    // another boxed type would never match, and a new set would be created for
                    // every row.
                    Set set = (Set) map.get(j);
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    set.add(new i7.q.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
        }
    }

    */
    /**
     * c and d are written in two separate locked blocks. A reader taking the same lock in between
     * can see the new c with the old d.
     */
    /* library callbacks, continued (see above)
    public final void b(androidx.camera.core.h_2.g_2 range) {
        final f0.k_2 abstractVideoEncoder = (f0.k_2) this.target;
        androidx.camera.core.h_2.f_2 defaults = androidx.camera.core.h_2.F;
        final int height = range.b;
        synchronized (abstractVideoEncoder.b) {
            abstractVideoEncoder.c = height;
        }
        final int width = range.a;
        synchronized (abstractVideoEncoder.b) {
            abstractVideoEncoder.d = width;
        }
    }

    @Override
    public final void c(Object obj) {
        FirebaseMessaging this$0 = (FirebaseMessaging) this.target;
        xc.c0_2 subscriber = (xc.c0_2) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        FirebaseMessaging.a_2 autoInit = this$0.g;
        boolean enabled;
        // An explicit value in c wins. Only when c is null does it fall back to the owning
        // instance's a.h().
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            enabled = bool != null ? bool.booleanValue() : autoInit.this$0.a.h();
        }
        // Nothing happens unless the flag is enabled and h.a() is non-null.
        if (enabled && subscriber.h.a() != null) {
            boolean syncing;
            synchronized (subscriber) {
                syncing = subscriber.g;
            }
            // g is read under the subscriber's own lock, and f(0L) is called only when g was
            // false.
            if (!syncing) {
                subscriber.f(0L);
            }
        }
    }

    @Override
    public final Object d() {
        h7.k_2 this$0 = (h7.k_2) this.target;
        for (b7.s_2 transportContext : this$0.b.J()) {
            this$0.c.b(transportContext, 1);
        }
        return null;
    }

    @Override
    public final void e(ib.a_2 handler) {
        fb.a_2 this$0 = (fb.a_2) this.target;
        synchronized (this$0) {
            // The handler is recorded in d only while c is an ib.c_2, but it is always forwarded
            // to c. Both steps happen under this$0's lock.
            if (this$0.c instanceof ib.c_2) {
                this$0.d.add(handler);
            }
            this$0.c.e(handler);
        }
    }

    @Override
    public final String f(q0.b_2.a_2 completer) {
        switch (this.type) {
            // Each branch returns a label string. Only type 1 keeps the completer in a field.
            case 0:
                ((t.c0_2.f_2) this.target).a.j.a(completer, true);
                return "TorchOn";
            case 1:
                t.e1_2 session = (t.e1_2) this.target;
                // n is set under session.a, and the message states it must still be null. A second
                // call before n is cleared breaks that rule.
                synchronized (session.a) {
                    a9.w_2.l("Release completer expected to be null", session.n == null);
                    session.n = completer;
                    return "Release[session=" + session + "]";
                }
            default:
                y.c_2 this$02 = (y.c_2) this.target;
                this$02.getClass();
                // The work runs on executor d, so the label returns before the completer is used.
                this$02.d.execute(new u.j_2(1, this$02, completer));
                return "addCaptureRequestOptions";
        }
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override // f9.f_2
    public final void onFailure(Exception exc) {
        xf.c_2.a_2 emitter = (xf.c_2.a_2) (mf.i) this.target;
        // b(exc) is called before a().
        emitter.b(exc);
        emitter.a();
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    @Override
    public final Object then(f9.j_2 completed) {
        f9.k_2 task = (f9.k_2) this.target;
        ExecutorService executorService = jb.k0_2.a;
        // When o() is true, k() goes to d. Otherwise j() goes to c only if it is non-null. If
        // neither applies, the task is left untouched.
        if (completed.o()) {
            task.d(completed.k());
        } else if (completed.j() != null) {
            task.c(completed.j());
        }
        return null;
    }
    */
}
