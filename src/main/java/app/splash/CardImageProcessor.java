/*
 * Turns one captured card bitmap into a stored image record. invoke writes the bitmap to the
 * activity's temp directory and runs it through PhotoScanWrapper's mask step for the chosen card
 * type. It then scales both the masked result and the raw capture to that type's pixel size and
 * saves each as a PNG. Each saved file is rescaled by SplashActivity.createScaledImagePair, and
 * the resulting paths and size fill the shared entity model. The model is then saved to the
 * database, whose row id goes to ImportTaskStarter.
 */
package app.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Pair;
import android.util.Size;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper;

import java.io.File;
import java.util.ArrayList;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.backup2.ImageUtils2;
import app.backup2.PhotoUtils;
import app.backup2.ThumbnailUtils;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.bellenor.BelleNorActivity2;

/**
 * A one-argument function object whose constructor captures everything invoke needs, so it can run
 * later with only the card bitmap.
 */
public final class CardImageProcessor extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final FilmType cardType;
    public final Bitmap cardBitmap;
    public final WeldevikImageEntitiesModel entitiesModel;
    /**
     * Passed on to ImportTaskStarter, which calls it right after starting the import thread.
     */
    public final Function0<Unit> onComplete;
    public final String importAppId;

    public CardImageProcessor(Bitmap bitmap, FilmType filmType, WeldevikImageEntitiesModel weldevikImageEntitiesModel, SplashActivity splashActivity, String importId, OpenImageHistoryAction openImageHistoryAction) {
        super(1);
        this.activity = splashActivity;
        this.cardType = filmType;
        this.cardBitmap = bitmap;
        this.entitiesModel = weldevikImageEntitiesModel;
        this.onComplete = openImageHistoryAction;
        this.importAppId = importId;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap weldevikCard = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(weldevikCard, "weldevikCard");
        SplashActivity splashActivity = this.activity;
        // The bitmap goes to disk first because the mask step works from a Mat loaded back from
        // that file, with orientation applied by ImageUtils2.
        Uri temporaryPictureUri = PhotoUtils.saveBitmap(weldevikCard, PhotoUtils.getTempDirectory(splashActivity), "temp_original.png");
        FilmType cardType = this.cardType;
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Mat srcMat = new Mat();
        String path = temporaryPictureUri.getPath();
        // If the saved URI has no path, null is handed to bitmapToMat.
        Utils.bitmapToMat(path != null ? ImageUtils2.loadBitmapWithOrientation(path) : null, srcMat);
        // maskImage takes the source Mat and the card type and returns a file, which is decoded
        // back into a bitmap below.
        Uri fromFile = Uri.fromFile(PhotoScanWrapper.Companion.getShared().maskImage(srcMat, cardType));
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
        Bitmap decodeFile = BitmapFactory.decodeFile(fromFile.getPath());
        int pixelWidth = cardType.pixelWidth;
        int pixelHeight = cardType.pixelHeight;
        // The masked image and the raw capture are both forced to pixelWidth by pixelHeight, with
        // filtering, whatever their own aspect ratio.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, pixelWidth, pixelHeight, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(\n    …eight, true\n            )");
        Uri deSkewAppliedUri = PhotoUtils.saveBitmap(createScaledBitmap, PhotoUtils.getTempDirectory(splashActivity), "deSkewAppliedUri.png");
        File tempDirectory = PhotoUtils.getTempDirectory(splashActivity);
        // The thumbnail comes from the cardBitmap given to the constructor, not from the invoke
        // argument.
        Uri thumbnailUri = PhotoUtils.saveBitmap(this.cardBitmap, tempDirectory, "temp_thumbnail.png");
        Bitmap createScaledBitmap2 = Bitmap.createScaledBitmap(weldevikCard, pixelWidth, pixelHeight, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap2, "createScaledBitmap(\n    …eight, true\n            )");
        Uri originalImageUri = PhotoUtils.saveBitmap(createScaledBitmap2, PhotoUtils.getTempDirectory(splashActivity), "temp_thumbnail.png");
        ArrayList<ManualTag2> arrayList = new ArrayList<>();
        // Exactly one manual tag is attached: the launching intent's app_name extra, or the
        // literal text "null" when the extra is absent.
        String stringExtra = splashActivity.getIntent().getStringExtra("app_name");
        if (stringExtra == null) {
            stringExtra = "null";
        }
        arrayList.add(new ManualTag2(stringExtra));
        WeldevikImageEntitiesModel weldevikImageEntitiesModel = this.entitiesModel;
        WeldevikImageEntity weldevikImageEntity = weldevikImageEntitiesModel.weldevikImageEntity;
        weldevikImageEntity.cardType = cardType.id;
        // This replaces any tag list already on the model; ImportTask later counts these tags and
        // reads their names.
        weldevikImageEntitiesModel.manualTagEntityList = arrayList;
        // Each saved URI is reduced to its file path and reparsed; a null path falls back to the
        // string form of Uri.EMPTY.
        String path2 = deSkewAppliedUri.getPath();
        if (path2 == null) {
            path2 = Uri.EMPTY.toString();
        }
        Uri parse = Uri.parse(path2);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(cardImageUri.path ?: Uri.EMPTY.toString())");
        // createScaledImagePair returns the new image URI first and its Size second; all three
        // images use the card type rebuilt from its id.
        Pair pair = SplashActivity.createScaledImagePair(splashActivity, parse, FilmType.FilmTypes.fromFilmNumber(cardType.id));
        Uri componentA = (Uri) pair.first;
        Size componentB = (Size) pair.second;
        String path3 = thumbnailUri.getPath();
        if (path3 == null) {
            path3 = Uri.EMPTY.toString();
        }
        Uri parse2 = Uri.parse(path3);
        Intrinsics.checkNotNullExpressionValue(parse2, "parse(thumbnailImageUri?\u2026 ?: Uri.EMPTY.toString())");
        Pair pair2 = SplashActivity.createScaledImagePair(splashActivity, parse2, FilmType.FilmTypes.fromFilmNumber(cardType.id));
        Uri componentA2 = (Uri) pair2.first;
        Size componentB2 = (Size) pair2.second;
        String path4 = originalImageUri.getPath();
        if (path4 == null) {
            path4 = Uri.EMPTY.toString();
        }
        Uri parse3 = Uri.parse(path4);
        Intrinsics.checkNotNullExpressionValue(parse3, "parse(originalImageUri.p… ?: Uri.EMPTY.toString())");
        Pair pair3 = SplashActivity.createScaledImagePair(splashActivity, parse3, FilmType.FilmTypes.fromFilmNumber(cardType.id));
        Uri componentA3 = (Uri) pair3.first;
        Size componentB3 = (Size) pair3.second;
        // imagePath, width and height all come from the masked image; the other two pairs supply
        // only the thumbnail and original paths.
        weldevikImageEntity.imagePath = componentA.toString();
        // The original is copied once more through createTempPngUri; if that returns null,
        // originalImagePath is stored as null.
        Uri originalImageCopyUri = BelleNorActivity2.createTempPngUri(splashActivity, componentA3);
        weldevikImageEntity.originalImagePath = originalImageCopyUri != null ? originalImageCopyUri.getPath() : null;
        weldevikImageEntity.width = componentB.getWidth();
        weldevikImageEntity.height = componentB.getHeight();
        weldevikImageEntity.thumbnailImageImagePath = componentA2.toString();
        weldevikImageEntity.imageType = 1;
        ThumbnailUtils.saveThumbnail(splashActivity, weldevikImageEntity, NoOpUriCallback.INSTANCE);
        // The album link pairs this uid with the all-photos album id and passes null for the other
        // leading fields.
        long j = weldevikImageEntity.uid;
        WeldevikDatabaseClient.Companion.getInstance().getClass();
        AlbumImagesEntity albumImagesEntity = new AlbumImagesEntity(null, null, null, null, null, j, WeldevikDatabaseClient.getAllPhotosAlbumId(), 1023);
        AlbumImageModel albumImageModel = new AlbumImageModel(albumImagesEntity, weldevikImageEntitiesModel);
        // The save callback receives the row id; ImportTaskStarter pairs it with the rescaled
        // thumbnail URI componentA2.
        WeldevikDatabaseClient.Companion.getInstance().saveWeldevikImage(albumImageModel, false, new ImportTaskStarter(this.onComplete, splashActivity, this.cardType, this.importAppId, componentA2, this.entitiesModel));
        return Unit.INSTANCE;
    }
}
