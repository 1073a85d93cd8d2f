/*
 * Collects the settings used when an image is shared or saved: output size, background type and
 * color, zoom, rotation, filter and four corrections, plus a share target, an image id and an
 * image type. The five-argument constructor takes rotation, filter and three corrections and fixes
 * the rest: imageSize 4, bgType 1, color "no_color", zoom, blur and imageType 0, and null ids.
 * Callers then change the public fields directly. equals, hashCode and toString cover all thirteen
 * fields.
 */
package weldevik.model;

import androidx.activity.q;
import androidx.appcompat.widget.u0_2;

import app.dispatch.LayoutMode;

public final class ShareOrSaveImageData {

    public int imageSize;

    public int bgType;

    public String bgColor;

    public int bgImageZoom;

    public int bgImageRotation;

    public int bgImageFilter;

    public int bgImageCorrectionBrt;

    public int bgImageCorrectionCon;

    public int bgImageCorrectionSat;

    public int bgImageCorrectionBlur;

    public String shareAppId;

    public String imageId;

    public int imageType;

    /**
     * Parameters come in the order rotation, filter, brightness, contrast, saturation. Blur is not
     * a parameter and starts at 0 here.
     */
    public ShareOrSaveImageData(
            int bgImageRotation,
            int bgImageFilter,
            int bgImageCorrectionBrt,
            int bgImageCorrectionCon,
            int bgImageCorrectionSat
    ) {
        // Before any field is set, the helper call gets the constants 4 and 1 with the names of
        // the fields they will fill, then the filter that was passed in.
        com.google.android.exoplayer2.extractor.mp4.c_2.l(4, "imageSize");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(1, "bgType");
        com.google.android.exoplayer2.extractor.mp4.c_2.l(bgImageFilter, "bgImageFilter");
        this.imageSize = 4;
        this.bgType = 1;
        // bgColor starts as a non-null string, while shareAppId and imageId start null.
        this.bgColor = "no_color";
        this.bgImageZoom = 0;
        this.bgImageRotation = bgImageRotation;
        this.bgImageFilter = bgImageFilter;
        this.bgImageCorrectionBrt = bgImageCorrectionBrt;
        this.bgImageCorrectionCon = bgImageCorrectionCon;
        this.bgImageCorrectionSat = bgImageCorrectionSat;
        this.bgImageCorrectionBlur = 0;
        this.shareAppId = null;
        this.imageId = null;
        this.imageType = 0;
    }

    /** The values the screens start from (filter 3, the rest 0), before a share or save fills them. */
    public ShareOrSaveImageData() {
        this(0, 3, 0, 0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ShareOrSaveImageData))
            return false;

        ShareOrSaveImageData shareorsaveimagedata = (ShareOrSaveImageData)other;
        // Compares all thirteen fields in declaration order, the strings through areEqual, so two
        // null ids are equal.
        if (this.imageSize != shareorsaveimagedata.imageSize)
            return false;

        if (this.bgType != shareorsaveimagedata.bgType)
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bgColor, shareorsaveimagedata.bgColor))
            return false;

        if (this.bgImageZoom != shareorsaveimagedata.bgImageZoom)
            return false;

        if (this.bgImageRotation != shareorsaveimagedata.bgImageRotation)
            return false;

        if (this.bgImageFilter != shareorsaveimagedata.bgImageFilter)
            return false;

        if (this.bgImageCorrectionBrt != shareorsaveimagedata.bgImageCorrectionBrt)
            return false;

        if (this.bgImageCorrectionCon != shareorsaveimagedata.bgImageCorrectionCon)
            return false;

        if (this.bgImageCorrectionSat != shareorsaveimagedata.bgImageCorrectionSat)
            return false;

        if (this.bgImageCorrectionBlur != shareorsaveimagedata.bgImageCorrectionBlur)
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shareAppId, shareorsaveimagedata.shareAppId))
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageId, shareorsaveimagedata.imageId))
            return false;

        if (this.imageType != shareorsaveimagedata.imageType)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike LibraryChangeBgData, this passes imageSize, bgType and bgImageFilter straight to
        // LayoutMode.hashOf with no zero guard. Only imageType gets one, at the end.
        int hashCode = LayoutMode.hashOf(this.imageSize);
        hashCode *= 31;
        int hashCode1 = LayoutMode.hashOf(this.bgType);
        // bgColor is folded in by a helper call given the running value, which is the size and
        // type sum times 31, and the multiplier 31.
        hashCode1 = android.support.v4.media.session.a_2.e(this.bgColor, (hashCode + hashCode1) * 31, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageZoom, hashCode1, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageRotation, hashCode1, 31);
        hashCode = LayoutMode.hashOf(this.bgImageFilter);
        // The filter's hash is added and the sum multiplied by 31 inside the argument. Brightness,
        // contrast, saturation and blur then each go through the same helper.
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageCorrectionBrt, (hashCode1 + hashCode) * 31, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageCorrectionCon, hashCode1, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageCorrectionSat, hashCode1, 31);
        hashCode1 = android.support.v4.media.session.a_2.d(this.bgImageCorrectionBlur, hashCode1, 31);
        // shareAppId and imageId may be null and add 0 when they are; each step then multiplies by
        // 31.
        hashCode = this.shareAppId == null ? 0 : this.shareAppId.hashCode();
        hashCode1 = (hashCode1 + hashCode) * 31;
        hashCode = this.imageId == null ? 0 : this.imageId.hashCode();
        hashCode1 = (hashCode1 + hashCode) * 31;
        hashCode = this.imageType;
        // an unset image type (0) hashes to 0
        return hashCode1 + (hashCode == 0 ?
                0 : LayoutMode.hashOf(hashCode));
    }

    @Override
    public final String toString() {
        // Size, type, filter and image type are appended through helper calls. Zoom and rotation,
        // with the labels between them, are written by a single helper call on the builder.
        final StringBuilder message = new StringBuilder("ShareOrSaveImageData(imageSize=");
        message.append(u0_2.k(this.imageSize));
        message.append(", bgType=");
        message.append(androidx.fragment.app.a_2.k(this.bgType));
        message.append(", bgColor=");
        message.append(this.bgColor);
        message.append(", bgImageZoom=");
        androidx.fragment.app.a_2.j(message, this.bgImageZoom, ", bgImageRotation=", this.bgImageRotation, ", bgImageFilter=");
        message.append(com.google.android.exoplayer2.extractor.mp4.c_2.m(this.bgImageFilter));
        message.append(", bgImageCorrectionBrt=");
        message.append(this.bgImageCorrectionBrt);
        message.append(", bgImageCorrectionCon=");
        message.append(this.bgImageCorrectionCon);
        message.append(", bgImageCorrectionSat=");
        message.append(this.bgImageCorrectionSat);
        message.append(", bgImageCorrectionBlur=");
        message.append(this.bgImageCorrectionBlur);
        message.append(", shareAppId=");
        message.append(this.shareAppId);
        message.append(", imageId=");
        message.append(this.imageId);
        message.append(", imageType=");
        message.append(q.g(this.imageType));
        message.append(")");
        return message.toString();
    }
}
