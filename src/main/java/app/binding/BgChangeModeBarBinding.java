/*
 * Binds the three mode buttons, for texture, colour and photo, found below a LinearLayout bar.
 * bind runs the constructor, which casts the bar and resolves each button with find. The
 * constructor throws on the first missing id, so a returned binding holds all three buttons.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The mode buttons of bg_change.xml: texture, colour, photo. */
public final class BgChangeModeBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textureModeButton;
    public final TextView colorModeButton;
    public final TextView imageModeButton;

    /**
     * Throws ClassCastException if view is not a LinearLayout. Buttons are resolved in texture,
     * colour, photo order.
     */
    private BgChangeModeBarBinding(View view) {
        root = (LinearLayout) view;
        textureModeButton = find(view, R.id.bgTextureModeButton);
        colorModeButton = find(view, R.id.bgColorModeButton);
        imageModeButton = find(view, R.id.bgImageModeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeModeBarBinding bind(View view) {
        return new BgChangeModeBarBinding(view);
    }

    /**
     * A TextView field receiving a view of another type fails at the assignment, because the cast
     * to T is unchecked.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
