// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface (the served
// text recognizer runs only on Android: its OCR library is built for Android alone): the options
// that TextRecognition.getClient takes.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
