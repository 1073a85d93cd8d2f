/*
 * Runs as the second step of the analysis chain, once face detection has produced counts. It
 * copies the counts into the shared AnalysisResult, then starts ML Kit image labeling on the
 * cropped image. The formatted labels go to a LabelCallback, which carries the result on to text
 * recognition. The same result object and the same final callback travel through every step.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.label.ImageLabeling;

import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

public class FaceCallback extends Lambda implements Function1 {
    public final AnalysisResult result;
    public final ImageAnalyzer analyzer;
    public final InputImage image;
    public final InputImage maskedImage;
    public final Function1<AnalysisResult, Unit> callback;

    public FaceCallback(AnalysisResult analysis,
                 ImageAnalyzer analyzer,
                 InputImage image,
                 InputImage maskedImage,
                 Function1<? super AnalysisResult, Unit> callback
    ) {
        super(1);
        this.result = analysis;
        this.analyzer = analyzer;
        this.image = image;
        this.maskedImage = maskedImage;
        this.callback = (Function1<AnalysisResult,Unit>) callback;
    }

    @Override
    public Object invoke(Object o) {
        ImageAnalyzer.FaceDetails faceDetail = (ImageAnalyzer.FaceDetails) o;

        Intrinsics.checkNotNullParameter(faceDetail, "faceDetail");

        this.result.faceCount = faceDetail.faceCount;
        this.result.smilingFaceCount = faceDetail.smilingFaceCount;

        // The two images go into swapped slots: LabelCallback gets the masked image as its image
        // and the cropped image as its maskedImage, so the next text pass reads the masked image.
        LabelCallback labelCallback = new LabelCallback(
                this.result,
                this.analyzer,
                this.maskedImage,
                this.image,
                this.callback
        );

        // Label the cropped image with the default labeler options
        ArrayList<String> labels = new ArrayList<>();
        com.google.mlkit.vision.label.ImageLabeler labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS);
        Intrinsics.checkNotNullExpressionValue(labeler, "getClient(ImageLabelerOptions.DEFAULT_OPTIONS)");
        com.google.android.gms.tasks.Task<List<com.google.mlkit.vision.label.ImageLabel>> labelTask = labeler.process(this.image);
        FrameTextFormatter formatter = new FrameTextFormatter(labels, this.analyzer, labelCallback);
        // On failure the still-empty labels list goes forward, so the chain continues with no
        // labels instead of stopping.
        labelTask.addOnSuccessListener(formatter::invoke).addOnFailureListener(e -> labelCallback.invoke(labels));
        // Closes the labeler once the task ends, whether it succeeded or failed.
        labelTask.addOnCompleteListener(t -> labeler.close());


        return Unit.INSTANCE;
    }
}
