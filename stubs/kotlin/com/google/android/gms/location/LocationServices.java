// Stand-in for the fused location provider (served, but it needs Google Play services, which this host lacks), written from this app's callers.
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the fused location client. */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
