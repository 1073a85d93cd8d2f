/*
 * Works out how the app was started and sets activity.pendingAction. It then reports three events,
 * app_start, app_permissions and app_settings, and ends with a log line.
 * AppPreferences.isGALogStart decides, per event, where each event goes. When true, parameters
 * become a SaveEventJsonModel saved through LogFileStore.INSTANCE; permissions instead go to
 * AnalyticsLogger.logAppPermissions. When false, they go to AnalyticsLogger.logEvent as a Bundle
 * plus a BundleBuilder.
 */
package com.elsadex.weldevikUP.ui.splash;

import analytics.AnalyticsLogger;
import analytics.PermissionStatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.a1_2;

import weldevik.model.SaveEventJsonModel;
import weldevik.model.WeldevikPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import links.DynamicLinkHandler;

import app.preferences.AppPreferences;

import tracking.BundleBuilder;

import logfile.LogFileStore;

/**
 * Invoked with an array of tokens that may be null; arity 1 matches Function1.
 */
public final class StartupEventsLogger extends Lambda<Unit> implements Function1<String[], Unit> {
    public final SplashActivity activity;
    /**
     * initialLink is consulted only when the intent carries no data URI. A null installId is sent
     * as an empty string.
     */
    public final String initialLink;
    public final String installId;

    public StartupEventsLogger(SplashActivity activity, String initialLink, String installId) {
        super(1);
        this.activity = activity;
        this.initialLink = initialLink;
        this.installId = installId;
    }

    /**
     * Each token in fcmTokens becomes an fcm_token_N parameter numbered from 1; a null array adds
     * none.
     */
    @Override
    public final Unit invoke(String[] fcmTokens) {
        DynamicLinkHandler dynamicLinkHandler = DynamicLinkHandler.Companion.getInstance();
        SplashActivity activity = this.activity;
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        dynamicLinkHandler.getClass();
        Uri data = intent.getData();
        // The intent data is logged under DynamicLinkHandler's simple class name even when it is
        // null.
        Log.i(DynamicLinkHandler.class.getSimpleName(), "checkForWeldevikDynamicLink: " + data);
        String dynamicLink;
        if (data != null) {
            dynamicLink = data.toString();
        } else {
            dynamicLink = null;
        }
        LogFileStore eventTracker = LogFileStore.INSTANCE;
        int startType;
        // Precedence runs as intent data, then initialLink (both give start type 2), then the
        // linkage-and-image flags (3), then a notification open (4), then 1.
        if (dynamicLink != null) {
            activity.pendingAction = dynamicLink;
            startType = 2;
        } else {
            String initialLink = this.initialLink;
            if (initialLink == null) {
                // Start type 3 leaves pendingAction with whatever value it already held.
                if (activity.isLinkageIntent && activity.isImageIntent) {
                    startType = 3;
                } else {
                    Intent currentIntent = activity.getIntent();
                    SplashActivity.FirebaseNotificationParams notificationParams;
                    // The notification case needs both intent extras and non-null notification
                    // params. getNotificationParams is called only when extras exist.
                    if ((currentIntent != null ? currentIntent.getExtras() : null) != null
                            && (notificationParams = activity.getNotificationParams()) != null) {
                        AnalyticsLogger.Companion.getInstance().getClass();
                        boolean gaLogStart = AppPreferences.Companion.getInstance().isGALogStart();
                        startType = 4;
                        String messageName = notificationParams.messageName;
                        String messageTime = notificationParams.messageTime;
                        String messageId = notificationParams.getMessageId();
                        String label = notificationParams.label;
                        if (gaLogStart) {
                            // The map path keeps null message fields as entries, while the Bundle
                            // path below omits them.
                            Pair[] pairs = {new Pair<>("message_name", messageName), new Pair<>("message_time", messageTime),
                                    new Pair<>("message_id", messageId), new Pair<>("label", label)};
                            // LinkedHashMap keeps insertion order, so parameters appear as
                            // message_name, message_time, message_id, label.
                            Map parameters = new LinkedHashMap<>(MapsKt.mapCapacity(4));
                            for (int index = 0; index < 4; index++) {
                                Pair pair = pairs[index];
                                parameters.put(pair.getFirst(), pair.getSecond());
                            }
                            eventTracker.save(new SaveEventJsonModel("notification_open", parameters));
                        } else {
                            BundleBuilder bundleBuilder = new BundleBuilder();
                            if (messageName != null) {
                                bundleBuilder.put(messageName, "message_name");
                            }
                            if (messageTime != null) {
                                bundleBuilder.put(messageTime, "message_time");
                            }
                            if (messageId != null) {
                                bundleBuilder.put(messageId, "message_id");
                            }
                            if (label != null) {
                                bundleBuilder.put(label, "label");
                            }
                            AnalyticsLogger.logEvent("notification_open", null, bundleBuilder);
                        }
                        // Both logging paths end by taking the notification's pendingLink as the
                        // pending action.
                        activity.pendingAction = notificationParams.pendingLink;
                    } else {
                        // Start type 1 leaves pendingAction unchanged.
                        startType = 1;
                    }
                }
            } else {
                activity.pendingAction = initialLink;
                startType = 2;
            }
        }

        // Split the pending action into chunks of at most 100 characters.
        String pendingAction = activity.pendingAction;
        String[] chunks;
        if (pendingAction != null) {
            ArrayList<String> list = new ArrayList<>();
            int length = pendingAction.length();
            int end;
            // A 250-character action gives chunks [0,100), [100,200) and [200,250). An empty
            // string gives no chunks, so start_type_detail ends up null.
            for (int start = 0; start < length; start = end) {
                end = start + 100;
                String chunk = pendingAction.substring(start, length > end ? end : length);
                Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                list.add(chunk);
            }
            chunks = list.toArray(new String[0]);
        } else {
            chunks = null;
        }

        AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
        String startTypeDetail;
        // Only the first chunk is reported, so start_type_detail holds at most 100 characters of
        // the pending action.
        if (chunks != null && chunks.length > 0) {
            startTypeDetail = chunks[0];
        } else {
            startTypeDetail = null;
        }
        String fbInstallId = this.installId;
        if (fbInstallId == null) {
            fbInstallId = "";
        }
        analyticsLogger.getClass();
        boolean gaLogStart = AppPreferences.Companion.getInstance().isGALogStart();
        // The same startType value also feeds the closing log line, through a1_2.k.
        String startTypeName = a1_2.d(startType);
        if (gaLogStart) {
            Pair[] pairs = new Pair[3];
            // Incremented before use, so tokens {"a","b"} become fcm_token_1=a and fcm_token_2=b
            // after the three fixed keys.
            int tokenNumber = 0;
            pairs[0] = new Pair<>("start_type", startTypeName);
            pairs[1] = new Pair<>("start_type_detail", startTypeDetail);
            pairs[2] = new Pair<>("fb_install_id", fbInstallId);
            // Sized for the three fixed keys; tokens are added after them in array order, and a
            // null start_type_detail stays as an entry.
            Map parameters = new LinkedHashMap<>(MapsKt.mapCapacity(3));
            for (int index = 0; index < 3; index++) {
                Pair pair = pairs[index];
                parameters.put(pair.getFirst(), pair.getSecond());
            }
            if (fcmTokens != null) {
                for (String token : fcmTokens) {
                    tokenNumber++;
                    parameters.put("fcm_token_" + tokenNumber, token);
                }
            }
            eventTracker.save(new SaveEventJsonModel("app_start", parameters));
        } else {
            // The Bundle and the BundleBuilder get the same keys, and both skip start_type_detail
            // when it is null.
            Bundle bundle = new Bundle();
            bundle.putString("start_type", startTypeName);
            if (startTypeDetail != null) {
                bundle.putString("start_type_detail", startTypeDetail);
            }
            bundle.putString("fb_install_id", fbInstallId);
            if (fcmTokens != null) {
                Iterator<String> iterator = ArrayIteratorKt.iterator(fcmTokens);
                IndexingIterator<String> indexingIterator = new IndexingIterator<>(iterator);
                while (indexingIterator.hasNext()) {
                    IndexedValue<String> indexedValue = indexingIterator.next();
                    String token = indexedValue.getValue();
                    // IndexedValue indices start at 0, so adding 1 matches the fcm_token_1
                    // numbering of the map path.
                    bundle.putString("fcm_token_" + (indexedValue.getIndex() + 1), token);
                }
            }
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.put(startTypeName, "start_type");
            if (startTypeDetail != null) {
                bundleBuilder.put(startTypeDetail, "start_type_detail");
            }
            bundleBuilder.put(fbInstallId, "fb_install_id");
            if (fcmTokens != null) {
                Iterator<String> iterator = ArrayIteratorKt.iterator(fcmTokens);
                IndexingIterator<String> indexingIterator = new IndexingIterator<>(iterator);
                while (indexingIterator.hasNext()) {
                    IndexedValue<String> indexedValue = indexingIterator.next();
                    bundleBuilder.put(indexedValue.getValue(), "fcm_token_" + (indexedValue.getIndex() + 1));
                }
            }
            AnalyticsLogger.logEvent("app_start", bundle, bundleBuilder);
        }

        // location and camera are dereferenced without checks and must be non-null. A null
        // notification status is simply left out of the Bundle path.
        WeldevikPermissions permissions = activity.checkPermissions();
        AnalyticsLogger.Companion.getInstance().getClass();
        // The permissions and settings events are routed by the same isGALogStart flag as
        // app_start.
        boolean gaLogPermissions = AppPreferences.Companion.getInstance().isGALogStart();
        PermissionStatus camera = permissions.camera;
        PermissionStatus location = permissions.location;
        PermissionStatus notification = permissions.notification;
        if (gaLogPermissions) {
            AnalyticsLogger.logAppPermissions(location, camera, notification);
        } else {
            Bundle bundle = new Bundle();
            if (notification != null) {
                bundle.putString("notification", notification.value);
            }
            bundle.putString("location", location.value);
            bundle.putString("camera", camera.value);
            BundleBuilder bundleBuilder = new BundleBuilder();
            if (notification != null) {
                bundleBuilder.put(notification.value, "notification");
            }
            bundleBuilder.put(location.value, "location");
            bundleBuilder.put(camera.value, "camera");
            AnalyticsLogger.logEvent("app_permissions", bundle, bundleBuilder);
        }

        // Any stored UI mode other than 1, such as 0 or 2, is reported as 2.
        int appUIMode = AppPreferences.Companion.getInstance().getUiMode() == 1 ? 1 : 2;
        AnalyticsLogger.Companion.getInstance().getClass();
        boolean gaLogSettings = AppPreferences.Companion.getInstance().isGALogStart();
        String design = android.support.v4.media.session.a_2.b(appUIMode);
        if (gaLogSettings) {
            // Collections.singletonMap gives a one-entry map holding only the design value.
            Map settings = Collections.singletonMap("design", design);
            Intrinsics.checkNotNullExpressionValue(settings, "singletonMap(pair.first, pair.second)");
            eventTracker.save(new SaveEventJsonModel("app_settings", settings));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("design", design);
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.put(design, "design");
            AnalyticsLogger.logEvent("app_settings", bundle, bundleBuilder);
        }

        Log.i("SplashActivity", "logAppStartEvents: ".concat(a1_2.k(startType)));

        return Unit.INSTANCE;
    }
}
