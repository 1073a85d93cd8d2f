package com.elsadex.weldevikUP.ui.splash;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The notification dialog's button action: hands the dialog to the splash screen's handler.
 */
public final class NotificationDialogCallback extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final Function1<Dialog, Unit> onClick;

    public NotificationDialogCallback(Function1<Dialog, Unit> onClick) {
        super(1);
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        return onClick.invoke(dialog);
    }
}
