// Stand-in for the screen-view job of the app's second analytics back end (see EventTracker):
// run on the tracker's worker thread, it sends the screen name with the properties.
package events;

import tracking.BundleBuilder;

public final class PropertyTask implements Runnable {
    private final EventTracker tracker;
    private final BundleBuilder properties;
    private final String name;

    public PropertyTask(EventTracker tracker, BundleBuilder properties, String name) {
        this.tracker = tracker;
        this.properties = properties;
        this.name = name;
    }

    @Override
    public void run() {
        tracker.send("screen " + name, properties);
    }
}
