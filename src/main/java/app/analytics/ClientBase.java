/*
 * Base for clients built on a zzbx host: the constructor gets the host's AnalyticsInstance and
 * HostComponent, passes each to Preconditions.checkNotNull, then stores the host for subclasses
 * such as LocalTracker.
 */
package app.analytics;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.gtm.zzbx;

import java.util.ArrayList;
import java.util.HashMap;

import b8.HostComponent;

import v7.Preconditions;

@VisibleForTesting
public class ClientBase {
    public final zzbx host;

    @VisibleForTesting
    public ClientBase(zzbx zzbx) {
        AnalyticsInstance analyticsInstance = zzbx.zzd();
        HostComponent hostComponent = zzbx.zzr();
        Preconditions.checkNotNull(analyticsInstance);
        new ArrayList();
        Preconditions.checkNotNull(hostComponent);
        new HashMap();
        new ArrayList();
        this.host = zzbx;
    }
}
