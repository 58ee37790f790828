/*
 * Maps a drill live card to a tip card item showing its level out of 20, with its name and detail.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording.modes

import com.talmetro.carv.proto.data.DrillLiveCard
import com.talmetro.carv.ui.main.ski.record.pages.recording.TipCardItem

fun DrillLiveCard.toCardItem(): TipCardItem {
    return TipCardItem(
        info = "Level" to "${info?.kind?.level}/20",
        title = info?.name,
        tipText = info?.detail
    )
}
