/*
 * Click handler that opens texture mode for variant 0. For other variants it runs the automatic
 * filter on the current image, showing the loading indicator before the filter call.
 */
package bgchange;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.BgChangeBinding;

import app.film.ColorFilter;

import app.backup2.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

/* One listener class for several buttons; variant selects the action. */
public final class FilterClickListener implements View.OnClickListener {
    public final int variant;
    public final BgChangeFragment owner;

    public FilterClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BgChangeFragment bgChangeFragment;
        if (this.variant != 0) {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            // Nothing happens when the auto filter is already the active mode or when no image uri
            // is set.
            if (bgChangeFragment.filterMode != ColorFilter.AUTO) {
                Uri uri = bgChangeFragment.imageUri;
                if (uri != null) {
                    BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
                    if (bgChangeBinding != null) {
                        View view2 = bgChangeBinding.loadingIndicator;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.loadingIndicator");
                        // The indicator is made visible before the filter call starts.
                        view2.setVisibility(View.VISIBLE);
                        FragmentActivity requireActivity = bgChangeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        // The activity, the uri and a callback built from the fragment and that
                        // same uri are passed to the filter helper.
                        ImageUtils.applyAutoFilter(requireActivity, uri, new PickedUriCallback(bgChangeFragment, uri));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            return;
        }
        bgChangeFragment = this.owner;
        Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
        // Variant 0 only changes the mode.
        bgChangeFragment.setEditMode(EditMode.TEXTURE_MODE);
    }
}
