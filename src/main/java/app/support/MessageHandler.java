/*
 * Handler subclass whose constructors pass the given Looper, and optionally a callback, on to
 * Handler.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import v7.d1_2;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MessageHandler(Looper looper, d1_2 callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
