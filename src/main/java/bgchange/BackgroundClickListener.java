/*
 * Click handler for the background editor: any non-zero variant opens image editing, while variant
 * 0 acts on the mode being left. For that mode it does one of three things. It may compare the
 * current selection with the saved details, then end editing or report unsaved changes. It may
 * reset the color choice, or it may move to another mode. All state it reads and changes lives on
 * the owning fragment.
 */
package bgchange;

import android.view.View;

import app.adapter.IconAdapter;

import app.color.BackgroundItem;

import app.color.ColorOption;

import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails;

import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.PresetImageModeDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/* One listener class for several buttons; variant selects the action. */
public final class BackgroundClickListener implements View.OnClickListener {
    /**
     * Only zero versus non-zero matters here.
     */
    public final int variant;
    public final BgChangeFragment owner;

    public BackgroundClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BgChangeFragment bgChangeFragment = this.owner;
        if (this.variant != 0) {
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            bgChangeFragment.setEditMode(EditMode.IMAGE_EDIT_MODE);
            return;
        }
        // The cases are enum ordinals, so they follow the declaration order of EditMode;
        // reordering its constants changes which branch runs.
        Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
        // Leaving a mode: compare the current choice with the saved one, by position of the mode
        switch (bgChangeFragment.currentMode.ordinal()) {
            case 1: {
                PresetImageModeDetails presetDetails = bgChangeFragment.presetImageDetails;
                // Without saved preset details, every selection counts as a change.
                if (presetDetails == null) {
                    bgChangeFragment.handleUnsavedChanges();
                    break;
                }
                ArrayList<BackgroundItem> list = bgChangeFragment.textureItems;
                BackgroundItem savedItem = null;
                // Finds the first texture whose key equals the saved preset id; if several items
                // share that key, the earliest one wins.
                Iterator<BackgroundItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    BackgroundItem item = iterator.next();
                    if (Intrinsics.areEqual(item.key, presetDetails.presetImageId)) {
                        savedItem = item;
                        break;
                    }
                }
                // The fallback reads index 7, which must exist in the texture list, or get throws.
                if (savedItem == null) {
                    // Fall back to the initial preset image
                    BackgroundItem initialItem = list.get(7);
                    Intrinsics.checkNotNullExpressionValue(initialItem, "imgList[Constants.BG_EDI\u2026TIAL_PRESET_IMG_POSITION]");
                    savedItem = initialItem;
                }
                // Comparison is by equals, so only a selection equal to the saved item ends
                // editing without a prompt.
                if (!Intrinsics.areEqual(bgChangeFragment.selectedTexture, savedItem)) {
                    bgChangeFragment.handleUnsavedChanges();
                } else {
                    bgChangeFragment.finishEditing();
                }
                break;
            }
            case 2: {
                ColorModeGradientDetails gradientDetails = bgChangeFragment.colorGradientDetails;
                String savedKey = gradientDetails != null ? gradientDetails.colorName : null;
                ColorOption colorOption = bgChangeFragment.selectedColor;
                // If both the saved name and the selected key are null, they match and editing
                // ends.
                if (Intrinsics.areEqual(savedKey, colorOption != null ? colorOption.key : null)) {
                    ColorOption colorOption2 = bgChangeFragment.selectedColor;
                    if (Intrinsics.areEqual(colorOption2 != null ? colorOption2.key : null, "gradient")) {
                        Integer color = bgChangeFragment.customColor;
                        String hex;
                        if (color != null) {
                            // Masking drops the alpha byte before formatting: 0xFF12AB34 becomes
                            // 0x12AB34 and the text #12AB34, which is six upper-case hex digits
                            // compared with the saved code.
                            hex = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color.intValue() & 0xffffff)}, 1));
                            Intrinsics.checkNotNullExpressionValue(hex, "format(format, *args)");
                        } else {
                            // A missing custom color only matches a saved code that is also null.
                            hex = null;
                        }
                        if (!Intrinsics.areEqual(hex, gradientDetails != null ? gradientDetails.colorCode : null)) {
                            bgChangeFragment.handleUnsavedChanges();
                            break;
                        }
                    }
                    bgChangeFragment.finishEditing();
                    break;
                }
                bgChangeFragment.handleUnsavedChanges();
                break;
            }
            case 3: {
                Integer initialColor = bgChangeFragment.initialColor;
                // The custom color is set back to the initial one, even when that is null.
                bgChangeFragment.customColor = initialColor;
                // A null initial color leaves the preview view as it was.
                if (initialColor != null) {
                    int intValue = initialColor.intValue();
                    View colorView = bgChangeFragment.bgColorView;
                    if (colorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgColorView");
                        throw null;
                    }
                    colorView.setBackgroundColor(intValue);
                }
                bgChangeFragment.updateGradientColor(null);
                // The adapter highlight moves to the first item when an adapter exists, before the
                // color itself is chosen.
                IconAdapter<ColorOption> colorAdapter = bgChangeFragment.colorProvider;
                if (colorAdapter != null) {
                    colorAdapter.select(0);
                }
                // Takes the first color item, so the color list must not be empty.
                bgChangeFragment.selectColor(bgChangeFragment.colorItems.get(0));
                bgChangeFragment.setEditMode(EditMode.COLOR_MODE);
                break;
            }
            case 5:
                bgChangeFragment.handleUnsavedChanges();
                break;
            case 6:
            case 7:
            case 8:
                // These three modes all go back to the new-image mode instead of finishing.
                bgChangeFragment.setEditMode(EditMode.IMAGE_MODE_NEW);
                break;
            default:
                // All other ordinals, including 0 and 4, end editing with no check.
                bgChangeFragment.finishEditing();
                break;
        }
    }
}
