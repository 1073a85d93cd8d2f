/*
 * ClientBase subclass with a static pendingHits list shared by every instance, plus per-instance
 * dispatching and closed flags; closed is volatile so its writes are visible across threads.
 */
package app.analytics;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.gtm.zzbx;

import java.util.ArrayList;
import java.util.HashSet;

@VisibleForTesting
public final class LocalTracker extends ClientBase {
    public static ArrayList pendingHits = new ArrayList();
    public boolean dispatching = false;
    public volatile boolean closed = false;

    @VisibleForTesting
    public LocalTracker(zzbx zzbx) {
        super(zzbx);
        new HashSet();
    }
}
