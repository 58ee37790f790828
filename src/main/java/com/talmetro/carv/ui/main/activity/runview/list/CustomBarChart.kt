package com.talmetro.carv.ui.main.activity.runview.list

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * Bar chart of item_bar_chart. ChallengeBarChartItem styles it and gives it its CustomBarRenderer.
 */
class CustomBarChart : BarChart {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
