/*
 * A list row that draws a run's route on a map. When the MapItem base hands over a GoogleMap
 * through mapBind, configure enables gestures, hides the map toolbar, fits the camera to the
 * bounds and adds the polyline, logging a warning for whichever of the two is missing. The map
 * reference is kept in _map from mapBind until unbind, so that attaching the view to the window
 * can reset the zoom.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.talmetro.carv.R
import com.xwray.groupie.Item
import timber.log.Timber

data class RunMapItem(
    private val lines: PolylineOptions?,
    private val bounds: LatLngBounds?
) : com.talmetro.carv.ui.components.map.MapItem() {

    override fun getLayout() = R.layout.item_run_map

    override fun map(rootView: View): MapView = rootView.findViewById(R.id.mapView)

    override fun bind(viewHolder: com.talmetro.carv.ui.components.map.MapHolder, position: Int) {
        super.bind(viewHolder, position)
    }

    override fun unbind(viewHolder: com.talmetro.carv.ui.components.map.MapHolder) {
        super.unbind(viewHolder)
        // Dropping the reference stops a later attach from moving the camera of a map no longer
        // bound to this item.
        _map = null
    }


    var _map: GoogleMap? = null
    override fun onViewAttachedToWindow(viewHolder: com.talmetro.carv.ui.components.map.MapHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // This does nothing if mapBind has not run yet. Otherwise it keeps the centre but replaces
        // the bounds-fitted zoom with level 13.
        _map?.moveCamera(CameraUpdateFactory.zoomTo(13f))
    }

    override fun mapBind(mapView: MapView, map: GoogleMap, position: Int) {
        _map = map
        configure(map)
    }

    private fun configure(map: GoogleMap) {
        map.uiSettings.setAllGesturesEnabled(true)
        map.uiSettings.isMapToolbarEnabled = false

        map.mapType = GoogleMap.MAP_TYPE_NORMAL

        // A padding of 0 fits the bounds edge to edge in the map view.
        bounds?.let { bounds -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0)) } ?: Timber.w("No bounds to zoom to")
        lines?.also { lines -> map.addPolyline(lines) } ?: Timber.w("No line to draw on map")

        map.setOnMapClickListener {
            // Map clicks are ignored
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is RunMapItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the polyline is compared; a change in bounds alone counts as the same content.
        return other is RunMapItem && other.lines == this.lines
    }
}
