// Stand-in for ML Kit's com.google.mlkit.vision.label.defaults.ImageLabelerOptions (image labeling
// is not served): the default labeler's options.
package com.google.mlkit.vision.label.defaults;

public final class ImageLabelerOptions {
    public static final ImageLabelerOptions DEFAULT_OPTIONS = new ImageLabelerOptions();

    private ImageLabelerOptions() {
    }
}
