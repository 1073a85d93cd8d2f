package com.elsadex.weldevikUP.ui.scanner

import app.scanner.actions.ScannerViewRunnable

// View-update job → runs ScannerViewRunnable on the UI thread
internal class UiUpdateTask(
    private val activity: BelleNorActivity
) : Function0<Unit> {
    override fun invoke() {
        // Callable from any thread; the runnable always executes on the UI thread.
        activity.runOnUiThread(
            ScannerViewRunnable(activity, 3)
        )
    }
}
