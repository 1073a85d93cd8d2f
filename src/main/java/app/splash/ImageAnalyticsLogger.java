/*
 * Callback that stamps an analysis result with an image ID and logs an image_imported analytics
 * event describing it. The same fields are written twice, once into an Android Bundle and once
 * into a BundleBuilder, and both go together to AnalyticsLogger.logEvent. The event carries the
 * image ID, the lowercased film format short name as image_size, the face and smiling-face counts,
 * and one numbered key per image label and per recognized photo text.
 */
package app.splash;

import android.os.Bundle;

import app.analysis.AnalysisResult;
import analytics.AnalyticsLogger;
import tracking.BundleBuilder;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ImageAnalyticsLogger extends Lambda implements Function1 {
    public final String imageId;

    public ImageAnalyticsLogger(String str) {
        super(1);
        this.imageId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnalysisResult analysisResult = (AnalysisResult) obj;
        // The result must be non-null, and its imageId is overwritten with the ID captured at
        // construction, so the event always reports that ID.
        Intrinsics.checkNotNullParameter(analysisResult, "result");
        String str = this.imageId;
        // A null captured ID fails this check and throws before anything is logged.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        analysisResult.imageId = str;
        Lazy lazy = AnalyticsLogger.lazyInstance;
        // getClass on the fetched instance throws if it is null, and the event itself is sent
        // through the static logEvent.
        AnalyticsLogger companion = AnalyticsLogger.InstanceAccessor.get();
        companion.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("image_id", analysisResult.imageId);
        // Locale.ROOT keeps the lowercasing independent of the device language, so the image_size
        // value does not change under locale-specific case rules such as Turkish dotted and
        // dotless i.
        String lowerCase = analysisResult.filmFormat.shortName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        bundle.putString("image_size", lowerCase);
        bundle.putInt("face_count", analysisResult.faceCount);
        bundle.putInt("smile_face_count", analysisResult.smilingFaceCount);
        // Labels become label_1, label_2 and so on, numbered from 1 by adding one to the
        // zero-based index; a null or empty list adds no label keys.
        ArrayList<String> arrayList = analysisResult.imageLabels;
        if (arrayList != null) {
            Iterator it = CollectionsKt.withIndex(arrayList).iterator();
            while (true) {
                IndexingIterator indexingIterator = (IndexingIterator) it;
                if (!indexingIterator.hasNext()) {
                    break;
                }
                IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                String str3 = (String) indexedValue.getValue();
                bundle.putString("label_" + (indexedValue.getIndex() + 1), str3);
            }
        }
        // Recognized texts use the same 1-based numbering under photo_text_N, so two texts give
        // photo_text_1 and photo_text_2.
        ArrayList<String> arrayList2 = analysisResult.photoTextList;
        if (arrayList2 != null) {
            Iterator it2 = CollectionsKt.withIndex(arrayList2).iterator();
            while (true) {
                IndexingIterator indexingIterator2 = (IndexingIterator) it2;
                if (!indexingIterator2.hasNext()) {
                    break;
                }
                IndexedValue indexedValue2 = (IndexedValue) indexingIterator2.next();
                String str4 = (String) indexedValue2.getValue();
                bundle.putString("photo_text_" + (indexedValue2.getIndex() + 1), str4);
            }
        }
        Unit unit = Unit.INSTANCE;
        // BundleBuilder.put takes the value first and the key second, the reverse of Bundle's
        // order.
        BundleBuilder bundleBuilder = new BundleBuilder();
        bundleBuilder.put(analysisResult.imageId, "image_id");
        String lowerCase2 = analysisResult.filmFormat.shortName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        bundleBuilder.put(lowerCase2, "image_size");
        bundleBuilder.put(analysisResult.faceCount, "face_count");
        bundleBuilder.put(analysisResult.smilingFaceCount, "smile_face_count");
        ArrayList<String> arrayList3 = analysisResult.imageLabels;
        if (arrayList3 != null) {
            Iterator it3 = CollectionsKt.withIndex(arrayList3).iterator();
            while (true) {
                IndexingIterator indexingIterator3 = (IndexingIterator) it3;
                if (!indexingIterator3.hasNext()) {
                    break;
                }
                IndexedValue indexedValue3 = (IndexedValue) indexingIterator3.next();
                bundleBuilder.put((String) indexedValue3.getValue(), "label_" + (indexedValue3.getIndex() + 1));
            }
        }
        ArrayList<String> arrayList4 = analysisResult.photoTextList;
        if (arrayList4 != null) {
            Iterator it4 = CollectionsKt.withIndex(arrayList4).iterator();
            while (true) {
                IndexingIterator indexingIterator4 = (IndexingIterator) it4;
                if (!indexingIterator4.hasNext()) {
                    break;
                }
                IndexedValue indexedValue4 = (IndexedValue) indexingIterator4.next();
                bundleBuilder.put((String) indexedValue4.getValue(), "photo_text_" + (indexedValue4.getIndex() + 1));
            }
        }
        Unit unit2 = Unit.INSTANCE;
        // Both containers hold the same keys and values, so a field added to one must also be
        // added to the other.
        AnalyticsLogger.logEvent("image_imported", bundle, bundleBuilder);
        return Unit.INSTANCE;
    }
}
