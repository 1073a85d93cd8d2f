/*
 * A Kotlin no-argument function that does nothing and returns Unit, with one shared INSTANCE for
 * callers needing an empty callback.
 */
package com.elsadex.weldevikUP.ui.album;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
