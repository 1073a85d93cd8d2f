/*
 * Coroutine body that applies the result of an image pick. When the picked URI is non-null, it
 * stores the captured pending URI as the fragment's sourceUri and the picked one as imageUri, then
 * reapplies the AUTO filter. The loading indicator is hidden whether or not a URI arrived.
 * PickedUriCallback launches it in the fragment's lifecycle scope; invoke builds a fresh copy
 * through create and runs invokeSuspend at once, since the body has no suspension point.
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

import android.net.Uri;
import android.view.View;

import app.binding.BgChangeBinding;

import app.film.ColorFilter;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.background_change.BgChangeFragment$configureImageFilterModeListeners$1$1$1$1", f = "BgChangeFragment.kt", l = {}, m = "invokeSuspend")
public final class ApplyPickedUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $pendingUri;
    public final Uri $uri;
    public final BgChangeFragment fragment;

    public ApplyPickedUriCoroutine(Uri uri, BgChangeFragment bgChangeFragment, Uri uri2, Continuation<? super ApplyPickedUriCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$uri = uri;
        this.fragment = bgChangeFragment;
        this.$pendingUri = uri2;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyPickedUriCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies all three captured values into a new instance bound to the given continuation, so
    // each launch runs on its own object.
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        BgChangeFragment bgChangeFragment = this.fragment;
        return (Continuation<Unit>) (Continuation) new ApplyPickedUriCoroutine(this.$uri, bgChangeFragment, this.$pendingUri, (Continuation) continuation);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BgChangeFragment bgChangeFragment = this.fragment;
        Uri uri = this.$uri;
        // A null uri leaves sourceUri, imageUri and the filter untouched, but the indicator is
        // still hidden below.
        if (uri != null) {
            // Both fields are set before applyImageFilter is called, so that call sees the new
            // image and source.
            bgChangeFragment.sourceUri = this.$pendingUri;
            bgChangeFragment.imageUri = uri;
            bgChangeFragment.applyImageFilter(ColorFilter.AUTO);
        }
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            View view = bgChangeBinding.loadingIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loadingIndicator");
            view.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // An unset binding throws UninitializedPropertyAccessException; the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
