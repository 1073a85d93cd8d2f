/*
 * Decodes an animated PNG resource and plays it in an ImageView inside a coroutine on the main
 * dispatcher. The animation plays either once or with the loop count stored in the file.
 * onFinished is called when the animation ends, through AnimationEndCallback, or at once if
 * decoding fails. Each call gets its own scope from a fresh SupervisorJob, and the launched job is
 * cancelled when the given lifecycle owner is destroyed.
 */
package com.elsadex.weldevikUP.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.linecorp.apng.ApngDrawable;
import com.linecorp.apng.decoder.ApngException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class APNGUtils {
    
    /**
     * Returns as soon as the coroutine is launched. The image is set later, on the main thread.
     * lifecycleOwner must not be null, because its lifecycle is read without a check.
     */
    public static void loadAPNG(
        final Context context,
        final int resId,
        final ImageView target,
        final boolean playOnce,
        LifecycleOwner lifecycleOwner,
        final Function0<Unit> onFinished
    ) {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // A new supervisor job is made for each call, so cancelling one load never affects
        // another.
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        
        // Coroutine body: decodes the APNG resource and starts it on the target view.
        final class LoadApngTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Arity 2 matches Function2, which takes the scope and the continuation.
             */
            LoadApngTask(Continuation<? super LoadApngTask> completion) {
                super(2, (Continuation) completion);
            }
            
            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // Each invocation runs on a fresh instance made by create, so one task object can
                // be started more than once.
                return ((LoadApngTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadApngTask((Continuation) completion);
            }
            
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure. On the first run the
                // result is Unit.
                ResultKt.throwOnFailure(result);
                AnimationEndCallback callback = new AnimationEndCallback(onFinished);
                try {
                    Resources resources = context.getResources();
                    // If decoding throws ApngException, target keeps its old image and onFinished
                    // is called right away.
                    ApngDrawable drawable = ApngDrawable.decode(resources, resId);
                    // playOnce true gives 1 loop. false gives -1, which the code below turns into
                    // the file's own loop count.
                    int loopCount;
                    if (playOnce) {
                        loopCount = 1;
                    } else {
                        loopCount = -1;
                    }
                    // Rejects only values below -1. The 1 or -1 chosen above both pass.
                    if (loopCount < -1) {
                        String message = "`loopCount` must be a signed value or special values. (value = " + loopCount + ")";
                        throw new IllegalArgumentException(message);
                    }
                    // For example, with playOnce false, loopCount is -1, so the drawable keeps
                    // getLoopCount(), the count read from the file.
                    drawable.setLoopCount(loopCount == -1 ? drawable.getLoopCount() : loopCount);
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Scales the drawable for the screen's density instead of the resource's
                    // density.
                    drawable.setTargetDensity(displayMetrics);
                    // The callback is registered before start, so the end of the first run is
                    // reported.
                    drawable.registerAnimationCallback(callback);
                    target.setImageDrawable(drawable);
                    drawable.start();
                } catch (ApngException e) {
                    // The file is broken or not an animated PNG.
                    onFinished.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
        
        // Launched with the default start, on the main dispatcher, so the ImageView is touched
        // only on the main thread.
        final Job job1 = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(parentJob)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadApngTask(null));
        
        // Cancels the coroutine if the owner is destroyed before the coroutine has finished.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                job1.cancel(null);
            }
        });
    }
}
