package com.elsadex.weldevikUP.util;

import a9.t_2;
import a9.w_2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.linecorp.apng.decoder.ApngException;

import dh.a_2;
import dh.p_2;

import mh.c0_2;
import mh.d0_2;
import mh.f1_2;
import mh.l1_2;
import mh.s1_2;
import mh.t1_2;

import kotlinx.coroutines.context.m_2;

import sg.i;

import vg.d_2;
import vg.f_2;

import xg.h_2;

public final class APNGUtils {
    
    /**
     * Decodes resource resId as an animated PNG on the main dispatcher and starts it on target.
     * onFinished runs through AnimationEndCallback when the drawable reports its end.
     */
    public static void loadAPNG(
        final Context context,
        final int resId,
        final ImageView target,
        final boolean playOnce,
        LifecycleOwner lifecycleOwner,
        final a_2 onFinished
    ) {
        l1_2 mainDispatcher = m_2.a;
        t1_2 parentJob = d8.a_2.c();
        
        // Coroutine body: decodes the APNG resource and starts it on the target view.
        final class LoadApngTask extends h_2 implements p_2 {
            LoadApngTask(d_2<? super LoadApngTask> completion) {
                super(2, (d_2) completion);
            }
            
            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadApngTask) (Object) n((c0_2) scope, (d_2) completion)).r(i.a);
            }
            
            @Override
            public final d_2<i> n(Object value, d_2<?> completion) {
                return (d_2<i>) (d_2) new LoadApngTask((d_2) completion);
            }
            
            @Override
            public final Object r(Object result) {
                w_2.V(result);
                AnimationEndCallback callback = new AnimationEndCallback(onFinished);
                try {
                    Resources resources = context.getResources();
                    // If decoding throws ApngException, target keeps its old image and onFinished
                    // is never called.
                    re.a_2 drawable = re.a_2.b_2.b(resources, resId);
                    int loopCount;
                    // 1 plays once. -1 means use the loop count stored in the file.
                    if (playOnce) {
                        loopCount = 1;
                    } else {
                        loopCount = -1;
                    }
                    // Only 1 or -1 reach this point, so this check never throws here.
                    if (loopCount < -1) {
                        String message = "`loopCount` must be a signed value or special values. (value = " + loopCount + ")";
                        throw new IllegalArgumentException(message);
                    }
                    // -1 is replaced by the file's own loop count. For example, a file storing 3
                    // plays three times.
                    drawable.t = loopCount == -1 ? drawable.E.a.getLoopCount() : loopCount;
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    drawable.b(displayMetrics);
                    // The callback is added before start() so it is in place for the whole run.
                    drawable.v.add(callback);
                    target.setImageDrawable(drawable);
                    drawable.start();
                } catch (ApngException e) {
                    // The file is broken or not an animated PNG.
                    return i.a;
                }
                return i.a;
            }
        }
        
        // The returned job is kept so the lifecycle observer below can act on it when the owner is
        // destroyed.
        final s1_2 job1 = t_2.u(d0_2.a(f_2.a_2.a(mainDispatcher, parentJob)), null, 0, new LoadApngTask(null), 3);
        
        lifecycleOwner.getLifecycle().a(new DefaultLifecycleObserver() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                ((f1_2) job1).b(null);
            }
        });
    }
}
