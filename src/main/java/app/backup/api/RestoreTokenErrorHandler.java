package app.backup.api;

import io.reactivex.rxjava3.functions.Consumer;

/** "restore" failed: the listener gets the error's code and no token. */
public final class RestoreTokenErrorHandler implements Consumer<Throwable> {
    public final RestoreTokenListener listener;

    public RestoreTokenErrorHandler(RestoreTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) {
        listener.onReceived(BackupErrorHandler.codeOf(error), null);
    }
}
