package app.ui.listeners2;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

/**
 * A runnable that resets WeldevikBoxView's isDragging flag.
 */
public final class ClearFlagRunnable implements Runnable {

    @Override
    public final void run() {
        // This is a static flag, so clearing it affects every WeldevikBoxView at once.
        WeldevikBoxView.isDragging = false;
    }
}
