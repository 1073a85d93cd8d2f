// Stand-in for ML Kit's com.google.mlkit.vision.label.ImageLabeling (image labeling is not served,
// and no served package carries a labeling model): a plain stand-in whose labeler finds no labels,
// so that the photo analysis runs on with an empty label list.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.Collections;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler() {
            @Override
            public com.google.android.gms.tasks.Task<java.util.List<ImageLabel>> process(com.google.mlkit.vision.common.InputImage image) {
                return Tasks.forResult(Collections.<ImageLabel>emptyList());
            }

            @Override
            public void close() {
            }
        };
    }
}
