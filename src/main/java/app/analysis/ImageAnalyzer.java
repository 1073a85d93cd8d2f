/*
 * Analyzes an image file in several steps. analyze writes two copies of the image: a cropped copy
 * of the photo area, and a masked copy with that area painted white. It then starts a chain of
 * asynchronous ML Kit tasks: face detection and labeling on the cropped image, text recognition on
 * the masked image for frame text, then text recognition on the cropped image for photo text. Each
 * step is a callback object that fills one part of a single AnalysisResult and starts the next
 * step. A failed task passes an empty value forward so the chain still completes, but analyze
 * itself can return without ever calling the caller's callback.
 */
package app.analysis;

import com.google.android.gms.tasks.Task;

import android.net.Uri;

import app.backup2.ImageUtils2;
import app.film.FilmType;
import app.logging.Logger2;
import app.bellenor.BelleNorActivity2;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;

import kotlin.jvm.functions.Function1;

import com.google.mlkit.vision.text.TextRecognition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import com.google.mlkit.vision.text.TextRecognizer;

import kotlin.Unit;

public final class ImageAnalyzer {

    /**
     * Mutable face counts filled in by FaceStatsCallback. Both stay 0 when detection fails.
     */
    public static final class FaceDetails {
        public int faceCount = 0;
        public int smilingFaceCount = 0;

        public FaceDetails() {
            this(0);
        }

        /**
         * The argument is ignored, and both counts start at 0.
         */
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
            // Uses the 31-multiplier scheme in the same field order as equals, so equal counts
            // hash alike.
            int withFaces = Integer.hashCode(faceCount) * 31;
            return Integer.hashCode(smilingFaceCount) + withFaces;
        }

        @Override
        public final String toString() {
            return "FaceDetails(faceCount=" + faceCount + ", smilingFaceCount=" + smilingFaceCount + ")";
        }
    }

    public static void detectFaces(
            InputImage image,
            final FaceCallback callback
    ) {
        // Created before the task starts, so the failure listener can pass these zero counts on.
        final FaceDetails faceDetail = new FaceDetails();

        // The options are built on each call, and the detector is closed when its task completes,
        // so no detector outlives one image.
        com.google.mlkit.vision.face.FaceDetectorOptions faceDetectorOptions = new com.google.mlkit.vision.face.FaceDetectorOptions.Builder().setPerformanceMode(2).setClassificationMode(2).build();

        final com.google.mlkit.vision.face.FaceDetector faceDetector = FaceDetection.getClient(faceDetectorOptions);
        Task<java.util.List<com.google.mlkit.vision.face.Face>> result = faceDetector.process(image);
        result.addOnCompleteListener(t -> faceDetector.close());

        final FaceStatsCallback faceStatsCallback = new FaceStatsCallback(faceDetail, callback);

        result.addOnSuccessListener(faceStatsCallback::invoke);
        result.addOnFailureListener(e -> callback.invoke(faceDetail));
    }

    public static void recognizeText(
            ImageAnalyzer imageAnalyzer,
            InputImage image,
            final Function1<? super ArrayList<String>, Unit> callback
    ) {
        // One list serves both outcomes: PhotoTextExtractor fills it on success, and it is passed
        // on empty on failure.
        ArrayList<String> textList = new ArrayList<String>();
        // The recognizer follows the device's default language, not the image. hi, mr, ne and sa
        // choose the Devanagari model, while ja, ko and zh each choose their own model.
        String language = Locale.getDefault().getLanguage();
        TextRecognizer detector = null;

        if (language != null) {
            // Each case compares the string after matching its hash, because different strings can
            // share a hash. A mismatch leaves detector null.
            switch(language.hashCode()) {
                case 3329:
                    if (language.equals("hi")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3383:
                    if (language.equals("ja")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3428:
                    if (language.equals("ko")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3493:
                    if (language.equals("mr")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3511:
                    if (language.equals("ne")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3662:
                    if (language.equals("sa")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions.Builder().build());
                        break;
                    }
                    break;
                case 3886:
                    if (language.equals("zh")) {
                        detector = TextRecognition.getClient(new com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions.Builder().build());
                        break;
                    }
            }

        }

        // Any other language uses the default recognizer
        if (detector == null) {
            detector = TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS);
        }
        final TextRecognizer recognizer = detector;
        Task<com.google.mlkit.vision.text.Text> result = recognizer.process(image);
        // Closing on completion covers both success and failure.
        result.addOnCompleteListener(t -> recognizer.close());
        result.addOnSuccessListener(new PhotoTextExtractor(textList, callback)::invoke);
        result.addOnFailureListener(e -> callback.invoke(textList));
    }

    public final void analyze(
            BelleNorActivity2 activity,
            String imageFromFilePath,
            FilmType filmFormat,
            int currentRotation,
            Function1<? super AnalysisResult, Unit> callback
    ) {
        // One result object is shared by the whole callback chain and changed in place at each
        // step.
        AnalysisResult filmScanDetail = new AnalysisResult();

        // A null path does nothing, and the callback is never called.
        if (imageFromFilePath != null) {

            try {
                // Both files are written before analysis begins. The cropped file holds the photo
                // area, and the masked file holds the full image with that area painted white.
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

                // If either saved file is not a valid bitmap, the failure is logged and the
                // callback is never called.
                if (!ImageUtils2.isValidBitmap(imageProcessorUri)
                        || !ImageUtils2.isValidBitmap(photoDetectorUri)) {

                    Logger2.log(2108, activity.getClass().getSimpleName() + " : image not valid ");
                    return;
                }


                InputImage image = InputImage.fromFilePath(activity, imageProcessorUri);
                InputImage photoImage = InputImage.fromFilePath(activity, photoDetectorUri);

                // Set here because AnalysisResult otherwise defaults to MINI.
                filmScanDetail.filmFormat = filmFormat;

                // Passes the cropped image to face detection and labeling. FaceCallback carries
                // both images onward.
                detectFaces(image, new FaceCallback(filmScanDetail, this,image, photoImage, callback));
            } catch (IOException e) {
                // An IOException while reading the files ends the analysis with a log entry and no
                // callback.
                Logger2.log(2108, activity.getClass().getSimpleName() + " : image analyse failed - " + e.getMessage());
            }

        }
    }
}
