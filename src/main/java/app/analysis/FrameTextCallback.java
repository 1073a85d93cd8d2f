/*
 * Runs as the fourth step of the chain. It stores the text read from the masked image as the frame
 * text, then runs text recognition on the cropped image and hands that text to a
 * PhotoTextCallback, which finishes the result.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

public class FrameTextCallback extends Lambda implements Function1 {
    public final AnalysisResult result;
    public final ImageAnalyzer analyzer;
    public final com.google.mlkit.vision.common.InputImage image;
    public final Function1<AnalysisResult, Unit> callback;

   public FrameTextCallback(AnalysisResult analysis,
                            ImageAnalyzer analyzer,
                            com.google.mlkit.vision.common.InputImage image,
                            Function1<? super AnalysisResult, Unit> callback) {
        super(1);
        this.result = analysis;
        this.analyzer = analyzer;
        this.image = image;
        this.callback = (Function1<AnalysisResult,Unit>) callback;

    }

    @Override
    public Object invoke(Object o) {
       ArrayList<String> frameTextList = (ArrayList<String>) o;

        Intrinsics.checkNotNullParameter(frameTextList, "frameTextList");

        // When recognition failed, an empty list arrives here, so frameTextList is then empty
        // rather than null.
        this.result.frameTextList = frameTextList;

        PhotoTextCallback p = new PhotoTextCallback(
                this.result,
                callback
        );

        // The image held here is the cropped one, so photoTextList will hold text from inside the
        // crop area.
        ImageAnalyzer.recognizeText(this.analyzer, this.image, p);

        return Unit.INSTANCE;
    }
}
