package app.analysis;

import a9.w_2;

import android.net.Uri;

import app.backup2.ImageUtils2;
import app.film.FilmType;
import app.logging.Logger2;
import app.bellenor.BelleNorActivity2;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import kotlin.jvm.functions.Function1;

import f9.a0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import mc.y_2;

import kotlin.Unit;

/**
 * Runs the ML Kit steps one after another through callbacks: faces, labels, frame text, photo
 * text, then the caller's callback with the filled AnalysisResult.
 */
public final class ImageAnalyzer {

    /**
     * Counts start at zero and are set by FaceStatsCallback.
     */
    public static final class FaceDetails {
        public int faceCount = 0;
        public int smilingFaceCount = 0;

        public FaceDetails() {
            this(0);
        }

        public FaceDetails(int mask) {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FaceDetails)) {
                return false;
            }
            FaceDetails other = (FaceDetails) o;
            if (faceCount != other.faceCount) {
                return false;
            }
            return smilingFaceCount == other.smilingFaceCount;
        }

        @Override
        public final int hashCode() {
            int withFaces = Integer.hashCode(faceCount) * 31;
            return Integer.hashCode(smilingFaceCount) + withFaces;
        }

        @Override
        public final String toString() {
            return "FaceDetails(faceCount=" + faceCount + ", smilingFaceCount=" + smilingFaceCount + ")";
        }
    }

    /**
     * Detects faces in image and reports the counts to callback by way of FaceStatsCallback.
     */
    public static void detectFaces(
            be.a_2 image,
            final FaceCallback callback
    ) {
        final FaceDetails faceDetail = new FaceDetails();

        de.d_2 faceDetectorOptions = new de.d_2(2, 2);

        ee.c_2 detector = zd.g_2.c().a(ee.c_2.class);
        ee.f_2 options = (ee.f_2) detector.a.d(faceDetectorOptions);
        FaceDetectorImpl f = new FaceDetectorImpl(
                options,
                detector.b,
                faceDetectorOptions
        );
        a0_2 result = f.i(image);

        final FaceStatsCallback faceStatsCallback = new FaceStatsCallback(faceDetail, callback);

        // On success the face list becomes counts in faceDetail before callback runs; the second
        // registration gets the same callback and faceDetail.
        result.e(f9.l_2.a, new h4.b_2(1, faceStatsCallback));
        result.t(new y_2(2, callback, faceDetail));
    }

    /**
     * Reads text blocks with a recognizer chosen by the default locale's language; callback
     * receives a fresh list on each call.
     */
    public static void recognizeText(
            ImageAnalyzer imageAnalyzer,
            be.a_2 image,
            final Function1<? super ArrayList<String>, Unit> callback
    ) {
        ArrayList<String> textList = new ArrayList<String>();
        String language = Locale.getDefault().getLanguage();
        MobileVisionBase detector = null;

        if (language != null) {
            // The hashCode only narrows the case; the equals check decides, so a colliding code
            // falls through to the default recognizer.
            switch(language.hashCode()) {
                case 3329:
                    if (language.equals("hi")) {
                        // Hindi, Marathi, Nepali and Sanskrit all use this same recognizer.
                        detector = w_2.A(new le.a_2());
                        break;
                    }
                    break;
                case 3383:
                    if (language.equals("ja")) {
                        detector = w_2.A(new ne.a_2());
                        break;
                    }
                    break;
                case 3428:
                    if (language.equals("ko")) {
                        detector = w_2.A(new oe.a_2());
                        break;
                    }
                    break;
                case 3493:
                    if (language.equals("mr")) {
                        detector = w_2.A(new le.a_2());
                        break;
                    }
                    break;
                case 3511:
                    if (language.equals("ne")) {
                        detector = w_2.A(new le.a_2());
                        break;
                    }
                    break;
                case 3662:
                    if (language.equals("sa")) {
                        detector = w_2.A(new le.a_2());
                        break;
                    }
                    break;
                case 3886:
                    if (language.equals("zh")) {
                        detector = w_2.A(new ke.a_2());
                        break;
                    }
            }

        }

        // Any other language uses the default recognizer
        if (detector == null) {
            detector = w_2.A(pe.a_2.c);
        }
        a0_2 result = detector.i(image);
        result.e(f9.l_2.a, new db.a_2(5, new PhotoTextExtractor(textList, callback)));
        result.t(new y.d_2(1, callback, textList));
    }

    /**
     * Crops the photo area and builds a copy with that area painted over, then starts the chain. A
     * null path, invalid bitmaps or an IOException end here, and callback is never invoked.
     */
    public final void analyze(
            BelleNorActivity2 activity,
            String imageFromFilePath,
            FilmType filmFormat,
            int currentRotation,
            Function1<? super AnalysisResult, Unit> callback
    ) {
        AnalysisResult filmScanDetail = new AnalysisResult();

        if (imageFromFilePath != null) {

            try {
                Uri imageProcessorUri =
                        ImageCropper.cropImage(
                                activity,
                                imageFromFilePath,
                                filmFormat,
                                currentRotation
                        );
                Uri photoDetectorUri =
                        ImageCropper.maskImage(
                                activity,
                                imageFromFilePath,
                                filmFormat,
                                currentRotation
                        );

                if (!ImageUtils2.isValidBitmap(imageProcessorUri)
                        || !ImageUtils2.isValidBitmap(photoDetectorUri)) {

                    Logger2.c(2108, activity.getClass().getSimpleName() + " : image not valid ");
                    return;
                }


                // image is the crop, used for faces, labels and photo text; photoImage is the
                // masked copy, read for frame text.
                be.a_2 image = be.a_2.a(activity, imageProcessorUri);
                be.a_2 photoImage = be.a_2.a(activity, photoDetectorUri);

                filmScanDetail.filmFormat = filmFormat;

                detectFaces(image, new FaceCallback(filmScanDetail, this,image, photoImage, callback));
            } catch (IOException e) {
                Logger2.c(2108, activity.getClass().getSimpleName() + " : image analyse failed - " + e.getMessage());
            }

        }
    }
}
