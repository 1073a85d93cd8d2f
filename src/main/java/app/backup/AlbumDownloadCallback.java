/*
 * Restores one album image and moves the album restore chain forward. On each call it advances the
 * manager's shared progress counter. It then maps the backup album's type to a local album kind
 * and picks a file name and target folder. The response body is decoded to a bitmap, saved under a
 * temp directory and copied into that folder. Only then does NextStepAction restore the next album
 * or run the completion callback. Every field is fixed when the callback is built, so the next
 * step reuses the same album list, email and done callback.
 */
package app.backup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.sub_models.Album;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.album.WeldevikDatabaseClient;
import app.backup.api.FileListener;
import app.dispatch.LayoutMode;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.backup2.PhotoUtils;

public final class AlbumDownloadCallback implements FileListener {
    /**
     * Manager shared by the whole restore chain; its touchX, touchY, progressBar and context are
     * read or changed here.
     */
    public final BackupRestoreManager screen;
    public final Album $album;
    public final File $file;
    public final boolean $isListView;
    public final int $stepIndex;
    /**
     * One entry per album step; $stepIndex is this callback's position in the list, and
     * NextStepAction uses both to pick the next entry.
     */
    public final List<kotlin.Triple<Boolean, File, Album>> $albums;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;
    public final String $email;

    public AlbumDownloadCallback(BackupRestoreManager backupRestoreManager, Album album, File file, boolean isListView, int stepIndex,
            List<? extends kotlin.Triple<Boolean, ? extends File, Album>> albums, kotlin.jvm.functions.Function0<kotlin.Unit> onDone, String email) {
        this.screen = backupRestoreManager;
        this.$album = album;
        this.$file = file;
        this.$isListView = isListView;
        this.$stepIndex = stepIndex;
        // The cast only changes the static element type so the wildcard list fits the field; the
        // same list object is kept.
        this.$albums = (List<kotlin.Triple<Boolean, File, Album>>) (List) albums;
        this.$onDone = onDone;
        this.$email = email;
    }

    @Override
    public final void onFileReceived(okhttp3.ResponseBody body) {
        BackupRestoreManager backupRestoreManager = this.screen;
        // touchX accumulates progress and touchY is the per-step increment, so with touchX 40.0
        // and touchY 12.5 the bar moves to roundToInt(52.5) = 53.
        backupRestoreManager.touchX += backupRestoreManager.touchY;
        ProgressBar backupProgressBar = backupRestoreManager.progressBar;
        // Throws if the manager has no progress bar at this point, before anything is written.
        kotlin.jvm.internal.Intrinsics.checkNotNull(backupProgressBar);
        backupProgressBar.setProgress(kotlin.math.MathKt.roundToInt(backupRestoreManager.touchX));
        BackupRestoreManager backupRestoreManager2 = this.screen;
        // Built before the body check. It only runs after the image is copied, so a null body
        // moves the bar but runs neither the next step nor $onDone.
        NextStepAction nextStepAction = new NextStepAction(this.$stepIndex, backupRestoreManager2, this.$email, this.$albums, this.$onDone);
        backupRestoreManager2.getClass();
        if (body != null) {
            Album album = this.$album;
            Integer type = album.getType();
            // Backup album types 0..3 map to local album kinds 1..4; anything else falls back to 1
            int albumKind;
            if (type == null || type.intValue() != 0) {
                albumKind = 2;
                if (type == null || type.intValue() != 1) {
                    if (type != null && type.intValue() == 2) {
                        albumKind = 3;
                    } else if (type != null && type.intValue() == 3) {
                        albumKind = 4;
                    } else {
                        albumKind = 1;
                    }
                }
            } else {
                albumKind = 1;
            }
            // The ordinal of the mapped kind, not the raw type, decides the naming rule below.
            int kindOrdinal = LayoutMode.ordinal(albumKind);
            String fileName;
            // Kinds with ordinal 0, 1 or 3 take their file name from the local album of that kind
            // when it supplies a cover image name.
            // All others use the downloaded file's name in lower case, so "IMG_01.PNG" becomes
            // "img_01.png".
            if (kindOrdinal != 0 && kindOrdinal != 1 && kindOrdinal != 3) {
                String name = this.$file.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
                fileName = name.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } else {
                kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
                WeldevikDatabaseClient.Companion.getInstance().getClass();
                // Looks up local albums of the mapped kind; only the first one's entity is
                // consulted for a cover image name.
                List albumsByType = WeldevikDatabaseClient.getAlbumByType(albumKind);
                String imageName = null;
                AlbumImageEntitiesModel albumImageEntitiesModel;
                if (albumsByType != null) {
                    albumImageEntitiesModel = (AlbumImageEntitiesModel) kotlin.collections.CollectionsKt.firstOrNull(albumsByType);
                } else {
                    albumImageEntitiesModel = null;
                }
                if (albumImageEntitiesModel != null) {
                    AlbumEntity albumEntity = albumImageEntitiesModel.albumEntity;
                    if (albumEntity != null) {
                        imageName = albumEntity.coverImageName;
                    }
                }
                // With cover name "cover7" the file becomes "cover7.png"; with no album, entity or
                // cover name it falls back to the lower-cased downloaded name.
                fileName = imageName != null ? imageName + ".png" : this.$file.getName().toLowerCase(Locale.ROOT);
            }
            Integer albumType = album.getType();
            // Type 3 always goes to Album/Calendar whatever $isListView says; other types choose
            // between the list and box folders by that flag.
            String directory = albumType != null && albumType.intValue() == 3 ? "Album/Calendar" : this.$isListView ? "Album/ListView" : "Album/BoxView";
            // decodeStream returns null for data it cannot decode, and the check on the next line
            // then throws instead of saving an empty image.
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bmp");
            Context context = backupRestoreManager2.context;
            // The bitmap is first written into the temp directory under the chosen name, and that
            // saved path becomes the source Uri for the copy.
            Uri tempUri = Uri.parse(PhotoUtils.saveBitmap(bitmap, PhotoUtils.getTempDirectory(context), fileName).getPath());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tempUri, "parse(tempPath.path)");
            // The copy keeps the same file name inside the chosen album folder.
            PhotoUtils.copyImageToDir(context, tempUri, fileName, directory);
            // Advancing only after the copy keeps steps in order, so the next download starts once
            // this image is in place.
            nextStepAction.invoke();
        }
    }

    @Override
    public final void onError(int errorCode) {
        // A download error ends the chain here: the manager shows the failure for this code and no
        // next step or $onDone runs.
        this.screen.showRestoreFailure(errorCode);
    }
}
