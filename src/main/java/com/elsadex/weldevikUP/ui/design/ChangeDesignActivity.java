package com.elsadex.weldevikUP.ui.design;

import actions.ActionClickListener;
import app.binding.ChangeDesignBinding;
import app.ui.click.ClickActionHandler;
import compat.ThemeColors;
import handlers.IndexedClickListener;
import app.listeners.ClickDispatcher;
import lookup.ViewLookup;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import styles.SelectedStyle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for picking the UI mode. The chosen mode is held in designMode, seeded from
 * AppPreferences when the activity is constructed rather than in onCreate.
 */
public final class ChangeDesignActivity extends BelleNorActivity2 {
    public static final int DEFAULT_MODE = 0;
    public int designMode = AppPreferences.Companion.getInstance().getUiMode();
    public ChangeDesignBinding binding;

    // Resets both mode buttons to the unselected colour, then highlights the current mode.
    public final void updateModeButtons() {
        binding.btnClassicMode.setBackgroundTintList(ThemeColors.getColorStateList(binding.btnClassicMode.getContext(), R.color.change_design_screen_unselected_mode_bg_color));
        binding.btnFunMode.setBackgroundTintList(ThemeColors.getColorStateList(binding.btnFunMode.getContext(), R.color.change_design_screen_unselected_mode_bg_color));
        // Mode 1 highlights the fun button and mode 2 the classic one. Any other value, including
        // DEFAULT_MODE, leaves both unselected.
        if (designMode == 1) {
            ConstraintLayout constraintLayout = binding.btnFunMode;
            SelectedStyle.apply(constraintLayout, constraintLayout);
        } else if (designMode == 2) {
            ConstraintLayout constraintLayout2 = binding.btnClassicMode;
            SelectedStyle.apply(constraintLayout2, constraintLayout2);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the layout is inflated, so the views are created after it.
        applyTheme(this);
        // Inflated without a parent, so the tree is attached only by setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_change_design, null, false);
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        // Every view of the layout is required; the first one missing is reported below.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewLookup.findView(id, root);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnClassicMode;
            ConstraintLayout btnClassicMode = (ConstraintLayout) ViewLookup.findView(id, root);
            if (btnClassicMode == null) {
                break missingId;
            }
            id = R.id.btnFunMode;
            ConstraintLayout btnFunMode = (ConstraintLayout) ViewLookup.findView(id, root);
            if (btnFunMode == null) {
                break missingId;
            }
            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewLookup.findView(id, root);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.buttonEndSeparatorView;
            if (ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.changeDesignButtonSeparatorView;
            if (ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineBottom;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineBottomBtn;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineButtonEnd;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineButtonStart;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineClassicModeBottomImage;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineClassicModeTopImage;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineEnd;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineFunMode;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineFunModeBottomImage;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineFunModeTopImage;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerEnd;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerStart;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineInnerTop;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineStart;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.guidelineTop;
            if ((Guideline) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.imgClassicMode;
            if ((ImageView) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.imgFunMode;
            if ((ImageView) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.txtChangeDesign;
            if ((TextView) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.txtClassic;
            if ((TextView) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            id = R.id.txtFun;
            if ((TextView) ViewLookup.findView(id, root) == null) {
                break missingId;
            }
            // Assumes the layout's root element is a ConstraintLayout; any other root throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // Only the root and the four buttons are kept. The other views are checked for
            // presence and then dropped.
            binding = new ChangeDesignBinding(rootLayout, btnCancel, btnClassicMode, btnFunMode, btnOk);
            setContentView(rootLayout);
            // Must come after binding is assigned, because it reads the buttons through binding.
            updateModeButtons();
            ChangeDesignBinding changeDesignBinding2 = binding;
            // binding was assigned just above, so this branch cannot throw on this path.
            if (changeDesignBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            changeDesignBinding2.btnCancel.setOnClickListener(new ClickDispatcher(0, this));
            changeDesignBinding2.btnOk.setOnClickListener(new IndexedClickListener(2, this));
            changeDesignBinding2.btnFunMode.setOnClickListener(new ActionClickListener(3, this));
            changeDesignBinding2.btnClassicMode.setOnClickListener(new ClickActionHandler(2, this));
            View textView = changeDesignBinding2.btnCancel;
            View textView2 = changeDesignBinding2.btnOk;
            // Only the cancel and OK text buttons get these touch listeners, not the mode buttons.
            BelleNorActivity2.setTouchListeners(textView, textView2);
            return;
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
