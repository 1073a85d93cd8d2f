/*
 * Holds the outcome of one image analysis: the film format, the face and smiling-face counts, and
 * three string lists that later steps of the callback chain fill in. Equality, hashing and the
 * text form cover all seven fields. The lists are compared with their own equals, and a null list
 * hashes as 0.
 */
package app.analysis;

import app.film.FilmType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AnalysisResult {
    public String imageId = "";
    public FilmType filmFormat = FilmType.MINI;
    public int faceCount = 0;
    public int smilingFaceCount = 0;
    /**
     * Stays null until the labeling step stores its list. The two text lists likewise stay null
     * until their recognition steps finish.
     */
    public ArrayList<String> imageLabels = null;
    public ArrayList<String> photoTextList = null;
    public ArrayList<String> frameTextList = null;

    public AnalysisResult() {
        this(null);
    }

    /**
     * The argument is ignored, so both constructors leave every field at its declared default.
     */
    public AnalysisResult(Object marker) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalysisResult)) {
            return false;
        }
        AnalysisResult other = (AnalysisResult) o;
        if (!Intrinsics.areEqual(imageId, other.imageId)) {
            return false;
        }
        if (filmFormat != other.filmFormat) {
            return false;
        }
        if (faceCount != other.faceCount) {
            return false;
        }
        if (smilingFaceCount != other.smilingFaceCount) {
            return false;
        }
        if (!Intrinsics.areEqual(imageLabels, other.imageLabels)) {
            return false;
        }
        if (!Intrinsics.areEqual(photoTextList, other.photoTextList)) {
            return false;
        }
        if (!Intrinsics.areEqual(frameTextList, other.frameTextList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash with the usual 31-multiplier chain, in the same field order as equals,
        // so equal results hash alike. The two counts are folded in through helper calls.
        int withId = imageId.hashCode() * 31;
        int withFormat = (filmFormat.hashCode() + withId) * 31;
        int withFaces = android.support.v4.media.session.a_2.d(faceCount, withFormat, 31);
        int withSmiles = android.support.v4.media.session.a_2.d(smilingFaceCount, withFaces, 31);
        int withLabels = (withSmiles + (imageLabels == null ? 0 : imageLabels.hashCode())) * 31;
        int withPhotoText = (withLabels + (photoTextList == null ? 0 : photoTextList.hashCode())) * 31;
        return withPhotoText + (frameTextList != null ? frameTextList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed prefix is MLKitAnalysisResult, not the class name.
        StringBuilder builder = new StringBuilder("MLKitAnalysisResult(imageId=");
        builder.append(imageId);
        builder.append(", filmFormat=");
        builder.append(filmFormat);
        builder.append(", faceCount=");
        androidx.fragment.app.a_2.j(builder, faceCount, ", smilingFaceCount=", smilingFaceCount, ", imageLabels=");
        return builder.append(imageLabels).append(", photoTextList=").append(photoTextList)
                .append(", frameTextList=").append(frameTextList).append(")")
                .toString();
    }
}
