/*
 * Builds the solid-colour picker and restores its selection. colorItems is wrapped in a
 * SelectableListAdapter with ColorItemBinder and laid out in a five-column grid. The saved colour
 * is then picked from bgImageItem, with index 9 as the fallback. For a saved entry named
 * "gradient" it also rebuilds the HSV colour from the saved values, syncs the three gradient
 * sliders and applies that colour through bgColorView and setSolidColor. Every successful path
 * ends by wiring the gradient apply button to EditClickListener kind 2. Each binding read throws
 * if binding is unset.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase;
import com.elsadex.instaxup.R;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.SelectableListAdapter;

import app.binding.BgChangeBinding;

import app.color.ColorOption;

public final class ColorListSetup extends Lambda implements Function0 {
    public final BgChangeFragment fragment;

    public ColorListSetup(BgChangeFragment bgChangeFragment) {
        super(0);
        this.fragment = bgChangeFragment;
    }

    public final Object invoke() {
        BgChangeFragment bgChangeFragment = this.fragment;
        // The list is handed to the adapter as-is. It needs at least ten entries, because index 9
        // is read as the fallback and get throws IndexOutOfBoundsException otherwise.
        ArrayList colorList = bgChangeFragment.colorItems;
        ColorItemBinder colorItemBinder = new ColorItemBinder(bgChangeFragment);
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            RecyclerView recyclerView = bgChangeBinding.layoutColorEdit.colorListRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.layoutColorEdit.colorListRecyclerView");
            // The adapter is kept in colorProvider, which the selection steps below read back to
            // move the highlight.
            this.fragment.colorProvider = new SelectableListAdapter<>(colorList, R.layout.item_img_select_for_bg_color, recyclerView, colorItemBinder);
            BgChangeBinding bgChangeBinding2 = this.fragment.binding;
            if (bgChangeBinding2 != null) {
                // The result of this call is unused; it only throws IllegalStateException if the
                // fragment has no context, before the grid is built.
                this.fragment.requireContext();
                bgChangeBinding2.layoutColorEdit.colorListRecyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 5));
                BgChangeBinding bgChangeBinding3 = this.fragment.binding;
                if (bgChangeBinding3 != null) {
                    bgChangeBinding3.layoutColorEdit.colorListRecyclerView.setAdapter(this.fragment.colorProvider);
                    EditBackgroundBase.ColorModeGradientDetails colorModeGradientDetails = this.fragment.bgImageItem;
                    Object match;
                    // A null bgImageItem means nothing saved. match stays null, and the default
                    // branch below selects index 9.
                    if (colorModeGradientDetails != null) {
                        // Linear search for the first ColorOption whose name equals the saved
                        // colorName. areEqual also treats two nulls as equal, and with duplicate
                        // names the earliest wins.
                        Iterator it = colorList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (Intrinsics.areEqual(((ColorOption) next).name, colorModeGradientDetails.colorName)) {
                                    match = next;
                                    break;
                                }
                            } else {
                                match = null;
                                break;
                            }
                        }
                        ColorOption colorOption = (ColorOption) match;
                        // An unknown saved name falls back to the item at index 9, but the
                        // gradient check below still tests the saved name, not the fallback's.
                        if (colorOption == null) {
                            Object defaultItem = colorList.get(9);
                            Intrinsics.checkNotNullExpressionValue(defaultItem, "colorList[Constants.BG_E…T_DEFAULT_COLOR_POSITION]");
                            colorOption = (ColorOption) defaultItem;
                        }
                        // Only the exact name "gradient" restores HSV values and the sliders; any
                        // other saved colour goes straight to selection.
                        if (Intrinsics.areEqual(colorModeGradientDetails.colorName, "gradient")) {
                            Integer savedHue = colorModeGradientDetails.hue;
                            // Each missing component defaults to 0. Hue is used directly, while
                            // saturation and brightness are divided by 100 to reach the 0–1 range
                            // HSVToColor takes. For example, saved 200, 50 and 80 give {200, 0.5,
                            // 0.8}; all three missing give {0, 0, 0}, which is opaque black.
                            float hue = savedHue != null ? savedHue.intValue() : 0.0f;
                            Integer savedSaturation = colorModeGradientDetails.saturation;
                            float saturation = (savedSaturation != null ? savedSaturation.intValue() : 0.0f) / 100.0f;
                            Integer savedBrightness = colorModeGradientDetails.brightness;
                            float brightness = (savedBrightness != null ? savedBrightness.intValue() : 0.0f) / 100.0f;
                            int gradientColor = Color.HSVToColor(new float[]{hue, saturation, brightness});
                            BgChangeBinding bgChangeBinding4 = this.fragment.binding;
                            if (bgChangeBinding4 != null) {
                                ProgressBar progressBar = bgChangeBinding4.layoutGradientEdit.saturationSeekBar;
                                Integer sliderSaturation = colorModeGradientDetails.saturation;
                                // The sliders get the raw saved integers rather than the scaled
                                // floats, matching HsvSeekBarListener, which divides by 100 again
                                // when they are dragged. These setProgress calls come from code,
                                // so that listener ignores them.
                                progressBar.setProgress(sliderSaturation != null ? sliderSaturation.intValue() : 0);
                                BgChangeBinding bgChangeBinding5 = this.fragment.binding;
                                if (bgChangeBinding5 != null) {
                                    ProgressBar progressBar2 = bgChangeBinding5.layoutGradientEdit.hueSeekBar;
                                    Integer sliderHue = colorModeGradientDetails.hue;
                                    progressBar2.setProgress(sliderHue != null ? sliderHue.intValue() : 0);
                                    BgChangeBinding bgChangeBinding6 = this.fragment.binding;
                                    if (bgChangeBinding6 != null) {
                                        ProgressBar progressBar3 = bgChangeBinding6.layoutGradientEdit.brightnessSeekBar;
                                        Integer sliderBrightness = colorModeGradientDetails.brightness;
                                        progressBar3.setProgress(sliderBrightness != null ? sliderBrightness.intValue() : 0);
                                        // gradientColor is stored in its boxed form. The box is
                                        // never null here, so bgColorView is always painted before
                                        // setSolidColor runs.
                                        Integer boxedColor = Integer.valueOf(gradientColor);
                                        this.fragment.gradientColor = boxedColor;
                                        if (boxedColor != null) {
                                            int color = boxedColor.intValue();
                                            View view = this.fragment.bgColorView;
                                            if (view != null) {
                                                view.setBackgroundColor(color);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("bgColorView");
                                                throw null;
                                            }
                                        }
                                        this.fragment.setSolidColor(gradientColor);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // indexOf returns the first equal item, so the highlighted cell matches
                        // the option passed to selectColor, including the index-9 fallback.
                        int position = colorList.indexOf(colorOption);
                        SelectableListAdapter<ColorOption> selectableListAdapter = this.fragment.colorProvider;
                        if (selectableListAdapter != null) {
                            selectableListAdapter.setSelectedPosition(position);
                        }
                        // selectColor runs last, after any gradient colour has been stored and
                        // applied.
                        this.fragment.selectColor(colorOption);
                        // match is reused as a marker: non-null means saved details were applied,
                        // and null triggers the default branch.
                        match = Unit.INSTANCE;
                    } else {
                        match = null;
                    }
                    // Reached only when bgImageItem is null; index 9 is both highlighted and
                    // applied.
                    if (match == null) {
                        SelectableListAdapter<ColorOption> selectableListAdapter2 = this.fragment.colorProvider;
                        if (selectableListAdapter2 != null) {
                            selectableListAdapter2.setSelectedPosition(9);
                        }
                        this.fragment.selectColor((ColorOption) colorList.get(9));
                    }
                    BgChangeBinding bgChangeBinding7 = this.fragment.binding;
                    if (bgChangeBinding7 != null) {
                        // Wired after the selection on every path that completes, so the button is
                        // live only once the list is populated.
                        bgChangeBinding7.layoutGradientEdit.applyButton.setOnClickListener(new EditClickListener(this.fragment, 2));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
