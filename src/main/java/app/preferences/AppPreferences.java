/*
 * Keeps app settings, profile fields, permission log values and one-time flags in one
 * SharedPreferences store, using typed getters and setters. All callers reach these through one
 * lazily created instance. Every accessor first checks that the preferences field has been
 * assigned and throws an uninitialized-property exception if it has not, so some caller must set
 * that field before the first read or write. Setters write through edit().apply(), so the new
 * value is visible to reads at once and is saved to disk later in the background. Enums are stored
 * as their integer id or code, and the device log map is stored as a Gson JSON string.
 */
package app.preferences;

import android.content.SharedPreferences;


import kotlin.LazyKt;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.UUID;

import app.film.FilmType;
import app.film.Region;

import kotlin.Lazy;

public final class AppPreferences {
    /**
     * The first getValue() runs AppPreferencesInitializer, which returns
     * AppPreferencesHolder.INSTANCE. After that, every alias below and every getInstance() variant
     * yields that same object. LazyKt.lazy with only an initializer is synchronized, so threads
     * racing on first access still see one instance.
     */
    public static final Lazy instance = LazyKt.lazy(AppPreferencesInitializer.INSTANCE);
    /** The same lazy instance, under the names other callers read it by. */
    public static final Lazy instanceLazy = instance;
    public static final Lazy lazyInstance = instance;
    public static final Lazy instanceDelegate = instance;
    /** The same holder, under the name app.calendar.jobs.ViewClickHandler reads. */
    public static final Lazy INSTANCE_LAZY = instance;
    /**
     * Nothing in this class assigns this field, and it stays null on a fresh instance. Every
     * accessor throws until an outside caller sets it.
     */
    public SharedPreferences preferences;
    /**
     * One Gson serves both setDeviceLogProperty and getDeviceLogProperty, so the map is written
     * and read with the same default settings.
     */
    public final Gson gson = new Gson();

    public final void setPrivacyShown(boolean isShown) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // apply() reports no write failure to the caller; reads through this store see the new
        // value immediately.
        preferences.edit().putBoolean("isPrivacyShown", isShown).apply();
    }

    public final void setDeviceLogProperty(HashMap<String, String> deviceLogPropertyHashMap) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The map becomes a JSON object string, so an empty map is stored as {} and reads back as
        // an empty map rather than null.
        preferences.edit().putString("profileDeviceLogProperty", gson.toJson(deviceLogPropertyHashMap)).apply();
    }

    public final void setProfileShown() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Only true is ever written here, and no method in this class clears the flag.
        preferences.edit().putBoolean("isProfileShown", true).apply();
    }

    public final void setSelectedCardType(FilmType filmType) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Only the numeric id is kept. getSelectedCardType turns it back into a FilmType through
        // FilmType.FilmTypes.fromFilmNumber.
        preferences.edit().putInt("selectedCardType", filmType.id).apply();
    }

    public final int getBoxViewSelectedBgColorPosition() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Position 9 is returned until the key has been written.
        // getListViewSelectedBgColorPosition uses the same default under its own key.
        return preferences.getInt("boxViewSelectedBgColorPosition", 9);
    }

    public final Region getCurrentAppRegion() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Codes 1, 2 and 3 map to CN, US and EU. A missing key (read as 0), a stored 0 and any
        // other number all fall through to OTHER, so a stored 7 reads back as OTHER.
        int i = preferences.getInt("currentAppRegion", 0);
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return Region.EU;
                    }
                    return Region.OTHER;
                }
                return Region.US;
            }
            return Region.CN;
        }
        return Region.OTHER;
    }

    public final int getUiMode() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The stored value is translated, not returned as is: 1 gives 2, and anything else gives
        // 1. For example, the unset default 0 gives 1.
        return preferences.getInt("appUIMode", 0) == 1 ? 2 : 1;
    }

    public final int getWeldevikScanCount() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Reads as 0 until the key has been written.
        return preferences.getInt("weldevikScanCount", 0);
    }

    public final int getListViewSelectedBgColorPosition() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getInt("listViewSelectedBgColorPosition", 9);
    }

    public final String getProfileBirthMonth() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Missing profile fields come back as the literal string "unknown" rather than null.
        // getProfileBirthYear and getProfileGender behave the same way.
        return preferences.getString("profileBirthMonth", "unknown");
    }

    public final String getProfileBirthYear() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getString("profileBirthYear", "unknown");
    }

    public final HashMap<String, String> getDeviceLogProperty() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Until setDeviceLogProperty has run, this is null. Gson's fromJson returns null for null
        // input, so callers get null instead of an empty map.
        String string = preferences.getString("profileDeviceLogProperty", null);
        // A plain class literal would lose the String, String type arguments to erasure. The
        // DeviceLogPropertyType token carries the full HashMap<String, String> type so Gson builds
        // string values.
        return (HashMap) gson.fromJson(string, new DeviceLogPropertyType().getType());
    }

    public final String getProfileGender() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getString("profileGender", "unknown");
    }

    public final FilmType getSelectedCardType() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // An unset key is read as 0 before the FilmType lookup.
        return FilmType.FilmTypes.fromFilmNumber(preferences.getInt("selectedCardType", 0));
    }

    public final String getShareAppPackageName() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Returns null when no package name has been stored.
        return preferences.getString("shareAppPackageName", null);
    }

    public final String getOrCreateAnalyticsUserId() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The first call finds no id, creates a random UUID and stores it. Every later call then
        // returns that same string.
        String string = preferences.getString("weldevikAnalyticsUserId", null);
        if (string == null) {
            string = UUID.randomUUID().toString();
            SharedPreferences currentPreferences = this.preferences;
            if (currentPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            currentPreferences.edit().putString("weldevikAnalyticsUserId", string).apply();
        }
        return string;
    }

    public final boolean getDoNotShowBoxViewGuideLine() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("doNotShowBoxViewGuideLine", false);
    }

    public final boolean isGlareCorrectionEnabled() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("isGlareCorrectionEnabled", false);
    }

    public final boolean isGALogStart() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Unlike the other boolean flags here, this one defaults to true when it has never been
        // written.
        return preferences.getBoolean("isGALogStart", true);
    }

    public final boolean isNotificationShown() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("isNotificationShown", false);
    }

    public final boolean isPrivacyPolicyAgreed() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("isPrivacyPolicyAgreed", false);
    }

    public final boolean isPrivacyPolicyShown() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("isPrivacyPolicyShown", false);
    }

    public final boolean isProfileShown() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return preferences.getBoolean("isProfileShown", false);
    }

    public final void setCameraPermissionForGALog(String str) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Under SharedPreferences rules, putString with a null value removes the key. The location
        // and notification setters below behave the same way.
        preferences.edit().putString("cameraPermissionForGALog", str).apply();
    }

    public final void setCurrentAppRegion(Region region) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Only region.code is kept. When it is read back, any code other than 1, 2 or 3 becomes
        // OTHER.
        preferences.edit().putInt("currentAppRegion", region.code).apply();
    }

    public final void setDoNotShowBoxViewGuideLine(boolean doNotShow) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        preferences.edit().putBoolean("doNotShowBoxViewGuideLine", doNotShow).apply();
    }

    public final void setLocationPermissionForGALog(String str) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        preferences.edit().putString("locationPermissionForGALog", str).apply();
    }

    public final void setMigrationCompleted() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // One-way flag: only true is ever written.
        preferences.edit().putBoolean("isMigrationCompleted", true).apply();
    }

    public final void setNotificationPermissionForGALog(String str) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        preferences.edit().putString("notificationPermissionForGALog", str).apply();
    }

    public final void setPrivacyPolicyAllowClicked(boolean clicked) {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        preferences.edit().putBoolean("isPrivacyPolicyAllowClicked", clicked).apply();
    }

    /**
     * The shared instance, as most callers ask for it.
     */
    public static AppPreferences getInstance() {
        // Forces the lazy on first use. The cast holds because the initializer always returns an
        // AppPreferences.
        return (AppPreferences) instance.getValue();
    }

    public static final class Companion {
        /**
         * Delegates to AppPreferences.getInstance(), so it returns the same shared object.
         */
        public static AppPreferences getInstance() {
            return AppPreferences.getInstance();
        }
    }

    public static final class AppPreferencesCompanion {
        public static AppPreferences getInstance() {
            // Reads the lazy directly instead of delegating, which gives the same object as
            // getInstance().
            return (AppPreferences) AppPreferences.instance.getValue();
        }
    }

    /** The shared instance, as some callers reach it through Holder. */
    public static final class Holder {
        public static AppPreferences getInstance() {
            return AppPreferences.getInstance();
        }
    }

    /** The shared instance, as some callers reach it through PreferencesAccessor. */
    public static final class PreferencesAccessor {
        public static AppPreferences getInstance() {
            return AppPreferences.getInstance();
        }
    }

    /**
     * By JVM class-initialization rules, INSTANCE is built the first time this nested class is
     * used. That is normally when the lazy first resolves.
     */
    public static final class AppPreferencesHolder {
        /**
         * Created without preferences; the field has to be assigned before any accessor is called.
         */
        public static final AppPreferences INSTANCE = new AppPreferences();
    }
}
