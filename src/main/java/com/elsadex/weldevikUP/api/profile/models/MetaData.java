/*
 * Describes one entry of the profile configuration's metaData list: a type, an expiration window,
 * a description, a last-modified stamp and a list of ProfileData entries. Gson fills it through
 * the no-argument constructor, so data stays an empty list when the JSON has no "data" key.
 * equals, hashCode and toString cover all six fields; hashCode lets each string be null but needs
 * data to be non-null.
 */
package com.elsadex.weldevikUP.api.profile.models;


import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MetaData {
    @SerializedName("type")
    private String type;

    @SerializedName("expirationStartDate")
    private String expirationStartDate;

    @SerializedName("expirationEndDate")
    private String expirationEndDate;

    @SerializedName("description")
    private String description;

    @SerializedName("data")
    private ArrayList<ProfileData> data;

    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;

    /**
     * Every string starts null, and data gets a fresh list per instance, so getData returns a list
     * not shared with any other MetaData built here.
     */
    public MetaData() {
        ArrayList<ProfileData> arrayList = new ArrayList<>();
        this.type = null;
        this.expirationStartDate = null;
        this.expirationEndDate = null;
        this.description = null;
        this.data = arrayList;
        this.lastModifiedDate = null;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's equals and hashCode
     * results.
     */
    public final ArrayList<ProfileData> getData() {
        return this.data;
    }

    public final String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Compares the six fields in declaration order and stops at the first difference; data is
     * compared as ordered lists, element by element with ProfileData.equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MetaData)) {
            return false;
        }
        MetaData metaData = (MetaData) object;
        if (!Intrinsics.areEqual(this.type, metaData.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationStartDate, metaData.expirationStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationEndDate, metaData.expirationEndDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, metaData.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, metaData.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModifiedDate, metaData.lastModifiedDate)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-based fold over type, start date, end date, description, data and last-modified
     * date, with a null string counting as 0. Example: all strings null and data empty (an empty
     * ArrayList hashes to 1) give (1 + 0)*31 + 0 = 31.
     */
    @Override
    public final int hashCode() {
        int typeHash;
        int startHash;
        String type = this.type;
        int lastModifiedHash = 0;
        if (type == null) {
            typeHash = 0;
        } else {
            typeHash = type.hashCode();
        }
        int result = typeHash * 31;
        String expirationStartDate = this.expirationStartDate;
        if (expirationStartDate == null) {
            startHash = 0;
        } else {
            startHash = expirationStartDate.hashCode();
        }
        result = (result + startHash) * 31;
        String expirationEndDate = this.expirationEndDate;
        int endHash = expirationEndDate == null ? 0 : expirationEndDate.hashCode();
        String description = this.description;
        int descriptionHash = description == null ? 0 : description.hashCode();
        // Unlike the string fields, data has no null branch, so it must be non-null when this
        // runs.
        int dataPart = (this.data.hashCode() + ((((result + endHash) * 31) + descriptionHash) * 31)) * 31;
        String lastModifiedDate = this.lastModifiedDate;
        if (lastModifiedDate != null) {
            lastModifiedHash = lastModifiedDate.hashCode();
        }
        return dataPart + lastModifiedHash;
    }

    /**
     * The six fields are printed in declaration order, with data shown through the list's own
     * toString and each ProfileData's toString.
     */
    @Override
    public final String toString() {
        String type = this.type;
        String expirationStartDate = this.expirationStartDate;
        String expirationEndDate = this.expirationEndDate;
        String description = this.description;
        ArrayList<ProfileData> arrayList = this.data;
        String lastModifiedDate = this.lastModifiedDate;
        StringBuilder stringBuilder = new StringBuilder("MetaData(type=");
        stringBuilder.append(type);
        stringBuilder.append(", expirationStartDate=");
        stringBuilder.append(expirationStartDate);
        stringBuilder.append(", expirationEndDate=");
        stringBuilder.append(expirationEndDate).append(", description=").append(description).append(", data=");
        stringBuilder.append(arrayList);
        stringBuilder.append(", lastModifiedDate=");
        stringBuilder.append(lastModifiedDate);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
