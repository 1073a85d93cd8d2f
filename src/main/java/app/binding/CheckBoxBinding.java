/*
 * Keeps a ConstraintLayout root and its check box as public final fields; getRoot hands the root
 * back unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;

    /**
     * No argument is null-checked, so a null root makes getRoot return null.
     */
    public CheckBoxBinding(ConstraintLayout rootView,
                    Button button,
                    CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
