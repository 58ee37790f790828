/*
 * Row view holder that owns a MapView and starts loading its GoogleMap as soon as it is created.
 * Until onMapReady stores the map, getMapAsync keeps a single pending callback. After that,
 * callbacks run at once. unbind wipes the map's contents for reuse.
 */
package com.talmetro.carv.ui.components.map

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.xwray.groupie.GroupieViewHolder

class MapHolder(
    val mapView: MapView,
    rootView: View
) : GroupieViewHolder(rootView), OnMapReadyCallback {

    var map: GoogleMap? = null

    private var callback: (() -> Unit)? = null

    init {
        // The MapView must be given onCreate before getMapAsync, and passing null means no saved
        // state is restored.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(mapView.context.applicationContext)
        map = googleMap
        callback?.invoke()
    }

    override fun unbind() {
        super.unbind()

        // Clearing overlays and setting map type to none keeps a recycled row from showing the
        // previous item's lines.
        map?.clear()
        map?.mapType = GoogleMap.MAP_TYPE_NONE
    }

    fun getMapAsync(callback: () -> Unit) {
        if (map == null) {
            // Only the latest callback is kept, so a second call before the map is ready replaces
            // the first.
            this.callback = callback
        } else {
            callback()
        }
    }

    fun cancelCallback() {
        callback = null
    }
}
