package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Receives the Firebase installation id and hands it to the callback (app.splash.FcmTokenUploader).
 * The app builds kind 0 only.
 */
public final class InstallationIdListener implements OnSuccessListener<String> {
    public final int kind;
    public final Function1<String, ?> callback;

    public InstallationIdListener(int kind, Function1<String, ?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String installationId) {
        callback.invoke(installationId);
    }
}
