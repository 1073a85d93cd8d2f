package utils

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/** Shows the player's view once the video is ready and loops it back to the start when it ends. */
class VideoPlayerListener(private val playerView: PlayerView) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        val player = playerView.player ?: return
        when (playbackState) {
            Player.STATE_READY -> playerView.alpha = 1f
            Player.STATE_ENDED -> {
                player.seekTo(0)
                player.play()
            }
        }
    }
}
