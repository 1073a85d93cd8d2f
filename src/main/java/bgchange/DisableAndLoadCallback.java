/*
 * Deferred form of BgClickListener's pick path, handed to showDiscardDialog. When invoked, it
 * disables the captured view, points historyStore's resultCallback at a new ImageUriCallback and
 * launches an image-only visual media request.
 */
package bgchange;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import android.view.View;

public final class DisableAndLoadCallback extends Lambda implements Function0 {
    public final BgChangeFragment fragment;
    public final View view;

    public DisableAndLoadCallback(View view2, BgChangeFragment bgChangeFragment) {
        super(0);
        this.view = view2;
        this.fragment = bgChangeFragment;
    }

    public final Object invoke() {
        this.view.setEnabled(false);
        BgChangeFragment bgChangeFragment = this.fragment;
        // The result is unused; the call throws NullPointerException if fragment is null before
        // any field is touched.
        bgChangeFragment.getClass();
        bgChangeFragment.historyStore.resultCallback = new ImageUriCallback(bgChangeFragment);
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        bgChangeFragment.historyStore.launcher.launch(request);
        return Unit.INSTANCE;
    }
}
