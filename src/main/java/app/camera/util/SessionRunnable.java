/*
 * Carries one of four deferred calls as an integer kind plus three untyped arguments. run() casts
 * first, second and third to the types of the chosen call, so callers must match the order each
 * kind expects.
 */
package app.camera.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.firebase.perf.session.SessionManager;

public final class SessionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SessionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CameraSession.SessionStateCallback callback = (CameraSession.SessionStateCallback) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // getClass() throws NullPointerException when callback is null, so a null callback
                // fails here before the session and surface are passed on.
                callback.getClass();
                StateCallbackCompat.onSurfacePrepared(null, session, surface);
                return;
            }
            case 1:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second, (Exception) third);
                return;
            case 2: {
                xc.h_2 service = (xc.h_2) first;
                Intent intent = (Intent) second;
                f9.k_2 taskSource = (f9.k_2) third;
                service.getClass();
                // The finally block completes taskSource with null whether service.c returns or
                // throws. An exception from service.c still propagates after that.
                try {
                    service.c(intent);
                } finally {
                    taskSource.b(null);
                }
                return;
            }
            // Every kind other than 0, 1 or 2 lands here.
            default:
                SessionManager.b((SessionManager) first, (Context) second, (hd.a_2) third);
                return;
        }
    }
}
