/*
 * Callback that registers each view it receives with the fragment: the view is appended to
 * fragment.imageViews and then given the fragment's touch handling through setupTouchListener. A
 * null view fails the non-null check before either step runs.
 */
package app.albumedit;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnimatedViewCollector extends Lambda implements Function1 {
    public final BoxViewFragment fragment;

    public AnimatedViewCollector(BoxViewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        Intrinsics.checkNotNullParameter(view, "view");
        BoxViewFragment fragment = this.fragment;
        fragment.imageViews.add(view);
        BoxViewFragment.setupTouchListener(fragment, view);
        return Unit.INSTANCE;
    }
}
