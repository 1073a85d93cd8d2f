/*
 * Keeps the ConstraintLayout root and check box of a layout that also holds a player view; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;

    /**
     * No argument is null-checked, so a null checkBox is stored as it is and fails only when a
     * caller uses it.
     */
    public PlayerBinding(ConstraintLayout rootView,
                  Button button,
                  CheckBox checkBox,
                  PlayerView playerView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
