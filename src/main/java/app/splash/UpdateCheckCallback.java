/*
 * On a true result, shows the privacy policy dialog for the current app region and routes its
 * outcome to LoginCheckCallback; on false it does nothing.
 */
package app.splash;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import app.preferences.AppPreferences;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public UpdateCheckCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        if (((Boolean) obj).booleanValue()) {
            Lazy lazy = AppPreferences.instanceLazy;
            // The region is read from AppPreferences at call time, not captured when this callback
            // is built.
            this.activity.showPrivacyPolicyDialog(AppPreferences.AppPreferencesCompanion.getInstance().getCurrentAppRegion(), new LoginCheckCallback(this.activity));
        }
        return Unit.INSTANCE;
    }
}
