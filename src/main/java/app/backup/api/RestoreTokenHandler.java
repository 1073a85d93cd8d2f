/*
 * Adapts the restore request's success callback to RestoreTokenListener, which receives failures
 * through the same onReceived from RestoreTokenErrorHandler.
 */
package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.RestoreTokenResponseModel;

import io.reactivex.rxjava3.functions.Consumer;

/** The answer to "restore" goes to the listener with status 0. */
public final class RestoreTokenHandler implements Consumer<RestoreTokenResponseModel> {
    public final RestoreTokenListener listener;

    public RestoreTokenHandler(RestoreTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(RestoreTokenResponseModel model) {
        // Status 0 marks success, and the model is passed on unchecked.
        listener.onReceived(0, model);
    }
}
