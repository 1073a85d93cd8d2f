/*
 * Adapts a BackupListener to a Kotlin one-argument function, so the complete_store answer can be
 * passed straight on to onBackupCompleted.
 */
package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The server's answer to complete_store goes to the listener. */
public final class BackupCompletedHandler implements Function1<BackupCompletedResponse, Unit> {
    public final BackupListener listener;

    public BackupCompletedHandler(BackupListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(BackupCompletedResponse response) {
        // Returns Unit because Function1 must yield a value, and the listener's method returns
        // nothing.
        listener.onBackupCompleted(response);
        return Unit.INSTANCE;
    }
}
