/*
 * Stores the middle view's height plus 10 pixels in a shared IntRef after the first layout pass.
 * It then removes itself, so it fires only once.
 */
package app.backup2;

import android.view.ViewTreeObserver;

import app.binding.PrivacyPolicyBinding;
import kotlin.jvm.internal.Ref;

public final class MidHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.IntRef heightHolder;
    public final PrivacyPolicyBinding binding;

    public MidHeightListener(Ref.IntRef heightHolder, PrivacyPolicyBinding binding) {
        this.heightHolder = heightHolder;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        // Example: a 180 px view stores 190.
        int height = binding.midView.getHeight() + 10;
        heightHolder.element = height;
        binding.midView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
