/*
 * Reacts to the server's restore-token reply. A non-zero code shows a restore failure at once. If
 * the code is 0 and a token is present, a request for the restore key file is sent with a fixed
 * key name and that token. The reply body and any error both go to a RestoreJsonCallback that
 * holds the same token, on the main thread. A zero code with no token shows failure 1017.
 */
package app.backup;

import com.elsadex.weldevikUP.api.backup.model.GetRestoreKeyFileRequestModel;
import com.elsadex.weldevikUP.api.backup.model.RestoreTokenResponseModel;

import app.backup.api.BackupApi;
import app.backup.api.ResponseBodyHandler;
import app.backup.api.ResponseErrorHandler;
import app.backup.api.RestoreTokenListener;
import app.backup.api.StorageClient;
import app.backup.api.TaggedConsumer;

public final class RestoreTokenCallback implements RestoreTokenListener {
    public final BackupRestoreManager screen;

    public RestoreTokenCallback(BackupRestoreManager backupRestoreManager) {
        this.screen = backupRestoreManager;
    }

    @Override
    public final void onReceived(int i, RestoreTokenResponseModel restoreTokenResponseModel) {
        String str;
        BackupRestoreManager backupRestoreManager = this.screen;
        if (i != 0) {
            backupRestoreManager.showRestoreFailure(i);
            return;
        }
        // A null response model is handled like a response without a token.
        if (restoreTokenResponseModel != null) {
            str = restoreTokenResponseModel.getRestoreToken();
        } else {
            str = null;
        }
        Object obj = null;
        if (str != null) {
            StorageClient storageClient = StorageClient.instance;
            // The callback holds the token, so the next step has it without reading it from the
            // response again.
            RestoreJsonCallback restoreJsonCallback = new RestoreJsonCallback(backupRestoreManager, str);
            storageClient.getClass();
            retrofit2.Retrofit retrofit = storageClient.retrofit;
            if (retrofit == null) {
                // Throws when the storage client's Retrofit property has not been initialised.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                throw null;
            }
            // Sent on the IO scheduler and observed on the main thread, so the handlers may update
            // the UI.
            io.reactivex.rxjava3.core.Single request = retrofit.create(BackupApi.class).getRestoreKeyFile(new GetRestoreKeyFileRequestModel("Backup_File_Info_Key", str))
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            ResponseBodyHandler responseBodyHandler = new ResponseBodyHandler(restoreJsonCallback);
            // The body handler and the error handler both lead to the same RestoreJsonCallback.
            TaggedConsumer responseConsumer = new TaggedConsumer(0, responseBodyHandler);
            ResponseErrorHandler responseErrorHandler = new ResponseErrorHandler(restoreJsonCallback);
            TaggedConsumer errorConsumer = new TaggedConsumer(1, responseErrorHandler);
            request.subscribe(new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(responseConsumer, errorConsumer));
            obj = kotlin.Unit.INSTANCE;
        }
        // obj stays null only when no token was found, so failure 1017 and a sent request never
        // both happen.
        if (obj == null) {
            backupRestoreManager.showRestoreFailure(1017);
        }
    }
}
