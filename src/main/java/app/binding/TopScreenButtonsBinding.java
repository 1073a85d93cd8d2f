/*
 * Binds the four top-screen button slots. For each slot it finds the clickable frame and the
 * included button, binds the button through TopScreenButtonBinding, and exposes both as fields
 * numbered 1 to 4.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/**
 * The top screen's four buttons (layout_top_screen_buttons.xml): New scan, Library, Album and
 * Calendar, each a clickable frame around one included button.
 */
public final class TopScreenButtonsBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View mainLayoutBtn1;
    @NonNull
    public final View mainLayoutBtn2;
    @NonNull
    public final View mainLayoutBtn3;
    @NonNull
    public final View mainLayoutBtn4;
    @NonNull
    public final TopScreenButtonBinding layoutBtn1;
    @NonNull
    public final TopScreenButtonBinding layoutBtn2;
    @NonNull
    public final TopScreenButtonBinding layoutBtn3;
    @NonNull
    public final TopScreenButtonBinding layoutBtn4;

    /**
     * Expects both arrays to hold at least four entries in slot order: index 0 becomes button 1,
     * and index 3 becomes button 4.
     */
    private TopScreenButtonsBinding(View root, View[] frames, TopScreenButtonBinding[] buttons) {
        this.root = root;
        this.mainLayoutBtn1 = frames[0];
        this.mainLayoutBtn2 = frames[1];
        this.mainLayoutBtn3 = frames[2];
        this.mainLayoutBtn4 = frames[3];
        this.layoutBtn1 = buttons[0];
        this.layoutBtn2 = buttons[1];
        this.layoutBtn3 = buttons[2];
        this.layoutBtn4 = buttons[3];
    }

    @NonNull
    public static TopScreenButtonsBinding bind(@NonNull View rootView) {
        // frameIds and buttonIds are paired by position, so entry i of each must belong to the
        // same slot; reordering one array alone would attach a frame to the wrong button.
        int[] frameIds = {R.id.mainLayoutBtn1, R.id.mainLayoutBtn2, R.id.mainLayoutBtn3, R.id.mainLayoutBtn4};
        int[] buttonIds = {R.id.layoutBtn1, R.id.layoutBtn2, R.id.layoutBtn3, R.id.layoutBtn4};
        View[] frames = new View[4];
        TopScreenButtonBinding[] buttons = new TopScreenButtonBinding[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = rootView.findViewById(frameIds[i]);
            // The nested bind calls findViewById on the view found here, so an id missing from the
            // layout makes it throw NullPointerException.
            buttons[i] = TopScreenButtonBinding.bind(rootView.findViewById(buttonIds[i]));
        }
        return new TopScreenButtonsBinding(rootView, frames, buttons);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
