/*
 * Supplies a fixed list row that only inflates the empty-runs layout and has no data to bind.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.map.StaticItem

class DayEmptyRunsItem : StaticItem() {
    override fun getLayout() = R.layout.item_empty_runs
}
