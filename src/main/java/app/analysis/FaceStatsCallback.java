/*
 * Handles a successful face detection: it counts the detected faces and the ones judged smiling,
 * writes both counts into a shared FaceDetails, then passes it to the FaceCallback.
 */
package app.analysis;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public class FaceStatsCallback extends Lambda implements Function1 {
    public final ImageAnalyzer.FaceDetails faceDetails;
    public final Function1<ImageAnalyzer.FaceDetails, Unit> callback;

    public FaceStatsCallback(ImageAnalyzer.FaceDetails faceDetails,
                             FaceCallback callback) {
        super(1);
        this.faceDetails = faceDetails;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {

        List faces = (List) o;

        // Every detected face counts here, whether or not it has a smiling probability.
        this.faceDetails.faceCount = faces.size();

        for (Object element : faces) {
            com.google.mlkit.vision.face.Face f = (com.google.mlkit.vision.face.Face) element;
            // Only a smiling probability within [0, 1] is counted
            Float smilingProbability = f.getSmilingProbability() != null && !(f.getSmilingProbability() < 0.0F) && !(f.getSmilingProbability() > 1.0F)
                    ? f.getSmilingProbability() : null;
            // A face counts as smiling only above 0.7. For example, 0.72 counts, while exactly 0.7
            // or a missing probability does not.
            if (smilingProbability != null
                    && smilingProbability > 0.7) {
                this.faceDetails.smilingFaceCount++;
            }
        }

        this.callback.invoke(faceDetails);

        return Unit.INSTANCE;
    }
}
