package app.backup2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.AlbumDialogBinding;

import text.ranges.StringsKt;

import sg.Pair;

import textlimit.TextLimiter;

/**
 * Class For handling max length
 */
public final class MaxLengthTextWatcher implements TextWatcher {
    public final AlbumDialogBinding views;

    public MaxLengthTextWatcher(AlbumDialogBinding binding) {
        this.views = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable leaves the text and the confirm view unchanged.
        if (editable != null) {
//            Trimmed text
            String trimmedText = StringsKt.z0(editable) .toString();
//             Length of the text and the text limited to 100
            Pair lengthCheck = TextLimiter.limitLength(true, trimmedText, 100);
            // Calling setText inside afterTextChanged runs this watcher again with the new text.
            if (((Number) lengthCheck.q).intValue() > 100) {
//                 Show the limited text
                ((EditText)this.views.inputEditText).setText((CharSequence) lengthCheck.r);
//              Move the cursor to the end
                ((EditText)this.views.inputEditText).setSelection(((String) lengthCheck.r).length());

            }
            // Enabling goes by trimmedText rather than the raw editable, so input that trims to
            // empty keeps confirm dimmed and disabled.
            if (trimmedText.length() > 0) {
                ((TextView)this.views.confirmTextView).setAlpha(1.0f);
                ((TextView)this.views.confirmTextView).setEnabled(true);
            }
            //             Dim and disable while the text is empty
            else {
                ((TextView)this.views.confirmTextView).setAlpha(0.5f);
                ((TextView)this.views.confirmTextView).setEnabled(false);
            }
        }
    }

    @Override
    public final void beforeTextChanged( CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged( CharSequence charSequence, int start, int before, int after) {
    }
}
