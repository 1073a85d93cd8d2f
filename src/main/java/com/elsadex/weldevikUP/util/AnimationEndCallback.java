package com.elsadex.weldevikUP.util;

import android.graphics.drawable.Drawable;

import dh.a_2;

import sg.i;

import t2.c_2;

/**
 * The callback will be called when the animation is finished.
 */
public final class AnimationEndCallback extends c_2 {
    public final a_2<i> onFinished;
    
    public AnimationEndCallback(a_2<i> onFinished) {
        this.onFinished = onFinished;
    }
    
    /**
     * Left empty, so only a() reaches onFinished.
     */
    @Override
    public final void b(Drawable drawable) {
    }
    
    /**
     * onFinished runs on every call, so each completed run fires it once.
     */
    @Override
    public final void a(Drawable drawable) {
        onFinished.invoke();
    }
}
