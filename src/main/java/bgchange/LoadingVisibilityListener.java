package bgchange;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import app.binding.BgChangeBinding;

public final class LoadingVisibilityListener implements CustomImageView.LoadCallback {
    public final BgChangeFragment fragment;

    public LoadingVisibilityListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    /**
     * Hides the indicator on every load callback, whatever complete is. INVISIBLE keeps its layout
     * space, unlike the GONE used after a pick.
     */
    public final void onLoaded(boolean complete) {
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            View view = bgChangeBinding.loadingIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loadingIndicator");
            view.setVisibility(View.INVISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
