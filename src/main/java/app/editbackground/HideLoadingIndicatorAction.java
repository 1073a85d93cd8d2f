/*
 * Zero-argument callback that ends a loading state. It makes the activity's loading indicator
 * invisible and then re-enables the UI through setUiEnabled(true). It needs the activity's binding
 * to be initialised; if binding is still null, the Kotlin runtime throws an uninitialised-property
 * exception before either step runs.
 */
package app.editbackground;

import android.view.View;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingIndicatorAction extends Lambda implements Function0 {
    public final EditImageBackgroundActivity activity;

    public HideLoadingIndicatorAction(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(0);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
        if (editBackgroundBinding != null) {
            View view = editBackgroundBinding.loadingIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loadingIndicator");
            // Invisible rather than gone, so the indicator keeps its layout space.
            view.setVisibility(View.INVISIBLE);
            // Controls are re-enabled only after the indicator is hidden, in the same call on the
            // same thread.
            editImageBackgroundActivity.setUiEnabled(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
