/*
 * Holds one image record: a database uid, a uuid, file paths, type codes, a creation time,
 * rotation, size, adjustment settings such as brightness and contrast, and two selection flags.
 * The mask constructor checks each argument against a default before storing it, and the
 * no-argument constructor sets every mask bit to build an all-defaults instance. The fields are
 * public and mutable, and equals and hashCode cover all nineteen of them, so reassigning any
 * field, even isSelected, changes the instance's hash.
 */
package app.entity;


import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public final class WeldevikImageEntity implements Serializable {
    /**
     * Starts at 0 in both constructors; nothing in this class assigns it another value.
     */
    public long uid;
    public String uuid;
    public String imagePath;
    public String thumbnailImageImagePath;
    public int imageType;
    public int cardType;
    public Date creationDate;
    public float currentRotation;
    public int width;
    public int height;
    public boolean autoCorrection;
    public int brightness;
    public int contrast;
    public int colorTemperature;
    public int orientation;
    public int saturation;
    public String originalImagePath;
    public boolean isSelected;
    public boolean isImageAlreadyExistInCurrentAlbum;

    /**
     * The mask bits map to uuid 0x2, imagePath 0x4, imageType 0x10, cardType 0x20, creationDate
     * 0x40 and currentRotation 0x80, then autoCorrection 0x400 through originalImagePath 0x10000.
     * Bits 0x1, 0x8, 0x100 and 0x200 change nothing, and uid, thumbnailImageImagePath, width,
     * height and both flags take fixed values whatever the mask holds.
     */
    public WeldevikImageEntity(String uuid, String imagePath, int imageType, int cardType, Date creationDate, float currentRotation, boolean autoCorrection, int brightness, int contrast, int colorTemperature, int orientation, int saturation, String originalImagePath, int mask) {
        // Each set bit of mask replaces the matching argument with its default value.
        String uuidValue;
        // A random UUID replaces the argument here, before the null check below, so a null uuid is
        // accepted when bit 0x2 is set and rejected otherwise.
        if ((mask & 2) != 0) {
            uuidValue = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuidValue, "randomUUID().toString()");
        } else {
            uuidValue = uuid;
        }
        Date creationDateValue;
        if ((mask & 0x40) != 0) {
            creationDateValue = new Date();
        } else {
            creationDateValue = creationDate;
        }
        // These checks run on the resolved values, so uuid and creationDate are never stored as
        // null by the constructor.
        Intrinsics.checkNotNullParameter(uuidValue, "uuid");
        Intrinsics.checkNotNullParameter(creationDateValue, "creationDate");

        this.uid = 0L;
        this.uuid = uuidValue;
        this.imagePath = (mask & 4) != 0 ? null : imagePath;
        this.thumbnailImageImagePath = null;
        this.imageType = (mask & 0x10) != 0 ? 0 : imageType;
        this.cardType = (mask & 0x20) != 0 ? 0 : cardType;
        this.creationDate = creationDateValue;
        this.currentRotation = (mask & 0x80) != 0 ? 0.0F : currentRotation;
        this.width = 0;
        this.height = 0;
        this.autoCorrection = (mask & 0x400) != 0 ? false : autoCorrection;
        // Brightness, contrast, color temperature and saturation default to 50, while rotation and
        // orientation default to 0; values passed in are not checked against any range.
        this.brightness = (mask & 0x800) != 0 ? 50 : brightness;
        this.contrast = (mask & 0x1000) != 0 ? 50 : contrast;
        this.colorTemperature = (mask & 0x2000) != 0 ? 50 : colorTemperature;
        this.orientation = (mask & 0x4000) != 0 ? 0 : orientation;
        // This test is written the other way round from its neighbours but means the same thing: a
        // set 0x8000 bit gives 50.
        this.saturation = (mask & 0x8000) == 0 ? saturation : 50;
        this.originalImagePath = (mask & 0x10000) != 0 ? null : originalImagePath;
        this.isSelected = false;
        this.isImageAlreadyExistInCurrentAlbum = false;
    }

    public WeldevikImageEntity() {
        // 524287 is 0x7FFFF, with bits 0 through 18 all set, so every mask test above takes its
        // default and the null and placeholder arguments are ignored; each call gets a new random
        // uuid and the current time.
        this(null, null, 0, 0, null, 0.0F, false, 50, 50, 50, 0, 50, null, 524287);
    }

    public final void setUuid(String uuid) {
        // Rejects null so that a uuid assigned through this setter keeps the non-null state the
        // constructor set up.
        Intrinsics.checkNotNullParameter(uuid, "<set-?>");
        this.uuid = uuid;
    }

    public final void setCreationDate(Date creationDate) {
        // Uses the same null guard as setUuid, which matches hashCode calling
        // creationDate.hashCode() directly.
        Intrinsics.checkNotNullParameter(creationDate, "<set-?>");
        this.creationDate = creationDate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeldevikImageEntity)) {
            return false;
        } else {
            WeldevikImageEntity entity = (WeldevikImageEntity) other;
            // Comparison stops at the first field that differs, starting with uid; identity, paths
            // and the UI flags all count, so an image whose selection is toggled no longer equals
            // its earlier copy.
            if (this.uid != entity.uid) {
                return false;
            } else if (!Intrinsics.areEqual(this.uuid, entity.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imagePath, entity.imagePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnailImageImagePath, entity.thumbnailImageImagePath)) {
                return false;
            } else if (this.imageType != entity.imageType) {
                return false;
            } else if (this.cardType != entity.cardType) {
                return false;
            } else if (!Intrinsics.areEqual(this.creationDate, entity.creationDate)) {
                return false;
            } else if (Float.compare(this.currentRotation, entity.currentRotation) != 0) {
                return false;
            } else if (this.width != entity.width) {
                return false;
            } else if (this.height != entity.height) {
                return false;
            } else if (this.autoCorrection != entity.autoCorrection) {
                return false;
            } else if (this.brightness != entity.brightness) {
                return false;
            } else if (this.contrast != entity.contrast) {
                return false;
            } else if (this.colorTemperature != entity.colorTemperature) {
                return false;
            } else if (this.orientation != entity.orientation) {
                return false;
            } else if (this.saturation != entity.saturation) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalImagePath, entity.originalImagePath)) {
                return false;
            } else if (this.isSelected != entity.isSelected) {
                return false;
            } else {
                return this.isImageAlreadyExistInCurrentAlbum == entity.isImageAlreadyExistInCurrentAlbum;
            }
        }
    }

    public final int hashCode() {
        // Fields are folded in equals order, with each step multiplying by 31; nullable paths add
        // 0 when null, and each boolean adds 1 or 0.
        int result = Long.hashCode(this.uid) * 31;
        result = android.support.v4.media.session.a_2.e(this.uuid, result, 31);
        String imagePath = this.imagePath;
        result = (result + (imagePath == null ? 0 : imagePath.hashCode())) * 31;
        String thumbnailImageImagePath = this.thumbnailImageImagePath;
        result = (result + (thumbnailImageImagePath == null ? 0 : thumbnailImageImagePath.hashCode())) * 31;
        result = android.support.v4.media.session.a_2.d(this.imageType, result, 31);
        result = android.support.v4.media.session.a_2.d(this.cardType, result, 31);
        result = (this.creationDate.hashCode() + result) * 31;
        result = androidx.fragment.app.a_2.e(this.currentRotation, result, 31);
        result = android.support.v4.media.session.a_2.d(this.width, result, 31);
        result = android.support.v4.media.session.a_2.d(this.height, result, 31);
        result = (result + (this.autoCorrection ? 1 : 0)) * 31;
        result = android.support.v4.media.session.a_2.d(this.brightness, result, 31);
        result = android.support.v4.media.session.a_2.d(this.contrast, result, 31);
        result = android.support.v4.media.session.a_2.d(this.colorTemperature, result, 31);
        result = android.support.v4.media.session.a_2.d(this.orientation, result, 31);
        result = android.support.v4.media.session.a_2.d(this.saturation, result, 31);
        String originalImagePath = this.originalImagePath;
        result = (result + (originalImagePath != null ? originalImagePath.hashCode() : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        return result + (this.isImageAlreadyExistInCurrentAlbum ? 1 : 0);
    }

    /**
     * Prints all nineteen fields in declaration order inside WeldevikImageEntity(...), showing
     * nulls as null.
     */
    public final String toString() {
        long uid = this.uid;
        String uuid = this.uuid;
        String imagePath = this.imagePath;
        String thumbnailImageImagePath = this.thumbnailImageImagePath;
        int imageType = this.imageType;
        int cardType = this.cardType;
        Date creationDate = this.creationDate;
        float currentRotation = this.currentRotation;
        int width = this.width;
        int height = this.height;
        boolean autoCorrection = this.autoCorrection;
        int brightness = this.brightness;
        int contrast = this.contrast;
        int colorTemperature = this.colorTemperature;
        int orientation = this.orientation;
        int saturation = this.saturation;
        String originalImagePath = this.originalImagePath;
        boolean isSelected = this.isSelected;
        boolean isImageAlreadyExistInCurrentAlbum = this.isImageAlreadyExistInCurrentAlbum;
        StringBuilder builder = new StringBuilder();
        builder.append("WeldevikImageEntity(uid=");
        builder.append(uid);
        builder.append(", uuid=");
        builder.append(uuid);
        builder.append(", imagePath=").append(imagePath).append(", thumbnailImageImagePath=").append(thumbnailImageImagePath);
        builder.append(", imageType=");
        builder.append(imageType);
        builder.append(", cardType=");
        builder.append(cardType);
        builder.append(", creationDate=");
        builder.append(creationDate);
        builder.append(", currentRotation=");
        builder.append(currentRotation);
        builder.append(", width=");
        builder.append(width);
        builder.append(", height=");
        builder.append(height);
        builder.append(", autoCorrection=");
        builder.append(autoCorrection);
        builder.append(", brightness=");
        builder.append(brightness);
        builder.append(", contrast=");
        builder.append(contrast);
        builder.append(", colorTemperature=");
        builder.append(colorTemperature);
        builder.append(", orientation=");
        builder.append(orientation);
        builder.append(", saturation=");
        builder.append(saturation);
        builder.append(", originalImagePath=");
        builder.append(originalImagePath);
        builder.append(", isSelected=");
        builder.append(isSelected);
        builder.append(", isImageAlreadyExistInCurrentAlbum=");
        builder.append(isImageAlreadyExistInCurrentAlbum);
        builder.append(")");
        return builder.toString();
    }
}
