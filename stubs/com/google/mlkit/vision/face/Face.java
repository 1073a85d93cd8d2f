// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (face detection is not served).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public final class Face {
    private final Rect boundingBox;
    private final Float smilingProbability;

    public Face(Rect boundingBox, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }
}
