/*
 * Builds placeholder data of 768 entries: a colour ramp and a grid of points.
 */
package com.talmetro.carv.ui.components.insert_force

/**
 * Integer division gives forces 0 through 99 across the 768 entries.
 */
fun dummyColors(fcc: ForceColorCalculator) =
    generateSequence(0) { x -> x + 1 }
        .map { x ->
            fcc.calculateColor((x * 100) / 768)
        }
        .take(768)
        .toList()

var dummyRawPoints = generateSequence(Point(0f, 0f, 0f)) {
    // x runs from 0 to 16 inclusive, giving 17 points per row before y advances.
    if (it.x == 16f) {
        Point(0f, it.y + 1f, it.value + 1f)
    } else {
        Point(it.x + 1f, it.y, it.value + 1f)
    }
}.take(768).toList()
