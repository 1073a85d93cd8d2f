/*
 * Parses the received backup index JSON into a BackupDataModel, detecting which of two layouts it
 * uses, then prepares progress and starts the image restore. The model and its album entries are
 * stored on the BackupRestoreManager. touchY is set to the per-step share that
 * RestoreDownloadCallback later adds once per file. RestoreImagesAction is passed to uploadImage
 * as the completion step.
 */
package app.backup;

import android.widget.ProgressBar;

import app.backup.api.NameListener;
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONObject;

public final class RestoreJsonCallback implements NameListener {
    public final BackupRestoreManager owner;
    public final String restoreToken;

    public RestoreJsonCallback(BackupRestoreManager controller, String owner) {
        this.owner = controller;
        this.restoreToken = owner;
    }

    @Override
    public void onName(String json) {
        try {
            // A null or empty payload is ignored, with no callback and no error report.
            if (json == null || json.length() == 0) {
                return;
            }

            BackupRestoreManager manager = this.owner;
            String trimmedJson = kotlin.text.StringsKt.trim((CharSequence) json).toString();
            JSONObject obj = new JSONObject(trimmedJson);
            // file_keys is read with org.json and re-parsed by Gson only to test its shape; a
            // missing key makes JSONObject.get throw JSONException, which leaves through the catch
            // below.
            Object parsed = (new Gson()).fromJson(obj.get("file_keys").toString(), JsonElement.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(obj[\"fil\u2026 JsonElement::class.java)");
            JsonElement fileElement = (JsonElement) parsed;
            BackupDataModel model;
            // An object means the newer layout, whose file_keys maps directly onto
            // BackupDataModel.
            if (fileElement instanceof JsonObject) {
                com.google.gson.reflect.TypeToken newTypeToken = new FileInfoNewTypeToken();
                FileInfoNewModel newModel = (FileInfoNewModel) (new Gson()).fromJson(json, newTypeToken.getType());
                model = newModel.getFileKeys();
            } else {
                // An array means the older layout, a bare image list; any other value, such as a
                // string, number or null, is rejected with IllegalStateException.
                if (!(fileElement instanceof JsonArray)) {
                    throw new IllegalStateException("getBackupDataModel() : Unexpected JSON format");
                }

                com.google.gson.reflect.TypeToken oldTypeToken = new FileInfoOldTypeToken();
                FileInfoOldModel oldModel = (FileInfoOldModel) (new Gson()).fromJson(json, oldTypeToken.getType());
                List<WeldevikImage> images = oldModel.getFileKeys();
                // The old list is wrapped in a BackupDataModel whose other three arguments are
                // null.
                model = new BackupDataModel(null, images, null, null);
            }

            manager.backupDataModel = model;
            manager.albumEntries = BackupRestoreManager.collectAlbumEntries(manager);
            BackupDataModel restored = manager.backupDataModel;
            List<WeldevikImage> weldevikImages;
            float imageCount;
            if (restored != null && (weldevikImages = restored.getWeldevikImages()) != null) {
                imageCount = (float) weldevikImages.size();
            } else {
                imageCount = 0.0F;
            }

            List albumEntries = manager.albumEntries;
            // One step per image, one per album entry, plus one: 8 images and 1 album give 100/10
            // = 10 per step, and the bar starts at that first step.
            float step = manager.touchY = 100.0F / (imageCount + (albumEntries != null ? albumEntries.size() : 0.0F) + 1.0F);
            ProgressBar progressBar = manager.progressBar;
            if (progressBar != null) {
                progressBar.setProgress((int) step);
            }

            // The restore token goes both to the upload call and to its completion action.
            BackupRestoreManager.uploadImage(manager, this.restoreToken, new RestoreImagesAction(manager, this.restoreToken));
        } catch (Throwable thrown) {
            // Every failure, checked or not, propagates unchanged to whoever called onName.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(int responseCode) {
        this.owner.showRestoreFailure(responseCode);
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown; the
        // method never returns, and its RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
