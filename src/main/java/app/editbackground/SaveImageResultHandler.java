/*
 * Handles the result of saving an image. On success it fills the share/save data with the image
 * id, type and size class, then sends an analytics event chosen by how the activity was entered.
 * It then shows a one-button confirmation dialog. On failure it only writes a log line. Entry mode
 * 1 picks a gallery, calendar or album event from the intent's imageHistoryType; any other mode
 * sends a scan_save_image event carrying the background settings.
 */
package app.editbackground;

import android.os.Bundle;

import androidx.appcompat.widget.u0_2;
import androidx.fragment.app.a_2;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.extractor.mp4.c_2;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import analytics.AnalyticsLogger;
import app.dispatch.LayoutMode;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import weldevik.model.ShareOrSaveImageData;
import app.logging.Logger2;
import tracking.BundleBuilder;
import app.backup2.DialogFactory;

import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageResultHandler extends Lambda implements Function1 {
    public final EditImageBackgroundActivity activity;

    public SaveImageResultHandler(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(1);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        if (booleanValue) {
            // The entity may be null; then imageId becomes null and imageType becomes 2, the same
            // as for any entity whose imageType is not 0.
            WeldevikImageEntity weldevikImageEntity = editImageBackgroundActivity.getImageEntity();
            String albumUuid = null;
            ShareOrSaveImageData shareOrSaveImageData = editImageBackgroundActivity.getShareData();
            shareOrSaveImageData.imageId = weldevikImageEntity != null ? weldevikImageEntity.uuid : null;
            boolean z10 = weldevikImageEntity != null && weldevikImageEntity.imageType == 0;
            shareOrSaveImageData.imageType = z10 ? 1 : 2;
            // The film type ordinal maps to the size class: 0 gives 1, 1 gives 2, 2 gives 3, and
            // any other ordinal keeps the default 4.
            int ordinal = FilmType.FilmTypes.fromFilmNumber(editImageBackgroundActivity.getCardType()).ordinal();
            int imageSize = 4;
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
            shareOrSaveImageData.imageSize = imageSize;
            int entryMode = editImageBackgroundActivity.getPreviousActivity();
            // The entryMode != 0 test is implied by == 1. Only mode 1 takes this branch; every
            // other value, including 0, goes to the scan event below.
            if (entryMode != 0 && entryMode == 1) {
                String stringExtra = editImageBackgroundActivity.getIntent().getStringExtra("imageHistoryType");
                // With mode 1 but no imageHistoryType extra, no analytics event is sent, though
                // the dialog is still shown.
                if (stringExtra != null) {
                    if (Intrinsics.areEqual(stringExtra, "gallery")) {
                        Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
                        // getClass() only dereferences the accessor's result, so a null instance
                        // would throw here; the logging call itself is static.
                        AnalyticsLogger.InstanceAccessor.get().getClass();
                        AnalyticsLogger.logLibrarySaveImage(shareOrSaveImageData, false);
                    } else if (Intrinsics.areEqual(stringExtra, "calendar")) {
                        Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.InstanceAccessor.get();
                        // If the calendarDate extra is missing, the current time is used as the
                        // event date.
                        Date date = new Date(editImageBackgroundActivity.getIntent().getLongExtra("calendarDate", new Date().getTime()));
                        String stringExtra2 = editImageBackgroundActivity.getIntent().getStringExtra("eventName");
                        analyticsLogger.getClass();
                        AnalyticsLogger.logCalendarSaveImage(date, stringExtra2, shareOrSaveImageData);
                    } else {
                        // Any history type other than gallery or calendar is treated as an album.
                        // A missing albumId extra defaults to 0 and is still looked up through the
                        // database client.
                        long longExtra = editImageBackgroundActivity.getIntent().getLongExtra("albumId", 0L);
                        Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                        WeldevikDatabaseClient weldevikDatabaseClient = WeldevikDatabaseClient.Companion.get();
                        Long albumId = Long.valueOf(longExtra);
                        weldevikDatabaseClient.getClass();
                        // The album details may be null, or may lack an album entity; then both
                        // the type and the uuid stay null.
                        AlbumImageEntitiesModel albumWithImages = WeldevikDatabaseClient.getAlbumDetails(albumId);
                        AlbumEntity albumEntity;
                        Integer albumType;
                        if (albumWithImages != null && (albumEntity = albumWithImages.albumEntity) != null) {
                            albumType = albumEntity.type;
                        } else {
                            albumType = null;
                        }
                        if (albumWithImages != null) {
                            AlbumEntity entity = albumWithImages.albumEntity;
                            if (entity != null) {
                                albumUuid = entity.uuid;
                            }
                        }
                        // Album type 1 is labelled fav. Otherwise String.valueOf gives the uuid,
                        // or the text null when no album was found.
                        String albumLabel = albumType == null || albumType.intValue() != 1 ? String.valueOf(albumUuid) : "fav";
                        Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger.InstanceAccessor.get().getClass();
                        AnalyticsLogger.logAlbumSaveImage(albumLabel, shareOrSaveImageData, false);
                    }
                }
            } else {
                Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
                AnalyticsLogger.InstanceAccessor.get().getClass();
                // Two payloads with the same keys and values are built: a platform Bundle and a
                // BundleBuilder. Both are handed to logEvent together.
                Bundle bundle = new Bundle();
                bundle.putString("image_size", u0_2.d(shareOrSaveImageData.imageSize));
                bundle.putString("bg_type", a_2.d(shareOrSaveImageData.bgType));
                // Layout ordinal 0 logs bg_color and adds the image settings only when bgColor
                // equals image. Ordinal 1 always adds them. Other ordinals log just the image size
                // and background type.
                int b10 = LayoutMode.ordinalOf(shareOrSaveImageData.bgType);
                if (b10 != 0) {
                    if (b10 == 1) {
                        bundle.putInt("bg_image_zoom", shareOrSaveImageData.bgImageZoom);
                        bundle.putInt("bg_image_rotation", shareOrSaveImageData.bgImageRotation);
                        bundle.putString("bg_image_filter", c_2.g(shareOrSaveImageData.bgImageFilter));
                        bundle.putInt("bg_image_correction_brt", shareOrSaveImageData.bgImageCorrectionBrt);
                        bundle.putInt("bg_image_correction_con", shareOrSaveImageData.bgImageCorrectionCon);
                        bundle.putInt("bg_image_correction_sat", shareOrSaveImageData.bgImageCorrectionSat);
                        bundle.putInt("bg_image_correction_blur", shareOrSaveImageData.bgImageCorrectionBlur);
                    }
                } else {
                    bundle.putString("bg_color", shareOrSaveImageData.bgColor);
                    if (Intrinsics.areEqual(shareOrSaveImageData.bgColor, "image")) {
                        bundle.putInt("bg_image_zoom", shareOrSaveImageData.bgImageZoom);
                        bundle.putInt("bg_image_rotation", shareOrSaveImageData.bgImageRotation);
                        bundle.putString("bg_image_filter", c_2.g(shareOrSaveImageData.bgImageFilter));
                        bundle.putInt("bg_image_correction_brt", shareOrSaveImageData.bgImageCorrectionBrt);
                        bundle.putInt("bg_image_correction_con", shareOrSaveImageData.bgImageCorrectionCon);
                        bundle.putInt("bg_image_correction_sat", shareOrSaveImageData.bgImageCorrectionSat);
                        bundle.putInt("bg_image_correction_blur", shareOrSaveImageData.bgImageCorrectionBlur);
                    }
                }
                Unit unit = Unit.INSTANCE;
                // BundleBuilder.put takes the value first and the key second, the reverse of
                // Bundle's argument order.
                BundleBuilder bundleBuilder = new BundleBuilder();
                bundleBuilder.put(u0_2.d(shareOrSaveImageData.imageSize), "image_size");
                bundleBuilder.put(a_2.d(shareOrSaveImageData.bgType), "bg_type");
                int b11 = LayoutMode.ordinalOf(shareOrSaveImageData.bgType);
                if (b11 != 0) {
                    if (b11 == 1) {
                        bundleBuilder.put(shareOrSaveImageData.bgImageZoom, "bg_image_zoom");
                        bundleBuilder.put(shareOrSaveImageData.bgImageRotation, "bg_image_rotation");
                        bundleBuilder.put(c_2.g(shareOrSaveImageData.bgImageFilter), "bg_image_filter");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionBrt, "bg_image_correction_brt");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionCon, "bg_image_correction_con");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionSat, "bg_image_correction_sat");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionBlur, "bg_image_correction_blur");
                    }
                } else {
                    bundleBuilder.put(shareOrSaveImageData.bgColor, "bg_color");
                    if (Intrinsics.areEqual(shareOrSaveImageData.bgColor, "image")) {
                        bundleBuilder.put(shareOrSaveImageData.bgImageZoom, "bg_image_zoom");
                        bundleBuilder.put(shareOrSaveImageData.bgImageRotation, "bg_image_rotation");
                        bundleBuilder.put(c_2.g(shareOrSaveImageData.bgImageFilter), "bg_image_filter");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionBrt, "bg_image_correction_brt");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionCon, "bg_image_correction_con");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionSat, "bg_image_correction_sat");
                        bundleBuilder.put(shareOrSaveImageData.bgImageCorrectionBlur, "bg_image_correction_blur");
                    }
                }
                AnalyticsLogger.logEvent("scan_save_image", bundle, bundleBuilder);
            }
            // The dialog shows after every successful save, whichever analytics branch ran, and
            // its button runs EmptyAction, which does nothing.
            String string = editImageBackgroundActivity.getString(R.string.save_image_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.save_image_message)");
            String string2 = editImageBackgroundActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
            DialogFactory.createSingleButtonDialog(editImageBackgroundActivity, string, string2, EmptyAction.INSTANCE).show();
        } else {
            // A failed save shows no dialog; only a log line naming the activity's class is
            // written.
            Logger2.log(4, "context: " + editImageBackgroundActivity.getClass().getSimpleName() + "-image saving failed");
        }
        return Unit.INSTANCE;
    }
}
