/*
 * Scales a Mapping's sensor coordinates and sizes into drawing units. The scale is set so the
 * vertical sensor span plus one sensor size equals the requested height. ratio gives width over
 * height for the same padded extents, and the spans are computed lazily on first use.
 */
package com.talmetro.carv.ui.components.insert_force

import com.talmetro.carv.proto.data.Mapping

class MappingNormalizer(private val mapping: Mapping) {

    val hasMapping = mapping.sensors.isNotEmpty()
    /**
     * Example: y values from 10 to 50 with size 4 give a height of 44.
     */
    private val carvHeight by lazy {
        val max = mapping.sensors.map { it.y }.maxOrNull() ?: 0.0
        val min = mapping.sensors.map { it.y }.minOrNull() ?: 0.0
        max - min + carvSize
    }

    private val carvWidth by lazy {
        val max = mapping.sensors.map { it.x }.maxOrNull() ?: 0.0
        val min = mapping.sensors.map { it.x }.minOrNull() ?: 0.0
        max - min + carvSize
    }

    val ratio by lazy { (carvWidth / carvHeight).toFloat() }

    /**
     * The first sensor's size is used as the padding for both axes.
     */
    private val carvSize by lazy {
        mapping.sensors.firstOrNull()?.size ?: 0.0
    }

    /**
     * Example: a value of 22 with carvHeight 44 and viewSize 200 gives 100.
     */
    private fun normalisePoint(viewSize: Int, number: Double) = (number / carvHeight * viewSize).toFloat()

    fun normalizedPoints(viewHeight: Int): List<Point> {
        return mapping.sensors.map {
            Point(
                normalisePoint(viewHeight, it.x),
                normalisePoint(viewHeight, it.y),
                normalisePoint(viewHeight, it.size) / 2,
            )
        }
    }

    fun normalizedRadius(viewHeight: Int): Float {
        return normalisePoint(viewHeight, carvSize) / 2
    }

    data class Point(
        val x: Float,
        val y: Float,
        val radius: Float,
    )
}
