/*
 * Completion handler that PhotoUtils.rotateAndSaveImage receives from DownloadImageCoroutine. It
 * takes the boolean save result and ends the coroutine scope that started the save.
 */
package app.scanner.actions;

import android.content.Context;

import app.backup2.DialogFactory;
import app.logging.Logger2;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.instaxup.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Handles the save result. Success shows a message dialog whose OK does nothing. Failure logs at
 * level 4. Both paths then cancel the scope.
 */
public final class SaveImageCallback extends Lambda implements Function1 {
    public final CapturePreviewScreenActivity activity;
    /**
     * The scope of the coroutine that started the save; nothing else here uses it besides logging
     * its class name.
     */
    public final CoroutineScope scope;

    public SaveImageCallback(CapturePreviewScreenActivity capturePreviewScreenActivity, CoroutineScope coroutineScope) {
        super(1);
        this.activity = capturePreviewScreenActivity;
        this.scope = coroutineScope;
    }

    @Override
    public Object invoke(Object object) {
        // The argument is unboxed, so a null or non-Boolean value throws before either path runs.
        invoke(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        if (z) {
            Object obj = this.activity;
            String string = ((Context) obj).getString(R.string.save_image_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.save_image_message)");
            String string2 = ((Context) obj).getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
            // show does not wait for the user, so the scope is cancelled while the dialog is still
            // open.
            DialogFactory.createOkDialog((Context) obj, string, string2, EmptyUnitLambda.instance).show();
            // Cancelling with a null cause uses a default CancellationException; a scope that
            // holds no Job makes cancel throw IllegalStateException.
            CoroutineScopeKt.cancel(this.scope, null);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("Context:");
        CoroutineScope coroutineScope = this.scope;
        // The message names the scope's runtime class, giving for example "Context:" followed by
        // that simple name and then ", Msg:save image to gallery failed".
        stringBuilder.append(coroutineScope.getClass().getSimpleName());
        stringBuilder.append(", Msg:save image to gallery failed");
        Logger2.log(4, stringBuilder.toString());
        CoroutineScopeKt.cancel(coroutineScope, null);
    }
}
