/*
 * Handles the user's choice in the region settings dialog. It records in preferences that the
 * region screen was shown and that a region was selected, and sets privacyPolicyVersion to 3. It
 * then passes the chosen Region to the wrapped onRegionSelected callback and finally dismisses the
 * activity's regionSettingsDialog.
 */
package app.splash;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.film.Region;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionSelectedHandler extends Lambda implements Function2 {
    public final SplashActivity activity;
    public final Function1<Region, Unit> onRegionSelected;

    public RegionSelectedHandler(SplashActivity activity, Function1<Region, Unit> function1) {
        super(2);
        this.onRegionSelected = function1;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object region, Object changedState) {
        Region region2 = (Region) region;
        ((Boolean) changedState).booleanValue();
        Lazy lazy = AppPreferences.instanceLazy;
        SharedPreferences sharedPreferences = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Each value is written with apply, which updates the in-memory preferences at once and
        // saves to disk in the background.
        sharedPreferences.edit().putBoolean("isRegionSettingsShown", true).apply();
        SharedPreferences sharedPreferences2 = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        sharedPreferences2.edit().putBoolean("isRegionSelected", true).apply();
        SharedPreferences sharedPreferences3 = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        sharedPreferences3.edit().putInt("privacyPolicyVersion", 3).apply();
        // The callback runs before the dialog is dismissed, so if regionSettingsDialog was never
        // set, the exception comes only after the preferences and the callback have already taken
        // effect.
        this.onRegionSelected.invoke(region2);
        Dialog dialog = this.activity.regionSettingsDialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("regionSettingsDialog");
        throw null;
    }
}
