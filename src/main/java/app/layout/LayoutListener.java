package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action once, at the first global layout of a view after it is registered (so the view
 * is measured by then), and unregisters itself first.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0<?> action;

    public LayoutListener(View view, Function0<?> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.invoke();
    }
}
