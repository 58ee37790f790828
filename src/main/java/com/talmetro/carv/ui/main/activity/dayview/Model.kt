/*
 * Converts a turn's subPar flag to a TurnType and a proto Coordinate to a Maps LatLng.
 */
package com.talmetro.carv.ui.main.activity.dayview

import com.google.android.gms.maps.model.LatLng
import com.talmetro.carv.proto.data.Coordinate

/**
 * A true value means SUBPAR, false means NORMAL.
 */
fun Boolean.toTurnType() : TurnType {
    return if (this) TurnType.SUBPAR else TurnType.NORMAL
}

fun Coordinate.toLatLng() : LatLng {
    return LatLng(latitude.toDouble(), longitude.toDouble())
}
