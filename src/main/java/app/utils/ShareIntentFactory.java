package app.utils;

import android.content.Context;
import android.content.Intent;

import com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity;

import java.io.File;

/** Builds the intent that opens the share screen on a screenshot of the list, box or calendar view. */
public final class ShareIntentFactory {

    private ShareIntentFactory() {
    }

    /**
     * viewMode is 1 for the list view and 2 for the box view; 0 (the calendar) sends no
     * isFromListView extra. albumUid names the album whose background the share log reports.
     */
    public static Intent createShareIntent(File screenshot, Context context, int viewMode, String imageHistoryType,
            String albumUuid, long albumUid) {
        Intent intent = new Intent(context, SubLayoutShareImageHistoryActivity.class);
        intent.putExtra("imagePath", screenshot.getPath());
        intent.putExtra("imageHistoryType", imageHistoryType);
        intent.putExtra("albumUUid", albumUuid);
        intent.putExtra("albumUid", albumUid);
        if (viewMode != 0) {
            intent.putExtra("isFromListView", viewMode == 1);
        }
        return intent;
    }
}
