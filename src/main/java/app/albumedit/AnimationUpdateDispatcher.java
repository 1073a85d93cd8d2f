/*
 * Applies each frame of a ValueAnimator to one of three targets, chosen by kind. It can scale
 * every laid-out child of a fragment's header list, scale one holder's view, or set one target
 * view's alpha. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException on the first frame.
 */
package app.albumedit;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AlphaAnimationTarget;
import app.animation.FadeableHolder;
import app.binding.HeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener{

    /**
     * Any value other than 0 or 1 takes the alpha branch.
     */
    public final int kind; // 0 -> ListViewFragment, 1 -> FadeableHolder, 2 -> AlphaAnimationTarget
    public final Object target;

    public AnimationUpdateDispatcher(int kind,  Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                ListViewFragment fragment = (ListViewFragment) target;
                int ignored = ListViewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(animation, "it");
                // Parses the value's text rather than casting it, so any animated value whose
                // string form is a number works, e.g. 1.0 for full size.
                float scaleFactor = Float.parseFloat(animation.getAnimatedValue().toString());
                HeaderBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The child count is read once. Each pass then re-reads the binding and skips null
                // children, so only views currently attached to the list get scaled.
                int childCount = ((RecyclerView) binding.topTitleView).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    HeaderBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View childAt = ((RecyclerView) binding2.topTitleView).getChildAt(i);
                    if (childAt != null) {
                        childAt.setScaleX(scaleFactor);
                        childAt.setScaleY(scaleFactor);
                    }
                }
                break;
            }
            case 1:
                FadeableHolder holder = (FadeableHolder) (target);

                // The animator must emit Float values, because the direct cast fails for any other
                // type.
                float value = (float) animation.getAnimatedValue();
                View view = holder.view;
                // The same factor on both axes keeps the view's proportions, e.g. 0.5 halves width
                // and height about its pivot.
                view.setScaleX(value);
                view.setScaleY(value);

                break;

            default:
                AlphaAnimationTarget holder2 = (AlphaAnimationTarget) (target);

                float value2 = (float) animation.getAnimatedValue();
                holder2.view.setAlpha(value2);

                break;
        }
    }
}
