/*
 * Back-press handler for AlbumListActivity that closes the screen with result code 1112.
 */
package app.album.listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.elsadex.weldevikUP.ui.album.AlbumListActivity;

public final class AlbumListBackCallback extends OnBackPressedCallback {
    public final AlbumListActivity activity;

    public AlbumListBackCallback(AlbumListActivity activity) {
        // true enables the callback at once, so it takes over back presses.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        Activity activity = this.activity;
        activity.setResult(1112);
        activity.finish();
    }
}
