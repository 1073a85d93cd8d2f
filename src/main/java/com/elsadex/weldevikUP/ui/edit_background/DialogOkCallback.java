/*
 * Kotlin no-argument function object that only returns Unit; its shared INSTANCE is passed with
 * the save-error dialog's single OK button.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogOkCallback extends Lambda implements Function0 {
    public static final DialogOkCallback INSTANCE = new DialogOkCallback();

    public DialogOkCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
