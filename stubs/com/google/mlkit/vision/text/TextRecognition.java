// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (the served recognizer's OCR
// library is built for Android alone, and no served package reads text here): a plain stand-in
// whose recognizer finds no text, so that the photo analysis runs on with no photo texts.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override
            public com.google.android.gms.tasks.Task<Text> process(com.google.mlkit.vision.common.InputImage image) {
                return Tasks.forResult(new Text(Collections.<Text.TextBlock>emptyList()));
            }

            @Override
            public void close() {
            }
        };
    }
}
