// Stand-in for ML Kit's com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions (the Japanese text
// recognition model is not served, and the text recognizer stands in here too): options for the
// recognizer, which reads no text here.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
