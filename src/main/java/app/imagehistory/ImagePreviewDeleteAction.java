/*
 * Deletes the image shown in the preview slider. It notes the image's index among the slider
 * images, drops the image from the activity's list, and logs an analytics event that depends on
 * the activity's source. For gallery or calendar it then removes the image's database rows, tags
 * and file; for view_album it only unlinks the image from the album. Each deleting path ends by
 * passing the image and its old index to a BottomMultiSelectionBinding built on the activity,
 * either directly or through DeleteCallbackAction.
 */
package app.imagehistory;

import android.net.Uri;
import android.os.Bundle;

import analytics.AnalyticsLogger;
import app.album.WeldevikDatabaseClient;
import app.album.listeners.AlbumListItem;
import app.album.model.AlbumAndAlbumImagesRelationEntity;
import app.album.model.AlbumEntity;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import app.logging.Logger2;
import tracking.BundleBuilder;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ImagePreviewDeleteAction extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public ImagePreviewDeleteAction(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        ImagePreviewActivity a = this.activity;
        // Built once and used as the completion callback on every deleting path.
        BottomMultiSelectionBinding action = new BottomMultiSelectionBinding(a);

        ImagePreviewActivity.ImgSliderData imgSlider = a.sliderData;

        AlbumImageModel currentImage2 = imgSlider.currentImage;
        List imgList = imgSlider.images;

        Integer imgIndex;
        if (imgList != null) {
            // indexOf gives -1 when the image is absent from the slider list, and the index stays
            // null when there is no list.
            imgIndex = imgList.indexOf(currentImage2);
        } else {
            imgIndex = null;
        }

        ArrayList<AlbumImageModel> a5 = a.imageList;

        // The removal from the activity's list comes before any database work and is not undone if
        // that work throws.
        if (CollectionsKt.contains(a5, currentImage2)) {
            TypeIntrinsics.asMutableCollection(a5).remove(currentImage2);
        }

        AlbumImageModel currentImage = imgSlider.currentImage;
        WeldevikImageEntitiesModel entitiesModel;
        WeldevikImageEntity instaximgEnt;
        if (currentImage != null && (entitiesModel = currentImage.weldevikImageEntityModel) != null) {
            instaximgEnt = entitiesModel.weldevikImageEntity;
        } else {
            instaximgEnt = null;
        }

        if (instaximgEnt != null) {
            int imgSrcType;
            // Analytics codes: image type 0 logs as 1 and any other type as 2. Film type ordinals
            // 0, 1 and 2 log as 1, 2 and 3, and any later ordinal as 4.
            if (instaximgEnt.imageType == 0) {
                imgSrcType = 1;
            } else {
                imgSrcType = 2;
            }

            int imgFilmType = 2;
            int ordinal = FilmType.FilmTypes.fromFilmNumber(instaximgEnt.cardType).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        imgFilmType = 4;
                    } else {
                        imgFilmType = 3;
                    }
                }
            } else {
                imgFilmType = 1;
            }

            String src = a.getSource();
            if (Intrinsics.areEqual(src, "gallery")) {
                AnalyticsLogger logger = AnalyticsLogger.InstanceAccessor.get();
                String uuid = instaximgEnt.uuid;
                logger.getClass();
                AnalyticsLogger.logLibraryDeleteImage(uuid, imgSrcType, imgFilmType);
            } else if (Intrinsics.areEqual(src, "calendar")) {
                AnalyticsLogger logger = AnalyticsLogger.InstanceAccessor.get();
                Date eventDate = a.getEventDate();
                String eventName = a.getEventName();
                String uuid = instaximgEnt.uuid;
                logger.getClass();
                Intrinsics.checkNotNullParameter(uuid, "imageId");
                Bundle bundle = new Bundle();
                // The event fields are written twice with the same values, once into the Bundle
                // and once into the BundleBuilder, and both go to logEvent.
                String formattedDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "SimpleDateFormat(require\u2026etDefault()).format(this)");
                bundle.putString("event_date", formattedDate);
                bundle.putString("event_name", eventName);
                bundle.putString("image_id", uuid);
                String imgType = androidx.activity.q.b(imgSrcType);
                bundle.putString("image_type", imgType);
                String imgSize = androidx.appcompat.widget.u0_2.d(imgFilmType);
                bundle.putString("image_size", imgSize);

                BundleBuilder builder3 = new BundleBuilder();
                String formattedDate2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                Intrinsics.checkNotNullExpressionValue(formattedDate2, "SimpleDateFormat(require\u2026etDefault()).format(this)");
                builder3.put(formattedDate2, "event_date");
                builder3.put(eventName, "event_name");
                builder3.put(uuid, "image_id");
                builder3.put(imgType, "image_type");
                builder3.put(imgSize, "image_size");
                AnalyticsLogger.logEvent("cal_delete_image", bundle, builder3);
            } else {
                // Any other source counts as an album removal. Album type 1 is reported as "fav"
                // and others by their uuid; nothing is logged when the album entity is null.
                AlbumEntity albumEntity = a.getAlbumItem().albumEntity;
                if (albumEntity != null) {
                    Integer albumTypeInt = albumEntity.type;
                    String albumId = albumTypeInt == null || albumTypeInt.intValue() != 1 ? String.valueOf(albumEntity.uuid) : "fav";
                    AnalyticsLogger.InstanceAccessor.get().getClass();
                    AnalyticsLogger.logAlbumRemoveImage(1, albumId);
                }
            }
        }
        String sourceA = a.getSource();
        Unit unit;

        // Gallery and calendar deletes remove the image itself: album-image rows and the image row
        // by the image uid, then its tags and date tag.
        if (Intrinsics.areEqual(sourceA, "gallery") ? true : Intrinsics.areEqual(sourceA, "calendar")) {
            if (currentImage2 != null) {
                WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.get();
                long tagUID = currentImage2.weldevikImageEntityModel.weldevikImageEntity.uid;
                WeldevikDataBase var72 = client.weldevikDataBase;
                // Throws if the database field was never set.
                if (var72 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                    throw null;
                }
                var72.albumImagesDao().deleteByImageId(tagUID);

                WeldevikDatabaseClient client2 = WeldevikDatabaseClient.Companion.get();
                long uid = currentImage2.weldevikImageEntityModel.weldevikImageEntity.uid;
                WeldevikDataBase var121 = client2.weldevikDataBase;
                if (var121 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                    throw null;
                }
                var121.weldevikImageDao().deleteByUid(uid);

                WeldevikDatabaseClient.Companion.get().deleteImageTags(currentImage2.weldevikImageEntityModel.weldevikImageEntity.uid);
                WeldevikDatabaseClient.Companion.get().deleteDateTag(currentImage2.weldevikImageEntityModel.weldevikImageEntity.uid);

                String imagePath = currentImage2.weldevikImageEntityModel.weldevikImageEntity.imagePath;
                Unit deleted;
                // The file is deleted only if it exists, and the result of delete() is ignored, so
                // the callback runs whether or not the file went away.
                if (imagePath != null) {
                    File file = new File(Uri.parse(imagePath).getPath());
                    DeleteCallbackAction deleteCallback = new DeleteCallbackAction(action, currentImage2, imgIndex);
                    if (file.exists()) {
                        file.delete();
                    }
                    deleteCallback.invoke();
                    deleted = Unit.INSTANCE;
                } else {
                    deleted = null;
                }
                // With no path the rows are already gone, and the callback still runs before the
                // log.
                if (deleted == null) {
                    action.invoke(currentImage2, imgIndex);
                    Logger2.log(3, "Context:ImagePreviewActivity, Msg:image path is not available");
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else if (!Intrinsics.areEqual(sourceA, "view_album")) {
            unit = Unit.INSTANCE;
        } else {
            AlbumImageModel currentImage3 = imgSlider.currentImage;

            if (currentImage3 != null) {
                AlbumListItem albumItem = a.getAlbumItem();
                AlbumImagesEntity imgsEntity = currentImage3.albumImageEntity;
                // The album view only unlinks the image from this album and deletes its
                // album-image entity; the image row and file stay.
                AlbumAndAlbumImagesRelationEntity relationEntity =
                        new AlbumAndAlbumImagesRelationEntity(albumItem.albumEntity.uid, imgsEntity.uid);

                WeldevikDatabaseClient.Companion.get().getClass();
                WeldevikDatabaseClient.removeImageFromAlbum(relationEntity);
                WeldevikDatabaseClient.Companion.get().getClass();
                WeldevikDatabaseClient.deleteAlbumImage(imgsEntity);

                action.invoke(currentImage2, imgIndex);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        }
        // Only a null current image on a deleting path reaches this log, which reuses the path
        // message.
        if (unit == null) {
            Logger2.log(3, "Context:ImagePreviewActivity, Msg:image path is not available");
        }
        return Unit.INSTANCE;
    }

}
