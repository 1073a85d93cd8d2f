package app.imagehistory;

import app.album.listeners.AlbumListItem;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.background.entity.BackgroundPresetEntity;
import app.albumedit.BaseEditFragment;
import app.albumedit.BoxViewFragment;
import app.albumedit.ListViewFragment;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import dh.Function0;
import dh.Function2;
import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;
import app.film.ViewMode;
import ig.b_2;
import mh.c0_2;
import sg.Unit;
import vg.d_2;
import xg.e_2;
import xg.h_2;

/**
 * Launched once background entities are resolved. It re-applies the background on the edit
 * fragment currently shown.
 */
@e_2(c = "com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity$updateAlbumBackground$2$1$1", f = "ImageHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class AlbumUpdateCoroutine extends h_2 implements Function2 {

    public final ViewMode request;
    public final ImageHistoryActivity activity;
    public final BackgroundEntity filterA;
    public final BackgroundColorEntity filterB;
    public final BackgroundPresetEntity filterC;
    public final String albumName;
    public final Function0<Unit> onDone;

    public AlbumUpdateCoroutine(ViewMode request, ImageHistoryActivity activity, BackgroundEntity filterA, BackgroundColorEntity filterB, BackgroundPresetEntity filterC, String albumName, Function0<Unit> onDone, d_2<? super AlbumUpdateCoroutine> completion) {
        super(2, (d_2) completion);
        this.request = request;
        this.activity = activity;
        this.filterA = filterA;
        this.filterB = filterB;
        this.filterC = filterC;
        this.albumName = albumName;
        this.onDone = onDone;
    }

    // Builds a fresh copy through n and runs it with the captured fields.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumUpdateCoroutine) (Object) n((c0_2) obj, (d_2) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final d_2<Unit> n(Object obj, d_2<?> completion) {
        ViewMode viewMode = request;
        ImageHistoryActivity activity = this.activity;
        BackgroundEntity filterA = this.filterA;
        BackgroundColorEntity colorDetails = filterB;
        BackgroundPresetEntity presetEntity = filterC;
        String albumName = this.albumName;
        Function0<Unit> onDone = this.onDone;
        return (d_2<Unit>) (d_2) new AlbumUpdateCoroutine(viewMode, activity, filterA, colorDetails, presetEntity, albumName, onDone, (d_2) completion);
    }

    @Override
    public final Object r(Object result) {
        a9.w_2.V(result);
        // Only ordinals 0 and 1 are handled. For any other ViewMode nothing is applied and onDone
        // never runs.
        int ordinal = this.request.ordinal();

        BackgroundEntity filterA = this.filterA;
        BackgroundColorEntity colorDetails = filterB;
        BackgroundPresetEntity presetEntity = filterC;
        String albumName = this.albumName;
        Function0<Unit> onDone = this.onDone;

        ImageHistoryActivity context = this.activity;
        if (ordinal == 0) {
            // Only the ordinal-0 path posts AlbumCoverImageChanged; the ordinal-1 path does not.
            b_2<Object> eventBus = EventBusHolder.eventBus;
            AlbumListItem sourceAlbum = context.getSourceAlbum();
            eventBus.e(new AlbumEvent.AlbumCoverImageChanged(sourceAlbum));
            BaseEditFragment currentFragment = context.currentFragment;
            // If the current fragment is not a ListViewFragment, nothing is applied and onDone is
            // not called.
            ListViewFragment fragment = currentFragment instanceof ListViewFragment ? (ListViewFragment) currentFragment : null;
            if (fragment != null) {
                // A null filterA still applies, with a null fileId.
                Integer fileId = filterA != null ? filterA.fileId : null;
                // onDone is reached only through this callback, so it runs only when
                // applyWithDefaults invokes it.
                BaseEditFragment.applyWithDefaults(fragment, fileId, colorDetails, presetEntity, albumName, true, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        onDone.invoke();
                        return Unit.INSTANCE;
                    }
                }, 32);
            }
        } else if (ordinal == 1) {
            // Same as the ordinal-0 path, but it requires a BoxViewFragment and skips the
            // cover-change event.
            BaseEditFragment currentFragment = context.currentFragment;
            BoxViewFragment fragment = currentFragment instanceof BoxViewFragment ? (BoxViewFragment) currentFragment : null;
            if (fragment != null) {
                Integer fileId = filterA != null ? filterA.fileId : null;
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
