/*
 * A point with a value and a drawing radius that defaults to 0.8.
 */
package com.talmetro.carv.ui.components.insert_force

data class Point(
    val x: Float,
    val y: Float,
    val value: Float,
    val radius: Float = 0.8f
)
