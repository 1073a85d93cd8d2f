package app.firebase;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Receives the FCM token that FirebaseMessaging fetched and hands it on in chunks of at most 100
 * characters, as app.splash.FcmTokenUploader does with a cached token. The app builds kind 0 only.
 */
public final class TokenSuccessListener implements OnSuccessListener<String> {
    public final int kind;
    public final Function1<String[], ?> callback;

    public TokenSuccessListener(int kind, Function1<String[], ?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        String value = String.valueOf(token);
        ArrayList<String> chunks = new ArrayList<>();
        for (int start = 0; start < value.length(); start += 100) {
            chunks.add(value.substring(start, Math.min(start + 100, value.length())));
        }
        callback.invoke(chunks.toArray(new String[0]));
    }
}
