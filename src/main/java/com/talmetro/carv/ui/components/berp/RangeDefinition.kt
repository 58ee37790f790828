/*
 * Holds a score and four zone bounds, all fractions, and maps the score to a horizontal position
 * inside a background rectangle, giving an indicator centred there.
 */
package com.talmetro.carv.ui.components.berp

import android.graphics.RectF

data class RangeDefinition(
    val actualScore: Double = 0.85,
    val targetZoneLower: Double = 0.5,
    val targetZoneUpper: Double = 1.0,
    val proZoneLower: Double = 0.5,
    val proZoneUpper: Double = 1.0
) {

    fun getScorePositionX(bg: RectF) = (bg.width() * actualScore + bg.left).toFloat()
    fun getScoreIndicatorRect(bg: RectF, width: Int): RectF {
        val scoreIndicatorLeft = getScorePositionX(bg)
        // width / 2 is integer division, so a width of 5 gives a half-width of 2 and an indicator
        // only 4 pixels wide.
        return RectF(
            scoreIndicatorLeft - (width / 2),
            bg.top,
            scoreIndicatorLeft + (width / 2),
            bg.bottom
        )
    }

}
