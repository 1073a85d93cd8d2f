package app.analytics;

public final class MeasurementThread extends Thread {
    public MeasurementThread(String str, Runnable runnable) {
        super(runnable, str);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // 10 is the background thread priority
        android.os.Process.setThreadPriority(10);
        super.run();
    }
}
