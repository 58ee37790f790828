// Stand-in for the Maps SDK (served, but it needs Google Play services, which this host lacks), written from this app's callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/** Where to move the camera: to bounds (with padding in pixels) or to a zoom level. */
public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;
    final Float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, Float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.zoom = zoom;
    }
}
