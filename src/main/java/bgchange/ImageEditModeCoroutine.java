/*
 * Coroutine body launched by ImageEditModeLauncher. It reads the blur seek bar's current progress
 * and passes it to processBlurFromSeekBar with true, whereas ProgressCallback passes false for the
 * same call during user drags. There is no suspension point, so invokeSuspend runs straight
 * through once started.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import app.binding.BgChangeBinding;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.background_change.BgChangeFragment$configureImageEditModeListeners$2$1", f = "BgChangeFragment.kt", l = {}, m = "invokeSuspend")
public final class ImageEditModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BgChangeFragment fragment;

    public ImageEditModeCoroutine(BgChangeFragment bgChangeFragment, Continuation<? super ImageEditModeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = bgChangeFragment;
    }

    // Builds a fresh instance through create and runs it immediately with Unit as the resume
    // value.
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageEditModeCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageEditModeCoroutine(this.fragment, (Continuation) continuation);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        BgChangeFragment bgChangeFragment = this.fragment;
        BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
        if (bgChangeBinding != null) {
            // The bar is read when the coroutine runs, not when it was launched, so it sees the
            // value at that moment. An unset binding throws.
            bgChangeFragment.processBlurFromSeekBar(bgChangeBinding.layoutImageEdit.layoutColorAdjust.blurSeekBar.getProgress(), true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
