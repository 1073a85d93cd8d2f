/*
 * Holds the views of three option-panel layouts in one set of View-typed fields, with viewType 1,
 * 0 or 2 marking which constructor filled them. The same field holds a different widget in each
 * variant, so callers cast according to viewType; only root and titleText keep one fixed type
 * across all three. getRoot returns root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final  class SizeOptionsBinding implements ViewBinding {
    /**
     * guideline is the Guideline in variant 1, an ImageView (image3) in variant 0 and a SeekBar
     * (mSmoothSeekBar3) in variant 2.
     */
    @NonNull
    public final View guideline;
    @NonNull
    public final View optionsPanel;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View thirdButton;
    @NonNull
    public final View firstButton;
    @NonNull
    public final View secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View secondRadio;

    @NonNull
    public final View thirdRadio;

    @NonNull
    public final View firstRadio;

    /**
     * fourthRadio is a RadioButton in variant 1, an ImageView in variant 0 and the mTvMaxLable
     * TextView in variant 2.
     */
    @NonNull
    public final View fourthRadio;
    @NonNull
    public final View radioGroup;

    /**
     * divider is the plain line View in variant 1, a LinearLayout in variant 0 and a SwitchCompat
     * in variant 2, so casting it to SwitchCompat is valid only when viewType is 2.
     */
    @NonNull
    public final View divider;

    public final int viewType;

    /**
     * Variant 1: button goes to thirdButton and button2 to firstButton, so the field numbers do
     * not follow argument order.
     */
    public SizeOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel, @NonNull ConstraintLayout panel2, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull RadioButton radioBtn, @NonNull TextView textView, @NonNull RadioButton radioBtn1, @NonNull RadioButton radioBtn2, @NonNull Guideline guideline, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioBtn3, @NonNull View line) {
        viewType = 1;
        this.root = rootView;
        this.optionsPanel = panel;
        this.thirdButton = button;
        this.firstButton = button2;
        this.secondButton = button3;


        this.firstRadio = radioBtn;
        this.titleText = textView;
        this.secondRadio = radioBtn1;
        this.thirdRadio = radioBtn2;
        this.guideline = guideline;
        this.radioGroup = radioGroup;
        this.fourthRadio = radioBtn3;
        this.divider = line;
    }

    /**
     * Variant 0: layout1 to layout4 fill thirdButton, firstButton, secondButton and firstRadio,
     * and image1 to image5 fill secondRadio, thirdRadio, guideline, radioGroup and fourthRadio.
     */
    public SizeOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel, @NonNull ConstraintLayout panel2, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4, @NonNull TextView textView) {
        viewType = 0;
        this.root = rootView;
        this.optionsPanel = panel;
        this.thirdButton = layout1;
        this.firstButton = layout2;
        this.secondRadio = image1;
        this.thirdRadio = image2;
        this.guideline = image3;
        this.radioGroup = image4;
        this.fourthRadio = image5;
        this.divider = linearLayout;
        this.secondButton = layout3;
        this.firstRadio = layout4;
        this.titleText = textView;
    }

    /**
     * Variant 2: optionsPanel and thirdButton hold Guidelines, the four seek bars go to
     * firstButton, secondButton, firstRadio and guideline, and the two icons go to secondRadio and
     * thirdRadio.
     */
    public SizeOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imgIcon, @NonNull ImageView imgIcon1, @NonNull SeekBar mSmoothSeekBar, @NonNull SeekBar mSmoothSeekBar1, @NonNull SeekBar mSmoothSeekBar2, @NonNull SeekBar mSmoothSeekBar3, @NonNull TextView mTvMinLable, @NonNull TextView mTvMidLable, @NonNull TextView mTvMaxLable, @NonNull SwitchCompat mEnableVedioMode) {
        viewType = 2;
        this.root = rootView;
        this.optionsPanel = guideline;
        this.thirdButton = guideline2;
        this.firstButton = mSmoothSeekBar;
        this.secondButton = mSmoothSeekBar1;
        this.secondRadio = imgIcon;
        this.thirdRadio = imgIcon1;

        this.guideline = mSmoothSeekBar3;


        this.firstRadio = mSmoothSeekBar2;
        this.titleText = mTvMinLable;
        this.radioGroup = mTvMidLable;
        this.fourthRadio = mTvMaxLable;
        this.divider = mEnableVedioMode;
    }

    // Root view of the bound layout, whichever layout variant was bound.
    @NonNull
    @Override
    public View getRoot() {
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            default:
                return this.root;
        }
    }
}
