/*
 * Coroutine body that starts the sequential share chain for a list of album images and sets up
 * what happens when that chain ends. invoke builds a fresh instance through create, which stores
 * the CoroutineScope receiver, and runs it; invokeSuspend starts the chain and returns without
 * suspending, and the chain then continues through ListViewFragment.shareImage, whose final
 * callback is the lambda passed below.
 */
package app.albumedit;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.album2.AlbumImageModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

/**
 * Coroutine that shares items starting at index 0. When the chain's last callback fires, it posts
 * onComplete to the UI thread and then cancels the captured scope.
 */
@DebugMetadata(c = "com.elsadex.weldevikUP.ui.components.imagehistory.ListViewFragment$saveImages$1", f = "ListViewFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveImagesCoroutine extends SuspendLambda implements Function2 {
    // Receiver scope, set only in create, so only instances built there carry it into
    // invokeSuspend.
    public Object scope;
    public final ListViewFragment fragment;
    public final Function0<Unit> onComplete;
    public final ArrayList<AlbumImageModel> items;

    public SaveImagesCoroutine(ListViewFragment fragment, Function0<Unit> onComplete, ArrayList<AlbumImageModel> items, Continuation<? super SaveImagesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.onComplete = onComplete;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveImagesCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Function0<Unit> onComplete = this.onComplete;
        ArrayList<AlbumImageModel> items = this.items;
        SaveImagesCoroutine coroutine = new SaveImagesCoroutine(this.fragment, onComplete, items, (Continuation) completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failure result, before any
        // sharing starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Function0<Unit> onComplete = this.onComplete;
        ListViewFragment fragment = this.fragment;
        ListViewFragment.shareImage(this.items, fragment, 0, new Function0() {
            @Override
            public final Object invoke() {
                // runOnUiThread makes onComplete, wrapped as an ActionRunnable2 of kind 0, run on
                // the UI thread whichever thread the last step calls back on; requireActivity
                // throws if the fragment is detached by then.
                fragment.requireActivity().runOnUiThread(new ActionRunnable2(onComplete, 0));
                CoroutineScopeKt.cancel(scope, null);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
