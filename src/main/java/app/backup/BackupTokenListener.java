package app.backup;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.FileInfoJsonModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.backup.api.BackupListener;
import app.backup.api.StorageClient;
import kotlin.Unit;

/**
 * The answer to the backup's "store" request. With a token (0) it uploads the images one by one,
 * then the album backgrounds, then the backup info file (Backup_File_Info_Key: the backup model
 * that a restore reads first), and completes the store for the e-mail address; any other code
 * shows the backup failure.
 */
public final class BackupTokenListener implements BackupListener {
    public static final String INFO_KEY = "Backup_File_Info_Key";
    public final BackupRestoreManager host;
    public final String email;

    public BackupTokenListener(BackupRestoreManager host, String email) {
        this.host = host;
        this.email = email;
    }

    @Override
    public void onIndex(int index) {
        if (index != 0) {
            host.showBackupFailure(index);
            return;
        }
        BackupRestoreManager.backupNextImage(host, email, () -> {
            BackupRestoreManager.uploadAlbumFile(0, host, email, host.albumEntries, () -> {
                uploadInfoFile();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private void uploadInfoFile() {
        File info = new File(host.context.getCacheDir(), INFO_KEY + ".json");
        try (FileWriter writer = new FileWriter(info)) {
            writer.write(new Gson().toJson(new FileInfoJsonModel(INFO_KEY, host.backupDataModel)));
        } catch (IOException e) {
            host.showBackupFailure(1028);
            return;
        }
        StorageClient.instance.uploadFile(INFO_KEY, info, answer -> {
            new CompleteStoreCallback(host, email).onIndex(answer != null ? 0 : 1030);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackupCompleted(BackupCompletedResponse response) {
    }
}
