package com.elsadex.weldevikUP.ui.imagehistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the pager's images were reloaded following a change to the image on screen: the
 * pager is set up again on that image, with its new texts and heart.
 */
public final class RefreshPreviewAction implements Function0<Unit> {
    public final ImagePreviewActivity activity;

    public RefreshPreviewAction(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return new SliderSetupAction(activity).invoke();
    }
}
