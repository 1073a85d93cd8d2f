/*
 * Click handler for the toolbar: variant 0 handles back navigation, 1 opens crop mode, and any
 * other value resets the image to its source and applies the monochrome filter.
 */
package bgchange;

import android.net.Uri;
import android.view.View;

import app.film.ColorFilter;

import kotlin.jvm.internal.Intrinsics;

/* One listener class for several buttons; variant selects the action. */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int variant;
    public final BgChangeFragment owner;

    public ToolbarClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BgChangeFragment bgChangeFragment;
        ColorFilter colorFilter;
        // Values above 1, and negative ones, all fall to the filter branch.
        int i = this.variant;
        if (i == 0) {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            bgChangeFragment.handleBackPress();
        } else if (i == 1) {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            bgChangeFragment.setEditMode(EditMode.IMAGE_CROP_MODE);
        } else {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            Uri uri = bgChangeFragment.sourceUri;
            if (uri != null) {
                // A null source uri keeps the current image uri.
                bgChangeFragment.imageUri = uri;
            }
            colorFilter = ColorFilter.MONOCHROME;
            // The filter is applied even when no source uri was stored.
            bgChangeFragment.applyImageFilter(colorFilter);
        }
    }
}
