/*
 * Maps a monitor live card to a tip card item with its name and summary, labelling the formatted
 * average when there is one.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording.modes

import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.data.MonitorLiveCard
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.ski.record.pages.recording.TipCardItem

fun MonitorLiveCard.toCardItem(formatter: Formatter): TipCardItem {
    return TipCardItem(
        info = average?.let { "Avg." to formatter.formatWithDefault(it.metric) },
        title = info?.name,
        tipText = info?.summary)
}
