/*
 * Click handler that switches the owning fragment to color mode for variant 0 and to image filter
 * mode for any other variant.
 */
package bgchange;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/* One listener class for several buttons; variant selects the action. */
public final class ColorModeClickListener implements View.OnClickListener {
    /**
     * Any non-zero value picks the filter mode.
     */
    public final int variant;
    public final BgChangeFragment owner;

    public ColorModeClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BgChangeFragment bgChangeFragment;
        EditMode editMode;
        if (this.variant != 0) {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            editMode = EditMode.IMAGE_FILTER_MODE;
        } else {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            editMode = EditMode.COLOR_MODE;
        }
        // Both branches end in this one mode change; only the target mode differs.
        bgChangeFragment.setEditMode(editMode);
    }
}
