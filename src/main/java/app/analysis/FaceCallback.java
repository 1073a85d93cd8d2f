package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.dispatch.b0_2;

import v7.o_2;

import z.c0_2;

/**
 * First stage: copies the face counts, then labels the cropped image and continues in
 * LabelCallback.
 */
public class FaceCallback extends Lambda implements Function1 {
    public final AnalysisResult result;
    public final ImageAnalyzer analyzer;
    public final be.a_2 image;
    public final be.a_2 maskedImage;
    public final Function1<AnalysisResult, Unit> callback;

    public FaceCallback(AnalysisResult analysis,
                 ImageAnalyzer analyzer,
                 be.a_2 image,
                 be.a_2 maskedImage,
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

        // A null FaceDetails throws here and the chain stops.
        Intrinsics.checkNotNullParameter(faceDetail, "faceDetail");

        this.result.faceCount = faceDetail.faceCount;
        this.result.smilingFaceCount = faceDetail.smilingFaceCount;

        // The images go in swapped order, so LabelCallback reads frame text from the masked copy
        // and photo text from the crop.
        LabelCallback labelCallback = new LabelCallback(
                this.result,
                this.analyzer,
                this.maskedImage,
                this.image,
                this.callback
        );

        // Label the cropped image with the default labeler options
        ArrayList<String> labels = new ArrayList<>();
        ge.a_2 labelerOptions = ge.a_2.b;
        o_2.j(labelerOptions, "options cannot be null");
        Class<com.google.mlkit.vision.common.internal.a_2> creatorClass =
                com.google.mlkit.vision.common.internal.a_2.class;
        com.google.mlkit.vision.common.internal.a_2 creator;
        // The lookup runs under the creator class's monitor, so concurrent callers take turns.
        synchronized (creatorClass) {
            creator = zd.g_2.c().a(creatorClass);
        }
        rc.b_2 provider = (rc.b_2) creator.a.get(ge.a_2.class);
        o_2.i(provider);
        fe.b_2 labeler = ((com.google.mlkit.vision.common.internal.a_2.a_3) provider.get()).a(labelerOptions);
        Intrinsics.checkNotNullExpressionValue(labeler, "getClient(ImageLabelerOptions.DEFAULT_OPTIONS)");
        f9.j_2<List<fe.a_2>> labelTask = labeler.o(this.image);
        // The formatter and the second registration share one labels list and both lead to
        // labelCallback.
        FrameTextFormatter formatter = new FrameTextFormatter(labels, this.analyzer, labelCallback);
        labelTask.d(new b0_2(3, formatter)).t(new c0_2(5, labelCallback, labels));


        return Unit.INSTANCE;
    }
}
