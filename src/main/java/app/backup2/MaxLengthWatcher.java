/*
 * After each edit, trims the input and asks TextLimiter for a count and a shortened string under a
 * limit of 100. When the count exceeds 100, the field is replaced by the shortened text.
 */
package app.backup2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.EditTextBinding;
import kotlin.Pair;
import kotlin.text.StringsKt;
import text.limit.TextLimiter;

public final class MaxLengthWatcher implements TextWatcher {
    public final EditTextBinding binding;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    
    public MaxLengthWatcher(EditTextBinding binding) {
        super();
        this.binding = binding;
    }
    
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            // The text is trimmed before limiting, so a replacement also drops leading and
            // trailing whitespace.
            Pair<Integer, String> limit = TextLimiter.limit(true, StringsKt.trim(editable).toString(), 100);
            int intValue = (int)limit.getFirst();
            if (intValue > 100) {
                String s = (String)limit.getSecond();
                this.binding.inputField.setText((CharSequence)s);
                // Puts the cursor back at the end, since setText otherwise moves it to the start.
                this.binding.inputField.setSelection(s.length());
            }
        }
    }
}
