/*
 * Holds one name in several languages, filled from JSON with the field names as keys and
 * "zh-Hans"/"zh-Hant" for the two Chinese fields, and picks the entry that matches the device
 * language. getLocalizedName lazily builds mapData from the fields, keyed by language code, with
 * the two Chinese keys formed from a string resource resolved under the simplified and traditional
 * Chinese locales. It then maps the default locale to a key (Chinese adds the script resource of
 * the app's current configuration) and falls back to the English entry. equals, hashCode and
 * toString use only the ten language fields, so the cache never affects equality.
 */
package com.elsadex.weldevikUP.api.profile.models;

import android.content.Context;
import android.content.res.Configuration;

import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.instaxup.R;

import java.util.HashMap;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MultiLanguageName {
    /** The languages that the profile config names, in its order. */
    private static final String[] SUPPORTED_LANGUAGES = {"en", "de", "es", "fr", "it", "ja", "ko", "pt", "zh"};

    private String de;
    private String en;
    private String es;
    private String fr;
    private String it;
    private String ja;
    private String ko;
    /**
     * Cache for getLocalizedName, null until its first call; it then holds ten entries, or nine
     * when both Chinese keys resolve to the same text, because the traditional entry then replaces
     * the simplified one.
     */
    private HashMap<String, String> mapData;
    private String pt;

    /**
     * Stored in mapData under "zh-" plus the chinese_locale_script text of the simplified Chinese
     * resources, not under a fixed key.
     */
    @SerializedName("zh-Hans")
    private String zhHans;

    /**
     * Stored in mapData under "zh-" plus the same resource text resolved for the traditional
     * Chinese locale.
     */
    @SerializedName("zh-Hant")
    private String zhHant;

    /**
     * The map is built once, on the first call, and later calls reuse it. A change to a language
     * field after that is not reflected. This needs WeldevikUpApplication.instance to be set, or it
     * throws IllegalStateException.
     */
    public final String getLocalizedName() {
        // Because the map is built only when mapData is null, later calls keep the Chinese keys
        // resolved on the first call, while the lookup key below is recomputed on every call.
        if (this.mapData == null) {
            HashMap<String, String> newMap = new HashMap<>();
            this.mapData = newMap;
            // A null language field still gets its key with a null value, and the lookup below
            // treats that the same as a missing key.
            newMap.put("en", this.en);
            HashMap<String, String> mapForDe = this.mapData;
            if (mapForDe != null) {
                mapForDe.put("de", this.de);
                HashMap<String, String> mapForEs = this.mapData;
                if (mapForEs != null) {
                    mapForEs.put("es", this.es);
                    HashMap<String, String> mapForFr = this.mapData;
                    if (mapForFr != null) {
                        mapForFr.put("fr", this.fr);
                        HashMap<String, String> mapForIt = this.mapData;
                        if (mapForIt != null) {
                            mapForIt.put("it", this.it);
                            HashMap<String, String> mapForJa = this.mapData;
                            if (mapForJa != null) {
                                mapForJa.put("ja", this.ja);
                                HashMap<String, String> mapForKo = this.mapData;
                                if (mapForKo != null) {
                                    mapForKo.put("ko", this.ko);
                                    HashMap<String, String> mapForPt = this.mapData;
                                    if (mapForPt != null) {
                                        mapForPt.put("pt", this.pt);
                                        // Chinese keys use the script name from the resources of the matching locale
                                        Context application = WeldevikUpApplication.instance;
                                        if (application == null) {
                                            throw new IllegalStateException("WeldevikUpApplication instance is not initialized");
                                        }
                                        Configuration sourceCurrConfiguration = application.getResources().getConfiguration();
                                        // The configuration is copied before setLocale so that the
                                        // application's own resources keep their locale;
                                        // createConfigurationContext then supplies resources for
                                        // this single lookup.
                                        Configuration sourceConfiguration = new Configuration(sourceCurrConfiguration);
                                        sourceConfiguration.setLocale(Locale.SIMPLIFIED_CHINESE);
                                        Context sourceContext = application.createConfigurationContext(sourceConfiguration);
                                        // Example: if the resource reads X under this locale,
                                        // zhHans is stored under "zh-X"; other resource sets can
                                        // give other keys for the same JSON.
                                        String zhHansKey = "zh-" + sourceContext.getResources().getString(R.string.chinese_locale_script);
                                        HashMap<String, String> mapForZhHans = this.mapData;
                                        if (mapForZhHans != null) {
                                            mapForZhHans.put(zhHansKey, this.zhHans);
                                            Context application2 = WeldevikUpApplication.instance;
                                            if (application2 == null) {
                                                throw new IllegalStateException("WeldevikUpApplication instance is not initialized");
                                            }
                                            Configuration sourceCurrConfiguration2 = application2.getResources().getConfiguration();
                                            Configuration sourceConfiguration2 = new Configuration(sourceCurrConfiguration2);
                                            // Same lookup as above for the traditional locale; if
                                            // it yields the same text as the simplified one, the
                                            // put below overwrites zhHans.
                                            sourceConfiguration2.setLocale(Locale.TRADITIONAL_CHINESE);
                                            Context sourceContext2 = application2.createConfigurationContext(sourceConfiguration2);
                                            String zhHantKey = "zh-" + sourceContext2.getResources().getString(R.string.chinese_locale_script);
                                            HashMap<String, String> mapForZhHant = this.mapData;
                                            if (mapForZhHant != null) {
                                                mapForZhHant.put(zhHantKey, this.zhHant);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mapData");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mapData");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mapData");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mapData");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mapData");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mapData");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mapData");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mapData");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapData");
                throw null;
            }
        }
        // Pick the map key for the device language; unsupported languages fall back to English
        String language = Locale.getDefault().getLanguage();
        String[] supportedLocales = SUPPORTED_LANGUAGES;
        String bestLanguage = null;
        // Linear scan over the nine codes; a language such as "nl" leaves bestLanguage null, so
        // the key becomes "en".
        for (String locale : supportedLocales) {
            if (Intrinsics.areEqual(locale, language)) {
                bestLanguage = locale;
                break;
            }
        }
        // null means no supported locale matched; Chinese takes the script of the resources
        int mapping = bestLanguage == null ? -1 : "zh".equals(bestLanguage) ? 1 : 2;
        String key;
        if (mapping == -1) {
            key = "en";
        } else if (mapping == 1) {
            Context application3 = WeldevikUpApplication.instance;
            if (application3 == null) {
                throw new IllegalStateException("WeldevikUpApplication instance is not initialized");
            }
            // For language "zh" the key is "zh-" plus the script text of the current
            // configuration; it finds zhHans or zhHant only when that text equals the text
            // resolved for one of the two fixed locales during the build, otherwise the lookup
            // misses and English is used.
            key = language + "-" + application3.getString(R.string.chinese_locale_script);
        } else {
            // Example: "fr" matches the fourth code, mapping is 2 and the key is "fr", which
            // returns the French field.
            key = bestLanguage;
        }
        HashMap<String, String> currentMap = this.mapData;
        if (currentMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapData");
            throw null;
        }
        String name = currentMap.get(key);
        // A missing or null translation falls back to English; if English is also null,
        // String.valueOf returns the text "null" rather than null.
        if (name == null) {
            HashMap<String, String> fallbackMap = this.mapData;
            if (fallbackMap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapData");
                throw null;
            }
            name = String.valueOf(fallbackMap.get("en"));
        }
        return name;
    }

    /**
     * Compares the ten language fields and leaves mapData out, so an instance whose cache is built
     * equals one whose cache is not.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MultiLanguageName)) {
            return false;
        }
        MultiLanguageName multiLanguageName = (MultiLanguageName) object;
        if (!Intrinsics.areEqual(this.en, multiLanguageName.en)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.de, multiLanguageName.de)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.es, multiLanguageName.es)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fr, multiLanguageName.fr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.it, multiLanguageName.it)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ja, multiLanguageName.ja)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ko, multiLanguageName.ko)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pt, multiLanguageName.pt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zhHans, multiLanguageName.zhHans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zhHant, multiLanguageName.zhHant)) {
            return false;
        }
        return true;
    }

    /**
     * en is dereferenced with no null check, so it must be non-null here, while the other nine
     * fields count 0 when null; the fold follows the field order of equals. Example: with only en
     * set, to hash h, the result is h*31^9, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int deHash;
        int esHash;
        int frHash;
        int itHash;
        int jaHash;
        int koHash;
        int ptHash;
        int zhHansHash;
        int result = this.en.hashCode() * 31;
        String de = this.de;
        int zhHantHash = 0;
        if (de == null) {
            deHash = 0;
        } else {
            deHash = de.hashCode();
        }
        result = (result + deHash) * 31;
        String es = this.es;
        if (es == null) {
            esHash = 0;
        } else {
            esHash = es.hashCode();
        }
        result = (result + esHash) * 31;
        String fr = this.fr;
        if (fr == null) {
            frHash = 0;
        } else {
            frHash = fr.hashCode();
        }
        result = (result + frHash) * 31;
        String it = this.it;
        if (it == null) {
            itHash = 0;
        } else {
            itHash = it.hashCode();
        }
        result = (result + itHash) * 31;
        String ja = this.ja;
        if (ja == null) {
            jaHash = 0;
        } else {
            jaHash = ja.hashCode();
        }
        result = (result + jaHash) * 31;
        String ko = this.ko;
        if (ko == null) {
            koHash = 0;
        } else {
            koHash = ko.hashCode();
        }
        result = (result + koHash) * 31;
        String pt = this.pt;
        if (pt == null) {
            ptHash = 0;
        } else {
            ptHash = pt.hashCode();
        }
        result = (result + ptHash) * 31;
        String zhHans = this.zhHans;
        if (zhHans == null) {
            zhHansHash = 0;
        } else {
            zhHansHash = zhHans.hashCode();
        }
        result = (result + zhHansHash) * 31;
        String zhHant = this.zhHant;
        if (zhHant != null) {
            zhHantHash = zhHant.hashCode();
        }
        return result + zhHantHash;
    }

    /**
     * Prints the ten language fields in equals order and leaves out the cached map.
     */
    @Override
    public final String toString() {
        String en = this.en;
        String de = this.de;
        String es = this.es;
        String fr = this.fr;
        String it = this.it;
        String ja = this.ja;
        String ko = this.ko;
        String pt = this.pt;
        String zhHans = this.zhHans;
        String zhHant = this.zhHant;
        StringBuilder stringBuilder = new StringBuilder("MultiLanguageName(en=");
        stringBuilder.append(en);
        stringBuilder.append(", de=");
        stringBuilder.append(de);
        stringBuilder.append(", es=");
        stringBuilder.append(es).append(", fr=").append(fr).append(", it=");
        stringBuilder.append(it).append(", ja=").append(ja).append(", ko=");
        stringBuilder.append(ko).append(", pt=").append(pt).append(", zhHans=");
        stringBuilder.append(zhHans);
        stringBuilder.append(", zhHant=");
        stringBuilder.append(zhHant);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
