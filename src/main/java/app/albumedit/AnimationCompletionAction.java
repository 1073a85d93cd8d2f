/*
 * Shared completion callback for a batch of animated views: each call decrements the shared
 * counter and fixes the pivots again, and the call that brings the counter to exactly 0 runs the
 * end-of-batch work. That work records the final position of every pair's second view with the
 * arranger and may show the box-view guide popup, whose checkbox result AnimationFlagSetter writes
 * back to preferences.
 */
package app.albumedit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.backup2.DialogFactory;
import app.imagehistory.ImageHistoryArranger;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;

public final class AnimationCompletionAction extends Lambda implements Function0 {
    public final Ref.IntRef pendingCount;
    public final BoxViewFragment fragment;
    public final ArrayList<Pair<View, View>> animationViews;
    public final boolean suppressDialog;

    public AnimationCompletionAction(Ref.IntRef pendingCount, BoxViewFragment fragment, ArrayList<Pair<View, View>> animationViews, boolean suppressDialog) {
        super(0);
        this.pendingCount = pendingCount;
        this.fragment = fragment;
        this.animationViews = animationViews;
        this.suppressDialog = suppressDialog;
    }

    @Override
    public final Object invoke() {
        Ref.IntRef pendingCount = this.pendingCount;
        // For a batch of 3 views the counter goes 3, 2, 1, 0, so only the third call passes the
        // check below; an empty batch starts at 0, and a call would take it to -1 and skip the
        // block.
        pendingCount.element--;
        BoxViewFragment fragment = this.fragment;
        BoxViewFragment.fixPivots(fragment);
        // Runs once every view of the batch has finished animating.
        if (pendingCount.element == 0) {
            for (Pair<View, View> pair : this.animationViews) {
                View first = pair.getFirst();
                View second = pair.getSecond();
                ImageHistoryArranger arranger = fragment.imageAnimator;
                if (arranger != null) {
                    arranger.updateImagePosition(second);
                }
            }
            Lazy instanceLazy = AppPreferences.instanceLazy;
            AppPreferences prefs = AppPreferences.AppPreferencesCompanion.getInstance();
            // requireContext needs an attached fragment, so the popup is skipped after detach,
            // when the user opted out of the guide, or when the batch was started with
            // suppressDialog.
            if (fragment.isAdded() && !prefs.getDoNotShowBoxViewGuideLine() && !suppressDialog) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Dialog dialog = DialogFactory.createPopupDialog(context, new AnimationFlagSetter(prefs));
                // createPopupDialog can return null, in which case nothing is shown.
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
