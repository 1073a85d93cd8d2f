/*
 * Holds the profile layout's views in final fields so the screen can reach each one without
 * looking it up, and hands back the root ConstraintLayout through getRoot, as the ViewBinding
 * interface requires.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsadex.weldevikUP.ui.menu.profile.SpinnerTextView;

/**
 * The profile screen (activity_profile): the three spinners, the camera-model list, the back icon
 * and both bottom layouts with their buttons, all stored as given.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The spinners are typed to String, so each holds plain text entries.
     */
    public final SpinnerTextView<String> birthMonthSpinner;
    public final SpinnerTextView<String> birthYearSpinner;
    public final ConstraintLayout bottomLayoutWithOneButton;
    public final ConstraintLayout bottomLayoutWithTwoButton;
    public final TextView btnCancel;
    /**
     * btnNext is a Button while btnCancel and btnOk are TextViews; since Button extends TextView,
     * code that treats all three alike can use the TextView type.
     */
    public final Button btnNext;
    public final TextView btnOk;
    public final RecyclerView cameraModelsRecyclerView;
    public final SpinnerTextView<String> genderSpinner;
    public final ImageView imgBack;

    /**
     * No argument is checked: each is stored unchanged, so a null view fails only when the screen
     * first uses that field.
     */
    public ProfileBinding(ConstraintLayout rootView, SpinnerTextView<String> birthMonthSpinner,
                          SpinnerTextView<String> birthYearSpinner, ConstraintLayout bottomLayoutWithOneButton,
                          ConstraintLayout bottomLayoutWithTwoButton, TextView btnCancel, Button btnNext, TextView btnOk,
                          RecyclerView cameraModelsRecyclerView, SpinnerTextView<String> genderSpinner, ImageView imgBack) {
        this.rootView = rootView;
        this.birthMonthSpinner = birthMonthSpinner;
        this.birthYearSpinner = birthYearSpinner;
        this.bottomLayoutWithOneButton = bottomLayoutWithOneButton;
        this.bottomLayoutWithTwoButton = bottomLayoutWithTwoButton;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.btnOk = btnOk;
        this.cameraModelsRecyclerView = cameraModelsRecyclerView;
        this.genderSpinner = genderSpinner;
        this.imgBack = imgBack;
    }

    @Override
    public View getRoot() {
        // Always the same rootView instance that was passed to the constructor.
        return rootView;
    }
}
