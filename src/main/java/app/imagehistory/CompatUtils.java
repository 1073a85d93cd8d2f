package app.imagehistory;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.ArrayList;

public final class CompatUtils {
    /**
     * Flags of 0, requesting no extra package details.
     */
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Reads the addToAlbumCount extra as an ArrayList, or null when it is absent. This typed
     * overload needs API 33.
     */
    public static Serializable getAddToAlbumCount(Intent intent) {
        return intent.getSerializableExtra("addToAlbumCount", ArrayList.class);
    }

    /** Reads the images picked for a new album as an ArrayList, or null when absent (API 33). */
    public static Serializable getNewAlbumImageList(Intent intent) {
        return intent.getSerializableExtra("new_album_img_list_intent_key", ArrayList.class);
    }
}
