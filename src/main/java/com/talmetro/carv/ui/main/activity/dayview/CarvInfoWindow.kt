/*
 * Fills a single reusable info-window view for map markers from the Turn stored as each marker's
 * tag.
 */
package com.talmetro.carv.ui.main.activity.dayview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.talmetro.carv.databinding.ViewMapInfoWindowBinding

@Suppress("deprecation")
class CarvInfoWindow(val context: Context, val layoutInflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {

    val infoWindow = ViewMapInfoWindowBinding.inflate(layoutInflater)
    /**
     * A non-null view here replaces the whole window, so getInfoContents is not used. The one
     * inflated binding serves every marker and is refilled only when the tag is a Turn.
     */
    override fun getInfoWindow(marker: Marker): View {
        when (val tag = marker.tag) {
            is Turn -> {
                infoWindow.textviewTitle.text = tag.title()
                infoWindow.textviewText.text = tag.text(context)
            }
        }

        return infoWindow.root
    }

    override fun getInfoContents(p0: Marker): View? {
        return null
    }
}
