/*
 * Runs the first stage of an album background update. This suspend lambda captures the album name,
 * preset image details, index, gradient mode, view mode, activity and completion action. It asks
 * the database client to update the album background and hands it a callback that receives the
 * resolved color, preset and background entities. That callback launches AlbumUpdateCoroutine on
 * the activity's lifecycle scope, which refreshes the visible fragment and is the only route to
 * onDone. invoke goes through create, so each start copies the captured values into a fresh
 * instance.
 */
package app.imagehistory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.background.entity.BackgroundPresetEntity;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.PresetImageModeDetails;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import app.album.WeldevikDatabaseClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.film.ViewMode;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity$updateAlbumBackground$2", f = "ImageHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class AlbumBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured values for the body; none is changed here, and each is passed on to the database
    // update or to AlbumUpdateCoroutine.
    public final String albumName;
    public final PresetImageModeDetails background;
    public final int index;
    public final ColorModeGradientDetails mode;
    public final ViewMode request;
    public final ImageHistoryActivity activity;
    public final Function0<Unit> onDone;

    public AlbumBackgroundCoroutine(ViewMode request, int index, ColorModeGradientDetails mode, PresetImageModeDetails background, ImageHistoryActivity activity, String albumName, Continuation completion, Function0 onDone) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives; completion is
        // resumed when the body returns.
        super(2, completion);
        this.albumName = albumName;
        this.background = background;
        this.index = index;
        this.mode = mode;
        this.request = request;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance bound to the given continuation and runs its body at once, with Unit
        // as the incoming result.
        return ((AlbumBackgroundCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        String albumName = this.albumName;
        PresetImageModeDetails background = this.background;
        int index = this.index;
        ColorModeGradientDetails mode = this.mode;
        ViewMode request = this.request;
        ImageHistoryActivity activity = this.activity;
        Function0<Unit> onDone = this.onDone;
        // The scope argument is ignored. Arguments follow the constructor order (request, index,
        // mode, background, activity, albumName, completion, onDone), not the field order, so
        // reordering either side puts values in the wrong fields.
        return (Continuation<Unit>) (Continuation) new AlbumBackgroundCoroutine(request, index, mode, background, activity, albumName, completion, onDone);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; the body has no suspension points, so it runs
        // straight through once.
        ResultKt.throwOnFailure(result);
        Lazy lazyInstance = WeldevikDatabaseClient.lazyInstance;
        WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
        String albumName = this.albumName;
        PresetImageModeDetails background = this.background;
        int index = this.index;
        ColorModeGradientDetails mode = this.mode;
        ViewMode request = this.request;
        PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
        ImageHistoryActivity context = this.activity;
        // The album uid is read from the activity's source album when the body runs, not when the
        // lambda was built.
        long albumUid = context.getSourceAlbum().albumEntity.uid;
        Function0<Unit> onDone = this.onDone;

        // Once the background entities are resolved, apply them on the activity's lifecycle scope
        Function3 onBackgroundResolved = new Function3() {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                BackgroundColorEntity colorEntity = (BackgroundColorEntity) o;
                BackgroundPresetEntity presetEntity = (BackgroundPresetEntity) o1;
                BackgroundEntity backgroundEntity = (BackgroundEntity) o2;
                // Launching on the lifecycle scope ties the UI refresh to the activity, which
                // cancels it when the activity's lifecycle ends; the null continuation lets launch
                // supply its own.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumUpdateCoroutine(request, context, backgroundEntity, colorEntity, presetEntity, albumName, onDone, null));
                return Unit.INSTANCE;
            }
        };
        // Dereferences the client, so a null instance fails here with NullPointerException; the
        // update itself is a static call.
        client.getClass();
        // The body returns once this call returns; onDone is reached only if the client later
        // invokes onBackgroundResolved.
        WeldevikDatabaseClient.updateAlbumBackground(albumName, background, index, mode, request, albumUid, onBackgroundResolved);
        return Unit.INSTANCE;
    }
}
