/*
 * Result handler for a single pick. When invoked with the picked Uri, it launches
 * ApplyPickedUriCoroutine in the fragment's lifecycle scope, passing the captured uri as the
 * pending source URI.
 */
package bgchange;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.coroutine.Launcher;
import app.coroutine.LifecycleScopes;

import android.net.Uri;

public final class PickedUriCallback extends Lambda implements Function1 {
    public final BgChangeFragment fragment;
    public final Uri uri;

    public PickedUriCallback(BgChangeFragment bgChangeFragment, Uri uri2) {
        super(1);
        this.fragment = bgChangeFragment;
        this.uri = uri2;
    }

    /**
     * The cast accepts null, and ApplyPickedUriCoroutine then only hides the indicator.
     */
    public final Object invoke(Object obj) {
        Launcher.launch(LifecycleScopes.of(this.fragment), null, 0, new ApplyPickedUriCoroutine((Uri) obj, this.fragment, this.uri, null), 3);
        return Unit.INSTANCE;
    }
}
