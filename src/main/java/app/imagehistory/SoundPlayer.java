/*
 * Loads sounds into a SoundPool when constructed, from the app's assets or from file paths, and
 * keeps the ids that loaded in loadedIds. RevealOrPlayRunnable picks a random id from that list,
 * and PlaySoundRunnable plays it and records the stream id in playingIds. If an asset cannot be
 * opened, the pool is released, set to null, and the IOException leaves the constructor.
 */
package app.imagehistory;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

public final class SoundPlayer {

    public static final String[] AUDIO_DIRS = new String[]{"/product/media/audio/ui/", "/system/media/audio/ui/"};
    public final Context context;
    public SoundPool soundPool;
    public final ArrayList<Integer> loadedIds;
    public final ArrayList<Integer> playingIds;
    public final boolean fromAssets;

    public SoundPlayer(Context context, ArrayList<String> soundFiles, boolean loadFromAssets) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fromAssets = loadFromAssets;

        loadedIds = new ArrayList();
        playingIds = new ArrayList();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).setContentType(4).build();
        // At most 80 streams can play at once from this pool.
        soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(80).build();

        try {
            for (Object soundObj : soundFiles) {
                String soundName = (String) soundObj;
                Integer soundId = null;
                if (fromAssets) {
                    AssetManager assetManager = this.context.getAssets();
                    // openFd throws IOException for a missing or compressed asset, which goes to
                    // the catch below.
                    AssetFileDescriptor afd = assetManager != null ? assetManager.openFd(soundName) : null;
                    if (afd != null) {
                        SoundPool pool = soundPool;
                        // Offset and length are passed because an asset is a slice of a larger
                        // file. Unlike the path branch, the id is kept without checking that it is
                        // positive.
                        soundId = pool != null ? pool.load(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength(), 0) : null;
                        afd.close();
                    }
                } else {
                    Integer loadedId = null;
                    SoundPool pool = soundPool;
                    if (pool != null) {
                        loadedId = pool.load(soundName, 0);
                    }
                    // Only positive ids are kept; a zero or negative result is skipped, so
                    // loadedIds can hold fewer entries than soundFiles.
                    if (loadedId != null && loadedId.intValue() > 0) {
                        soundId = loadedId;
                    }
                }
                if (soundId != null) {
                    loadedIds.add(soundId);
                }
            }
        } catch (IOException e) {
            // Releases the pool before the exception leaves, and the null pool makes
            // PlaySoundRunnable skip playback on any reference that remains.
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            // sneakyThrow lets the checked IOException escape a constructor that declares none;
            // callers get it unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable is thrown as itself and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
