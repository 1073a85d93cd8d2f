/*
 * Starts ImageEditModeCoroutine in the fragment's lifecycle scope. The null, 0 and 3 arguments go
 * to Launcher.launch unchanged, and the job it returns is discarded.
 */
package bgchange;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.coroutine.Launcher;
import app.coroutine.LifecycleScopes;

public final class ImageEditModeLauncher extends Lambda implements Function0 {
    public final BgChangeFragment fragment;

    public ImageEditModeLauncher(BgChangeFragment bgChangeFragment) {
        super(0);
        this.fragment = bgChangeFragment;
    }

    public final Object invoke() {
        Launcher.launch(LifecycleScopes.of(this.fragment), null, 0, new ImageEditModeCoroutine(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
