/*
 * Shows a screen where the user picks between two UI design modes, and highlights the tile that
 * matches the current mode. onCreate inflates the layout, checks that every required view is
 * present, builds the binding from the root and four buttons, and attaches click listeners to
 * them. The mode starts from the value stored in AppPreferences and lives in designMode.
 * getSelectedMode, setSelectedMode and updateCheckMarks let the listener objects, which receive
 * this activity, read the mode, change it and redraw. The binding must be assigned in onCreate
 * before updateModeButtons or any click runs, because each of them dereferences it.
 */
package com.elsadex.weldevikUP.ui.design;

import app.calendar.jobs.ActionClickListener;
import app.binding.ChangeDesignBinding;
import app.ui.click.ClickActionHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners.ClickDispatcher;
import androidx.viewbinding.ViewBindings;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeDesignActivity extends BelleNorActivity2 {
    /**
     * Value 0, which updateModeButtons treats like any mode other than 1 or 2: neither tile gets
     * the selected colour.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read once from the AppPreferences singleton when the activity object is constructed, before
     * onCreate. Within this class, later changes are held only in this field.
     */
    public int designMode = AppPreferences.Companion.getInstance().getUiMode();
    /**
     * Assigned in onCreate once all required views are found. It is null until then, so calling
     * updateModeButtons earlier throws NullPointerException.
     */
    public ChangeDesignBinding binding;

    // Resets both mode buttons to the unselected colour, then highlights the current mode.
    public final void updateModeButtons() {
        // Both tiles are reset first so that a tile highlighted earlier loses its colour when the
        // mode changes; for example, going from 1 to 2 clears the fun tile before the classic one
        // is tinted.
        binding.btnClassicMode.setBackgroundTintList(AppCompatResources.getColorStateList(binding.btnClassicMode.getContext(), R.color.change_design_screen_unselected_mode_bg_color));
        binding.btnFunMode.setBackgroundTintList(AppCompatResources.getColorStateList(binding.btnFunMode.getContext(), R.color.change_design_screen_unselected_mode_bg_color));
        // Mode 1 maps to the fun tile and mode 2 to the classic tile; any other value, including
        // 0, leaves both unselected.
        if (designMode == 1) {
            ConstraintLayout constraintLayout = binding.btnFunMode;
            constraintLayout.setBackgroundTintList(AppCompatResources.getColorStateList(constraintLayout.getContext(), R.color.change_design_screen_selected_mode_bg_color));
        } else if (designMode == 2) {
            ConstraintLayout constraintLayout2 = binding.btnClassicMode;
            constraintLayout2.setBackgroundTintList(AppCompatResources.getColorStateList(constraintLayout2.getContext(), R.color.change_design_screen_selected_mode_bg_color));
        }
    }

    /** updateModeButtons, under the name the classic-mode click handler calls. */
    public final void updateCheckMarks() {
        updateModeButtons();
    }

    /** designMode, as the classic-mode click handler (Kotlin: selectedMode) reads and sets it. */
    public final int getSelectedMode() {
        return designMode;
    }

    /**
     * Only stores the value; the tiles keep their old colours until updateCheckMarks or
     * updateModeButtons runs.
     */
    public final void setSelectedMode(int mode) {
        designMode = mode;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyTheme(this);
        // Inflated without a parent and not attached, so it becomes the screen's content only
        // through setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_change_design, null, false);
        // Holds the ID currently being checked, so that when a lookup fails, the throw after the
        // block names that exact view.
        int id;
        // Every view of the layout is required; the first one missing is reported below.
        missingId: {
            // Each failed lookup breaks out of the labelled block straight to the throw at its
            // end. A full pass returns from inside the block, so the throw runs only when a view
            // is missing.
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnClassicMode;
            ConstraintLayout btnClassicMode = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (btnClassicMode == null) {
                break missingId;
            }
            id = R.id.btnFunMode;
            ConstraintLayout btnFunMode = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (btnFunMode == null) {
                break missingId;
            }
            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnOk == null) {
                break missingId;
            }
            // From here on, views are only checked for presence and their references are not kept,
            // since the binding holds just the root and the four buttons.
            id = R.id.buttonEndSeparatorView;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.changeDesignButtonSeparatorView;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineBottom;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineBottomBtn;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineButtonEnd;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineButtonStart;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineClassicModeBottomImage;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineClassicModeTopImage;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineEnd;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineFunMode;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineFunModeBottomImage;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineFunModeTopImage;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerEnd;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerStart;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerTop;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineStart;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.guidelineTop;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.imgClassicMode;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.imgFunMode;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.txtChangeDesign;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.txtClassic;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.txtFun;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // Assigned before updateModeButtons, which dereferences it, so the tiles match
            // designMode as soon as the content is set.
            binding = new ChangeDesignBinding(rootLayout, btnCancel, btnClassicMode, btnFunMode, btnOk);
            setContentView(rootLayout);
            updateModeButtons();
            ChangeDesignBinding changeDesignBinding2 = binding;
            // Kotlin lateinit guard: a null binding raises UninitializedPropertyAccessException
            // naming the property, and throw null only satisfies the compiler's flow check.
            if (changeDesignBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each listener object is built from an int selector and this activity; the cancel,
            // OK, fun and classic buttons each get a different listener class.
            changeDesignBinding2.btnCancel.setOnClickListener(new app.ui.listeners.ActionClickListener(0, this));
            changeDesignBinding2.btnOk.setOnClickListener(new ClickDispatcher(2, this));
            changeDesignBinding2.btnFunMode.setOnClickListener(new ActionClickListener(3, this));
            changeDesignBinding2.btnClassicMode.setOnClickListener(new ClickActionHandler(2, this));
            View textView = changeDesignBinding2.btnCancel;
            View textView2 = changeDesignBinding2.btnOk;
            // Only the two text buttons are passed here; the mode tiles are not.
            BelleNorActivity2.setTouchListeners(textView, textView2);
            return;
        }
        // getResourceName yields the package:type/entry form, so a missing OK button gives a
        // message ending in ":id/btnOk".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
