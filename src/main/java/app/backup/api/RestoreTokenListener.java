package app.backup.api;

import com.elsadex.weldevikUP.api.backup.model.RestoreTokenResponseModel;

public interface RestoreTokenListener {
    void onReceived(int index, RestoreTokenResponseModel model);

    // Default-argument form: bit 2 of the mask passes a null model
final class RestoreTokenListenerDefaults {
    /**
     * Only the bit with value 2 matters: mask 2 or 6 sends null, while mask 0, 1 or 4 passes the
     * model through unchanged.
     */
    public static void notifyRestoreToken(RestoreTokenListener l, int index, RestoreTokenResponseModel model, int mask) {
        l.onReceived(index, (mask & 2) != 0 ? null : model); // Delegates to main method
    }
}
}
