/*
 * Inflates the menu layout and finds its back icon, unread badge and text entries once, keeping
 * them as final fields for the activity to wire up. inflate is the entry point, and getRoot
 * returns the inflated top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/**
 * The menu screen (activity_menu): the back icon, one entry a job and the unread-news badge.
 */
public final class MenuBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgUnreadNotification;
    public final TextView txtNews;
    public final TextView txtProfile;
    public final TextView txtChangeDesign;
    public final TextView txtHowToUse;
    public final TextView txtPrivacyPolicy;
    public final TextView txtFaq;
    public final TextView txtRegion;
    public final TextView txtOss;
    public final TextView txtPrivacySettings;
    public final TextView txtBackupRestore;

    /**
     * Private, so every instance comes from inflate. Each field is a findViewById under the new
     * root, which stores null for any id the layout lacks.
     */
    private MenuBinding2(View root) {
        // Expects the layout's top element to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        this.rootView = (ConstraintLayout) root;
        this.imgBack = root.findViewById(R.id.imgBack);
        this.imgUnreadNotification = root.findViewById(R.id.imgUnreadNotification);
        this.txtNews = root.findViewById(R.id.txtNews);
        this.txtProfile = root.findViewById(R.id.txtProfile);
        this.txtChangeDesign = root.findViewById(R.id.txtChangeDesign);
        this.txtHowToUse = root.findViewById(R.id.txtHowToUse);
        this.txtPrivacyPolicy = root.findViewById(R.id.txtPrivacyPolicy);
        this.txtFaq = root.findViewById(R.id.txtFaq);
        this.txtRegion = root.findViewById(R.id.txtRegion);
        this.txtOss = root.findViewById(R.id.txtOss);
        this.txtPrivacySettings = root.findViewById(R.id.txtPrivacySettings);
        this.txtBackupRestore = root.findViewById(R.id.txtBackupRestore);
    }

    public static MenuBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and its XML
        // layout parameters are not applied, so the caller must attach it itself.
        return new MenuBinding2(inflater.inflate(R.layout.activity_menu, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
