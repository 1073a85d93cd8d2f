/*
 * Reads the extra under a fixed key from an Intent as a Serializable, typed as ArrayList.
 */
package androidx.activity;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

public final class d0_2 {
    public static Serializable getAlbumImageList(Intent intent) {
        // The form of getSerializableExtra that takes a class exists only from API level 33.
        return intent.getSerializableExtra("new_album_img_list_intent_key", ArrayList.class);
    }
}
