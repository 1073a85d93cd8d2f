/*
 * Kotlin no-argument function object that only returns Unit; its shared INSTANCE is passed to the
 * discard-edits dialog alongside the finish callback.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogCancelCallback extends Lambda implements Function0 {
    public static final DialogCancelCallback INSTANCE = new DialogCancelCallback();

    public DialogCancelCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
