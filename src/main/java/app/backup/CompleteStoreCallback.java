/*
 * Final step of a backup, reached through onIndex once the earlier uploads report their result. A
 * non-zero code shows a backup failure. Code 0 fills the bar to 100 and sends a complete-store
 * request built from this email and the storage client's store token. The request runs on the IO
 * scheduler and reports to a BackupCompletionHandler on the main thread. With no store token no
 * request is sent, and the handler is told code 1017 directly.
 */
package app.backup;

import android.widget.ProgressBar;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.weldevikUP.api.backup.model.CompleteStoreRequestModel;

import app.backup.api.BackupApi;
import app.backup.api.BackupCompletedHandler;
import app.backup.api.BackupErrorHandler;
import app.backup.api.BackupListener;
import app.backup.api.StorageClient;
import app.backup.api.TaggedConsumer;

public final class CompleteStoreCallback implements BackupListener {
    public final BackupRestoreManager screen;
    public final String email;

    public CompleteStoreCallback(BackupRestoreManager backupRestoreManager, String str) {
        this.screen = backupRestoreManager;
        this.email = str;
    }

    @Override
    public final void onIndex(int i) {
        BackupRestoreManager backupRestoreManager = this.screen;
        if (i == 0) {
            ProgressBar progressBar = backupRestoreManager.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
            // The bar is set to 100 before the server confirms, so a later failure is reported
            // with the bar already full.
            progressBar.setProgress(100);
            StorageClient storageClient = StorageClient.instance;
            BackupCompletionHandler backupCompletionHandler = new BackupCompletionHandler(backupRestoreManager);
            storageClient.getClass();
            String email = this.email;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
            // The store token belongs to the shared storage client; without it no request is made
            // and observer stays null.
            String storeToken = storageClient.storeToken;
            io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = null;
            if (storeToken != null) {
                retrofit2.Retrofit retrofit = storageClient.retrofit;
                if (retrofit == null) {
                    // Throws when the client's Retrofit property has not been initialised.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                    throw null;
                }
                // The network call is subscribed on the IO scheduler and its result is observed on
                // the Android main thread, so the handlers may touch views.
                io.reactivex.rxjava3.core.Single request = retrofit.create(BackupApi.class).completeStore(new CompleteStoreRequestModel(email, storeToken))
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                BackupCompletedHandler backupCompletedHandler = new BackupCompletedHandler(backupCompletionHandler);
                TaggedConsumer taggedConsumer = new TaggedConsumer(1, backupCompletedHandler);
                BackupErrorHandler backupErrorHandler = new BackupErrorHandler(backupCompletionHandler);
                TaggedConsumer backupErrorConsumer = new TaggedConsumer(1, backupErrorHandler);
                // Success and error both go to the same BackupCompletionHandler, each through its
                // own wrapper.
                observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(taggedConsumer, backupErrorConsumer);
                request.subscribe(observer);
            }
            // observer is null only on the missing-token path, so exactly one of the request and
            // the 1017 notification happens.
            if (observer == null) {
                BackupListener.BackupListenerDefaults.notifyIndex(backupCompletionHandler, 1017);
            }
        } else {
            backupRestoreManager.showBackupFailure(i);
        }
    }

    @Override
    public final void onBackupCompleted(BackupCompletedResponse backupCompletedResponse) {
        // The completed response is only null-checked; completion is handled through the handler
        // passed in onIndex.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupCompletedResponse, "response");
    }
}
