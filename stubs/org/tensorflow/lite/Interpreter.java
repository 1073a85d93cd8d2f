package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Plain stand-in for TensorFlow Lite's Interpreter: its natives are Android-only and the app's
 * card classification model is not in the tree, so no model runs. Every frame gets one detection
 * covering the whole input at full score, of class 2 ("Wide" in classification_labelmap.txt) when
 * the light card in it is wider than tall (only the wide card lies that way), else class 0
 * ("Mini"); the card's corners and type are then found by the OpenCV detection that follows.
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
        float cardClass = isLandscapeCard((ByteBuffer) inputs[0]) ? 2f : 0f;
        for (int i = 0; i < scores[0].length; i++) {
            scores[0][i] = i == 0 ? 1f : 0f;
            classes[0][i] = i == 0 ? cardClass : 0f;
            boxes[0][i] = i == 0 ? new float[]{0f, 0f, 1f, 1f} : new float[4];
        }
        count[0] = 1;
    }

    /** Whether the light pixels (each channel above 0.5 of -1..1, i.e. 191 of 255) span wider than tall. */
    private static boolean isLandscapeCard(ByteBuffer input) {
        ByteBuffer pixels = input.duplicate().order(input.order());
        pixels.rewind();
        int side = (int) Math.round(Math.sqrt(pixels.remaining() / 12.0));
        int left = side, right = -1, top = side, bottom = -1;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                float r = pixels.getFloat(), g = pixels.getFloat(), b = pixels.getFloat();
                if (r > 0.5f && g > 0.5f && b > 0.5f) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right >= 0 && right - left > bottom - top;
    }
}
