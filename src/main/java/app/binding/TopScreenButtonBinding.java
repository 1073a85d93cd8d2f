/*
 * Binds one top-screen button by treating the given view itself as the card and finding its icon
 * and label beneath it; getRoot returns that card view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/**
 * One top-screen button (layout_top_screen_button.xml): its card, icon and label.
 */
public final class TopScreenButtonBinding implements ViewBinding {
    @NonNull
    public final View layoutCard;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtLabel;

    public TopScreenButtonBinding(@NonNull View layoutCard, @NonNull ImageView imgIcon, @NonNull TextView txtLabel) {
        this.layoutCard = layoutCard;
        this.imgIcon = imgIcon;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static TopScreenButtonBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id missing under rootView, and that null is stored as
        // is.
        return new TopScreenButtonBinding(rootView, rootView.findViewById(R.id.imgIcon), rootView.findViewById(R.id.txtLabel));
    }

    @NonNull
    @Override
    public View getRoot() {
        return layoutCard;
    }
}
