/*
 * Callback pair for a backup run: onIndex passes an index, and onBackupCompleted hands over the
 * server's completion response.
 */
package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;

public interface BackupListener {

    void onIndex(int index);

    void onBackupCompleted(BackupCompletedResponse response);

    // Static helper that forwards to onIndex
    final class BackupListenerDefaults {
        public static void notifyIndex(BackupListener l, int index) {
            l.onIndex(index);
        }
    }
}
