/*
 * Turns off double-tap and pinch zoom on a line chart.
 */
package com.talmetro.carv.ui.util

import com.github.mikephil.charting.charts.LineChart

fun LineChart.disableZoom() {
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
}
