/*
 * Called with a Boolean after the preview's save step; only true does anything. It then fills the
 * activity's ShareOrSaveImageData with fixed values and details of imageEntity. Next it logs one
 * analytics event chosen by the source screen, and finally it shows a save message dialog with
 * EmptyCallback as its OK action.
 */
package app.imagehistory;

import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.instaxup.R;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.backup2.DialogFactory;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.preferences.AppPreferences;
import analytics.AnalyticsLogger;
import weldevik.model.ShareOrSaveImageData;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageCallback extends Lambda implements Function1 {
    public final ImagePreviewActivity activity;
    public final WeldevikImageEntity imageEntity;

    public SaveImageCallback(ImagePreviewActivity imagePreviewActivity, WeldevikImageEntity weldevikImageEntity) {
        super(1);
        this.activity = imagePreviewActivity;
        this.imageEntity = weldevikImageEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            ImagePreviewActivity imagePreviewActivity = this.activity;
            // The object is changed in place, so the activity keeps the values written here after
            // the callback returns.
            ShareOrSaveImageData shareOrSaveImageData = imagePreviewActivity.shareOrSaveData;
            Intrinsics.checkNotNullParameter(shareOrSaveImageData, "<this>");
            // This imageSize is overwritten below by the film-type mapping.
            shareOrSaveImageData.imageSize = 4;
            shareOrSaveImageData.bgType = 1;
            shareOrSaveImageData.bgColor = "no_color";
            shareOrSaveImageData.bgImageZoom = 0;
            shareOrSaveImageData.bgImageRotation = 50;
            shareOrSaveImageData.bgImageCorrectionBrt = 50;
            shareOrSaveImageData.bgImageCorrectionCon = 50;
            shareOrSaveImageData.bgImageCorrectionSat = 50;
            shareOrSaveImageData.bgImageCorrectionBlur = 0;
            shareOrSaveImageData.imageId = this.imageEntity.uuid;
            // imageType 0 gives 1; any other value gives 2.
            shareOrSaveImageData.imageType = (this.imageEntity.imageType == 0) ^ true ? 2 : 1;
            // The film type's ordinal maps to ordinal plus one, capped at 4: ordinal 0 gives 1, 1
            // gives 2, 2 gives 3, and any higher ordinal gives 4.
            int ordinal = FilmType.FilmTypes.fromFilmNumber(this.imageEntity.cardType).ordinal();
            int i = 3;
            int i2 = 2;
            int i3 = 1;
            if (ordinal != 0) {
                i3 = 2;
                if (ordinal != 1) {
                    i2 = 3;
                    if (ordinal != 2) {
                        i2 = 4;
                    }
                }
                i = i2;
            } else {
                i = i3;
            }
            shareOrSaveImageData.imageSize = i;
            shareOrSaveImageData.shareAppId = AppPreferences.Companion.getInstance().getShareAppPackageName();
            String sourceScreen = imagePreviewActivity.getSourceScreen();
            // Three analytics paths: gallery and calendar have their own events, and every other
            // source screen is treated as an album view.
            if (Intrinsics.areEqual(sourceScreen, "gallery")) {
                AnalyticsLogger.Companion.getInstance().logLibrarySaveImage(shareOrSaveImageData, true);
            } else if (Intrinsics.areEqual(sourceScreen, "calendar")) {
                AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                Date calendarDate = imagePreviewActivity.getCalendarDate();
                String calendarViewType = imagePreviewActivity.getCalendarViewType();
                logger.getClass();
                AnalyticsLogger.logCalendarSaveImage(calendarDate, calendarViewType, shareOrSaveImageData);
            } else {
                String albumUuid = null;
                // The album is read from the database by the activity's album id; a missing album
                // or entity leaves both type and uuid null.
                AlbumImageEntitiesModel albumWithImages = WeldevikDatabaseClient.Companion.getInstance().getAlbumWithImages(imagePreviewActivity.getAlbumId());
                AlbumEntity albumEntity;
                Integer albumType;
                if (albumWithImages != null && (albumEntity = albumWithImages.albumEntity) != null) {
                    albumType = albumEntity.type;
                } else {
                    albumType = null;
                }
                if (albumWithImages != null) {
                    AlbumEntity albumEntity2 = albumWithImages.albumEntity;
                    if (albumEntity2 != null) {
                        albumUuid = albumEntity2.uuid;
                    }
                }
                // Album type 1 is logged as fav; otherwise the uuid is logged, and a null uuid
                // becomes the text null through String.valueOf.
                String albumLabel = (albumType == null || albumType.intValue() != 1) ? String.valueOf(albumUuid) : "fav";
                AnalyticsLogger.Companion.getInstance().logAlbumSaveImage(albumLabel, shareOrSaveImageData, true);
            }
            // The dialog is shown for every source screen, after the analytics call.
            String string = imagePreviewActivity.getString(R.string.save_image_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.save_image_message)");
            String string2 = imagePreviewActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
            DialogFactory.createOkDialog(imagePreviewActivity, string, string2, EmptyCallback.INSTANCE).show();
        }
        return Unit.INSTANCE;
    }
}
