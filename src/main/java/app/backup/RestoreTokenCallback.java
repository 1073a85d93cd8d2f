package app.backup;

import com.elsadex.weldevikUP.api.backup.model.GetRestoreKeyFileRequestModel;
import com.elsadex.weldevikUP.api.backup.model.RestoreTokenResponseModel;

import app.backup.api.BackupApi;
import app.backup.api.ResponseBodyHandler;
import api.ResponseConsumer;
import app.backup.api.ResponseErrorHandler;
import app.backup.api.RestoreTokenListener;
import app.backup.api.StorageClient;
import callback.ErrorConsumer;

/**
 * Handles the restore-token reply. On success it requests the key file with that token; otherwise
 * it reports a restore failure.
 */
public final class RestoreTokenCallback implements RestoreTokenListener {
    public final BackupRestoreManager screen;

    public RestoreTokenCallback(BackupRestoreManager backupRestoreManager) {
        this.screen = backupRestoreManager;
    }

    @Override
    public final void onReceived(int i, RestoreTokenResponseModel restoreTokenResponseModel) {
        String str;
        BackupRestoreManager backupRestoreManager = this.screen;
        // A nonzero status is passed on unchanged as the failure code.
        if (i != 0) {
            backupRestoreManager.showRestoreFailure(i);
            return;
        }
        if (restoreTokenResponseModel != null) {
            str = restoreTokenResponseModel.getRestoreToken();
        } else {
            str = null;
        }
        // obj stays null when no token arrived, whether the response or its token is null. That
        // leads to failure 1017 below.
        Object obj = null;
        if (str != null) {
            StorageClient storageClient = StorageClient.instance;
            RestoreJsonCallback restoreJsonCallback = new RestoreJsonCallback(backupRestoreManager, str);
            storageClient.getClass();
            zi.a0_2 retrofit = storageClient.retrofit;
            // retrofit must be initialised before this point; otherwise this throws.
            if (retrofit == null) {
                eh.j_2.m("retrofit");
                throw null;
            }
            mf.l_2 request = retrofit.b(BackupApi.class).getRestoreKeyFile(new GetRestoreKeyFileRequestModel("Backup_File_Info_Key", str))
                    .f(nf.a_2.a()).i(hg.a_2.b);
            // Success and error results both go to RestoreJsonCallback, which carries the token.
            ResponseBodyHandler responseBodyHandler = new ResponseBodyHandler(restoreJsonCallback);
            ResponseConsumer responseConsumer = new ResponseConsumer(0, responseBodyHandler);
            ResponseErrorHandler responseErrorHandler = new ResponseErrorHandler(restoreJsonCallback);
            ErrorConsumer errorConsumer = new ErrorConsumer(1, responseErrorHandler);
            request.c(new uf.e_2<>(responseConsumer, errorConsumer));
            obj = sg.i.a;
        }
        if (obj == null) {
            backupRestoreManager.showRestoreFailure(1017);
        }
    }
}
