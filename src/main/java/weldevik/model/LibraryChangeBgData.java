/*
 * Holds the mutable background settings for a library view: a view mode, a background type, an
 * optional color or preset image id, and zoom, rotation, filter and four correction values for a
 * user image. It is Serializable with public fields, so callers create it with defaults and then
 * set fields directly. equals and hashCode cover all eleven fields. An instance changed after it
 * is put in a hash set, or used as a map key, will no longer be found there.
 */
package weldevik.model;

import util.ImageRotationUtils;

import app.dispatch.LayoutMode;

import java.io.Serializable;

public final class LibraryChangeBgData implements Serializable {

    public int viewMode;

    public int bgType;

    public String bgColor;

    public String bgPresetImgId;

    public int bgUserImgZoom;

    public int bgUserImgRotation;

    public int bgUserImgFilter;

    public int bgUserImageCorrectionBrt;

    public int bgUserImageCorrectionCon;

    public int bgUserImageCorrectionSat;

    public int bgUserImageCorrectionBlur;

    /**
     * Delegates to the int constructor so both constructors share one set of defaults.
     */
    public LibraryChangeBgData() {
        this(0);
    }

    // The argument is not used; every field starts with its default value.
    public LibraryChangeBgData(int ignored) {
        this.viewMode = 0;
        this.bgType = 0;
        // Color and preset id start null; equals and hashCode both accept null for these two.
        this.bgColor = null;
        this.bgPresetImgId = null;
        this.bgUserImgZoom = 0;
        // Rotation starts at 50, like brightness, contrast and saturation below, while zoom,
        // filter and blur start at 0. A fresh instance therefore differs in equals from one whose
        // ints are all zero.
        this.bgUserImgRotation = 50;
        this.bgUserImgFilter = 0;
        this.bgUserImageCorrectionBrt = 50;
        this.bgUserImageCorrectionCon = 50;
        this.bgUserImageCorrectionSat = 50;
        this.bgUserImageCorrectionBlur = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof LibraryChangeBgData))
            return false;

        LibraryChangeBgData librarychangebgdata = (LibraryChangeBgData)other;
        // Checks the fields in declaration order and returns false at the first one that differs.
        if (this.viewMode != librarychangebgdata.viewMode)
            return false;

        if (this.bgType != librarychangebgdata.bgType)
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bgColor, librarychangebgdata.bgColor))
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bgPresetImgId, librarychangebgdata.bgPresetImgId))
            return false;

        if (this.bgUserImgZoom != librarychangebgdata.bgUserImgZoom)
            return false;

        if (this.bgUserImgRotation != librarychangebgdata.bgUserImgRotation)
            return false;

        if (this.bgUserImgFilter != librarychangebgdata.bgUserImgFilter)
            return false;

        if (this.bgUserImageCorrectionBrt != librarychangebgdata.bgUserImageCorrectionBrt)
            return false;

        if (this.bgUserImageCorrectionCon != librarychangebgdata.bgUserImageCorrectionCon)
            return false;

        if (this.bgUserImageCorrectionSat != librarychangebgdata.bgUserImageCorrectionSat)
            return false;

        if (this.bgUserImageCorrectionBlur != librarychangebgdata.bgUserImageCorrectionBlur)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // 0 marks an unset value and hashes to 0
        int hashCode = this.viewMode == 0 ? 0 : LayoutMode.hashOf(this.viewMode);
        hashCode *= 31;
        // bgType gets the same zero guard as viewMode before LayoutMode.hashOf. bgUserImgFilter
        // gets it further down.
        int hashCode1 = this.bgType == 0 ? 0 : LayoutMode.hashOf(this.bgType);
        // With the defaults, viewMode 0 and bgType 0 give (0 + 0) * 31 = 0, and null bgColor and
        // bgPresetImgId keep the running value at 0 until zoom is folded in.
        hashCode1 = (hashCode + hashCode1) * 31;
        hashCode = this.bgColor == null ? 0 : this.bgColor.hashCode();
        hashCode1 = (hashCode1 + hashCode) * 31;
        hashCode = this.bgPresetImgId == null ? 0 : this.bgPresetImgId.hashCode();
        hashCode1 = (hashCode1 + hashCode) * 31;
        // Zoom and rotation, and later the corrections, are each folded in by a helper call that
        // takes the field, the running value and 31.
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgUserImgZoom, hashCode1, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgUserImgRotation, hashCode1, 31);
        hashCode = this.bgUserImgFilter == 0 ? 0 : LayoutMode.hashOf(this.bgUserImgFilter);
        // The filter's hash is added and the sum multiplied by 31 inside the argument, before
        // brightness is folded in.
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgUserImageCorrectionBrt, (hashCode1 + hashCode) * 31, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgUserImageCorrectionCon, hashCode1, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgUserImageCorrectionSat, hashCode1, 31);
        // Blur is the last field, so it is added without a trailing multiply by 31;
        // Integer.hashCode returns the int itself.
        hashCode = Integer.hashCode(this.bgUserImageCorrectionBlur);
        return hashCode1 + hashCode;
    }

    @Override
    public final String toString() {
        // viewMode, bgType and bgUserImgFilter are appended through helper calls, the other ints
        // as plain numbers, and null strings as null.
        final StringBuilder message = new StringBuilder("LibraryChangeBgData(viewMode=");
        message.append(ImageRotationUtils.viewModeName(this.viewMode));
        message.append(", bgType=");
        message.append(androidx.fragment.app.a_2.k(this.bgType));
        message.append(", bgColor=");
        message.append(this.bgColor);
        message.append(", bgPresetImgId=");
        message.append(this.bgPresetImgId);
        message.append(", bgUserImgZoom=");
        message.append(this.bgUserImgZoom);
        message.append(", bgUserImgRotation=");
        message.append(this.bgUserImgRotation);
        message.append(", bgUserImgFilter=");
        message.append(com.google.android.exoplayer2.extractor.mp4.c_2.m(this.bgUserImgFilter));
        message.append(", bgUserImageCorrectionBrt=");
        message.append(this.bgUserImageCorrectionBrt);
        message.append(", bgUserImageCorrectionCon=");
        message.append(this.bgUserImageCorrectionCon);
        message.append(", bgUserImageCorrectionSat=");
        message.append(this.bgUserImageCorrectionSat);
        message.append(", bgUserImageCorrectionBlur=");
        message.append(this.bgUserImageCorrectionBlur);
        message.append(")");
        return message.toString();
    }
}
