/*
 * Binding for a ConstraintLayout with two text views, keeping the references the caller passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final  class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Order matters: the first TextView becomes titleText and the second becomes subtitleText.
     */
    public TitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView star, @NonNull TextView txtTitle) {
        this.root = constraintLayout;
        this.titleText = star;
        this.subtitleText = txtTitle;
    }

    // Root view of the bound layout.
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
