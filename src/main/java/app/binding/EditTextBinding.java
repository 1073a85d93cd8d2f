/*
 * Binding for a ConstraintLayout that holds a search EditText; the edit text is exposed under two
 * field names, and getRoot returns the root layout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final  class EditTextBinding implements ViewBinding {
    @NonNull
    public final EditText inputField;
    /**
     * The same edit text under the name the calendar's keyboard listener reads.
     */
    @NonNull
    public final EditText albumName;
    @NonNull
    public final ConstraintLayout root;

    public EditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText textSearch, @NonNull TextView editText, @NonNull TextView constraintLayout, @NonNull TextView backgroundText, @NonNull TextView textView) {
        this.root = rootView;
        this.inputField = textSearch;
        // albumName gets the same textSearch object as inputField, so text, listeners or focus set
        // through one field show through the other.
        this.albumName = textSearch;
    }

    // Root view of the bound layout.
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
