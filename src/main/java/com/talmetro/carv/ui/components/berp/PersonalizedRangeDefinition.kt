package com.talmetro.carv.ui.components.berp

import android.graphics.RectF

data class PersonalizedRangeDefinition(
  val actualScore: Double = 0.85,

  val targetZoneLower: Double = 0.5,
  val targetZoneUpper: Double = 1.0
) {

  /**
   * Example: left 10, width 200 and score 0.85 give x = 180.
   */
  private fun getScorePositionX(bg: RectF) = ((bg.width() * actualScore) + bg.left).toFloat()

  // Indicator of the given width centred on the score position, spanning the full height of bg.
  fun getScoreIndicatorRect(bg: RectF, width: Int): RectF {
    val scorePositionX = getScorePositionX(bg)
    return RectF(
      (scorePositionX - width / 2),
      (bg.top),
      (scorePositionX + width / 2),
      (bg.bottom)
    )
  }

}
