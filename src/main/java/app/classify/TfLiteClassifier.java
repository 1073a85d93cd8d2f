/*
 * Runs a TensorFlow Lite detection model on a bitmap and turns its first ten detections into
 * Recognition results. The public fields are not set here, so the interpreter, labels, pixel array
 * and output arrays must be assigned before recognizeImage is called. Pixels are normalized into a
 * direct float buffer, the interpreter writes into the preallocated output arrays, and those
 * arrays are then read back into boxes, labels and scores.
 */
package app.classify;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TfLiteClassifier implements Classifier {
    public int[] intValues;
    public org.tensorflow.lite.Interpreter interpreter;
    public List<String> labels;
    public float[][] outputClasses;
    public float[][] outputScores;
    public float[][][] outputLocations;
    public float[] numDetections;
    public int inputSize;

    @Override
    public ArrayList<Recognition> recognizeImage(Bitmap bitmap) {
        final int numBytesPerChannel = 4;
        final ByteBuffer imgData = ByteBuffer.allocateDirect(1 * inputSize * inputSize * 3 * numBytesPerChannel);
        imgData.order(ByteOrder.nativeOrder());
        // Pixels are copied using the bitmap's width as stride, but read back with inputSize as
        // stride, so the bitmap is expected to be inputSize pixels wide.
        bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < inputSize; i++) {
            for (int j = 0; j < inputSize; j++) {
                final int pixelValue = intValues[i * inputSize + j];
                final float IMAGE_MEAN = 127.5f;
                final float IMAGE_STD = 127.5f;
                // Each channel is mapped from 0..255 onto -1..1 in red, green, blue order, for
                // example 255 gives (255 - 127.5) / 127.5 = 1.0 and 0 gives -1.0.
                imgData.putFloat((((pixelValue >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat((((pixelValue >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat(((pixelValue & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
            }
        }

        final Object[] inputArray = {imgData};
        final Map<Integer, Object> outputMap = new HashMap<>();
        // The map keys are the model's output tensor indices: 0 scores, 1 boxes, 2 detection
        // count, 3 classes.
        outputMap.put(1, outputLocations);
        outputMap.put(3, outputClasses);
        outputMap.put(0, outputScores);
        outputMap.put(2, numDetections);

        final long startTime = SystemClock.uptimeMillis();
        // With no interpreter, the output arrays keep whatever values they already held.
        if (interpreter != null) {
            interpreter.runForMultipleInputsOutputs(inputArray, outputMap);
        }
        final long endTime = SystemClock.uptimeMillis();
        Log.d("TensorFlowClassifier", "recognizeImage: " + (endTime - startTime) + "ms");

        ArrayList<Recognition> recognitions =
                new ArrayList<Recognition>(10);

        // Exactly ten results are built every time, whatever numDetections reports.
        for (int i = 0; i < 10; ++i) {
            // The model orders each box as top, left, bottom, right, so the values are swapped
            // into RectF's left, top, right, bottom order.
            final RectF detection = new RectF(
                    outputLocations[0][i][1],
                    outputLocations[0][i][0],
                    outputLocations[0][i][3],
                    outputLocations[0][i][2]);
            // Normalized coordinates are scaled to a 320-pixel space, for example 0.25 becomes 80.
            detection.left *= 320;
            detection.top *= 320;
            detection.right *= 320;
            detection.bottom *= 320;
            String id = "" + i;
            // The class comes back as a float and is truncated to an index into labels.
            String label = labels != null ? labels.get((int) outputClasses[0][i]) : null;
            Float confidence = outputScores[0][i];

            recognitions.add(new Recognition(id, label, confidence, detection));
        }

        return recognitions;
    }
}
