/*
 * Base for the per-section detail fragments. It reads the section index from the arguments, builds
 * chart value formatters, tells the store which section is selected each time it resumes, and
 * styles the shared recycler view once the view exists.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.talmetro.carv.ui.util.greyBg

abstract class RldcmFragment(name: String) : StaticRecyclerFragment(name) {
    // Argument IDs
    companion object {
        const val indexKey = "indexKey"

        /**
         * Falls back to section 0 when there are no arguments, and Bundle.getInt also returns 0
         * for a missing key.
         */
        fun RldcmFragment.getIndex(): Int = (arguments?.getInt(indexKey) ?: 0)
    }

    /**
     * Lazy so the arguments are read only after create has set them.
     */
    val index: Int by lazy { getIndex() }

    /**
     * A null metric is formatted as a dimensionless float.
     */
    fun formatter(metric: Metric?) = formatter(metric?.quantity ?: Metric.Quantity.DIMLESS_FLOAT)
    /**
     * Every label path goes through formatStr with one quantity, so bar, axis and value labels all
     * read alike.
     */
    fun formatter(quantity: Metric.Quantity) = object : ValueFormatter() {
        override fun getBarLabel(barEntry: BarEntry) =
            formatter.formatStr(barEntry.y, quantity)

        override fun getAxisLabel(value: Float, axis: AxisBase?) =
            formatter.formatStr(value, quantity)

        override fun getFormattedValue(value: Float) = formatter.formatStr(value, quantity)
        override fun getFormattedValue(value: Float, axis: AxisBase?) =
            formatter.formatStr(value, quantity)

        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?,
        ): String = formatter.formatStr(value, quantity)
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, so the selected section follows whichever section fragment
        // last resumed.
        store.dispatch(ActivityResults.SectionSelected(index))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.apply {
            addOptInDecoration(context)
            addInset(context)
            greyBg()
        }
    }
}
