/*
 * Given a Firebase installation ID, builds a StartupEventsLogger from the activity, the token
 * passed in and that ID, then feeds it the messaging token. If a token is already stored under the
 * fcmToken preference, that value is split into strings of up to 100 characters and handed to the
 * logger at once. Otherwise FirebaseMessaging is asked for the token, and TokenSuccessListener
 * passes it to the logger when that task succeeds. InstallationIdFetcher creates this callback and
 * invokes it with either a cached or a freshly fetched installation ID.
 */
package app.splash;

import android.content.SharedPreferences;

import app.firebase.TokenSuccessListener;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.weldevikUP.ui.splash.StartupEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FcmTokenUploader extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final String token;

    public FcmTokenUploader(SplashActivity splashActivity, String token) {
        super(1);
        this.activity = splashActivity;
        this.token = token;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String installationId = (String) obj;
        SplashActivity splashActivity = this.activity;
        StartupEventsLogger startupEventsLogger = new StartupEventsLogger(splashActivity, this.token, installationId);
        Lazy lazy = AppPreferences.instanceLazy;
        SharedPreferences sharedPreferences = AppPreferences.Companion.getInstance().preferences;
        // AppPreferences must have its preferences set before this runs, or this throws an
        // uninitialized-property exception.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // unit stays null unless the stored-token branch runs, and the check below uses that to
        // decide whether to fetch the token from Firebase.
        Unit unit = null;
        if (sharedPreferences.getString("fcmToken", null) != null) {
            SharedPreferences sharedPreferences2 = AppPreferences.Companion.getInstance().preferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            String valueOf = String.valueOf(sharedPreferences2.getString("fcmToken", null));
            // Splits the stored token into chunks of at most 100 characters
            ArrayList arrayList = new ArrayList();
            int length = valueOf.length();
            int start = 0;
            while (start < length) {
                // Example: a 250-character token gives the chunks 0–100, 100–200 and 200–250, and
                // an empty string gives an empty array.
                int end = start + 100;
                if (length <= end) {
                    end = length;
                }
                String substring = valueOf.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                arrayList.add(substring);
                start = end;
            }
            Object[] array = arrayList.toArray(new String[0]);
            startupEventsLogger.invoke((String[]) array);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
            Intrinsics.checkNotNullExpressionValue(tokenTask.addOnSuccessListener(new TokenSuccessListener(0, startupEventsLogger)), "run {\n            Fireba\u2026              }\n        }");
        }
        return Unit.INSTANCE;
    }
}
