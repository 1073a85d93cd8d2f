/*
 * Holds one device entry of the profile device list, filled from JSON by Gson through the
 * serialized names, with value equality over all four fields.
 */
package com.elsadex.weldevikUP.api.profile.models;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDetails {
    @SerializedName("device_image_name")
    private String deviceImageName;

    @SerializedName("device_name")
    private MultiLanguageName deviceName;

    @SerializedName("log_index")
    private int logIndex;

    @SerializedName("log_property_name")
    private String logPropertyName;

    public final String getDeviceImageName() {
        return this.deviceImageName;
    }

    public final MultiLanguageName getDeviceName() {
        return this.deviceName;
    }

    public final int getLogIndex() {
        return this.logIndex;
    }

    public final String getLogPropertyName() {
        return this.logPropertyName;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal; deviceName is compared with
     * MultiLanguageName.equals, which looks only at its ten language fields.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeviceDetails)) {
            return false;
        }
        DeviceDetails deviceDetails = (DeviceDetails) object;
        if (!Intrinsics.areEqual(this.deviceImageName, deviceDetails.deviceImageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, deviceDetails.deviceName)) {
            return false;
        }
        if (this.logIndex != deviceDetails.logIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logPropertyName, deviceDetails.logPropertyName)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with factor 31 in the order image name, device name, index, property name;
     * all three object fields are dereferenced, so they must be non-null here even though equals
     * accepts nulls. Example: hash 1 for the image name, 2 for the device name, index 3 and hash 4
     * for the property name give ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
     */
    @Override
    public final int hashCode() {
        return this.logPropertyName.hashCode() + (this.logIndex + (this.deviceName.hashCode() + (this.deviceImageName.hashCode() * 31)) * 31) * 31;
    }

    /**
     * A null field is printed as the text "null" by StringBuilder.append, and deviceName shows
     * through MultiLanguageName.toString.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DeviceDetails(deviceImageName=");
        stringBuilder.append(this.deviceImageName);
        stringBuilder.append(", deviceName=");
        stringBuilder.append(this.deviceName);
        stringBuilder.append(", logIndex=");
        stringBuilder.append(this.logIndex);
        stringBuilder.append(", logPropertyName=");
        stringBuilder.append(this.logPropertyName);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
