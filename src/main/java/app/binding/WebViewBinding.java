/*
 * Binding for a ConstraintLayout that contains a header layout and a WebView; it exposes the root
 * and, as panel, the header layout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final  class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final ConstraintLayout root;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button safariButton, @NonNull ConstraintLayout headerLayout, @NonNull WebView urlWebView) {
        this.root = rootView;
        // headerLayout is stored as panel, and getRoot returns rootView.
        this.panel = headerLayout;
    }

    // Root view of the bound layout.
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
