/*
 * Shared click handler whose action depends on kind. Kind 0 starts an image-only media pick
 * through the fragment's historyStore launcher; any other kind puts sourceUri back as imageUri and
 * reapplies ColorFilter.NONE. In IMAGE_MODE_NEW with edits present, kind 0 does not pick directly.
 * Instead it hands NoOpCallback and a DisableAndLoadCallback to showDiscardDialog, which decides
 * which of them runs.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import android.net.Uri;
import android.view.View;

import app.film.ColorFilter;

public final class BgClickListener implements View.OnClickListener {
    public final BgChangeFragment fragment;
    public final int kind;

    public BgClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.kind = i;
        this.fragment = bgChangeFragment;
    }

    public final void onClick(View view) {
        int i = this.kind;
        BgChangeFragment bgChangeFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
                if (bgChangeFragment.currentMode == EditMode.IMAGE_MODE_NEW) {
                    // Only this mode with edits goes through the dialog; every other mode falls
                    // through to the same pick steps at once.
                    if (bgChangeFragment.hasEdits()) {
                        DisableAndLoadCallback disableAndLoadCallback = new DisableAndLoadCallback(view, bgChangeFragment);
                        bgChangeFragment.showDiscardDialog(NoOpCallback.INSTANCE, disableAndLoadCallback);
                        return;
                    }
                    // Disabling the tapped view first keeps further taps from launching another
                    // pick; nothing here re-enables it.
                    view.setEnabled(false);
                    // resultCallback is replaced before launch, so the result of this request is
                    // handled by a fresh ImageUriCallback.
                    bgChangeFragment.historyStore.resultCallback = new ImageUriCallback(bgChangeFragment);
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    bgChangeFragment.historyStore.launcher.launch(request);
                    return;
                }
                view.setEnabled(false);
                bgChangeFragment.historyStore.resultCallback = new ImageUriCallback(bgChangeFragment);
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                bgChangeFragment.historyStore.launcher.launch(request);
                return;
            default:
                Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
                // A null sourceUri keeps the current imageUri; the NONE filter is applied either
                // way.
                Uri uri = bgChangeFragment.sourceUri;
                if (uri != null) {
                    bgChangeFragment.imageUri = uri;
                }
                bgChangeFragment.applyImageFilter(ColorFilter.NONE);
                return;
        }
    }
}
