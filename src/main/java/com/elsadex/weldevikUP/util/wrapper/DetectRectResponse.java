/*
 * Holds the result of a rectangle detection: corner points, a rotation angle, an output image path
 * and a flat point array. All of it is read-only through getters, and any field may be null,
 * including the boxed angle.
 */
package com.elsadex.weldevikUP.util.wrapper;

public final class DetectRectResponse {
    private int[] detectedCornerPoints;
    private Double rotationAngle;
    private String outputImagePath;
    private int[] pointsIntArray;
    
    public final int[] getDetectedCornerPoints() {
        return detectedCornerPoints;
    }
    
    public final Double getRotationAngle() {
        return rotationAngle;
    }
    
    public final String getOutputImagePath() {
        return outputImagePath;
    }
    
    public final int[] getPointsIntArray() {
        return pointsIntArray;
    }
}
