/*
 * Full-screen screen that loops a video bundled in the app's assets, with a continue button and no
 * playback controls. onCreate looks up each required view by id and throws a NullPointerException
 * naming the first one missing. It then copies the video to the cache, builds an ExoPlayer and
 * starts it. The player is shared by the lifecycle methods: onPause saves the position, onResume
 * seeks back to it, and onDestroy releases the player. Back finishes the whole task affinity.
 */
package com.elsadex.weldevikUP.ui.walkthrough;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import app.binding.AlbumDialogBinding;

import app.calendar.jobs.ViewClickHandler;

import app.backup2.DimOnTouchListener;
import app.backup2.PhotoUtils;

public final class InitialWalkThroughVideoActivity extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Set in onCreate only after every required view has been found.
     */
    public AlbumDialogBinding binding;
    /**
     * Built in onCreate, and used by onPause, onResume and onDestroy.
     */
    public ExoPlayer player;
    
    /**
     * Position in milliseconds. It starts at 0, so the first onResume seeks to the start.
     */
    public long playbackPosition;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater()
                .inflate(R.layout.activity_initial_walkthrough_video, null, false);
        // id always holds the view being looked up, so a failed lookup can name it. For example,
        // if guideline32 is missing, id is still R.id.guideline32 when the exception is thrown.
        int id = R.id.continueButton;
        TextView continueButton = (TextView) ViewBindings.findChildViewById(view, R.id.continueButton);
        if (continueButton != null) {
            id = R.id.guideline31;
            Guideline guideline31 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline31);
            if (guideline31 != null) {
                id = R.id.guideline32;
                Guideline guideline32 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline32);
                if (guideline32 != null) {
                    id = R.id.guideline33;
                    Guideline guideline33 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline33);
                    if (guideline33 != null) {
                        // The root view is passed to the binding twice: as its root and as another
                        // of its views.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, R.id.videoView);
                        if (videoView != null) {
                            binding = new AlbumDialogBinding(rootLayout, continueButton, guideline31, guideline32,
                                    guideline33, rootLayout, videoView);
                            setContentView(rootLayout);
                            
                            final PlayerView playerView = (PlayerView) binding.videoView;
                            player = new ExoPlayer.Builder(this).build();
                            
                            // The asset is copied to a real file so the player can open it through
                            // a file Uri.
                            File fileName = PhotoUtils.copyAssetToCache(this, "up_01.mp4");
                            
                            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(fileName));
                            
                            player.addMediaItem(mediaItem);
                            
                            // Repeat mode is switched to all only once the player is ready, which
                            // makes the video loop. In any other state the controller is hidden.
                            player.addListener(new Player.Listener() {
                                @Override
                                public final void onPlaybackStateChanged(int playbackState) {
                                    if (playbackState == Player.STATE_READY) {
                                        player.setRepeatMode(Player.REPEAT_MODE_ALL);
                                    } else {
                                        playerView.hideController();
                                    }
                                }
                            });
                            
                            // prepare must come before play. Playback begins once the media is
                            // ready.
                            player.prepare();
                            player.play();
                            
                            playerView.setPlayer(player);
                            // With the controller turned off, the user can't pause or seek the
                            // video.
                            playerView.setUseController(false);
                            
                            ((ConstraintLayout) binding.containerLayout).setKeepScreenOn(true);
                            
                            View continueButtonView = binding.continueButton;
                            continueButtonView.setOnClickListener(new ViewClickHandler(12, this));
                            continueButtonView.setOnTouchListener(new DimOnTouchListener());
                            // Returning here skips the throw below, which is reached only when a
                            // lookup has failed.
                            return;
                        }
                        // Reached only when videoView is missing. Its id is recorded so the
                        // message names it.
                        id = R.id.videoView;
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onPause() {
        // The position saved here is restored in onResume, which also runs after a pause without a
        // stop.
        playbackPosition = player.getCurrentPosition();
        player.pause();
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. There it seeks to 0 and calls play again on a
        // player that is already playing.
        player.seekTo(playbackPosition);
        player.play();
    }
    
    @Override
    public final void onDestroy() {
        // player is null if onCreate threw before building it, so the release is guarded.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
    
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves the app flow instead of returning to an earlier screen.
        finishAffinity();
    }
}
