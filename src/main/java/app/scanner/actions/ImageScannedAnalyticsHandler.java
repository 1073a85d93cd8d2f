/*
 * Callback run with an AnalysisResult. It stamps the result with the image ID given at
 * construction, then logs an "image_scanned" event. The same fields are written twice, into an
 * Android Bundle and into a BundleBuilder, and both are passed to AnalyticsLogger.logEvent. The
 * fields are the ID, the lower-cased film format short name, the face and smiling-face counts, and
 * numbered entries for labels, photo texts and frame texts. A null or empty list adds no keys for
 * that group.
 */
package app.scanner.actions;

import android.os.Bundle;

import app.analysis.AnalysisResult;
import analytics.AnalyticsLogger;
import tracking.BundleBuilder;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageScannedAnalyticsHandler extends Lambda implements Function1 {
    public final String imageId;

    public ImageScannedAnalyticsHandler(String imageId) {
        super(1);
        this.imageId = imageId;
    }

    @Override
    public final Object invoke(Object value) {
        AnalysisResult result = (AnalysisResult) value;
        Intrinsics.checkNotNullParameter(result, "result");
        String imageId = this.imageId;
        Intrinsics.checkNotNullParameter(imageId, "<set-?>");
        // This changes the caller's result object, so the ID stays on it after logging.
        result.imageId = imageId;
        AnalyticsLogger.InstanceAccessor.get();

        Bundle bundle = new Bundle();
        bundle.putString("image_id", result.imageId);
        // Locale.ROOT keeps the lower-casing the same on every device locale; a locale-specific
        // rule such as Turkish dotted and dotless i cannot change the value sent.
        String imageSize = result.filmFormat.shortName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(imageSize, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        bundle.putString("image_size", imageSize);
        bundle.putInt("face_count", result.faceCount);
        bundle.putInt("smile_face_count", result.smilingFaceCount);
        ArrayList<String> labelList = result.imageLabels;
        if (labelList != null) {
            // Keys are numbered from 1
            for (IndexedValue<String> label : CollectionsKt.withIndex(labelList)) {
                bundle.putString("label_" + (label.getIndex() + 1), label.getValue());
            }
        }

        ArrayList<String> photoTextList = result.photoTextList;
        if (photoTextList != null) {
            for (IndexedValue<String> photoText : CollectionsKt.withIndex(photoTextList)) {
                bundle.putString("photo_text_" + (photoText.getIndex() + 1), photoText.getValue());
            }
        }

        ArrayList<String> frameTextList = result.frameTextList;
        if (frameTextList != null) {
            for (IndexedValue<String> frameText : CollectionsKt.withIndex(frameTextList)) {
                bundle.putString("frame_text_" + (frameText.getIndex() + 1), frameText.getValue());
            }
        }

        // BundleBuilder.put takes the value first and the key second, the reverse of Bundle's
        // putString and putInt.
        BundleBuilder properties = new BundleBuilder();
        properties.put(result.imageId, "image_id");
        String lower = result.filmFormat.shortName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        properties.put(lower, "image_size");
        properties.put(result.faceCount, "face_count");
        properties.put(result.smilingFaceCount, "smile_face_count");
        ArrayList<String> labels = result.imageLabels;
        if (labels != null) {
            // The numbering matches the Bundle loop above, so both carry the same label_N keys for
            // the same values.
            for (IndexedValue<String> label : CollectionsKt.withIndex(labels)) {
                properties.put(label.getValue(), "label_" + (label.getIndex() + 1));
            }
        }

        ArrayList<String> photoTexts = result.photoTextList;
        if (photoTexts != null) {
            for (IndexedValue<String> photoText : CollectionsKt.withIndex(photoTexts)) {
                properties.put(photoText.getValue(), "photo_text_" + (photoText.getIndex() + 1));
            }
        }

        ArrayList<String> frameTexts = result.frameTextList;
        if (frameTexts != null) {
            for (IndexedValue<String> frameText : CollectionsKt.withIndex(frameTexts)) {
                properties.put(frameText.getValue(), "frame_text_" + (frameText.getIndex() + 1));
            }
        }

        // Both property sets go to one logEvent call under the event name "image_scanned".
        AnalyticsLogger.logEvent("image_scanned", bundle, properties);
        return Unit.INSTANCE;
    }
}
