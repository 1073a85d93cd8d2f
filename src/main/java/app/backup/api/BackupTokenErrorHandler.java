/*
 * Adapts an Rx error callback to the listener's onIndex by turning the throwable into a status
 * code.
 */
package app.backup.api;

import io.reactivex.rxjava3.functions.Consumer;

/** "store" failed: the listener gets the error's code. */
public final class BackupTokenErrorHandler implements Consumer<Throwable> {
    public final BackupListener listener;

    public BackupTokenErrorHandler(BackupListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) {
        // codeOf gives the HTTP status for an HttpException and 1030 for any other error.
        listener.onIndex(BackupErrorHandler.codeOf(error));
    }
}
