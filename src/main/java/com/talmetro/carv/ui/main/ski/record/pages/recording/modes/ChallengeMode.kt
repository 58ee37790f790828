/*
 * Maps a challenge live card to a tip card item holding a personal-best label with the formatted
 * score, plus the challenge name and summary.
 */
package com.talmetro.carv.ui.main.ski.record.pages.recording.modes

import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.data.ChallengeLiveCard
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.ski.record.pages.recording.TipCardItem

fun ChallengeLiveCard.toTipCardItem(formatter: Formatter): TipCardItem {
    // The new flag only changes the label; the score is formatted the same way in both cases.
    val titleLabel = if (new) "New PB!" else "PB"

    return TipCardItem(
        info = titleLabel to formatter.formatWithDefault(score?.metric),
        title = info?.name,
        tipText = info?.summary
    )
}
