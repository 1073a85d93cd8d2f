/*
 * Records the bottom view's laid-out height plus 10 pixels into a shared IntRef once layout has
 * run. It then unregisters itself, so later layouts leave the value alone.
 */
package app.backup2;

import android.view.ViewTreeObserver;

import app.binding.PrivacyPolicyBinding;
import kotlin.jvm.internal.Ref;

public final class BottomHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.IntRef heightHolder;
    public final PrivacyPolicyBinding binding;

    public BottomHeightListener(Ref.IntRef heightHolder, PrivacyPolicyBinding binding) {
        this.heightHolder = heightHolder;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        Ref.IntRef heightHolder = this.heightHolder;
        // Example: a 240 px view stores 250. getHeight is 0 before layout, which is why this runs
        // in a layout callback.
        heightHolder.element = binding.bottomView.getHeight() + 10;
        binding.bottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
