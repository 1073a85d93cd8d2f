package com.elsadex.weldevikUP.ui.imagehistory;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.elsadex.instaxup.R;

import java.util.List;
import java.util.Map;

/**
 * On the way back from the zoomable preview, the shared image lands on the shadow image of the
 * page the pager shows (savedPosition).
 */
public final class PreviewSharedElementCallback extends SharedElementCallback {
    public final ImagePreviewActivity activity;

    public PreviewSharedElementCallback(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        if (names.isEmpty() || activity.layoutManager == null) {
            return;
        }
        View page = activity.layoutManager.findViewByPosition(ImagePreviewActivity.savedPosition);
        View shadow = page != null ? page.findViewById(R.id.imagePreviewShadow) : null;
        if (shadow != null) {
            sharedElements.put(names.get(0), shadow);
        }
    }
}
