/*
 * Records the top view's laid-out height plus 10 pixels into a shared IntRef once layout has run,
 * then unregisters itself so the value is set only once.
 */
package app.backup2;

import android.view.ViewTreeObserver;

import app.binding.PrivacyPolicyBinding;
import kotlin.jvm.internal.Ref;

public final class TopHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.IntRef heightHolder;
    public final PrivacyPolicyBinding binding;

    public TopHeightListener(Ref.IntRef heightHolder, PrivacyPolicyBinding binding) {
        this.heightHolder = heightHolder;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        Ref.IntRef heightHolder = this.heightHolder;
        // Example: a 120 px view stores 130. Before layout, getHeight would still be 0.
        heightHolder.element = binding.topView.getHeight() + 10;
        binding.topView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
