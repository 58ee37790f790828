/*
 * Base Groupie item for rows with a map. Subclasses point to the row's MapView and draw in
 * mapBind. bind defers mapBind through the holder until the GoogleMap exists.
 */
package com.talmetro.carv.ui.components.map

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.xwray.groupie.Item

abstract class MapItem : Item<MapHolder>() {

    abstract fun map(rootView: View): MapView

    abstract fun mapBind(mapView: MapView, map: GoogleMap, position: Int)

    override fun createViewHolder(itemView: View): MapHolder {
        return MapHolder(
            map(itemView),
            itemView
        )
    }

    override fun bind(viewHolder: MapHolder, position: Int) {
        viewHolder.getMapAsync {
            mapBind(
                viewHolder.mapView,
                viewHolder.map!!,
                position
            )
        }
    }

    override fun unbind(viewHolder: MapHolder) {
        super.unbind(viewHolder)
        // Drop any pending map callback so a recycled holder is not bound with stale data
        viewHolder.cancelCallback()
    }
}
