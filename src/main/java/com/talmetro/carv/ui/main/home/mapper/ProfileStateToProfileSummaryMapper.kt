/*
 * Builds the home profile summary from profile state. Both badges take their fill and text colour
 * from the skill level. The level badge is always built. The ski IQ badge is built only when a
 * positive maximum ski IQ with a display string exists. The greeting, skill-level text and ski IQ
 * range text are resolved through the string provider, with the formatter used for numbers.
 */
package com.talmetro.carv.ui.main.home.mapper

import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.badge.HexagonalBadge
import com.talmetro.carv.ui.components.badge.HexagonalBadgeBackgroundView
import com.talmetro.carv.ui.components.badge.badgeTextColor
import com.talmetro.carv.ui.components.badge.color
import com.talmetro.carv.ui.components.badge.toLevelString
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.mapper.skiIqRangeString
import com.talmetro.carv.ui.mapper.skillLevelString
import com.talmetro.carv.ui.util.Dimensions

class ProfileStateToProfileSummaryMapper(
    private val formatter: Formatter,
    private val stringProvider: StringResourceProvider
) : Mapper<ProfileState, ProfileSummaryItem.Model> {

    override fun map(input: ProfileState): ProfileSummaryItem.Model {
        // Null when no maximum ski IQ is recorded; the next line then falls back to 0.0, so no ski
        // IQ badge is built.
        val metric = input.maxSkiIq?.skiIq
        val maxSkiIq = metric?.value ?: 0.0
        val maxSkiIqDisplay = metric?.let { formatter.format(it).displayStr }
        val skillLevelColor = input.skillLevel.color()

        // Both checks must pass; a value of 0.0 or a missing display string yields null, and the
        // summary then hides the ski IQ badge.
        val speedBadge = if (maxSkiIq > 0 && maxSkiIqDisplay != null) {
            HexagonalBadge.Model(
                text = maxSkiIqDisplay,
                showWreath = true,
                textColor = skillLevelColor.badgeTextColor(),
                hexagonBackgroundModel = HexagonalBadgeBackgroundView.Model(
                    style = HexagonalBadgeBackgroundView.Style.Shadowed,
                    color = skillLevelColor,
                    borderWidth = Dimensions.dp2f,
                    shadowOffset = Dimensions.dp2f
                )
            )
        } else null

        val levelBadge = HexagonalBadge.Model(
            text = input.skillLevel.toLevelString(),
            showWreath = false,
            textColor = skillLevelColor.badgeTextColor(),
            hexagonBackgroundModel = HexagonalBadgeBackgroundView.Model(
                style = HexagonalBadgeBackgroundView.Style.Shadowed,
                color = skillLevelColor,
                borderWidth = Dimensions.dp2f,
                shadowOffset = 0f
            )
        )

        return ProfileSummaryItem.Model(
            welcome = stringProvider.getString(
                R.string.home_greeting,
                input.preferredNameWithDefault().capitalize()
            ),
            levelBadgeModel = levelBadge,
            showSkiIqBadge = speedBadge != null,
            skiIqBadgeModel = speedBadge,
            skillLevelString = input.skillLevelString(stringProvider),
            skiIqRangeString = input.abilityLevel.skiIqRangeString(formatter, stringProvider),
            profilePhotoUrl = input.profile?.user?.photoUrl
        )
    }
}
