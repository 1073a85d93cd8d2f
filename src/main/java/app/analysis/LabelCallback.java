/*
 * Runs as the third step of the chain. It stores the formatted labels in the shared result, then
 * runs text recognition on its image field and passes the text to a FrameTextCallback.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

public class LabelCallback extends Lambda implements Function1 {

    public final AnalysisResult result;
    public final ImageAnalyzer analyzer;
    /**
     * As FaceCallback builds it, this field holds the masked image and maskedImage holds the
     * cropped one, so the text read here comes from the masked image.
     */
    public final com.google.mlkit.vision.common.InputImage image;
    public final com.google.mlkit.vision.common.InputImage maskedImage;
    public final Function1<AnalysisResult, Unit> callback;

    public LabelCallback(
            AnalysisResult analysis,
            ImageAnalyzer analyzer,
            com.google.mlkit.vision.common.InputImage image,
            com.google.mlkit.vision.common.InputImage maskedImage,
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
        ArrayList<String> labelList = (ArrayList<String>) o;

        Intrinsics.checkNotNullParameter(labelList, "labelList");

        // After a labeling failure this is an empty list, not null.
        this.result.imageLabels = labelList;

        // The cropped image goes to FrameTextCallback for the later photo-text pass.
        FrameTextCallback frameTextCallback =
                new FrameTextCallback(
                this.result,
                this.analyzer,
                this.maskedImage,
                this.callback
        );

        ImageAnalyzer.recognizeText(this.analyzer, this.image, frameTextCallback);

        return Unit.INSTANCE;
    }
}
