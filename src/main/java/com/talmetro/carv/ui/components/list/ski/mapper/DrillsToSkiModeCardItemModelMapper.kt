/*
 * Builds the ski-mode drill card from a Drills message, taking title, subtitle, image (with
 * placeholder fallback) and play-icon visibility from the drill's own fields. It adds a chip whose
 * value is the level string from the companion extension.
 */
package com.talmetro.carv.ui.components.list.ski.mapper

import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.talmetro.carv.ui.util.AssetPackImage

class DrillsToSkiModeCardItemModelMapper :
    Mapper<Drills, SkiModeCardItem.Model> {

    companion object {
        // Level is the position of the last unlocked grade, counted from 1
        val Drills.level: String
            get() {
                // indexOfLast returns -1 when every grade is locked or the list is empty, giving
                // "0/20". For grades [unlocked, unlocked, locked] idx is 1, giving "2/20". The 20
                // is fixed and does not follow grades.size.
                val idx = grades.indexOfLast { !it.locked }
                return "${idx + 1}/20"
            }
    }

    override fun map(input: Drills): SkiModeCardItem.Model = with(input) {
        SkiModeCardItem.Model.Drill(
            input,
            titleString = name,
            subtitleString = summary,
            img = AssetPackImage.from(image, R.drawable.img_placeholder_challenge),
            showPlayIcon = video != null,
            InfoChipConfig(
                label = "Level",
                value = level,
                style = InfoChip.Style.DRILL
            )
        )
    }
}
