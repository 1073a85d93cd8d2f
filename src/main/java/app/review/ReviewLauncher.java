/*
 * Launches an in-app review flow from an Activity using a lazily created singleton that holds a
 * ReviewClient and a ReviewFlowInfo. Both fields must be assigned on that instance before launch:
 * a missing client throws, and a missing flow makes launch return without calling onComplete. For
 * a no-op flow onComplete is attached to an already completed task; otherwise the wrapper activity
 * is started with a result receiver built on a TaskSource, and onComplete is attached to that
 * source's task.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import inappreview.ReviewClient;
import inappreview.ReviewFlowInfo;
import inappreview.ReviewResultReceiver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.CompletionListener;

import tasks.PendingTask;
import tasks.TaskFactory;
import tasks.TaskSource;

public final class ReviewLauncher {
    public static final Lazy instanceLazy;
    public ReviewClient reviewManager;
    public ReviewFlowInfo reviewFlow;

    static {
        // LazyKt.lazy defaults to a synchronized lazy, so the holder's instance is fetched once
        // even under concurrent first calls.
        instanceLazy = LazyKt.lazy(ReviewLauncherInitializer.INSTANCE);
    }

    public static void launch(Context context, Function1 onComplete) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        ReviewClient reviewManager = ReviewLauncher.ReviewLauncherAccessor.getInstance().reviewManager;
        if (reviewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
            // The helper always throws, so this statement is never reached.
            throw null;
        }
        PendingTask task;
        // The cast runs before the flow check, so a non-Activity context throws ClassCastException
        // even when no flow is set.
        Activity activity = (Activity) context;
        ReviewFlowInfo reviewFlow = ReviewLauncher.ReviewLauncherAccessor.getInstance().reviewFlow;
        if (reviewFlow == null) {
            return;
        }
        if (reviewFlow.isNoOp()) {
            task = TaskFactory.completed(null);
        } else {
            // The review dialog is shown through Play Core's wrapper activity
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewFlow.confirmationIntent());
            // Passes the caller window's current system UI visibility flags under window_flags.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskSource taskSource = new TaskSource<>();
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskSource));
            activity.startActivity(intent);
            task = taskSource.task;
        }
        // Runs for both branches, so onComplete is tied to whichever task was chosen above.
        task.addListener(new CompletionListener(1, onComplete));
    }

    public static final class ReviewLauncherInitializer extends Lambda implements Function0 {
        public static final ReviewLauncher.ReviewLauncherInitializer INSTANCE = new ReviewLauncher.ReviewLauncherInitializer();

        public ReviewLauncherInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ReviewLauncher.ReviewLauncherHolder.instance;
        }
    }

    public static final class ReviewLauncherHolder {
        public static final ReviewLauncher instance = new ReviewLauncher();
    }

    public static final class ReviewLauncherAccessor {
        public static ReviewLauncher getInstance() {
            return ((ReviewLauncher) instanceLazy.getValue());
        }
    }
}
