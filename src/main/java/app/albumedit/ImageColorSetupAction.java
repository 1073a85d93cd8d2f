/*
 * One step of a sequential save chain over a list of album images, invoked with a Boolean result:
 * it fills the fragment's shared ShareOrSaveImageData with fixed background values and the current
 * item's details, logs a save event, then either hands the next index to
 * ListViewFragment.shareImage or runs onFinished. The same ShareOrSaveImageData object is changed
 * in place for every item, so each step overwrites the previous item's values.
 */
package app.albumedit;

import analytics.AnalyticsLogger;
import app.album.model.AlbumEntity;
import app.album2.AlbumImageModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import weldevik.model.ShareOrSaveImageData;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;

public final class ImageColorSetupAction extends Lambda implements Function1 {
    public final ListViewFragment fragment;
    public final AlbumImageModel item;
    public final int position;
    public final ArrayList<AlbumImageModel> items;
    public final Function0<Unit> onFinished;

    public ImageColorSetupAction(ListViewFragment fragment, AlbumImageModel item, int position, ArrayList<AlbumImageModel> items, Function0<Unit> onFinished) {
        super(1);
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.items = items;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        ListViewFragment fragment = this.fragment;
        ShareOrSaveImageData shareData = fragment.itemDecoration;
        Intrinsics.checkNotNullParameter(shareData, "<this>");
        int imageSize = 4;
        // The field gets the default 4 here and is overwritten below once the film type has been
        // mapped.
        shareData.imageSize = 4;
        shareData.bgType = 1;
        shareData.bgColor = "no_color";
        int zero = 0;
        shareData.bgImageZoom = 0;
        shareData.bgImageRotation = 50;
        shareData.bgImageCorrectionBrt = 50;
        shareData.bgImageCorrectionCon = 50;
        shareData.bgImageCorrectionSat = 50;
        shareData.bgImageCorrectionBlur = 0;
        AlbumImageModel model = this.item;
        // imageId comes from the album image's name; imageType becomes 1 when the entity's
        // imageType is 0 and 2 for any other value.
        shareData.imageId = model.albumImageEntity.name;
        WeldevikImageEntity entity = model.weldevikImageEntityModel.weldevikImageEntity;
        shareData.imageType = entity.imageType == 0 ? 1 : 2;
        // The film-type ordinal picks the size: ordinal 0 gives 1, 1 gives 2, 2 gives 3, and any
        // other ordinal keeps the default 4; for example a cardType that maps to ordinal 1 yields
        // imageSize 2.
        int ordinal = FilmType.FilmTypes.fromFilmNumber(entity.cardType).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    imageSize = 3;
                }
            } else {
                imageSize = 2;
            }
        } else {
            imageSize = 1;
        }
        shareData.imageSize = imageSize;
        Lazy instanceLazy = AppPreferences.instanceLazy;
        shareData.shareAppId = AppPreferences.AppPreferencesCompanion.getInstance().getShareAppPackageName();
        // Gallery history logs a library save; any other history type logs an album save whose
        // target is "fav" for album type 1 and the album uuid otherwise.
        if (Intrinsics.areEqual(fragment.getImageHistoryType(), "gallery")) {
            Lazy lazyInstance = AnalyticsLogger.lazyInstance;
            AnalyticsLogger.InstanceAccessor.get().getClass();
            AnalyticsLogger.logLibrarySaveImage(shareData, true);
        } else {
            AlbumEntity album = fragment.getAlbum().album;
            // With no album the type falls back to 0 and the uuid to an empty string, so the album
            // save is logged with an empty target.
            Integer type = album != null ? album.type : Integer.valueOf(zero);
            AlbumEntity albumEntity = fragment.getAlbum().album;
            String uuid;
            if (albumEntity == null || (uuid = albumEntity.uuid) == null) {
                uuid = "";
            }
            String target = type != null && type.intValue() == 1 ? "fav" : uuid;
            Lazy lazyInstance = AnalyticsLogger.lazyInstance;
            AnalyticsLogger.InstanceAccessor.get().getClass();
            AnalyticsLogger.logAlbumSaveImage(target, shareData, true);
        }
        // Process the next image, or finish when the last one is done.
        int nextPosition = this.position + 1;
        ArrayList<AlbumImageModel> items = this.items;
        int size = items.size();
        Function0<Unit> onFinished = this.onFinished;
        // For example with 3 items, the step at position 2 computes 3, which is not less than the
        // size, so onFinished runs instead of another step.
        if (nextPosition >= size) {
            onFinished.invoke();
        } else {
            ListViewFragment.shareImage(items, fragment, nextPosition, onFinished);
        }
        return Unit.INSTANCE;
    }
}
