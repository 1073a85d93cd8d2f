// Stand-in for ML Kit's com.google.mlkit.vision.text.latin.TextRecognizerOptions (the served
// recognizer's OCR library is built for Android alone): the Latin script's options.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
