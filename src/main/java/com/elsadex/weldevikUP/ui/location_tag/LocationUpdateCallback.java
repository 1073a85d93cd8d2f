/*
 * Receives fused-location results and only logs their location list under the LocationActivity
 * tag; it changes no state and moves no map.
 */
package com.elsadex.weldevikUP.ui.location_tag;

import android.util.Log;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        Log.i("LocationActivity", "onLocationChanged: " + locationResult.getLocations());
    }
}
