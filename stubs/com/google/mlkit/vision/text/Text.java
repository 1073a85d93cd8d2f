// Stand-in for ML Kit's com.google.mlkit.vision.text.Text (the served recognizer's OCR library is
// built for Android alone): the text blocks a recognizer found.
package com.google.mlkit.vision.text;

import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public abstract static class TextBlock {
        public abstract String getText();
    }
}
