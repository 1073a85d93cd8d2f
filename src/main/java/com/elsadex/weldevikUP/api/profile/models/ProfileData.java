/*
 * One entry of a MetaData data list: a language code, a URL and a last-modified stamp, compared,
 * hashed and printed by all three fields, each of which may be null.
 */
package com.elsadex.weldevikUP.api.profile.models;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileData {
    @SerializedName("lang")
    private String lang;

    @SerializedName("url")
    private String url;

    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;

    /**
     * The explicit nulls match the field defaults, and Gson keeps them for keys that are missing
     * from the JSON.
     */
    public ProfileData() {
        this.lang = null;
        this.url = null;
        this.lastModifiedDate = null;
    }

    public final String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Fields are compared in the order lang, url, lastModifiedDate, and two nulls count as equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) object;
        if (!Intrinsics.areEqual(this.lang, profileData.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, profileData.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModifiedDate, profileData.lastModifiedDate)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-based fold with null as 0. Example: lang hashing to 1, url null and the date
     * hashing to 2 give (1*31 + 0)*31 + 2 = 963.
     */
    @Override
    public final int hashCode() {
        int langHash;
        String lang = this.lang;
        int lastModifiedHash = 0;
        if (lang == null) {
            langHash = 0;
        } else {
            langHash = lang.hashCode();
        }
        int result = langHash * 31;
        String url = this.url;
        int urlHash = url == null ? 0 : url.hashCode();
        result = (result + urlHash) * 31;
        String lastModifiedDate = this.lastModifiedDate;
        if (lastModifiedDate != null) {
            lastModifiedHash = lastModifiedDate.hashCode();
        }
        return result + lastModifiedHash;
    }

    /**
     * The chained appends yield "ProfileData(lang=…, url=…, lastModifiedDate=…)", with null fields
     * printed as "null".
     */
    @Override
    public final String toString() {
        String lang = this.lang;
        String url = this.url;
        String lastModifiedDate = this.lastModifiedDate;
        StringBuilder stringBuilder = new StringBuilder("ProfileData(lang=");
        stringBuilder.append(lang);
        stringBuilder.append(", url=");
        stringBuilder.append(url);
        stringBuilder.append(", lastModifiedDate=");
        return stringBuilder.append(lastModifiedDate).append(")").toString();
    }
}
