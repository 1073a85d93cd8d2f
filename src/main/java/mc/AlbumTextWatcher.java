package mc;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the Remote Config activation that RemoteConfigUpdateHandler starts when "ga_log"
 * changes: tells the listener whether the activation went through. The app builds kind 6 only.
 */
public final class AlbumTextWatcher implements OnCompleteListener<Boolean> {
    public final int kind;
    public final RemoteConfig.InitResultListener listener;

    public AlbumTextWatcher(int kind, RemoteConfig.InitResultListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        listener.onInitResult(task.isSuccessful());
    }
}
