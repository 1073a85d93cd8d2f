/*
 * Binds the dialog_progress_indicator layout, a ConstraintLayout root with a progress bar and a
 * text label. inflate checks progressBar and then progressText, and the constructor stores the
 * root and the text with kind fixed at 1. CameraScreenBinding also calls the constructor directly
 * for a progress view nested in its own layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProgressIndicatorBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final TextView progressText;

    public ProgressIndicatorBinding(ConstraintLayout rootView,
                             ProgressBar progressBar,
                             TextView progressText) {
        // kind is always 1 here, and getRoot returns rootView whatever it holds.
        this.kind = 1;
        this.rootView = rootView;
        this.progressText = progressText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }

    public static ProgressIndicatorBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_progress_indicator, null, false);
        // i tracks the id being checked, so the exception after the nested ifs names the first
        // missing view; if both views are absent, that is progressBar.
        int i = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.progressText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root cast requires the layout's top element to be a ConstraintLayout.
                return new ProgressIndicatorBinding((ConstraintLayout) view, progressBar, textView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
