/*
 * Scales points into a view by dividing x and y by their own ranges, so each axis is stretched
 * separately. ratio is the x range over the y range.
 */
package com.talmetro.carv.ui.components.insert_force

class Normalizer(private val raw: List<Point>) {
    private val maxX = raw.map { it.x }.maxOrNull() ?: 0f
    private val maxY = raw.map { it.y }.maxOrNull() ?: 0f
    private val minX = raw.map { it.x }.minOrNull() ?: 0f
    private val minY = raw.map { it.y }.minOrNull() ?: 0f

    private val rangeY = maxY - minY
    private val rangeX = maxX - minX

    val ratio = rangeX / rangeY

    fun normalizedPoints(viewWidth: Int, viewHeight: Int): List<Point> {
        // Coordinates are not shifted by their minimum, so results are relative to zero, not to
        // the smallest point.
        return raw.map { point ->
            point.copy(
                x = viewWidth * (point.x / rangeX),
                y = viewHeight * (point.y / rangeY)
            )
        }
    }
}
