/*
 * Groups a list of DeviceDetails under a multilingual category name, with equality and hashing
 * over both fields.
 */
package com.elsadex.weldevikUP.api.profile.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDeviceData {
    @SerializedName("category_name")
    private MultiLanguageName categoryName;

    @SerializedName("devices")
    private List<DeviceDetails> devices;

    public final MultiLanguageName getCategoryName() {
        return this.categoryName;
    }

    public final List<DeviceDetails> getDevices() {
        return this.devices;
    }

    /**
     * categoryName is compared with MultiLanguageName.equals, and devices as ordered lists using
     * DeviceDetails.equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfileDeviceData)) {
            return false;
        }
        ProfileDeviceData profileDeviceData = (ProfileDeviceData) object;
        if (!Intrinsics.areEqual(this.categoryName, profileDeviceData.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.devices, profileDeviceData.devices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, and so are each device's object fields and the category's
        // en field through their own hashCode methods, so all of these must be non-null.
        return this.devices.hashCode() + (this.categoryName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProfileDeviceData(categoryName=");
        stringBuilder.append(this.categoryName);
        stringBuilder.append(", devices=");
        stringBuilder.append(this.devices);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
