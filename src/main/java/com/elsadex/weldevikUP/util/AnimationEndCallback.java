package com.elsadex.weldevikUP.util;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback will be called when the animation is finished.
 */
public final class AnimationEndCallback extends Animatable2Compat.AnimationCallback {
    public final Function0<Unit> onFinished;
    
    public AnimationEndCallback(Function0<Unit> onFinished) {
        this.onFinished = onFinished;
    }
    
    /**
     * Left empty, so only onAnimationEnd reaches onFinished.
     */
    @Override
    public final void onAnimationStart(Drawable drawable) {
    }
    
    /**
     * onFinished runs on every call, so each completed run fires it once.
     */
    @Override
    public final void onAnimationEnd(Drawable drawable) {
        onFinished.invoke();
    }
}
