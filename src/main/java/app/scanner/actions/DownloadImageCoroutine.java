/*
 * Coroutine body that scales the captured image for its film type, then rotates and saves it,
 * reporting through SaveImageCallback. create makes a fresh copy and stores the CoroutineScope it
 * is launched in. invoke calls create and then invokeSuspend, which reads the activity's edit
 * properties, photo path, edit state and rotation angle. The scope is handed to the callback,
 * which cancels it once the save finishes.
 */
package app.scanner.actions;

import android.net.Uri;
import android.util.Pair;
import android.util.Size;

import app.backup2.PhotoUtils;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity$downloadImage$1", f = "CapturePreviewScreenActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the launching CoroutineScope and read back in invokeSuspend, so create must
    // run before invokeSuspend.
    public Object scope;
    public final CapturePreviewScreenActivity this$0;

    public DownloadImageCoroutine(CapturePreviewScreenActivity capturePreviewScreenActivity, Continuation<? super DownloadImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = capturePreviewScreenActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DownloadImageCoroutine downloadImageCoroutine = new DownloadImageCoroutine(this.this$0, (Continuation) continuation);
        downloadImageCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) downloadImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so one launch never reuses another's
        // scope field.
        return ((DownloadImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value carries a failure; after that the body runs straight
        // through without suspending.
        kotlin.ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CapturePreviewScreenActivity capturePreviewScreenActivity = this.this$0;
        Uri parse = Uri.parse(capturePreviewScreenActivity.imageEditProperties.getOriginalImagePath());
        Intrinsics.checkNotNullExpressionValue(parse, "parse( imageEditProperties.originalImagePath)");
        // A photo path already set on the activity wins, and imageEditProperties.getImagePath is
        // the fallback when it is null.
        String str = capturePreviewScreenActivity.photoPath;
        if (str == null) {
            str = capturePreviewScreenActivity.imageEditProperties.getImagePath();
        }
        Uri parse2 = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(parse2, "parse(photoPath ?: imageEditProperties.imagePath)");
        WeldevikImageEntitiesModel editState = capturePreviewScreenActivity.editState;
        WeldevikImageEntity weldevikImageEntity;
        Integer cardType = null;
        // cardType stays null when there is no edit state or no entity, and fromFilmNumber then
        // receives null.
        if (!(editState == null || (weldevikImageEntity = editState.weldevikImageEntity) == null)) {
            cardType = new Integer(weldevikImageEntity.cardType);
        }
        // scaleImage returns a Pair of the scaled image Uri and its Size; only the Uri is used
        // after this.
        Pair pair = PhotoUtils.scaleImage(parse, parse2, FilmType.Companion.fromFilmNumber(cardType), capturePreviewScreenActivity);
        Uri first = (Uri) pair.first;
        Size second = (Size) pair.second;
        // The scaled Uri is rotated by rotationAngle and saved; SaveImageCallback then receives
        // the boolean result together with this coroutine's scope.
        PhotoUtils.rotateAndSaveImage(capturePreviewScreenActivity, first.toString(), capturePreviewScreenActivity.rotationAngle, new SaveImageCallback(capturePreviewScreenActivity, coroutineScope));
        return Unit.INSTANCE;
    }
}
