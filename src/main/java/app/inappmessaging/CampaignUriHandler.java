/*
 * Acts as a one-argument Kotlin function that receives a message-data object, builds a link from
 * its content and reports two strings to the stored callback. When the link contains the _FF_UID_
 * marker, its placeholders are filled with the analytics user id, the default locale's country and
 * language and a fixed app name, and the callback gets the unfilled link plus the path of the
 * filled one; otherwise it gets two nulls.
 */
package app.inappmessaging;

import android.net.Uri;

import app.preferences.AppPreferences;

import callbacks.UrlPathCallback;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CampaignUriHandler extends Lambda implements Function1 {
    public final SdkHolder sdk;
    public final Function2<String, String, Unit> callback;

    public CampaignUriHandler(
        SdkHolder sdk, UrlPathCallback callback) {
        super(1);
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        sb.b_2 getMessageData = (sb.b_2) o;
        String fullString = null;
        if (getMessageData != null) {
            tb.a_2 content = getMessageData.a;
            // String.valueOf turns a missing link into the text "null", which has no marker, so a
            // null content or link falls to the else branch.
            if (StringsKt.contains(String.valueOf(content != null && content.r != null ? Uri.parse(content.r) : null), "_FF_UID_", false)) {
                String urlString = String.valueOf(content != null && content.r != null ? Uri.parse(content.r) : null);
                String appNameUrl = String.valueOf(
                    content != null && content.r != null ? Uri.parse(content.r) : null);

                String userID = AppPreferences.instanceLazy
                    .getInstance().getOrCreateAnalyticsUserId();
                String countryCode = Locale.getDefault().getCountry();
                String langCode = Locale.getDefault().getLanguage();
                String appName = "weldevikUp";
                // Fill the placeholders of the link with user, country, language and app values
                appNameUrl = StringsKt.replace(
                    appNameUrl,
                    "_FF_UID_",
                    userID, false);
                appNameUrl = StringsKt.replace(appNameUrl,
                    "_FF_CTRY_",
                    countryCode, false);
                appNameUrl = StringsKt.replace(appNameUrl,
                    "_FF_LANG_",
                    langCode, false);
                appNameUrl = StringsKt.replace(appNameUrl,
                    "_FF_APP_",
                    appName, false);
                // Only the path is kept, so placeholders filled in the query or host are dropped;
                // the first callback argument is still the link before replacement.
                appNameUrl = Uri.parse(appNameUrl).getPath();
                callback.invoke(urlString, appNameUrl);
            } else {
                callback.invoke(fullString, fullString);
            }
        } else {
            callback.invoke(fullString, fullString);
        }
        return Unit.INSTANCE;
    }
}
