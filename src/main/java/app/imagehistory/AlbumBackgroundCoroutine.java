package app.imagehistory;

import a9.t_2;
import a9.u_2;
import a9.w_2;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.background.entity.BackgroundPresetEntity;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.PresetImageModeDetails;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import app.album.WeldevikDatabaseClient;
import dh.Function0;
import dh.Function2;
import dh.q;
import app.film.ViewMode;
import mh.c0_2;
import sg.Unit;
import sg.g_2;
import vg.d_2;
import xg.e_2;
import xg.h_2;

/**
 * Hands the chosen background to the database client. When the entities come back, it launches
 * AlbumUpdateCoroutine.
 */
@e_2(c = "com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity$updateAlbumBackground$2", f = "ImageHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class AlbumBackgroundCoroutine extends h_2 implements Function2 {
    public final String albumName;
    public final PresetImageModeDetails background;
    public final int index;
    public final ColorModeGradientDetails mode;
    public final ViewMode request;
    public final ImageHistoryActivity activity;
    public final Function0<Unit> onDone;

    // Parameter order differs from AlbumUpdateCoroutine's, and completion comes before onDone.
    // Keep n in step with it.
    public AlbumBackgroundCoroutine(ViewMode request, int index, ColorModeGradientDetails mode, PresetImageModeDetails background, ImageHistoryActivity activity, String albumName, d_2 completion, Function0 onDone) {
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
        return ((AlbumBackgroundCoroutine) (Object) n((c0_2) obj, (d_2) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final d_2<Unit> n(Object obj, d_2<?> completion) {
        String albumName = this.albumName;
        PresetImageModeDetails background = this.background;
        int index = this.index;
        ColorModeGradientDetails mode = this.mode;
        ViewMode request = this.request;
        ImageHistoryActivity activity = this.activity;
        Function0<Unit> onDone = this.onDone;
        return (d_2<Unit>) (d_2) new AlbumBackgroundCoroutine(request, index, mode, background, activity, albumName, completion, onDone);
    }

    @Override
    public final Object r(Object result) {
        w_2.V(result);
        g_2 lazyInstance = WeldevikDatabaseClient.lazyInstance;
        WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
        String albumName = this.albumName;
        PresetImageModeDetails background = this.background;
        int index = this.index;
        ColorModeGradientDetails mode = this.mode;
        ViewMode request = this.request;
        PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
        ImageHistoryActivity context = this.activity;
        // getSourceAlbum must be non-null here. The uid is read before the database call, not when
        // the callback runs.
        long albumUid = context.getSourceAlbum().albumEntity.uid;
        Function0<Unit> onDone = this.onDone;

        // Once the background entities are resolved, apply them on the activity's lifecycle scope
        q onBackgroundResolved = new q() {
            @Override
            public final Object d(Object o, Object o1, Object o2) {
                // Entities arrive as color, preset, background, but AlbumUpdateCoroutine takes the
                // background first. Keep this reordering if either signature changes.
                BackgroundColorEntity colorEntity = (BackgroundColorEntity) o;
                BackgroundPresetEntity presetEntity = (BackgroundPresetEntity) o1;
                BackgroundEntity backgroundEntity = (BackgroundEntity) o2;
                t_2.u(u_2.s(context), null, 0, new AlbumUpdateCoroutine(request, context, backgroundEntity, colorEntity, presetEntity, albumName, onDone, null), 3);
                return Unit.INSTANCE;
            }
        };
        client.getClass();
        // onDone is not run here. It is passed on and runs only after a fragment applies the
        // background.
        WeldevikDatabaseClient.updateAlbumBackground(albumName, background, index, mode, request, albumUid, onBackgroundResolved);
        return Unit.INSTANCE;
    }
}
