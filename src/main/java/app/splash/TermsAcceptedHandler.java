/*
 * Callback for accepting the terms of use: it sets isTermsOfUseShown to true, stores
 * termsOfServiceVersion 1 in preferences, then runs the wrapped onTermsAccepted callback.
 */
package app.splash;

import android.content.SharedPreferences;

import app.preferences.AppPreferences;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsAcceptedHandler extends Lambda implements Function0 {
    public final Function0<Unit> onTermsAccepted;

    public TermsAcceptedHandler(Function0<Unit> function0) {
        super(0);
        this.onTermsAccepted = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Lazy lazy = AppPreferences.instanceLazy;
        // AppPreferences must be initialized first; if preferences is missing, this throws before
        // either value is saved or the callback runs.
        SharedPreferences sharedPreferences = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        sharedPreferences.edit().putBoolean("isTermsOfUseShown", true).apply();
        SharedPreferences sharedPreferences2 = AppPreferences.Companion.getInstance().preferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        sharedPreferences2.edit().putInt("termsOfServiceVersion", 1).apply();
        // Both values are applied before the callback, so any code it triggers already sees the
        // accepted state in memory.
        this.onTermsAccepted.invoke();
        return Unit.INSTANCE;
    }
}
