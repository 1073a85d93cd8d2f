/*
 * Caches, in a static Boolean, the result zzfu.zzi gives for the campaign tracking receiver class
 * name, so only the first isReceiverEnabled call queries it and later calls, with any context,
 * return the stored value. onReceive ignores every broadcast.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.gtm.zzfu;

import v7.Preconditions;

@VisibleForTesting
public final class ReceiverChecker extends BroadcastReceiver {
    static Boolean receiverEnabled;

    public static boolean isReceiverEnabled(Context context) {
        Preconditions.checkNotNull(context);
        Boolean bool = receiverEnabled;
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean enabled = zzfu.zzi(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
        receiverEnabled = Boolean.valueOf(enabled);
        return enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
