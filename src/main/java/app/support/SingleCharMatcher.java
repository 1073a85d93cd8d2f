/*
 * Matches exactly one character and describes itself as CharMatcher.is with that character's code
 * in hexadecimal.
 */
package app.support;

public final class SingleCharMatcher extends CharMatcher {
    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] digits = new char[6];
        int value = this.character;
        // Write the four hex digits into the last four slots, lowest digit last.
        for (int i = 0; i < 4; i++) {
            // Example: 'A' is 65, or 0x41, so slots 2 to 5 receive '0', '0', '4', '1'.
            digits[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value >>= 4;
        }
        return android.support.v4.media.session.a_2.g("CharMatcher.is('", String.copyValueOf(digits), "')");
    }
}
