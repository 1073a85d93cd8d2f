package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.BackUpTokenResponseModel;

import io.reactivex.rxjava3.functions.Consumer;
import retrofit2.Response;

/**
 * The answer to "store": keeps the token in the client, then tells the listener 0 (go on), the
 * HTTP status, or 1017 when the answer holds no token.
 */
public final class BackupTokenHandler implements Consumer<Response<BackUpTokenResponseModel>> {
    public final StorageClient storageClient;
    public final BackupListener listener;

    public BackupTokenHandler(StorageClient storageClient, BackupListener listener) {
        this.storageClient = storageClient;
        this.listener = listener;
    }

    @Override
    public void accept(Response<BackUpTokenResponseModel> response) {
        if (!response.isSuccessful()) {
            listener.onIndex(response.code());
            return;
        }
        BackUpTokenResponseModel body = response.body();
        storageClient.storeToken = body != null ? body.getStoreToken() : null;
        listener.onIndex(storageClient.storeToken != null ? 0 : 1017);
    }
}
