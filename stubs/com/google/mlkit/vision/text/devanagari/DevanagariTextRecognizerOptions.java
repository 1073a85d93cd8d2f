// Stand-in for ML Kit's com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions (the Devanagari text recognition
// model is not served; only the Latin one is): options that ask the served recognizer for its Latin
// model, so text in other scripts is not read here.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.concurrent.Executor;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private final TextRecognizerOptionsInterface latin = TextRecognizerOptions.DEFAULT_OPTIONS;

    @Override public int getLoggingEventId() { return latin.getLoggingEventId(); }
    @Override public int getLoggingLanguageOption() { return latin.getLoggingLanguageOption(); }
    @Override public String getConfigLabel() { return latin.getConfigLabel(); }
    @Override public String getLanguageHint() { return latin.getLanguageHint(); }
    @Override public String getLoggingLibraryName() { return latin.getLoggingLibraryName(); }
    @Override public String getLoggingLibraryNameForOptionalModule() { return latin.getLoggingLibraryNameForOptionalModule(); }
    @Override public String getModuleId() { return latin.getModuleId(); }
    @Override public Executor getExecutor() { return latin.getExecutor(); }
    @Override public boolean getIsThickClient() { return latin.getIsThickClient(); }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
