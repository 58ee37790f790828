/*
 * Builds the badge strip for the profile screen with one badge model per TipInfo.SkillLevel value,
 * in the order those values are listed. Each level is marked earned or not by comparing it with
 * the state's known skill level. That one flag picks a single colour, which is shared by the name
 * text, the name background, the hexagon and the level-name view, and it also decides whether the
 * wreath is drawn. Name and Ski IQ range come from the state's matching ability-level entry.
 */
package com.talmetro.carv.ui.main.profile.tabs.me.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.profile.types.SkillLevel
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.badge.BadgeColor
import com.talmetro.carv.ui.components.badge.HexagonalBadge
import com.talmetro.carv.ui.components.badge.HexagonalBadgeBackgroundView
import com.talmetro.carv.ui.components.badge.SkiLevelBadgeView
import com.talmetro.carv.ui.components.badge.SkiLevelNameView
import com.talmetro.carv.ui.components.badge.badgeTextColor
import com.talmetro.carv.ui.components.badge.color
import com.talmetro.carv.ui.components.badge.compareTo
import com.talmetro.carv.ui.components.badge.nameTextColor
import com.talmetro.carv.ui.components.badge.toLevelInt
import com.talmetro.carv.ui.main.profile.tabs.me.item.BadgesItem
import com.talmetro.carv.ui.mapper.skiIqRangeString

class ProfileStateToBadgesModel(
    private val formatter: Formatter,
    private val stringProvider: StringResourceProvider
) : Mapper<ProfileState, BadgesItem.Model> {

    override fun map(input: ProfileState): BadgesItem.Model {
        return BadgesItem.Model(
            TipInfo.SkillLevel.values.map { level ->

                val isEarned = when (val skillLevel = input.skillLevel) {
                    is SkillLevel.Known -> skillLevel.level >= level
                    is SkillLevel.Unknown -> false
                }

                // The first ability-level entry with this level is used. If there is none, the
                // name falls back to an empty string and the range is built from a null receiver.
                val result = input.abilityLevels.find { it.level == level }

                // Unearned levels all share GreyLight, so they look alike whatever their own
                // colour would be.
                val color = if (isEarned) level.color() else BadgeColor.GreyLight

                SkiLevelBadgeView.Model(
                    name = result?.human ?: "",
                    nameTextColor = color.nameTextColor(),
                    nameBackgroundColor = color,
                    range = result.skiIqRangeString(formatter = formatter, stringProvider),
                    badge = HexagonalBadge.Model(
                        text = level.toLevelInt().toString(),
                        textSize = 32f,
                        textColor = color.badgeTextColor(),
                        hexagonBackgroundModel = HexagonalBadgeBackgroundView.Model(
                            style = HexagonalBadgeBackgroundView.Style.Bordered,
                            color = color
                        ),
                        showWreath = isEarned
                    ),
                    skillLevelNameModel = SkiLevelNameView.Model(
                        backgroundColor = color
                    )
                )
            }
        )
    }
}
