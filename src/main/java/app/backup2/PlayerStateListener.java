package app.backup2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Player listener when changing states
 */
public final class PlayerStateListener implements Player.Listener {
    public final PlayerView playerView;

    public PlayerStateListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // In ExoPlayer, state 3 is STATE_READY, and repeat mode 2 is REPEAT_MODE_ALL.
        if (state==3) {
            // The player comes from the static DialogFactory.exoPlayer, not from this listener, so
            // it may be null here.
            Player player = DialogFactory.exoPlayer;
            if (player != null) {
//                 Video Repeating Mode
                player.setRepeatMode(2);
            }
        } else {
//             Hide the controls in any other state
            this.playerView.hideController();
        }
    }
}
