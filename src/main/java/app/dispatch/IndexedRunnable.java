/*
 * Runs b() on the captured n_2 target. Type 0 and every other type value reach the same call, so
 * the type does not change what runs.
 */
package app.dispatch;

public final class IndexedRunnable implements Runnable {
    public final int type;
    public final androidx.camera.core.n_2 target;

    public IndexedRunnable(androidx.camera.core.n_2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        androidx.camera.core.n_2 target = this.target;
        switch (type) {
            case 0:
                target.b();
                break;
            default:
                target.b();
                break;
        }
    }
}
