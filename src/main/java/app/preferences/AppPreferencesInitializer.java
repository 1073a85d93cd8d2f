/*
 * Provides the zero-argument initializer for AppPreferences.instance. Its invoke() returns the
 * single AppPreferencesHolder instance.
 */
package app.preferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppPreferencesInitializer extends Lambda implements Function0 {
    public static final AppPreferencesInitializer INSTANCE = new AppPreferencesInitializer();

    public AppPreferencesInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppPreferences.AppPreferencesHolder.INSTANCE;
    }
}
