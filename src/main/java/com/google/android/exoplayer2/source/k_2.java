package com.google.android.exoplayer2.source;

import android.view.Window;

/**
 * An API 30 call that the shrinker moved out of DialogFactory.showCreateAlbumDialog (an R8
 * outline, no ExoPlayer class): the dialog window stops fitting the system windows, so the
 * dialog's own insets listener lifts its content above the keyboard.
 */
public final class k_2 {
    private k_2() {
    }

    public static void f(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
