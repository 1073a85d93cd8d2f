package a1;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The step of building a share intent that the shrinker moved out of ImageUtils2.createShareIntent
 * (an R8 outline, no library class): the shared streams are also put into the intent's clip data,
 * with read permission, so the receiving app may open the content URIs.
 */
public final class b0_2 {
    private b0_2() {
    }

    public static void a(Intent intent, ArrayList<Uri> streams) {
        ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
