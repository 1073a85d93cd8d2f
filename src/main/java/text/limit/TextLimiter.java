package text.limit;

import kotlin.Pair;

/**
 * Length limit of the names typed into the album dialogs (MaxLengthWatcher, MaxLengthTextWatcher)
 * and shown in the album-created message. limit returns the text's length in characters, counted
 * by code point so that an emoji counts once and is never cut in half, and the text cut to at most
 * max characters. Callers compare the length with their own maximum to decide what to do with the
 * cut text. The flag is passed by every caller but changes neither value.
 */
public final class TextLimiter {
    private TextLimiter() {
    }

    public static Pair<Integer, String> limit(boolean trimmed, String text, int max) {
        int length = text.codePointCount(0, text.length());
        if (length <= max) {
            return new Pair<>(length, text);
        }
        return new Pair<>(length, text.substring(0, text.offsetByCodePoints(0, max)));
    }
}
