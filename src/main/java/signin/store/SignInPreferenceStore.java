/*
 * Keeps one store per process, created lazily under a static lock, around the sign-in shared
 * preferences file opened in mode 0.
 */
package signin.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import v7.o_2;

public final class SignInPreferenceStore {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferenceStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferenceStore getInstance(Context context) {
        o_2.i(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is stored, not the caller's, and only the first call's
                // context is used; later calls get the cached instance.
                instance = new SignInPreferenceStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }
}
