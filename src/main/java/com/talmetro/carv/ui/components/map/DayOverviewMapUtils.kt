/*
 * Converts activities, days, runs, lifts and sections into Google Maps polyline options and camera
 * bounds. Every path goes through the coordinate-list helpers at the bottom: coordinates become
 * LatLng points, which feed either a PolylineOptions or a LatLngBounds.Builder.
 */
package com.talmetro.carv.ui.components.map

import android.content.Context
import androidx.annotation.ColorInt
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.Lift
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.proto.ui.Section
import com.talmetro.carv.ui.util.Dimensions

fun Activity.toLineOption(@ColorInt color: Int): List<PolylineOptions> {
    return paths.mapNotNull { it.path.toLineOption(color) }
}

fun Day.toLineOption(context: Context): List<PolylineOptions> {
    // Runs are drawn in blue06 and lifts in grey10. Sections holding neither, and paths too short
    // to draw, are dropped by mapNotNull.
    return sections.mapNotNull { section ->
        when (val data = section.sections?.value) {
            is Run -> data.toLineOption(context.getColor(R.color.blue06))
            is Lift -> data.toLineOption(context.getColor(R.color.grey10))
            else -> null
        }
    }
}

fun Run.toLineOption(@ColorInt color: Int): PolylineOptions? {
    return path?.path?.toLineOption(color)
}

fun Lift.toLineOption(@ColorInt color: Int): PolylineOptions? {
    return path.toLineOption(color)
}

fun List<Coordinate>.toLineOption(@ColorInt color: Int): PolylineOptions? {
    // A line needs at least two points. Zero or one coordinate gives null, which the list-level
    // callers filter out.
    if (size < 2) return null

    return PolylineOptions().apply {
        addAll(map { LatLng(it.latitude, it.longitude) })
        width(Dimensions.dp4f)
        color(color)
        geodesic(true)
        clickable(false)
    }
}

fun Day.toBounds(): LatLngBounds? {
    // Flattens every run and lift coordinate of the day into one list, so a single bounds covers
    // the whole day. The result is null if the day has no coordinates.
    return sections.mapNotNull { it.toCoords() }.flatten().toLatLng().toBounds()
}

fun Section.toBounds(): LatLngBounds? {
    return this.toCoords()?.toLatLng()?.toBounds()
}

fun Section.toCoords(): List<Coordinate>? {
    return when (val data = sections?.value) {
        is Run -> data.path?.path
        is Lift -> data.path
        else -> null
    }
}

fun Run.toBounds(): LatLngBounds? {
    return path?.path?.toLatLng()?.toBounds()
}

fun Lift.toBounds(): LatLngBounds? {
    return path.toLatLng().toBounds()
}

fun Activity.toBounds(): LatLngBounds? {
    return paths.map { it.path.toLatLng() }.flatten().toBounds()
}

fun List<Coordinate>.toLatLng(): List<LatLng> {
    return map { LatLng(it.latitude, it.longitude) }
}

fun List<LatLng>.toBounds(): LatLngBounds? {
    // LatLngBounds.Builder.build throws when no point was included, so an empty list returns null
    // instead.
    if (isEmpty()) return null

    val boundsBuilder = LatLngBounds.Builder()
    forEach { boundsBuilder.include(it) }
    return boundsBuilder.build()
}
