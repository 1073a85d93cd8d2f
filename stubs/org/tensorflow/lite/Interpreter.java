package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Plain stand-in for TensorFlow Lite's Interpreter: its natives are Android-only and the app's
 * card classification model is not in the tree, so no model runs. Every frame gets one detection
 * covering the whole input, class 0 ("Mini" in classification_labelmap.txt) at full score; the
 * card's corners and type are then found by the OpenCV detection that follows.
 */
public final class Interpreter {

    public Interpreter(ByteBuffer model) {
    }

    /** Outputs as the detection model gives them: 0 scores, 1 boxes (top, left, bottom, right), 2 count, 3 classes. */
    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        float[][] scores = (float[][]) outputs.get(0);
        float[][][] boxes = (float[][][]) outputs.get(1);
        float[] count = (float[]) outputs.get(2);
        float[][] classes = (float[][]) outputs.get(3);
        for (int i = 0; i < scores[0].length; i++) {
            scores[0][i] = i == 0 ? 1f : 0f;
            classes[0][i] = 0f;
            boxes[0][i] = i == 0 ? new float[]{0f, 0f, 1f, 1f} : new float[4];
        }
        count[0] = 1;
    }
}
