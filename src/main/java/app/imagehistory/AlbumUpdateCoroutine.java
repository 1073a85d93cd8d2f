/*
 * Second stage of the album background update, launched once the color, preset and background
 * entities are known. It branches on the view mode's ordinal. For ordinal 0 it posts an
 * AlbumCoverImageChanged event for the source album and applies the background to the current
 * fragment if that is a ListViewFragment. For ordinal 1 it applies the background to a
 * BoxViewFragment. onDone runs only from the fragment's completion callback, so it is never called
 * for another fragment type or another ordinal.
 */
package app.imagehistory;

import app.album.listeners.AlbumListItem;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.background.entity.BackgroundPresetEntity;
import app.albumedit.BaseEditFragment;
import app.albumedit.BoxViewFragment;
import app.albumedit.ListViewFragment;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;
import app.film.ViewMode;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity$updateAlbumBackground$2$1$1", f = "ImageHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class AlbumUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // filterA, filterB and filterC hold the resolved background, color and preset entities;
    // filterA may be null, and then no type is passed on.
    public final ViewMode request;
    public final ImageHistoryActivity activity;
    public final BackgroundEntity filterA;
    public final BackgroundColorEntity filterB;
    public final BackgroundPresetEntity filterC;
    public final String albumName;
    public final Function0<Unit> onDone;

    public AlbumUpdateCoroutine(ViewMode request, ImageHistoryActivity activity, BackgroundEntity filterA, BackgroundColorEntity filterB, BackgroundPresetEntity filterC, String albumName, Function0<Unit> onDone, Continuation<? super AlbumUpdateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.request = request;
        this.activity = activity;
        this.filterA = filterA;
        this.filterB = filterB;
        this.filterC = filterC;
        this.albumName = albumName;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the given continuation and runs its body immediately.
        return ((AlbumUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ViewMode viewMode = request;
        ImageHistoryActivity activity = this.activity;
        BackgroundEntity filterA = this.filterA;
        BackgroundColorEntity colorDetails = filterB;
        BackgroundPresetEntity presetEntity = filterC;
        String albumName = this.albumName;
        Function0<Unit> onDone = this.onDone;
        // Ignores the scope and copies every captured value into a new instance tied to
        // completion.
        return (Continuation<Unit>) (Continuation) new AlbumUpdateCoroutine(viewMode, activity, filterA, colorDetails, presetEntity, albumName, onDone, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The branch depends on enum declaration order, so reordering the ViewMode constants
        // changes which fragment is updated.
        int ordinal = this.request.ordinal();

        BackgroundEntity filterA = this.filterA;
        BackgroundColorEntity colorDetails = filterB;
        BackgroundPresetEntity presetEntity = filterC;
        String albumName = this.albumName;
        Function0<Unit> onDone = this.onDone;

        ImageHistoryActivity context = this.activity;
        if (ordinal == 0) {
            eventbus.EventRelay<Object> eventBus = EventBusHolder.eventBus;
            AlbumListItem sourceAlbum = context.getSourceAlbum();
            // The event is posted before the fragment check, so listeners hear of the cover change
            // even when no ListViewFragment is showing.
            eventBus.post(new AlbumEvent.AlbumCoverImageChanged(sourceAlbum));
            BaseEditFragment currentFragment = context.currentFragment;
            ListViewFragment fragment = currentFragment instanceof ListViewFragment ? (ListViewFragment) currentFragment : null;
            if (fragment != null) {
                // A null background entity gives a null id instead of an exception.
                Integer fileId = filterA != null ? filterA.type : null;
                // The completion callback relays to onDone, so the caller learns of completion
                // only after the fragment has applied the background.
                BaseEditFragment.applyWithDefaults(fragment, fileId, colorDetails, presetEntity, albumName, true, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        onDone.invoke();
                        return Unit.INSTANCE;
                    }
                }, 32);
            }
        } else if (ordinal == 1) {
            // Unlike ordinal 0, this branch posts no cover-changed event.
            BaseEditFragment currentFragment = context.currentFragment;
            BoxViewFragment fragment = currentFragment instanceof BoxViewFragment ? (BoxViewFragment) currentFragment : null;
            if (fragment != null) {
                Integer fileId = filterA != null ? filterA.type : null;
                BaseEditFragment.applyWithDefaults(fragment, fileId, colorDetails, presetEntity, albumName, true, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        onDone.invoke();
                        return Unit.INSTANCE;
                    }
                }, 32);
            }
        }

        return Unit.INSTANCE;
    }
}
