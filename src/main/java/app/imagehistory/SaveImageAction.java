/*
 * Runs after an image save attempt and receives whether it succeeded. On success it resets the
 * activity's share or save record to fixed background values and sets the image id, type and size
 * derived from the entity. It logs an analytics save event that depends on the history type the
 * screen was opened with: gallery, calendar or album. Last, it shows an OK dialog with a no-op
 * button handler.
 */
package app.imagehistory;

import analytics.AnalyticsLogger;
import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.backup2.DialogFactory;
import app.backup2.PhotoUtils;
import androidx.fragment.app.FragmentActivity;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.instaxup.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import weldevik.model.ShareOrSaveImageData;
import kotlin.Unit;
import kotlin.Lazy;

import java.util.Date;

/**
 * Used as the callback given to save, so invoke receives the Boolean outcome of the
 * rotate-and-save.
 */
public final class SaveImageAction extends Lambda implements Function1 {
    public final ImagePreviewZoomableActivity activity;
    public final WeldevikImageEntity imageEntity;

    public SaveImageAction(ImagePreviewZoomableActivity activity, WeldevikImageEntity imageEntity) {
        super(1);
        this.activity = activity;
        this.imageEntity = imageEntity;
    }

    /**
     * Saves the image at filePath, turned by degrees, to the gallery (Pictures/WELDEVIK UP); the
     * callback hears whether it worked.
     */
    public static void save(FragmentActivity activity, String filePath, float degrees, Function1 callback) {
        PhotoUtils.rotateAndSaveImage(activity, filePath, degrees, callback);
    }

    @Override
    public final Object invoke(Object obj) {
        // On a false result nothing is logged and no dialog is shown; only Unit is returned.
        if (((Boolean) obj).booleanValue()) {
            ImagePreviewZoomableActivity imagePreviewZoomableActivity = this.activity;
            // The activity's existing record is changed in place, so its earlier contents are
            // overwritten.
            ShareOrSaveImageData saveImageData = imagePreviewZoomableActivity.pageTransitionConfig;
            Intrinsics.checkNotNullParameter(saveImageData, "<this>");
            // The size starts at 4 and is only lowered by the film type mapping below.
            int imageSize = 4;
            saveImageData.imageSize = 4;
            saveImageData.bgType = 1;
            saveImageData.bgColor = "no_color";
            saveImageData.bgImageZoom = 0;
            // Rotation and the brightness, contrast and saturation corrections are reset to 50,
            // while zoom and blur are reset to 0.
            saveImageData.bgImageRotation = 50;
            saveImageData.bgImageCorrectionBrt = 50;
            saveImageData.bgImageCorrectionCon = 50;
            saveImageData.bgImageCorrectionSat = 50;
            saveImageData.bgImageCorrectionBlur = 0;
            WeldevikImageEntity imageEntity = this.imageEntity;
            saveImageData.imageId = imageEntity.uuid;
            // An image type of 0 is recorded as 1; every other value is recorded as 2.
            saveImageData.imageType = imageEntity.imageType == 0 ? 1 : 2;
            // film type order 0, 1, 2 maps to size 1, 2, 3; any other keeps 4
            int ordinal = FilmType.FilmTypes.fromFilmNumber(imageEntity.cardType).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        imageSize = 3;
                    }
                } else {
                    // Example: a film type with ordinal 1 gives imageSize 2, and ordinal 5 keeps
                    // 4.
                    imageSize = 2;
                }
            } else {
                imageSize = 1;
            }
            saveImageData.imageSize = imageSize;
            Lazy lazyPreferences = AppPreferences.lazyInstance;
            saveImageData.shareAppId = AppPreferences.AppPreferencesCompanion.getInstance().getShareAppPackageName();
            // Without the history type extra no event is logged, but the confirmation dialog still
            // appears.
            String stringExtra = imagePreviewZoomableActivity.getIntent().getStringExtra("imageHistoryType");
            if (stringExtra != null) {
                if (Intrinsics.areEqual(stringExtra, "gallery")) {
                    Lazy lazyLogger = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger.Companion.getInstance().getClass();
                    // Gallery saves pass true as the last argument, while album saves below pass
                    // false.
                    AnalyticsLogger.logLibrarySaveImage(saveImageData, true);
                } else if (Intrinsics.areEqual(stringExtra, "calendar")) {
                    Lazy lazyLogger = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                    // When the intent has no calendar date, the current time is used.
                    Date date = new Date(imagePreviewZoomableActivity.getIntent().getLongExtra("calendarDate", new Date().getTime()));
                    String eventName = imagePreviewZoomableActivity.getIntent().getStringExtra("eventName");
                    logger.getClass();
                    AnalyticsLogger.logCalendarSaveImage(date, eventName, saveImageData);
                } else {
                    // A missing album id becomes 0 before the database lookup.
                    long longExtra = imagePreviewZoomableActivity.getIntent().getLongExtra("albumId", 0L);
                    Lazy lazyClient = WeldevikDatabaseClient.lazyInstance;
                    WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
                    Long albumId = longExtra;
                    client.getClass();
                    AlbumImageEntitiesModel album = WeldevikDatabaseClient.getAlbum(albumId);
                    String albumName = null;
                    AlbumEntity albumEntity;
                    Integer albumType;
                    // A missing album or album entity leaves both the type and the name null.
                    if (album != null && (albumEntity = album.albumEntity) != null) {
                        albumType = albumEntity.type;
                    } else {
                        albumType = null;
                    }
                    if (album != null) {
                        AlbumEntity albumEntity2 = album.albumEntity;
                        if (albumEntity2 != null) {
                            albumName = albumEntity2.title;
                        }
                    }
                    // Type 1 logs the label "fav". Any other type uses the title, and
                    // String.valueOf turns a null title into the text "null".
                    String albumLabel = albumType == null || albumType.intValue() != 1 ? String.valueOf(albumName) : "fav";
                    Lazy lazyLogger = AnalyticsLogger.lazyInstance;
                    AnalyticsLogger.Companion.getInstance().getClass();
                    AnalyticsLogger.logAlbumSaveImage(albumLabel, saveImageData, false);
                }
            }
            String string = imagePreviewZoomableActivity.getString(R.string.save_image_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.save_image_message)");
            String string2 = imagePreviewZoomableActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
            // The dialog is only shown, never stored; its button runs EmptyDialogAction and so
            // does nothing more.
            DialogFactory.createOkDialog(imagePreviewZoomableActivity, string, string2, EmptyDialogAction.INSTANCE).show();
        }
        return Unit.INSTANCE;
    }
}
