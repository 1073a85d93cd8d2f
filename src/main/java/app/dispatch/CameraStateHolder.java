/*
 * Holds a fresh StateTracker and an enabled flag that starts false; the constructor arguments are
 * not stored.
 */
package app.dispatch;

public final class CameraStateHolder {
    public final StateTracker tracker = new StateTracker();
    public boolean enabled = false;

    public CameraStateHolder(final ListenerRegistry camera, final threading.SerialExecutor executor) {
    }
}
