/*
 * Wraps the views of two layouts in one set of shared fields, with viewType set to 1 or 0 by the
 * constructor used. Variant 0, the calendar layout, also fills popUpMenuOverlay and vpCalender,
 * and the named getters are written for it; variant 1 leaves those two fields null. Fields are
 * loosely typed, so what a field holds depends on viewType, and getRoot returns root in both
 * cases.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

import androidx.viewbinding.ViewBinding;

public final  class PreviewBinding implements ViewBinding {
    @NonNull
    public final ToolbarBinding innerBinding;
    /**
     * container is a ConstraintLayout in variant 1 and a FrameLayout in variant 0; pager is a
     * ConstraintLayout in variant 1 and the ViewPager2 in variant 0.
     */
    @NonNull
    public final ViewGroup container, pager;
    @NonNull
    public final View guidelineView, weldevikBox;

    /**
     * Variant 0 (the calendar item view) under the names its callers read: the pop-up menu
     * overlay (weldevikBox there) and the calendar pager (pager there). Null in variant 1.
     */
    public final View popUpMenuOverlay;
    public final ViewPager2 vpCalender;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View filterView;

    @NonNull
    public final ImageView imageOne, imageTwo, imageThree;

    @NonNull
    public final View overlayFive;

    /**
     * overlayOne to overlayFour are ImageViews and ConstraintLayouts in variant 1 but TextViews in
     * variant 0, which the TextView getters depend on.
     */
    @NonNull
    public final View overlayOne,  overlayTwo,  overlayThree, overlayFour;

    @NonNull
    public final ConstraintLayout panel;

    public final int viewType;

    /**
     * Variant 1: the guideline goes to guidelineView, the four image views after weldevikBoxView
     * go to imageOne, imageTwo, imageThree and overlayFive, and the toolbar binding goes to
     * innerBinding.
     */
    public PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout menuOptionsLayout, @NonNull ImageFilterView selectedImageView, @NonNull ConstraintLayout actionBarLayout, @NonNull Guideline backButton, @NonNull WeldevikBoxView weldevikBoxView, @NonNull ImageView editSizeBtn, @NonNull ImageView spaceBtn, @NonNull ImageView placeBtn, @NonNull ImageView addBtn, @NonNull ImageView gradientImageView, @NonNull ImageView checkView, @NonNull ConstraintLayout colorLayout1, @NonNull ConstraintLayout colorLayout2, @NonNull ToolbarBinding toolbar, @NonNull ConstraintLayout viewPagerLayout) {
        viewType = 1;
        this.root = rootView;
        this.panel = menuOptionsLayout;
        this.filterView = selectedImageView;
        this.container = actionBarLayout;
        this.guidelineView = backButton;
        this.weldevikBox = weldevikBoxView;
        this.imageOne = editSizeBtn;
        this.imageTwo = spaceBtn;
        this.imageThree = placeBtn;
        this.overlayFive = addBtn;
        this.overlayOne = gradientImageView;
        this.overlayTwo = checkView;
        this.overlayThree = colorLayout1;
        this.overlayFour = colorLayout2;
        this.innerBinding = toolbar;
        this.pager = viewPagerLayout;
        this.popUpMenuOverlay = null;
        this.vpCalender = null;
    }

    /**
     * Variant 0: the four numbered overlays hold TextViews. guidelineView holds a RelativeLayout,
     * weldevikBox a plain View and pager a ViewPager2.
     */
    public PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout filterContainer, @NonNull FrameLayout weldevikImages, @NonNull ImageView picture1, @NonNull ImageView picture2, @NonNull ImageView picture3, @NonNull ConstraintLayout selectedContainer, @NonNull RelativeLayout spaceBox, @NonNull View colorPickerBox, @NonNull ToolbarBinding progressBox, @NonNull TextView slectedView1, @NonNull TextView slectedView2, @NonNull TextView slectedView3, @NonNull TextView slectedView4, @NonNull View noSelectionTextView, @NonNull ViewPager2 mainLayout) {
        viewType = 0;
        this.root = rootView;
        this.filterView = filterContainer;
        this.container = weldevikImages;
        this.imageOne = picture1;
        this.imageTwo = picture2;
        this.imageThree = picture3;
        this.panel = selectedContainer;
        this.guidelineView = spaceBox;
        this.weldevikBox = colorPickerBox;
        this.innerBinding = progressBox;
        this.overlayOne = slectedView1;
        this.overlayTwo = slectedView2;
        this.overlayThree = slectedView3;
        this.overlayFour = slectedView4;
        this.overlayFive = noSelectionTextView;
        // pager and vpCalender both receive mainLayout; vpCalender offers it already typed as
        // ViewPager2, while pager offers it only as ViewGroup.
        this.pager = mainLayout;
        this.popUpMenuOverlay = colorPickerBox;
        this.vpCalender = mainLayout;
    }

    /** Variant 0 (the calendar day screen) under its layout's names, as its observers read them. */
    public TextView getTvCurrent() {
        // The cast works only in variant 0; in variant 1 overlayOne is an ImageView, so this
        // throws ClassCastException.
        return (TextView) overlayOne;
    }

    public TextView getTvTotal() {
        // Same precondition: overlayFour is a ConstraintLayout in variant 1, so the cast throws
        // there.
        return (TextView) overlayFour;
    }

    /**
     * Returns panel, which holds selectedContainer in variant 0 and the menu options layout in
     * variant 1.
     */
    public ConstraintLayout getLayoutCalenderItemView() {
        return panel;
    }

    /**
     * Returns guidelineView: the RelativeLayout spaceBox in variant 0 and a Guideline in variant
     * 1. There is no cast, so this does not throw in either variant.
     */
    public View getLayoutCalenderItemViewEmpty() {
        return guidelineView;
    }

    /**
     * The left and right buttons are the two FrameLayouts of variant 0, filterContainer and
     * weldevikImages.
     */
    public View getFlBtnLeft() {
        return filterView;
    }

    public View getFlBtnRight() {
        return container;
    }

    /**
     * The nested ToolbarBinding passed to either constructor.
     */
    public ToolbarBinding getToolbarLayout() {
        return innerBinding;
    }

    // Root view of the bound layout, whichever layout variant was bound.
    @NonNull
    @Override
    public View getRoot() {
        switch (this.viewType) {
            case 0:
            case 1:
            default:
                return this.root;
        }
    }
}
