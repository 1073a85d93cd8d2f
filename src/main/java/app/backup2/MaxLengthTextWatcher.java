/*
 * Watches the album-name field. After each edit it trims the text, cuts it back to 100 characters
 * when it is longer, and enables the tag container only while the trimmed text is not empty. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.backup2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.AlbumDialogBinding;

import kotlin.text.StringsKt;

import kotlin.Pair;

import text.limit.TextLimiter;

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
        if (editable != null) {
//            Trimmed text
            String trimmedText = StringsKt.trim(editable).toString();
//             Length of the text and the text limited to 100
            Pair lengthCheck = TextLimiter.limit(true, trimmedText, 100);
            // Rewrites the field only when the reported length is over 100. setText triggers this
            // watcher again, but the second pass sees the shortened text and skips this branch.
            if (((Number) lengthCheck.getFirst()).intValue() > 100) {
//                 Show the limited text
                ((EditText)this.views.albumName).setText((CharSequence) lengthCheck.getSecond());
//              Move the cursor to the end
                ((EditText)this.views.albumName).setSelection(((String) lengthCheck.getSecond()).length());

            }
            // Uses the trimmed length, so text made only of spaces counts as empty and leaves the
            // container dimmed and disabled.
            if (trimmedText.length() > 0) {
                ((TextView)this.views.tagContainer).setAlpha(1.0f);
                ((TextView)this.views.tagContainer).setEnabled(true);
            }
            //             Dim and disable while the text is empty
            else {
                ((TextView)this.views.tagContainer).setAlpha(0.5f);
                ((TextView)this.views.tagContainer).setEnabled(false);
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
