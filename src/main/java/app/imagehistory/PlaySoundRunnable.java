/*
 * Plays one loaded sound from a SoundPlayer at full volume on both channels, with no looping and
 * normal rate, then records the returned stream id in the player's playingIds. If the player's
 * pool is null, nothing plays and nothing is recorded.
 */
package app.imagehistory;

import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

public final class PlaySoundRunnable implements Runnable {

    public final SoundPlayer player;
    public final int soundId;

    public PlaySoundRunnable(SoundPlayer player, int soundId) {
        this.player = player;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        SoundPlayer player = this.player;
        int soundId = this.soundId;
        Intrinsics.checkNotNullParameter(player, "this$0");
        SoundPool soundPool = player.soundPool;
        Integer streamId = soundPool != null ? Integer.valueOf(soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)) : null;
        if (streamId != null) {
            int intValue = streamId.intValue();
            // The add happens under the player's monitor, so any other code touching playingIds
            // must lock the same player.
            synchronized (player) {
                player.playingIds.add(Integer.valueOf(intValue));
            }
        }
    }
}
