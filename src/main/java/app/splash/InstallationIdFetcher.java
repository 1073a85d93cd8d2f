/*
 * Two-argument callback that receives a token string plus a second string and starts the token
 * upload chain. It wraps the token in an FcmTokenUploader, then supplies it with an installation
 * ID. It uses the ID cached under firebaseInstallationId in preferences if there is one; otherwise
 * it requests one from FirebaseInstallations and InstallationIdListener delivers it when that task
 * succeeds.
 */
package app.splash;

import android.content.SharedPreferences;

import app.firebase.InstallationIdListener;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallationIdFetcher extends Lambda implements Function2 {
    public final SplashActivity activity;

    public InstallationIdFetcher(SplashActivity splashActivity) {
        super(2);
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        SplashActivity splashActivity = this.activity;
        FcmTokenUploader fcmTokenUploader = new FcmTokenUploader(splashActivity, str);
        Lazy lazy = AppPreferences.instanceLazy;
        SharedPreferences sharedPreferences = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        String string = sharedPreferences.getString("firebaseInstallationId", null);
        // When nothing is cached, the upload happens asynchronously and only on success, so a
        // failed ID request leaves the uploader uncalled.
        if (string == null) {
            ((FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class)).getId().addOnSuccessListener(new InstallationIdListener(0, fcmTokenUploader));
        } else {
            fcmTokenUploader.invoke(string);
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
