/*
 * Maps fractional lower and upper bounds onto a horizontal slice of a rectangle, keeping its top
 * and bottom unchanged.
 */
@file:JvmName("RangeBarKt")

package com.talmetro.carv.ui.components.berp

import android.graphics.RectF

internal fun RectF.rangeFrom(lower: Double, upper: Double): RectF {
    val length = right - left

    return RectF(
        left + lower.toFloat() * length,
        top,
        left + length * upper.toFloat(),
        bottom
    )
}
