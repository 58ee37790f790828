/*
 * Turns a force value into a colour. It scales the force to a fraction and blends across four
 * resource colours in three adjacent bands.
 */
package com.talmetro.carv.ui.components.insert_force

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.talmetro.carv.R

import kotlin.ranges.ClosedFloatingPointRange

class ForceColorCalculator(context: Context) {

    @ColorInt
    private val firstGradientColor = ContextCompat.getColor(context, R.color.gradient_1)

    @ColorInt
    private val secondGradientColor = ContextCompat.getColor(context, R.color.gradient_2)

    @ColorInt
    private val thirdGradientColor = ContextCompat.getColor(context, R.color.gradient_3)

    @ColorInt
    private val fourthGradientColor = ContextCompat.getColor(context, R.color.gradient_4)

    /**
     * The bands share their edges at 0.33 and 0.66. first picks the lower band, so 0.33 gets the
     * end of the first band, the second colour.
     */
    val ranges = listOf(
        ColorRange(0.0f..0.33f, firstGradientColor, secondGradientColor),
        ColorRange(0.33f..0.66f, secondGradientColor, thirdGradientColor),
        ColorRange(0.66f..1.0f, thirdGradientColor, fourthGradientColor),
    )

    fun calculateColor(forceValue: Int): Int {
        // Force 100 maps to 1.0, so 50 becomes 0.5, which falls in the second band.
        val normalisedValue = forceValue / 100f
        return normalisedColor(normalisedValue)
    }

    fun normalisedColor(colorValue: Float): Int {
        return when {
            // Values at or outside 0 and 1 are clamped to the end colours.
            colorValue <= 0f -> firstGradientColor
            colorValue >= 1f -> fourthGradientColor
            else -> ranges.first { colorValue in it.range }.lerpColors(colorValue)
        }
    }

    data class ColorRange(
        val range: ClosedFloatingPointRange<Float>,
        @ColorInt val colorA: Int,
        @ColorInt val colorB: Int
    ) {
        fun lerpColors(value: Float): Int {
            // t is the position within the band, so 0.5 gives (0.5 - 0.33) / 0.33 ≈ 0.52.
            val t = (value - range.start) / (range.endInclusive - range.start)
            return ColorUtils.blendARGB(colorA, colorB, t)
        }
    }
}
