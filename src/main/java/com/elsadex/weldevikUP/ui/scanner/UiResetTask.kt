package com.elsadex.weldevikUP.ui.scanner

import app.scanner.actions.ScannerDelayRunnable

// View-reset job → runs ScannerDelayRunnable on the UI thread
internal class UiResetTask(
    private val activity: BelleNorActivity
) : Function0<Unit> {
    override fun invoke() {
        // Callable from any thread; the runnable always executes on the UI thread.
        activity.runOnUiThread(
            ScannerDelayRunnable(activity, 1)
        )
    }
}
