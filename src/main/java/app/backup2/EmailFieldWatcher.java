/*
 * Enables a dialog's confirm button only when the entered fields are valid. Each edit first greys
 * the button out in beforeTextChanged. onTextChanged then restores full alpha and enables the
 * button only if the current contents pass the check for the mode. In "backup" both fields must
 * match EmailPatterns.EMAIL. In "restore" the first must match and the second must be longer than
 * 3 characters. The watcher reads both fields itself and ignores the changed text passed in, so it
 * gives the same result whichever field it watches.
 */
package app.backup2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.collect.EmailPatterns;

public final class EmailFieldWatcher implements TextWatcher {

    public final EditText emailField;
    public final TextView button;
    public final EditText confirmEmailField;

    /**
     * Any mode other than "backup" or "restore" leaves the button disabled after the first edit.
     */
    public final String mode;


    public EmailFieldWatcher(EditText emailField, EditText confirmEmailField, TextView button, String tag) {
        this.button = button;
        this.mode = tag;
        this.emailField = emailField;
        this.confirmEmailField = confirmEmailField;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Disabling before every change means the button stays off unless onTextChanged proves the
        // new contents valid.
        button.setAlpha(0.3f);
        button.setEnabled(false);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (Intrinsics.areEqual(mode, "backup")) {
            String email = emailField.getText().toString();
            if (email.length() > 0 && EmailPatterns.EMAIL.matcher(email).matches()) {
                String confirmEmail = confirmEmailField.getText().toString();
                if (confirmEmail.length() > 0 && EmailPatterns.EMAIL.matcher(confirmEmail).matches()) {
                    button.setAlpha(1.0f);
                    button.setEnabled(true);
                    return;
                }
            }
            return;
        }
        if (Intrinsics.areEqual(mode, "restore")) {
            String email = emailField.getText().toString();
            if (email.length() > 0 && EmailPatterns.EMAIL.matcher(email).matches()
                    && confirmEmailField.getText().toString().length() > 3) {
                button.setAlpha(1.0f);
                button.setEnabled(true);
            }
        }
    }
}
