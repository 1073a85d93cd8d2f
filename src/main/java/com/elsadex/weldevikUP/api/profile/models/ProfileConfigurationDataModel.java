/*
 * Root object of the profile configuration JSON: platform and app version strings plus a list of
 * MetaData, each of which lists its ProfileData entries. Gson fills it through the no-argument
 * constructor, so metaData stays an empty list when the key is absent.
 */
package com.elsadex.weldevikUP.api.profile.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileConfigurationDataModel {
    @SerializedName("platform")
    private String platform;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("metaData")
    private ArrayList<MetaData> metaData;

    /**
     * platform and appVersion start null, and metaData gets a fresh empty list per instance.
     */
    public ProfileConfigurationDataModel() {
        ArrayList<MetaData> arrayList = new ArrayList<>();
        this.platform = null;
        this.appVersion = null;
        this.metaData = arrayList;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object's equals and
     * hashCode.
     */
    public final ArrayList<MetaData> getMetaData() {
        return this.metaData;
    }

    /**
     * metaData is compared as an ordered list, using MetaData.equals for each element.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfileConfigurationDataModel)) {
            return false;
        }
        ProfileConfigurationDataModel profileConfigurationDataModel = (ProfileConfigurationDataModel) object;
        if (!Intrinsics.areEqual(this.platform, profileConfigurationDataModel.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, profileConfigurationDataModel.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metaData, profileConfigurationDataModel.metaData)) {
            return false;
        }
        return true;
    }

    /**
     * Null strings count as 0, but metaData is dereferenced and must be non-null. Example: nothing
     * set and an empty list give (0*31 + 0)*31 + 1 = 1.
     */
    @Override
    public final int hashCode() {
        int platformHash;
        String platform = this.platform;
        int appVersionHash = 0;
        if (platform == null) {
            platformHash = 0;
        } else {
            platformHash = platform.hashCode();
        }
        int result = platformHash * 31;
        String appVersion = this.appVersion;
        if (appVersion != null) {
            appVersionHash = appVersion.hashCode();
        }
        return this.metaData.hashCode() + ((result + appVersionHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProfileConfigurationDataModel(platform=");
        stringBuilder.append(this.platform);
        stringBuilder.append(", appVersion=");
        stringBuilder.append(this.appVersion);
        stringBuilder.append(", metaData=");
        stringBuilder.append(this.metaData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
