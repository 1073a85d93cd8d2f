package text.limit;

import kotlin.Pair;

/**
 * Cuts a name or a typed text to a maximum length. The first value of the pair is the length of
 * the whole text, the second the text cut to max; callers compare the first with max to tell
 * whether it was cut. byCodePoint counts a character outside the BMP (an emoji) as one, so the cut
 * never splits it; otherwise UTF-16 units are counted.
 */
public final class TextLimiter {
    private TextLimiter() {
    }

    public static Pair<Integer, String> limit(boolean byCodePoint, String text, int max) {
        if (!byCodePoint) {
            return new Pair<>(text.length(), text.length() > max ? text.substring(0, max) : text);
        }
        int count = text.codePointCount(0, text.length());
        return new Pair<>(count, count > max ? text.substring(0, text.offsetByCodePoints(0, max)) : text);
    }
}
