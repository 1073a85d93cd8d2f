/*
 * Hides a progress bar on demand: this no-argument Kotlin lambda keeps the overlay binding it was
 * given, and each invoke makes that binding's progress bar invisible and returns Unit.
 */
package app.tooltip;

import android.view.View;

import app.binding.ProgressOverlayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideProgressBarAction extends Lambda implements Function0 {
    public final ProgressOverlayBinding binding;

    public HideProgressBarAction(ProgressOverlayBinding progressOverlayBinding) {
        super(0);
        this.binding = progressOverlayBinding;
    }

    @Override
    public final Object invoke() {
        View view = this.binding.progressBar;
        // Fails fast with a named message if the binding's progress bar is null.
        Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
        // View.INVISIBLE
        view.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
