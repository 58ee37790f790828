// Stand-in for the Maps SDK (served, but it needs Google Play services, which this host lacks), written from this app's callers.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to load here: the maps draw themselves. Returns 0, success. */
    public static int initialize(Context context) {
        return 0;
    }
}
