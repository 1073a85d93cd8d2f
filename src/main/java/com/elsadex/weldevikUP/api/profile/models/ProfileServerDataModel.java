/*
 * Pairs a profile URL with two last-modified stamps and, once set through setContent, the profile
 * content. equals, hashCode and toString cover all four fields, so setting content changes this
 * object's equality.
 */
package com.elsadex.weldevikUP.api.profile.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileServerDataModel {
    private String metaDataLastModifiedDate;
    private String url;
    private String profileDataLastModifiedDate;
    private String content;

    /**
     * The three given values are stored as passed, null included, and content starts null until
     * setContent is called.
     */
    public ProfileServerDataModel(String metaDataLastModifiedDate, String url, String profileDataLastModifiedDate) {
        this.metaDataLastModifiedDate = metaDataLastModifiedDate;
        this.url = url;
        this.profileDataLastModifiedDate = profileDataLastModifiedDate;
        this.content = null;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getMetaDataLastModifiedDate() {
        return this.metaDataLastModifiedDate;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Changing content changes equals and hashCode, so an instance must not be changed while it is
     * a HashMap key or a HashSet element, or lookups will miss it.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Two instances with the same URL and dates are equal only while their content also matches,
     * both null included.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProfileServerDataModel)) {
            return false;
        }
        ProfileServerDataModel profileServerDataModel = (ProfileServerDataModel) object;
        if (!Intrinsics.areEqual(this.metaDataLastModifiedDate, profileServerDataModel.metaDataLastModifiedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, profileServerDataModel.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileDataLastModifiedDate, profileServerDataModel.profileDataLastModifiedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, profileServerDataModel.content)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all four fields with factor 31 and null as 0. Example: only url set, hashing to 5,
     * gives ((0*31 + 5)*31 + 0)*31 + 0 = 4805.
     */
    @Override
    public final int hashCode() {
        int metaDataHash;
        int urlHash;
        int profileDataHash;
        String metaDataLastModifiedDate = this.metaDataLastModifiedDate;
        int contentHash = 0;
        if (metaDataLastModifiedDate == null) {
            metaDataHash = 0;
        } else {
            metaDataHash = metaDataLastModifiedDate.hashCode();
        }
        int result = metaDataHash * 31;
        String url = this.url;
        if (url == null) {
            urlHash = 0;
        } else {
            urlHash = url.hashCode();
        }
        result = (result + urlHash) * 31;
        String profileDataLastModifiedDate = this.profileDataLastModifiedDate;
        if (profileDataLastModifiedDate == null) {
            profileDataHash = 0;
        } else {
            profileDataHash = profileDataLastModifiedDate.hashCode();
        }
        result = (result + profileDataHash) * 31;
        String content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return result + contentHash;
    }

    /**
     * The content string is printed in full after the URL and both dates.
     */
    @Override
    public final String toString() {
        String metaDataLastModifiedDate = this.metaDataLastModifiedDate;
        String url = this.url;
        String profileDataLastModifiedDate = this.profileDataLastModifiedDate;
        String content = this.content;
        StringBuilder stringBuilder = new StringBuilder("ProfileServerDataModel(metaDataLastModifiedDate=");
        stringBuilder.append(metaDataLastModifiedDate);
        stringBuilder.append(", url=");
        stringBuilder.append(url);
        stringBuilder.append(", profileDataLastModifiedDate=");
        stringBuilder.append(profileDataLastModifiedDate);
        stringBuilder.append(", content=");
        stringBuilder.append(content);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
