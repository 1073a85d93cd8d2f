// Stand-in for ML Kit's com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions (the Korean text
// recognition model is not served, and the text recognizer stands in here too): options for the
// recognizer, which reads no text here.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
