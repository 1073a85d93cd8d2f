/*
 * Runs on a worker thread after an imported card has been saved, and sends analytics about it. run
 * turns the saved row id into the image's UUID through the database DAO and logs an
 * import_complete event. It then starts ImageAnalyzer on the thumbnail file. Last, it logs an
 * ImageMetaData record built from the entity model's tags, date and location. Every value comes
 * from the fields set by ImportTaskStarter, and nothing is written back to the model.
 */
package app.splash;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.u0_2;

import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import analytics.AnalyticsLogger;
import app.album.WeldevikDatabaseClient;
import app.analysis.ImageAnalyzer;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.LocationTagEntity;
import app.film.FilmType;
import app.film.Region;
import app.preferences.AppPreferences;
import weldevik.model.ImageMetaData;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import tracking.BundleBuilder;

public final class ImportTask implements Runnable {
    public final SplashActivity activity;
    public final FilmType cardType;
    public final Uri thumbnailSavedPath;
    public final WeldevikImageEntitiesModel entitiesModel;
    public final String importAppId;
    /**
     * Database row id of the saved image, as delivered through the save callback.
     */
    public final long rowId;

    public ImportTask(long j, SplashActivity splashActivity, FilmType filmType, String importId, Uri uri, WeldevikImageEntitiesModel weldevikImageEntitiesModel) {
        this.rowId = j;
        this.activity = splashActivity;
        this.cardType = filmType;
        this.importAppId = importId;
        this.thumbnailSavedPath = uri;
        this.entitiesModel = weldevikImageEntitiesModel;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        FilmType selectedType = this.cardType;
        Intrinsics.checkNotNullParameter(selectedType, "$selectedType");
        String importId = this.importAppId;
        Intrinsics.checkNotNullParameter(importId, "$importAppId");
        Uri thumbnailSavedPath = this.thumbnailSavedPath;
        Intrinsics.checkNotNullParameter(thumbnailSavedPath, "$thumbnailSavedPath");
        WeldevikImageEntitiesModel weldevikImageEntitiesModel = this.entitiesModel;
        Intrinsics.checkNotNullParameter(weldevikImageEntitiesModel, "$weldevikImageEntitiesModel");
        WeldevikDataBase weldevikDataBase = WeldevikDatabaseClient.Companion.getInstance().weldevikDataBase;
        // If the database client's weldevikDataBase was never set, run throws here before any
        // analytics are sent.
        if (weldevikDataBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
            throw null;
        }
        // The DAO is queried directly on this thread; the returned UUID string keys every event
        // below.
        String imageId = weldevikDataBase.weldevikImageDao().getUuidByUid(this.rowId);
        int filmNumber = selectedType.id;
        // Converting the id to a FilmType and back gives the normalized film number used for
        // image_size and for the metadata.
        int importedSize = FilmType.FilmTypes.toFilmNumber(FilmType.FilmTypes.fromFilmNumber(filmNumber));
        Lazy lazy = AnalyticsLogger.lazyInstance;
        AnalyticsLogger.InstanceAccessor.get().getClass();
        // "import_complete" event, sent both as a Bundle and as a property set
        Bundle bundle = new Bundle();
        bundle.putString("image_id", imageId);
        String imageSizeName = u0_2.d(importedSize);
        bundle.putString("image_size", imageSizeName);
        bundle.putString("import_app_id", importId);
        // date_time is local time written as fourteen digits, from year down to second, using the
        // default locale.
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        bundle.putString("date_time", dateTime);
        BundleBuilder properties = new BundleBuilder();
        // Here put is called with the value first and the key second, the reverse order of
        // Bundle.putString.
        properties.put(imageId, "image_id");
        properties.put(imageSizeName, "image_size");
        properties.put(importId, "import_app_id");
        String propertiesDateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        properties.put(propertiesDateTime, "date_time");
        AnalyticsLogger.logEvent("import_complete", bundle, properties);
        FilmType fromFilmNumber = FilmType.FilmTypes.fromFilmNumber(filmNumber);
        String path = Uri.parse(thumbnailSavedPath.toString()).getPath();
        // Analysis runs on the thumbnail's path, reparsed from its string form, and reports to an
        // ImageAnalyticsLogger for the same image id.
        new ImageAnalyzer().analyze(splashActivity, path, fromFilmNumber, 0, new ImageAnalyticsLogger(imageId));
        int imageSize = FilmType.FilmTypes.toFilmNumber(FilmType.FilmTypes.fromFilmNumber(filmNumber));
        Lazy lazy2 = AppPreferences.instanceLazy;
        Region currentAppRegion = AppPreferences.AppPreferencesCompanion.getInstance().getCurrentAppRegion();
        List<ManualTag2> list = weldevikImageEntitiesModel.manualTagEntityList;
        // Tag names are copied in order; a null tag list gives an empty name list and a tag count
        // of 0.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (ManualTag2 manualTag2 : list) {
                arrayList.add(manualTag2.name);
            }
        }
        AnalyticsLogger.InstanceAccessor.get().getClass();
        DateTagEntity dateTagEntity = weldevikImageEntitiesModel.dateTagEntity;
        LocationTagEntity locationTagEntity = weldevikImageEntitiesModel.locationTagEntity;
        // Region JPN is sent as 2 and any other region as 1. A missing date entity sends a null
        // date. Latitude and longitude are either both present or both null, depending on the
        // location entity.
        AnalyticsLogger.logImageMetadata(new ImageMetaData(imageId, 2, imageSize,
                dateTagEntity != null ? dateTagEntity.date : null,
                locationTagEntity != null ? Double.valueOf(locationTagEntity.latitude) : null,
                locationTagEntity != null ? Double.valueOf(locationTagEntity.longitude) : null,
                currentAppRegion == Region.JPN ? 2 : 1, list != null ? list.size() : 0, arrayList));
    }
}
