/*
 * Builds analytics events and user properties and sends them to two sinks: Firebase Analytics,
 * which takes a Bundle, and the Analytics class, which takes a BundleBuilder holding the same
 * keys. Each log method fills both containers and passes them to the static three-argument
 * logEvent, which picks the sinks from a stored preference and the app region.
 * setCollectionEnabled and updateCollectionState switch the collectors and the Analytics opt-out
 * together, and syncUserProperties pushes identity, profile, device and region values to both
 * sinks. One lazily created shared instance holds the FirebaseAnalytics reference that logEvent
 * and the profile setters read.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.i0_2;
import androidx.activity.q;
import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;

import android.text.TextUtils;
import logging.Logger2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.LayoutMode;

import tracking.BundleBuilder;
import events.EventTracker;
import events.PropertyTask;

import logfile.LogFileStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import weldevik.model.ImageMetaData;
import weldevik.model.LibraryChangeBgData;
import weldevik.model.SaveEventJsonModel;
import weldevik.model.ShareOrSaveImageData;

import app.preferences.AppPreferences;

import app.film.Region;

import kotlin.Unit;

import analytics2.Analytics;


public final class AnalyticsLogger {
    /**
     * Kotlin's lazy in its default synchronized mode, so SingletonSupplier is invoked at most once
     * even when threads race on first access; the value it yields is SingletonHolder.INSTANCE,
     * which every accessor in this class returns.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(SingletonSupplier.INSTANCE);
    /**
     * The same lazy instance under the names that other callers use.
     */
    public static final Lazy INSTANCE_LAZY = lazyInstance;
    /**
     * All three fields point at one Lazy object, so reading any of them never creates a second
     * logger.
     */
    public static final Lazy instanceLazy = lazyInstance;
    /**
     * The FirebaseAnalytics handle used by logEvent and the profile setters. Nothing in this class
     * assigns it; while it is null, logEvent's Firebase step fails into its catch block, and
     * setBirthMonth, setBirthYear, setGender, syncUserProperties and setUserProperties on a
     * non-empty map throw UninitializedPropertyAccessException.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Applies one on/off value to every collector in a fixed order. First the app preference that
     * logEvent checks, then the Firebase Messaging export_to_big_query flag, then Crashlytics (on
     * enable only), then Firebase Analytics collection and finally the Google Analytics opt-out. Disabling
     * leaves Crashlytics collection as it was.
     */
    public static void setCollectionEnabled(Context context, boolean enabled) {
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
        // preferences is a late-initialized property of AppPreferences; if it has not been set,
        // this throws before any collector is touched, so a failure here leaves every flag as it
        // was.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // SharedPreferences.apply updates the in-memory value at once and writes to disk in the
        // background, so a logEvent made right after this call already sees the new flag.
        preferences.edit().putBoolean("isanalyticsenabled", enabled).apply();
        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(enabled);
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
        // FirebaseAnalytics.getInstance is used here instead of the firebaseAnalytics field, so
        // this method works even before that field has been assigned.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(enabled);
        // The Google Analytics opt-out is the inverse of enabled; opting out drops its pending
        // hits.
        GoogleAnalytics.getInstance(context).setAppOptOut(!enabled);
    }

    /**
     * Decides the collection state from the user's choice and the app region. Enabling in the EU
     * sets the Analytics opt-out to true and lets the stored isRemoteConfigLogEnabled flag decide
     * the collectors; enabling elsewhere clears the opt-out and turns on the collectors that
     * setCollectionEnabled manages; both enabling paths then run syncUserProperties. Disabling
     * turns the collectors off and clears the opt-out. Exceptions from the preference access or
     * syncUserProperties are not caught here.
     */
    public static void updateCollectionState(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        AppPreferences appPreferences = AppPreferences.AppPreferencesCompanion.getInstance();
        if (enabled) {
            // getCurrentAppRegion is compared by identity against the Region.EU constant, the same
            // check logEvent and setUserProperty use to decide whether the Analytics sink gets
            // data.
            if (appPreferences.getCurrentAppRegion() == Region.EU) {
                Lazy analyticsLazy = Analytics.instanceLazy;
                Analytics.Accessor.getInstance().getClass();
                Analytics.setOptOut(true);
                AnalyticsLogger logger = InstanceAccessor.get();
                SharedPreferences preferences = appPreferences.preferences;
                // By this point the Analytics opt-out has already been set to true, so a missing
                // preferences object throws with the opt-out on and the collectors unchanged.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // getBoolean falls back to true when the key was never written, so an EU install
                // with no stored value still enables collection through
                // setCollectionEnabled(context, true).
                boolean remoteConfigLogEnabled = preferences.getBoolean("isRemoteConfigLogEnabled", true);
                logger.getClass();
                setCollectionEnabled(context, remoteConfigLogEnabled);
            } else {
                Lazy analyticsLazy = Analytics.instanceLazy;
                Analytics.Accessor.getInstance().getClass();
                // Outside the EU the Analytics opt-out is cleared and the stored remote-config
                // flag is not consulted at all.
                Analytics.setOptOut(false);
                InstanceAccessor.get().getClass();
                setCollectionEnabled(context, true);
            }
            // Runs only after collection has been switched on. It throws if firebaseAnalytics is
            // still null or the region ordinal is outside 0 to 3, and that exception reaches the
            // caller of updateCollectionState.
            syncUserProperties();
        } else {
            InstanceAccessor.get().getClass();
            // On the disabling path the collectors are switched off first and the opt-out cleared
            // afterwards; syncUserProperties is not called, so user properties are not pushed
            // again.
            setCollectionEnabled(context, false);
            Lazy analyticsLazy = Analytics.instanceLazy;
            Analytics.Accessor.getInstance().getClass();
            Analytics.setOptOut(false);
        }
    }

    /**
     * Logs album_remove_album_image with album_id and image_count; the Bundle and the
     * BundleBuilder carry the same two keys so that Firebase and Analytics receive matching
     * parameters. A null albumId is passed through as null rather than being skipped.
     */
    public static void logAlbumRemoveImage(int imageCount, String albumId) {
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        bundle.putInt("image_count", imageCount);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(albumId, "album_id");
        properties.putValue(imageCount, "image_count");
        logEvent("album_remove_album_image", bundle, properties);
    }

    /**
     * Logs album_save_image. The image fields are added first, then, unless skipBackground is
     * true, the background fields chosen by the background type's ordinal. The BundleBuilder part
     * below repeats the same decisions key for key, so any change to one half must be made in the
     * other or the two sinks will receive different parameters.
     */
    public static void logAlbumSaveImage(String albumId, ShareOrSaveImageData libraryShareImgData, boolean skipBackground) {
        Intrinsics.checkNotNullParameter(libraryShareImgData, "libraryShareImgData");
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        String imageId = libraryShareImgData.imageId;
        // A null imageId leaves the image_id key out altogether instead of storing null.
        if (imageId != null) {
            bundle.putString("image_id", imageId);
        }
        int imageType = libraryShareImgData.imageType;
        // An imageType of 0 is treated as no type: the key is left out and q.b is not called with
        // it.
        if (imageType != 0) {
            bundle.putString("image_type", q.b(imageType));
        }
        // Unlike image_type, image_size has no zero check and is written on every call.
        bundle.putString("image_size", u0_2.d(libraryShareImgData.imageSize));
        // With skipBackground true none of the bg_ keys are written, and the event carries only
        // album and image fields.
        if (!skipBackground) {
            bundle.putString("bg_type", androidx.fragment.app.a_2.d(libraryShareImgData.bgType));
            // Ordinal 0 writes bg_color and adds the image adjustment keys only when that color
            // equals the string image; ordinal 1 adds the adjustment keys directly; any other
            // ordinal leaves bg_type as the only background key. For example, ordinal 1 yields
            // bg_type plus the seven bg_image_ keys, while ordinal 0 with color image yields
            // bg_type, bg_color and the same seven.
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            } else {
                bundle.putString("bg_color", libraryShareImgData.bgColor);
                // Intrinsics.areEqual compares with equals and tolerates null, so a null bgColor
                // is stored as null under bg_color and adds no image keys.
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // Builds the Analytics copy of the same parameters; putValue takes the value first and the
        // key second, the reverse of the Bundle calls above.
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(albumId, "album_id");
        String trackedImageId = libraryShareImgData.imageId;
        if (trackedImageId != null) {
            properties.putValue(trackedImageId, "image_id");
        }
        int trackedImageType = libraryShareImgData.imageType;
        if (trackedImageType != 0) {
            properties.putValue(q.b(trackedImageType), "image_type");
        }
        properties.putValue(u0_2.d(libraryShareImgData.imageSize), "image_size");
        // Second pass of the background rules for the Analytics copy; the skipBackground check and
        // the ordinal branches mirror the Bundle half line for line.
        if (!skipBackground) {
            properties.putValue(androidx.fragment.app.a_2.d(libraryShareImgData.bgType), "bg_type");
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    // The filter value goes to c_2.g without a zero check here, unlike the
                    // user-image filter in logChangeBackground.
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            } else {
                properties.putValue(libraryShareImgData.bgColor, "bg_color");
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            }
        }
        // Both containers go to logEvent, which decides per sink whether they are sent, so this
        // method itself never checks the preference or the region.
        logEvent("album_save_image", bundle, properties);
    }

    /**
     * Logs album_share_image. It follows logAlbumSaveImage with two differences: image_type is
     * written even when the type is 0, holding null, and share_app_id is added inside the
     * skipBackground check, so skipping the background also drops the sharing app id.
     */
    public static void logAlbumShareImage(String albumId, ShareOrSaveImageData libraryShareImgData, boolean skipBackground) {
        Intrinsics.checkNotNullParameter(libraryShareImgData, "libraryShareImgData");
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        String imageId = libraryShareImgData.imageId;
        if (imageId != null) {
            bundle.putString("image_id", imageId);
        }
        int imageType = libraryShareImgData.imageType;
        // The key is present with a null value when imageType is 0, so consumers see image_type on
        // every share event, unlike the save events.
        bundle.putString("image_type", imageType != 0 ? q.b(imageType) : null);
        bundle.putString("image_size", u0_2.d(libraryShareImgData.imageSize));
        if (!skipBackground) {
            String shareAppId = libraryShareImgData.shareAppId;
            if (shareAppId != null) {
                bundle.putString("share_app_id", shareAppId);
            }
            bundle.putString("bg_type", androidx.fragment.app.a_2.d(libraryShareImgData.bgType));
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            } else {
                bundle.putString("bg_color", libraryShareImgData.bgColor);
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(albumId, "album_id");
        String trackedImageId = libraryShareImgData.imageId;
        if (trackedImageId != null) {
            properties.putValue(trackedImageId, "image_id");
        }
        int trackedImageType = libraryShareImgData.imageType;
        // Mirrors the Bundle: a null value is handed to putValue when the type is 0.
        properties.putValue(trackedImageType != 0 ? q.b(trackedImageType) : null, "image_type");
        properties.putValue(u0_2.d(libraryShareImgData.imageSize), "image_size");
        if (!skipBackground) {
            String shareAppId = libraryShareImgData.shareAppId;
            if (shareAppId != null) {
                properties.putValue(shareAppId, "share_app_id");
            }
            properties.putValue(androidx.fragment.app.a_2.d(libraryShareImgData.bgType), "bg_type");
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            } else {
                properties.putValue(libraryShareImgData.bgColor, "bg_color");
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            }
        }
        // Sent through the same logEvent gate, so Firebase receives it only while the
        // isanalyticsenabled preference is on.
        logEvent("album_share_image", bundle, properties);
    }

    /**
     * Logs album_shuffle_box. A triggerCode or patternCode of 0 means the value is absent and its
     * key is left out, so the event can carry only album_id. pattern is stored as the int that
     * a_2.c returns, not as a string.
     */
    public static void logAlbumShuffleBox(String albumId, int triggerCode, int patternCode) {
        Bundle bundle = new Bundle();
        bundle.putString("album_id", albumId);
        if (triggerCode != 0) {
            bundle.putString("trigger", android.support.v4.media.session.a_2.c(triggerCode));
        }
        if (patternCode != 0) {
            bundle.putInt("pattern", androidx.fragment.app.a_2.c(patternCode));
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(albumId, "album_id");
        if (triggerCode != 0) {
            properties.putValue(android.support.v4.media.session.a_2.c(triggerCode), "trigger");
        }
        if (patternCode != 0) {
            properties.putValue(androidx.fragment.app.a_2.c(patternCode), "pattern");
        }
        logEvent("album_shuffle_box", bundle, properties);
    }

    /**
     * Logs cal_change_background. The background type code becomes a branch number through
     * SwitchMaps.backgroundType: branch 1 adds bg_color, branch 3 adds the seven bg_user_image_
     * keys, branch 4 adds bg_preset_image_id, and branch 2 or a type code of 0 adds nothing beyond
     * bg_type. Both halves do the lookup on their own, so they must stay in step.
     */
    public static void logChangeBackground(LibraryChangeBgData libraryChangeBgData) {
        Intrinsics.checkNotNullParameter(libraryChangeBgData, "libraryChangeBgData");
        Bundle bundle = new Bundle();
        int bgType = libraryChangeBgData.bgType;
        // A type code of 0 is written as a null bg_type rather than omitted, and it skips the
        // branch lookup.
        bundle.putString("bg_type", bgType != 0 ? androidx.fragment.app.a_2.d(bgType) : null);
        int bundleBgType = libraryChangeBgData.bgType;
        // propertyBranch starts at -1 so that a type code of 0, which skips the lookup below,
        // falls through every branch and adds nothing.
        int propertyBranch = -1;
        int bundleBranch;
        if (bundleBgType == 0) {
            bundleBranch = -1;
        } else {
            // Example: a type code whose LayoutMode ordinal is 3 reads backgroundType[3], which is
            // 3, and takes the user-image branch; ordinal 2 reads 4 and logs the preset image id.
            bundleBranch = SwitchMaps.backgroundType[LayoutMode.ordinal(bundleBgType)];
        }
        if (bundleBranch != 1) {
            if (bundleBranch != 3) {
                if (bundleBranch == 4) {
                    bundle.putString("bg_preset_image_id", libraryChangeBgData.bgPresetImgId);
                }
            } else {
                bundle.putInt("bg_user_image_zoom", libraryChangeBgData.bgUserImgZoom);
                bundle.putInt("bg_user_image_rotation", libraryChangeBgData.bgUserImgRotation);
                // A filter code of 0 is written as null instead of being passed to c_2.g.
                int userImageFilter = libraryChangeBgData.bgUserImgFilter;
                bundle.putString("bg_user_image_filter",
                        userImageFilter != 0 ? com.google.android.exoplayer2.extractor.mp4.c_2.g(userImageFilter) : null);
                bundle.putInt("bg_user_image_correction_brt", libraryChangeBgData.bgUserImageCorrectionBrt);
                bundle.putInt("bg_user_image_correction_con", libraryChangeBgData.bgUserImageCorrectionCon);
                bundle.putInt("bg_user_image_correction_sat", libraryChangeBgData.bgUserImageCorrectionSat);
                bundle.putInt("bg_user_image_correction_blur", libraryChangeBgData.bgUserImageCorrectionBlur);
            }
        } else {
            bundle.putString("bg_color", libraryChangeBgData.bgColor);
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        // The Analytics copy recomputes bg_type from the same field; a type of 0 gives a null
        // value here too.
        int trackedBgType = libraryChangeBgData.bgType;
        properties.putValue(trackedBgType != 0 ? androidx.fragment.app.a_2.d(trackedBgType) : null, "bg_type");
        int propertyBgType = libraryChangeBgData.bgType;
        if (propertyBgType != 0) {
            // Same lookup for the property set. Branches 1, 3 and 4 are handled below, and any other
            // branch adds no type-specific properties.
            propertyBranch = SwitchMaps.backgroundType[LayoutMode.ordinal(propertyBgType)];
        }
        if (propertyBranch != 1) {
            if (propertyBranch == 3) {
                properties.putValue(libraryChangeBgData.bgUserImgZoom, "bg_user_image_zoom");
                properties.putValue(libraryChangeBgData.bgUserImgRotation, "bg_user_image_rotation");
                int userImageFilter = libraryChangeBgData.bgUserImgFilter;
                properties.putValue(userImageFilter != 0 ? com.google.android.exoplayer2.extractor.mp4.c_2.g(userImageFilter) : null, "bg_user_image_filter");
                properties.putValue(libraryChangeBgData.bgUserImageCorrectionBrt, "bg_user_image_correction_brt");
                properties.putValue(libraryChangeBgData.bgUserImageCorrectionCon, "bg_user_image_correction_con");
                properties.putValue(libraryChangeBgData.bgUserImageCorrectionSat, "bg_user_image_correction_sat");
                properties.putValue(libraryChangeBgData.bgUserImageCorrectionBlur, "bg_user_image_correction_blur");
            } else if (propertyBranch == 4) {
                properties.putValue(libraryChangeBgData.bgPresetImgId, "bg_preset_image_id");
            }
        } else {
            properties.putValue(libraryChangeBgData.bgColor, "bg_color");
        }
        logEvent("cal_change_background", bundle, properties);
    }

    /**
     * Logs cal_save_image for a calendar day. There is no skipBackground flag, so background keys
     * are written on every call using the same ordinal rules as logAlbumSaveImage. event_date is
     * the given date as eight digits, year then month then day, in the default time zone and
     * locale.
     */
    public static void logCalendarSaveImage(Date date, String eventName, ShareOrSaveImageData libraryShareImgData) {
        Intrinsics.checkNotNullParameter(libraryShareImgData, "libraryShareImgData");
        Bundle bundle = new Bundle();
        // A new SimpleDateFormat is built for each use because the class keeps mutable formatting
        // state, so instances are not shared between calls.
        String eventDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(eventDate, "SimpleDateFormat(require\u2026etDefault()).format(this)");
        bundle.putString("event_date", eventDate);
        // event_name is written unchecked, so a null name is stored as null.
        bundle.putString("event_name", eventName);
        String imageId = libraryShareImgData.imageId;
        if (imageId != null) {
            bundle.putString("image_id", imageId);
        }
        int imageType = libraryShareImgData.imageType;
        if (imageType != 0) {
            bundle.putString("image_type", q.b(imageType));
        }
        bundle.putString("image_size", u0_2.d(libraryShareImgData.imageSize));
        bundle.putString("bg_type", androidx.fragment.app.a_2.d(libraryShareImgData.bgType));
        // Example: a background with ordinal 0 and a plain color gives bg_type and bg_color only,
        // while the color image adds zoom, rotation, filter and the four correction values.
        int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
        if (bgTypeOrdinal != 0) {
            if (bgTypeOrdinal == 1) {
                bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                bundle.putString("bg_image_filter",
                        com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
            }
        } else {
            bundle.putString("bg_color", libraryShareImgData.bgColor);
            if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                bundle.putString("bg_image_filter",
                        com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
            }
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        // The date is formatted a second time for the Analytics copy; with the same Date and
        // pattern the text matches the Bundle value.
        String trackedEventDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(trackedEventDate, "SimpleDateFormat(require\u2026etDefault()).format(this)");
        properties.putValue(trackedEventDate, "event_date");
        properties.putValue(eventName, "event_name");
        String trackedImageId = libraryShareImgData.imageId;
        if (trackedImageId != null) {
            properties.putValue(trackedImageId, "image_id");
        }
        int trackedImageType = libraryShareImgData.imageType;
        if (trackedImageType != 0) {
            properties.putValue(q.b(trackedImageType), "image_type");
        }
        properties.putValue(u0_2.d(libraryShareImgData.imageSize), "image_size");
        properties.putValue(androidx.fragment.app.a_2.d(libraryShareImgData.bgType), "bg_type");
        int trackedBgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
        if (trackedBgTypeOrdinal != 0) {
            if (trackedBgTypeOrdinal == 1) {
                properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
            }
        } else {
            properties.putValue(libraryShareImgData.bgColor, "bg_color");
            if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
            }
        }
        logEvent("cal_save_image", bundle, properties);
    }

    /**
     * Logs guidance_message_view with the fixed type scan_help and the caller's cause string;
     * logScanHelpAction uses the same type under a different event name, so the two are told apart
     * by event name alone.
     */
    public static void logScanHelpView(String cause) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "scan_help");
        bundle.putString("cause", cause);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue("scan_help", "type");
        properties.putValue(cause, "cause");
        logEvent("guidance_message_view", bundle, properties);
    }

    /**
     * Logs guidance_screen_action for the scan help screen with the action string; a null action
     * is passed through as a null value.
     */
    public static void logScanHelpAction(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "scan_help");
        bundle.putString("action", action);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue("scan_help", "type");
        properties.putValue(action, "action");
        logEvent("guidance_screen_action", bundle, properties);
    }

    /**
     * Logs image_metadata. imageMetaData has no null check, so a null argument fails at the first
     * field read with a NullPointerException. image_id, image_type, image_size, location_map,
     * tag_count and org_date_time are written on every call; date_time and the coordinates only
     * when present.
     */
    public static void logImageMetadata(ImageMetaData imageMetaData) {
        Bundle bundle = new Bundle();
        String imageId = imageMetaData.imageId;
        bundle.putString("image_id", imageId);
        int imageType = imageMetaData.imageType;
        bundle.putString("image_type", q.b(imageType));
        int imageSize = imageMetaData.imageSize;
        bundle.putString("image_size", u0_2.d(imageSize));
        Date dateTime = imageMetaData.dateTime;
        if (dateTime != null) {
            // date_time uses the 14-digit pattern yyyyMMddHHmmss with a 24-hour clock, in the
            // default time zone.
            String formattedDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(dateTime);
            Intrinsics.checkNotNullExpressionValue(formattedDateTime, "SimpleDateFormat(require\u2026etDefault()).format(this)");
            bundle.putString("date_time", formattedDateTime);
        }
        Number latitude = imageMetaData.locationLatitude;
        if (latitude != null) {
            double latitudeValue = latitude.doubleValue();
            // A coordinate of exactly 0.0 is treated like a missing one and left out, so a
            // position on the equator or the prime meridian loses that key.
            if (latitudeValue != 0.0) {
                bundle.putDouble("location_lat", latitudeValue);
            }
        }
        Number longitude = imageMetaData.locationLongitude;
        if (longitude != null) {
            double longitudeValue = longitude.doubleValue();
            if (longitudeValue != 0.0) {
                bundle.putDouble("location_lon", longitudeValue);
            }
        }
        int locationMap = imageMetaData.locationMap;
        // location_map is written on every call with whatever i0_2.providerName returns for the
        // code, including a code of 0.
        bundle.putString("location_map", i0_2.providerName(locationMap));
        int tagCount = imageMetaData.tagCount;
        // tag_count comes from the tagCount field, not from the size of tagList, so the two are
        // not cross-checked here.
        bundle.putInt("tag_count", tagCount);
        ArrayList<String> tags = imageMetaData.tagList;
        // withIndex pairs each tag with its zero-based position; the casts to IndexingIterator and
        // IndexedValue match the types Kotlin returns. With 12 tags, positions 0 to 9 become tag_1
        // to tag_10 and positions 10 and 11 are dropped.
        Iterator tagIterator = CollectionsKt.withIndex(tags).iterator();
        while (true) {
            IndexingIterator indexedIterator = (IndexingIterator) tagIterator;
            if (!indexedIterator.hasNext()) {
                break;
            }
            IndexedValue indexedTag = (IndexedValue) indexedIterator.next();
            int tagIndex = indexedTag.getIndex();
            String tag = (String) indexedTag.getValue();
            // Only the first ten tags are logged, numbered from 1
            if (tagIndex < 10) {
                tagIndex++;
                bundle.putString("tag_" + tagIndex, tag);
            }
        }
        // org_date_time is the moment of logging, not a property of the image.
        Date now = new Date();
        String orgDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(now);
        Intrinsics.checkNotNullExpressionValue(orgDateTime, "SimpleDateFormat(require\u2026etDefault()).format(this)");
        bundle.putString("org_date_time", orgDateTime);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        // The Analytics copy reuses the locals read above, so both containers are built from the
        // same field reads of imageMetaData.
        properties.putValue(imageId, "image_id");
        properties.putValue(q.b(imageType), "image_type");
        properties.putValue(u0_2.d(imageSize), "image_size");
        if (dateTime != null) {
            String trackedDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(dateTime);
            Intrinsics.checkNotNullExpressionValue(trackedDateTime, "SimpleDateFormat(require\u2026etDefault()).format(this)");
            properties.putValue(trackedDateTime, "date_time");
        }
        if (latitude != null) {
            double latitudeValue = latitude.doubleValue();
            if (latitudeValue != 0.0) {
                properties.putValue(latitudeValue, "location_lat");
            }
        }
        if (longitude != null) {
            double longitudeValue = longitude.doubleValue();
            if (longitudeValue != 0.0) {
                properties.putValue(longitudeValue, "location_lon");
            }
        }
        properties.putValue(i0_2.providerName(locationMap), "location_map");
        properties.putValue(tagCount, "tag_count");
        Iterator propertyTagIterator = CollectionsKt.withIndex(tags).iterator();
        while (true) {
            IndexingIterator indexedIterator = (IndexingIterator) propertyTagIterator;
            if (!indexedIterator.hasNext()) {
                break;
            }
            IndexedValue indexedTag = (IndexedValue) indexedIterator.next();
            int tagIndex = indexedTag.getIndex();
            String tag = (String) indexedTag.getValue();
            if (tagIndex < 10) {
                tagIndex++;
                properties.putValue(tag, "tag_" + tagIndex);
            }
        }
        // The property copy formats its own new Date, so if a second boundary passes between the
        // two calls its org_date_time can be one second later than the Bundle's.
        Date trackedNow = new Date();
        String trackedOrgDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(trackedNow);
        Intrinsics.checkNotNullExpressionValue(trackedOrgDateTime, "SimpleDateFormat(require\u2026etDefault()).format(this)");
        properties.putValue(trackedOrgDateTime, "org_date_time");
        Unit eventUnit = Unit.INSTANCE;
        logEvent("image_metadata", bundle, properties);
    }

    /**
     * Logs library_delete_image. imageId must be non-null and is checked first; type and size are
     * passed to c_2.l before any container is built, and each mapped name is computed once and
     * shared by both containers.
     */
    public static void logLibraryDeleteImage(String imageId, int imageType, int imageSize) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(imageType, "imageType");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(imageSize, "imageSize");
        Bundle bundle = new Bundle();
        bundle.putString("image_id", imageId);
        String imageTypeName = q.b(imageType);
        bundle.putString("image_type", imageTypeName);
        String imageSizeName = u0_2.d(imageSize);
        bundle.putString("image_size", imageSizeName);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(imageId, "image_id");
        properties.putValue(imageTypeName, "image_type");
        properties.putValue(imageSizeName, "image_size");
        logEvent("library_delete_image", bundle, properties);
    }

    /**
     * Logs library_save_image with the same image and background rules as logAlbumSaveImage but no
     * album_id, so with skipBackground true the event holds at most image_id, image_type and
     * image_size.
     */
    public static void logLibrarySaveImage(ShareOrSaveImageData libraryShareImgData, boolean skipBackground) {
        Intrinsics.checkNotNullParameter(libraryShareImgData, "libraryShareImgData");
        Bundle bundle = new Bundle();
        String imageId = libraryShareImgData.imageId;
        if (imageId != null) {
            bundle.putString("image_id", imageId);
        }
        int imageType = libraryShareImgData.imageType;
        if (imageType != 0) {
            bundle.putString("image_type", q.b(imageType));
        }
        bundle.putString("image_size", u0_2.d(libraryShareImgData.imageSize));
        if (!skipBackground) {
            bundle.putString("bg_type", androidx.fragment.app.a_2.d(libraryShareImgData.bgType));
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            } else {
                bundle.putString("bg_color", libraryShareImgData.bgColor);
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        String trackedImageId = libraryShareImgData.imageId;
        if (trackedImageId != null) {
            properties.putValue(trackedImageId, "image_id");
        }
        int trackedImageType = libraryShareImgData.imageType;
        if (trackedImageType != 0) {
            properties.putValue(q.b(trackedImageType), "image_type");
        }
        properties.putValue(u0_2.d(libraryShareImgData.imageSize), "image_size");
        if (!skipBackground) {
            properties.putValue(androidx.fragment.app.a_2.d(libraryShareImgData.bgType), "bg_type");
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            // Same ordinal rule as the Bundle half: an ordinal of 2 or more contributes only
            // bg_type.
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            } else {
                properties.putValue(libraryShareImgData.bgColor, "bg_color");
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            }
        }
        logEvent("library_save_image", bundle, properties);
    }

    /**
     * Logs library_share_image with the rules of logAlbumShareImage minus album_id, so image_type
     * is present with null for type 0 and share_app_id is dropped when skipBackground is true.
     */
    public static void logLibraryShareImage(ShareOrSaveImageData libraryShareImgData, boolean skipBackground) {
        Intrinsics.checkNotNullParameter(libraryShareImgData, "libraryShareImgData");
        Bundle bundle = new Bundle();
        String imageId = libraryShareImgData.imageId;
        if (imageId != null) {
            bundle.putString("image_id", imageId);
        }
        int imageType = libraryShareImgData.imageType;
        bundle.putString("image_type", imageType != 0 ? q.b(imageType) : null);
        bundle.putString("image_size", u0_2.d(libraryShareImgData.imageSize));
        if (!skipBackground) {
            String shareAppId = libraryShareImgData.shareAppId;
            if (shareAppId != null) {
                bundle.putString("share_app_id", shareAppId);
            }
            bundle.putString("bg_type", androidx.fragment.app.a_2.d(libraryShareImgData.bgType));
            // Background branches match logAlbumShareImage; share_app_id precedes them and is
            // omitted when null.
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            } else {
                bundle.putString("bg_color", libraryShareImgData.bgColor);
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    bundle.putInt("bg_image_zoom", libraryShareImgData.bgImageZoom);
                    bundle.putInt("bg_image_rotation", libraryShareImgData.bgImageRotation);
                    bundle.putString("bg_image_filter",
                            com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter));
                    bundle.putInt("bg_image_correction_brt", libraryShareImgData.bgImageCorrectionBrt);
                    bundle.putInt("bg_image_correction_con", libraryShareImgData.bgImageCorrectionCon);
                    bundle.putInt("bg_image_correction_sat", libraryShareImgData.bgImageCorrectionSat);
                    bundle.putInt("bg_image_correction_blur", libraryShareImgData.bgImageCorrectionBlur);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        String trackedImageId = libraryShareImgData.imageId;
        if (trackedImageId != null) {
            properties.putValue(trackedImageId, "image_id");
        }
        int trackedImageType = libraryShareImgData.imageType;
        properties.putValue(trackedImageType != 0 ? q.b(trackedImageType) : null, "image_type");
        properties.putValue(u0_2.d(libraryShareImgData.imageSize), "image_size");
        if (!skipBackground) {
            String shareAppId = libraryShareImgData.shareAppId;
            if (shareAppId != null) {
                properties.putValue(shareAppId, "share_app_id");
            }
            properties.putValue(androidx.fragment.app.a_2.d(libraryShareImgData.bgType), "bg_type");
            int bgTypeOrdinal = LayoutMode.ordinal(libraryShareImgData.bgType);
            if (bgTypeOrdinal != 0) {
                if (bgTypeOrdinal == 1) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            } else {
                properties.putValue(libraryShareImgData.bgColor, "bg_color");
                if (Intrinsics.areEqual(libraryShareImgData.bgColor, "image")) {
                    properties.putValue(libraryShareImgData.bgImageZoom, "bg_image_zoom");
                    properties.putValue(libraryShareImgData.bgImageRotation, "bg_image_rotation");
                    properties.putValue(com.google.android.exoplayer2.extractor.mp4.c_2.g(libraryShareImgData.bgImageFilter), "bg_image_filter");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBrt, "bg_image_correction_brt");
                    properties.putValue(libraryShareImgData.bgImageCorrectionCon, "bg_image_correction_con");
                    properties.putValue(libraryShareImgData.bgImageCorrectionSat, "bg_image_correction_sat");
                    properties.putValue(libraryShareImgData.bgImageCorrectionBlur, "bg_image_correction_blur");
                }
            }
        }
        logEvent("library_share_image", bundle, properties);
    }

    /**
     * Logs library_shuffle_box with the same zero-means-absent rule as logAlbumShuffleBox; with
     * both codes 0 the event is sent with no parameters.
     */
    public static void logLibraryShuffleBox(int triggerCode, int patternCode) {
        Bundle bundle = new Bundle();
        if (triggerCode != 0) {
            bundle.putString("trigger", android.support.v4.media.session.a_2.c(triggerCode));
        }
        if (patternCode != 0) {
            bundle.putInt("pattern", androidx.fragment.app.a_2.c(patternCode));
        }
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        if (triggerCode != 0) {
            properties.putValue(android.support.v4.media.session.a_2.c(triggerCode), "trigger");
        }
        if (patternCode != 0) {
            properties.putValue(androidx.fragment.app.a_2.c(patternCode), "pattern");
        }
        logEvent("library_shuffle_box", bundle, properties);
    }

    /**
     * Despite the name, this sends the whole Analytics superProperties map, wrapped under the $set
     * key, to the tracker as a PropertyTask tagged with name. It does so only when the region is
     * EU and the privacy policy has been agreed; otherwise nothing happens. The logger argument is
     * used only through getClass, which throws on null.
     */
    public static void setUserProperty(AnalyticsLogger logger, String name) {
        logger.getClass();
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        if (AppPreferences.AppPreferencesCompanion.getInstance().getCurrentAppRegion() == Region.EU
                && AppPreferences.AppPreferencesCompanion.getInstance().isPrivacyPolicyAgreed()) {
            Lazy analyticsLazy = Analytics.instanceLazy;
            Analytics.Accessor.getInstance().getClass();
            BundleBuilder properties = new BundleBuilder();
            // The super properties map itself is put under $set; syncUserProperties and the
            // profile setters fill that map, so calling them first makes this send the current
            // values.
            properties.putValue(Analytics.Accessor.getInstance().superProperties, "$set");
            EventTracker tracker = Analytics.Accessor.getInstance().tracker;
            if (tracker != null) {
                // The name check runs only when a tracker exists, so an empty name passes silently
                // when tracker is null.
                if (TextUtils.isEmpty(name)) {
                    throw new IllegalArgumentException("name must be provided.");
                }
                PropertyTask task = new PropertyTask(tracker, properties, name);
                // The task is submitted to the tracker's executor, so this method returns without
                // waiting for it.
                tracker.executor.submit(task);
            }
        }
    }

    /**
     * Logs settings_design with one parameter, the string a_2.b returns for design; c_2.l runs on
     * the code first.
     */
    public static void logSettingsDesign(int design) {
        com.google.android.exoplayer2.extractor.mp4.c_2.l(design, "design");
        Bundle bundle = new Bundle();
        String designName = android.support.v4.media.session.a_2.b(design);
        bundle.putString("design", designName);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(designName, "design");
        logEvent("settings_design", bundle, properties);
    }

    /**
     * Logs settings_privacy with log_collection set to the string c_2.h returns for the code. It
     * only records the choice and does not change any collector itself.
     */
    public static void logSettingsPrivacy(int logCollection) {
        com.google.android.exoplayer2.extractor.mp4.c_2.l(logCollection, "logCollection");
        Bundle bundle = new Bundle();
        String logCollectionName = com.google.android.exoplayer2.extractor.mp4.c_2.h(logCollection);
        bundle.putString("log_collection", logCollectionName);
        Unit unit = Unit.INSTANCE;
        BundleBuilder properties = new BundleBuilder();
        properties.putValue(logCollectionName, "log_collection");
        logEvent("settings_privacy", bundle, properties);
    }

    /**
     * Common sink for every event method here. Firebase gets the Bundle only when the event is not
     * notification_open and the isanalyticsenabled preference is true; Analytics.track gets the
     * BundleBuilder whenever the region is EU, independent of that preference. For example, an EU
     * install with the preference false sends cal_save_image to Analytics only.
     */
    public static void logEvent(String eventName, Bundle bundle, BundleBuilder builder) {
        try {
            // notification_open never reaches Firebase from this method, whatever the preference
            // says, but it can still go to Analytics in the EU.
            if (!Intrinsics.areEqual(eventName, "notification_open")) {
                Lazy preferencesLazy = AppPreferences.instanceLazy;
                SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The preference defaults to false, so until setCollectionEnabled has stored a
                // value no Firebase event is sent from here.
                if (preferences.getBoolean("isanalyticsenabled", false)) {
                    // A null firebaseAnalytics throws here, and the catch below turns that into a
                    // log line, so the EU Analytics.track step is also skipped for that event.
                    FirebaseAnalytics firebaseAnalytics = InstanceAccessor.get().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
            }
            // This lookup runs after the Firebase step whatever its outcome, as long as that step
            // did not throw.
            Lazy preferencesLazy = AppPreferences.instanceLazy;
            if (AppPreferences.AppPreferencesCompanion.getInstance().getCurrentAppRegion() == Region.EU) {
                Lazy analyticsLazy = Analytics.instanceLazy;
                Analytics.Accessor.getInstance().getClass();
                // Analytics.track receives the event name and the BundleBuilder built by the
                // caller; the Bundle is not used on this path.
                Analytics.track(eventName, builder);
            }
        } catch (Exception e) {
            // Any Exception, including one from the preference or Firebase steps, is reduced to
            // its message and passed to Logger2.log together with 10; String.valueOf turns a null
            // message into the text null.
            Logger2.log(10, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Logs an event that carries no parameters, e.g. AnalyticsLogger.get().logEvent("BackupFailed").
     */
    public void logEvent(String eventName) {
        logEvent(eventName, new Bundle(), new BundleBuilder());
    }

    /**
     * Records permission states to LogFileStore as an app_permissions event instead of going
     * through logEvent, so neither the analytics preference nor the region affects it. location
     * and camera are required; notification is added only when non-null.
     */
    public static void logAppPermissions(PermissionStatus location, PermissionStatus camera, PermissionStatus notification) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(camera, "camera");
        Pair[] permissionPairs = new Pair[2];
        // Each status contributes its value field rather than the object itself.
        Pair locationPair = new Pair<>("location", location.value);
        int index = 0;
        permissionPairs[0] = locationPair;
        permissionPairs[1] = new Pair<>("camera", camera.value);
        // LinkedHashMap keeps insertion order, so the saved map lists location, camera and then
        // notification; mapCapacity(2) sizes it for the two fixed pairs.
        Map map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        for (; index < 2; index++) {
            Pair pair = permissionPairs[index];
            map.put(pair.getFirst(), pair.getSecond());
        }
        if (notification != null) {
            map.put("notification", notification.value);
        }
        SaveEventJsonModel eventModel = new SaveEventJsonModel("app_permissions", map);
        // LogFileStore.INSTANCE.save receives the event model directly; nothing is sent to
        // Firebase or Analytics here.
        LogFileStore.INSTANCE.save(eventModel);
    }

    /**
     * Sets profile_birthmonth in Firebase and in the Analytics super properties. The Firebase call
     * comes first, so a failure in the second step leaves only Firebase updated; a null
     * firebaseAnalytics throws before either is touched.
     */
    public static void setBirthMonth(String birthMonth) {
        AnalyticsLogger logger = InstanceAccessor.get();
        FirebaseAnalytics firebaseAnalytics = logger.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty("profile_birthmonth", birthMonth);
            Lazy analyticsLazy = Analytics.instanceLazy;
            Analytics.Accessor.getInstance().getClass();
            Analytics.Accessor.getInstance().superProperties.put("profile_birthmonth", birthMonth);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Same two-step write as setBirthMonth, for profile_birthyear.
     */
    public static void setBirthYear(String birthYear) {
        AnalyticsLogger logger = InstanceAccessor.get();
        FirebaseAnalytics firebaseAnalytics = logger.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty("profile_birthyear", birthYear);
            Lazy analyticsLazy = Analytics.instanceLazy;
            Analytics.Accessor.getInstance().getClass();
            Analytics.Accessor.getInstance().superProperties.put("profile_birthyear", birthYear);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Copies each entry of deviceLogProperty to Firebase and to the Analytics super properties,
     * casting keys and values to String. An empty map does nothing, even when firebaseAnalytics is
     * null; a non-String entry throws ClassCastException.
     */
    public static void setUserProperties(HashMap deviceLogProperty) {
        Iterator iterator = deviceLogProperty.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            FirebaseAnalytics firebaseAnalytics = InstanceAccessor.get().firebaseAnalytics;
            // The field is read per entry, so the null check repeats for each one.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty((String) entry.getKey(), (String) entry.getValue());
                Lazy analyticsLazy = Analytics.instanceLazy;
                Analytics analytics = Analytics.Accessor.getInstance();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                analytics.getClass();
                // These checks run after the Firebase call, so a null key or value is rejected
                // here only after Firebase has been given it, and the loop stops at that entry.
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                Analytics.Accessor.getInstance().superProperties.put(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
    }

    /**
     * Same two-step write for profile_gender; syncUserProperties passes a lowercased value or
     * unknown.
     */
    public static void setGender(String gender) {
        AnalyticsLogger logger = InstanceAccessor.get();
        FirebaseAnalytics firebaseAnalytics = logger.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty("profile_gender", gender);
            Lazy analyticsLazy = Analytics.instanceLazy;
            Analytics.Accessor.getInstance().getClass();
            Analytics.Accessor.getInstance().superProperties.put("profile_gender", gender);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Pushes the current user state to both sinks in a fixed order: user id, build_number, gender,
     * birth year, birth month, stored device properties, then region. A throw at any step leaves
     * the earlier steps applied and skips the rest; firebaseAnalytics has to be set beforehand.
     */
    public static void syncUserProperties() {
        Lazy preferencesLazy = AppPreferences.instanceLazy;
        AppPreferences appPreferences = AppPreferences.AppPreferencesCompanion.getInstance();
        AnalyticsLogger logger = InstanceAccessor.get();
        // getOrCreateAnalyticsUserId supplies the id given to FirebaseAnalytics.setUserId; it goes
        // only to Firebase, not to the super properties.
        String id = AppPreferences.AppPreferencesCompanion.getInstance().getOrCreateAnalyticsUserId();
        logger.getClass();
        FirebaseAnalytics firebaseAnalytics = InstanceAccessor.get().firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.setUserId(id);
        InstanceAccessor.get().getClass();
        FirebaseAnalytics buildAnalytics = InstanceAccessor.get().firebaseAnalytics;
        if (buildAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // build_number is the fixed string 105, written to both Firebase and the super properties.
        buildAnalytics.setUserProperty("build_number", "105");
        Lazy analyticsLazy = Analytics.instanceLazy;
        Analytics.Accessor.getInstance().getClass();
        Analytics.Accessor.getInstance().superProperties.put("build_number", "105");
        AnalyticsLogger genderLogger = InstanceAccessor.get();
        String gender = appPreferences.getProfileGender();
        String fallback = "unknown";
        String genderValue;
        if (gender != null) {
            genderValue = gender.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(genderValue, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        } else {
            genderValue = "unknown";
        }
        genderLogger.getClass();
        setGender(genderValue);
        AnalyticsLogger birthYearLogger = InstanceAccessor.get();
        String birthYear = appPreferences.getProfileBirthYear();
        // A missing birth year or month becomes the string unknown, the same fallback used for
        // gender.
        String birthYearValue = birthYear == null ? "unknown" : birthYear;
        birthYearLogger.getClass();
        setBirthYear(birthYearValue);
        AnalyticsLogger birthMonthLogger = InstanceAccessor.get();
        String birthMonth = appPreferences.getProfileBirthMonth();
        String birthMonthValue = birthMonth != null ? birthMonth : fallback;
        birthMonthLogger.getClass();
        setBirthMonth(birthMonthValue);
        HashMap<String, String> deviceLogProperties = appPreferences.getDeviceLogProperty();
        // Device properties are optional; when none are stored the step is skipped.
        if (deviceLogProperties != null) {
            InstanceAccessor.get().getClass();
            setUserProperties(deviceLogProperties);
        }
        AnalyticsLogger regionLogger = InstanceAccessor.get();
        // The region ordinal picks the label: 0 gives other, 1 china, 2 us and 3 europe. Any other
        // ordinal throws NoWhenBranchMatchedException, so adding a Region constant needs a new
        // branch here.
        int ordinal = AppPreferences.AppPreferencesCompanion.getInstance().getCurrentAppRegion().ordinal();
        String region;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    region = "europe";
                } else {
                    region = "us";
                }
            } else {
                region = "china";
            }
        } else {
            region = "other";
        }
        regionLogger.getClass();
        FirebaseAnalytics regionAnalytics = InstanceAccessor.get().firebaseAnalytics;
        if (regionAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // region is written to Firebase and the super properties like the profile values, but
        // through direct calls rather than a setter.
        regionAnalytics.setUserProperty("region", region);
        Analytics.Accessor.getInstance().getClass();
        Analytics.Accessor.getInstance().superProperties.put("region", region);
    }

    /**
     * Single path to the shared logger; every getter in this class, including Companion and
     * Holder, goes through it, and the first call triggers SingletonSupplier.
     */
    public static final class InstanceAccessor {
        /**
         * The cast holds because SingletonSupplier returns an AnalyticsLogger.
         */
        public static AnalyticsLogger get() {
            return (AnalyticsLogger) AnalyticsLogger.lazyInstance.getValue();
        }
    }

    // Maps a background type ordinal to the branch taken in logChangeBackground
    public static final class SwitchMaps {
        /**
         * Filled once in the static initializer and read by logChangeBackground for both of its
         * containers.
         */
        public static final int[] backgroundType;

        static {
            int[] regionMapping = new int[Region.values().length];
            regionMapping[1] = 1;
            regionMapping[2] = 2;
            regionMapping[3] = 3;
            regionMapping[0] = 4;
            // Indexed by LayoutMode ordinal: ordinal 0 maps to branch 1, 1 to 2, 3 to 3 and 2 to
            // 4. An ordinal at or past the array length would throw ArrayIndexOutOfBoundsException
            // in logChangeBackground.
            int[] mapping = new int[LayoutMode.values(4).length];
            mapping[0] = 1;
            mapping[1] = 2;
            mapping[3] = 3;
            mapping[2] = 4;
            backgroundType = mapping;
        }
    }

    /**
     * The shared instance as most callers reach it: AnalyticsLogger.Companion.getInstance().
     */
    public static final class Companion {
        public static AnalyticsLogger getInstance() {
            return InstanceAccessor.get();
        }

        /**
         * Another name for getInstance on the same shared object.
         */
        public static AnalyticsLogger get() {
            return InstanceAccessor.get();
        }
    }

    /**
     * The shared instance, as AnalyticsLogger.get() and AnalyticsLogger.getInstance().
     */
    public static AnalyticsLogger get() {
        return InstanceAccessor.get();
    }

    /**
     * Returns the same object as get().
     */
    public static AnalyticsLogger getInstance() {
        return InstanceAccessor.get();
    }

    /**
     * A further access route that returns the same instance as Companion.getInstance.
     */
    public static final class Holder {
        public static AnalyticsLogger getInstance() {
            return InstanceAccessor.get();
        }
    }

    /**
     * The screen-view names the callers use for setUserProperty.
     */
    public static void logScreenView(AnalyticsLogger logger, String name) {
        setUserProperty(logger, name);
    }

    /**
     * Like logScreenView, forwards to setUserProperty and logs no event.
     */
    public static void sendScreenView(AnalyticsLogger logger, String name) {
        setUserProperty(logger, name);
    }

    /**
     * This overload shares the logEvent name but sends no event: it forwards to setUserProperty,
     * so it only has an effect in the EU after privacy agreement.
     */
    public static void logEvent(AnalyticsLogger logger, String name) {
        setUserProperty(logger, name);
    }

    /**
     * The JVM creates INSTANCE when this class is first initialized, which happens when
     * SingletonSupplier.invoke first reads it; class initialization runs once, so there is a
     * single logger.
     */
    public static final class SingletonHolder {
        public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    }
}
