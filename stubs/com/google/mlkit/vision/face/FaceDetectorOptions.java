// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions (face detection is not served).
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    private final int performanceMode, classificationMode;

    FaceDetectorOptions(int performanceMode, int classificationMode) {
        this.performanceMode = performanceMode;
        this.classificationMode = classificationMode;
    }

    public int getPerformanceMode() {
        return performanceMode;
    }

    public int getClassificationMode() {
        return classificationMode;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST, classificationMode = CLASSIFICATION_MODE_NONE;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(performanceMode, classificationMode);
        }
    }
}
