package app.collect;

import java.util.regex.Pattern;

/**
 * The e-mail address pattern that the backup dialogs check their fields against
 * (DialogFactory.isValidEmail, EmailFieldWatcher, EmailValidationWatcher). It is the platform's
 * own android.util.Patterns.EMAIL_ADDRESS.
 */
public final class EmailPatterns {
    public static final Pattern EMAIL = android.util.Patterns.EMAIL_ADDRESS;
    public static final Pattern emailPattern = EMAIL;

    private EmailPatterns() {
    }
}
