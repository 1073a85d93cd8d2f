/*
 * A zero-argument Kotlin function that shows the location prompt for the stored activity and
 * returns Unit.
 */
package app.util;

import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;

import dialogs.LocationPrompt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowLocationAction extends Lambda implements Function0 {
    /**
     * Held for the lifetime of this function object, so the activity stays referenced until the
     * function itself is released.
     */
    public final LocationActivity activity;

    public ShowLocationAction(LocationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int code = LocationPrompt.code;
        LocationPrompt.Companion.show(this.activity);
        return Unit.INSTANCE;
    }
}
