/*
 * Builds the ski-mode challenge card from a ChallengeInfo. The personal-best metric is formatted
 * through the injected Formatter, and the chip is chosen by the lock state. The challenge's name,
 * summary, image and video presence fill the rest of the card, with an empty string or the
 * placeholder image wherever the challenge or a field is null.
 */
package com.talmetro.carv.ui.components.list.ski.mapper

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.talmetro.carv.ui.util.AssetPackImage

class ChallengeInfoToSkiModeCardItemModelMapper(
    private val formatter: Formatter,
    private val prefs: AppPreferences
) :
    Mapper<ChallengeInfo, SkiModeCardItem.Model> {

    override fun map(input: ChallengeInfo): SkiModeCardItem.Model = with(input) {
        val score = formatter.formatWithDefault(info?.score?.metric)

        // Setting the unlockEverything preference overrides the lock, so the PB chip shows if that
        // flag is set or the challenge is unlocked. Only a locked challenge with the flag off gets
        // the lock-icon chip.
        val config = if (prefs.unlockEverything || !locked) {
            InfoChipConfig(
                label = score,
                value = "PB",
                style = InfoChip.Style.CHALLENGE
            )
        } else {
            InfoChipConfig(
                label = "Locked",
                icon = R.drawable.ic_lock,
                style = InfoChip.Style.CHALLENGE
            )
        }

        SkiModeCardItem.Model.Challenge(
            id = input,
            titleString = challenge?.name.orEmpty(),
            subtitleString = challenge?.summary.orEmpty(),
            img = AssetPackImage.from(challenge?.image, R.drawable.img_placeholder_challenge),
            showPlayIcon = challenge?.video != null,
            chip = config
        )
    }
}
