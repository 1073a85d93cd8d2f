/*
 * Enables an action button only when the watched fields pass the rule for the current mode. Every
 * edit first dims and disables the button in beforeTextChanged. onTextChanged turns it back on
 * only if the rule holds, so after each keystroke the button's state matches the new text.
 */
package app.backup2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.collect.EmailPatterns;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class EmailValidationWatcher implements TextWatcher {
    public final TextView actionButton;
    
    /**
     * Only "backup" and "restore" are handled. Any other value leaves the button disabled after
     * the first edit.
     */
    public final String mode;
    
    public final EditText emailField;
    
    public final EditText confirmField;
    
    public EmailValidationWatcher(EditText emailField, EditText confirmField, TextView actionButton, String mode) {
        super();
        this.actionButton = actionButton;
        this.mode = mode;
        this.emailField = emailField;
        this.confirmField = confirmField;
    }
    
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        actionButton.setAlpha(0.3f);
        actionButton.setEnabled(false);
    }
    
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (Intrinsics.areEqual(mode, "backup")) {
            // Both fields must hold a valid e-mail address
            String primaryField = emailField.getText().toString();
            Pattern pattern = EmailPatterns.emailPattern;
            // The address must be non-empty and match EmailPatterns.emailPattern in full; a
            // partial match is not enough.
            if (primaryField.length() > 0 && pattern.matcher(primaryField).matches()) {
                String secondaryField = confirmField.getText().toString();
                Pattern secondaryPattern = EmailPatterns.emailPattern;
                // The second field is checked against the same pattern but is not compared with
                // the first, so two different valid addresses also enable the button.
                if (secondaryField.length() > 0 && secondaryPattern.matcher(secondaryField).matches()) {
                    actionButton.setAlpha(1.0f);
                    actionButton.setEnabled(true);
                }
            }
        }
        else if (Intrinsics.areEqual(mode, "restore")) {
            // A valid e-mail address and a second field longer than three characters
            String primaryField = emailField.getText().toString();
            Pattern pattern = EmailPatterns.emailPattern;
            if (primaryField.length() > 0 && pattern.matcher(primaryField).matches()
                    && confirmField.getText().toString().length() > 3) {
                actionButton.setAlpha(1.0f);
                actionButton.setEnabled(true);
            }
        }
    }
    
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
