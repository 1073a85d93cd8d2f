/*
 * Collects the correction controls into one object: the four SeekBars, the auto-correction switch,
 * and the undo and rotate icons. bind finds each of them by id under one root view, and getRoot
 * hands that same root back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/**
 * The correction controls of capture_correction_layout (layout_correction): the four sliders, the
 * auto-correction toggle, undo and rotate.
 */
public final class LayoutCorrectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SeekBar seekBarBrightness;
    public final SeekBar seekBarContrast;
    public final SeekBar seekBarSaturation;
    public final SeekBar seekBarColorTemperature;
    public final SwitchCompat toggleButtonAutoCorrection;
    public final ImageView imgUndo;
    public final ImageView imgRotate;

    /**
     * Public so that a caller already holding the views can build the binding without lookups; the
     * arguments are stored exactly as passed.
     */
    public LayoutCorrectionBinding(ConstraintLayout root, SeekBar seekBarBrightness, SeekBar seekBarContrast,
                                   SeekBar seekBarSaturation, SeekBar seekBarColorTemperature,
                                   SwitchCompat toggleButtonAutoCorrection, ImageView imgUndo, ImageView imgRotate) {
        this.root = root;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarContrast = seekBarContrast;
        this.seekBarSaturation = seekBarSaturation;
        this.seekBarColorTemperature = seekBarColorTemperature;
        this.toggleButtonAutoCorrection = toggleButtonAutoCorrection;
        this.imgUndo = imgUndo;
        this.imgRotate = imgRotate;
    }

    public static LayoutCorrectionBinding bind(View view) {
        // The root is the first argument and is cast to ConstraintLayout, so a root of any other
        // type throws ClassCastException before any child is searched.
        return new LayoutCorrectionBinding((ConstraintLayout) view,
                CaptureCorrectionLayoutBinding.find(view, R.id.seekBarBrightness),
                CaptureCorrectionLayoutBinding.find(view, R.id.seekBarContrast),
                CaptureCorrectionLayoutBinding.find(view, R.id.seekBarSaturation),
                CaptureCorrectionLayoutBinding.find(view, R.id.seekBarColorTemperature),
                CaptureCorrectionLayoutBinding.find(view, R.id.toggleButtonAutoCorrection),
                CaptureCorrectionLayoutBinding.find(view, R.id.imgUndo),
                CaptureCorrectionLayoutBinding.find(view, R.id.imgRotate));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
