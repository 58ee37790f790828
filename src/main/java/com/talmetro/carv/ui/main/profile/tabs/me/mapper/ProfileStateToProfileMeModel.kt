/*
 * Turns a ProfileState into the whole Me-screen model. The header is built here from the best Ski
 * IQ and the current and next ability-level ranges. Badges and achievements are handed to the
 * injected mappers. A missing value falls back to 50.0 or 0.0, depending on the calculation, so
 * the arithmetic always gets a number.
 */
package com.talmetro.carv.ui.main.profile.tabs.me.mapper

import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.profile.types.SkillLevel
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.badge.HexagonalBadge
import com.talmetro.carv.ui.components.badge.HexagonalBadgeBackgroundView
import com.talmetro.carv.ui.components.badge.badgeTextColor
import com.talmetro.carv.ui.components.badge.color
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.main.profile.tabs.me.MeFragment
import com.talmetro.carv.ui.main.profile.tabs.me.item.BadgesItem
import com.talmetro.carv.ui.main.profile.tabs.me.item.ProfileHeaderItem
import com.talmetro.carv.ui.mapper.skillLevelString
import com.talmetro.carv.ui.mapper.skiIqRangeString
import com.talmetro.carv.ui.util.Dimensions
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.round
import timber.log.Timber

class ProfileStateToProfileMeModel(
    private val formatter: Formatter,
    private val stringProvider: StringResourceProvider,
    private val achievementMapper: Mapper<Achievement, AchievementCardItem.Model>,
    private val badgesMapper: Mapper<ProfileState, BadgesItem.Model>
) : Mapper<ProfileState, MeFragment.Model> {

    override fun map(input: ProfileState): MeFragment.Model {

        // Stays null when there is no best Ski IQ. A null here suppresses the hexagon badge and
        // makes the header show "N/A".
        val skiIqStr = input.maxSkiIq?.skiIq?.let {
            formatter.format(it)
        }

        // Default to 0.0 if there is no Ski IQ
        val skiIqVal = input.maxSkiIq?.skiIq?.value ?: 0.0

        val lowLevelValue = input.nextAbilityLevel?.low?.value ?: 50.0
        val rintLow = round(lowLevelValue)

        val lowAbilityValue = input.abilityLevel?.low?.value ?: 50.0
        val floorLow = floor(lowAbilityValue)

        val highAbilityValue = input.abilityLevel?.high?.value ?: 0.0
        val floorHigh = floor(highAbilityValue)

        // Unlike skiIqVal, a missing Ski IQ counts as 50.0 here, matching the assumed minimum in
        // the log message below.
        val rintSkiIq = round(input.maxSkiIq?.skiIq?.value ?: 50.0)

        // Example: a next-level low of 85.4 rounds to 85 and a Ski IQ of 79.6 rounds to 80, giving
        // 5 points. At EXPERT_ADVANCED the value is null.
        val ptsToNextLevelInt =
            if (input.abilityLevel?.level is TipInfo.SkillLevel.EXPERT_ADVANCED) {
                null
            } else {
                rintLow - rintSkiIq
            }

        // Progress is the share of the current range already covered. Example: low 70.3 floors to
        // 70, high 90.9 floors to 90, and Ski IQ 80 gives (80-70)/20 = 0.5. The result is clamped
        // at 0 from below. With no ability level, low defaults to 50 and high to 0, so this branch
        // logs and yields null.
        val levelProgress = if (floorLow > floorHigh) {
            Timber.e("High-value for ability level is below assumed minimum ski IQ (50)")
            null
        } else {
            max(
                (rintSkiIq - floorLow) / (floorHigh - floorLow), 0.0
            )
        }

        // A badge needs both a formatted Ski IQ and a positive value. A zero Ski IQ therefore
        // still shows in maxIq but not as a badge.
        val badgeModel = skiIqStr?.let {

            if (skiIqVal > 0.0) {
                HexagonalBadge.Model(
                    text = skiIqStr.displayStr,
                    textColor = input.skillLevel.color().badgeTextColor(),
                    hexagonBackgroundModel = HexagonalBadgeBackgroundView.Model(
                        style = HexagonalBadgeBackgroundView.Style.Shadowed,
                        color = input.skillLevel.color(),
                        shadowOffset = Dimensions.dp2f,
                        horizontalInset = Dimensions.dp2f
                    ),
                    showWreath = true
                )
            } else {
                null
            }
        }

        // Progress stats appear only for members who have an ability level that is below
        // EXPERT_ADVANCED.
        val canShowSkillProgress =
            input.membershipStatus.isMember() &&
                    input.abilityLevel != null &&
                    input.abilityLevel?.level !is TipInfo.SkillLevel.EXPERT_ADVANCED

        return MeFragment.Model(
            headerModel = ProfileHeaderItem.Model(
                profilePicture = input.profile?.user?.photoUrl,
                name = input.profile?.user?.let { "${it.firstName} ${it.lastName}" } ?: input.name,
                level = input.abilityLevel?.let {
                    // Level values are shifted by one for display, so the header shows value + 1.
                    // nextLevel below is shifted the same way.
                    stringProvider.getString(
                        R.string.profile_level,
                        it.level.value + 1
                    )
                } ?: "",
                nextLevel = input.nextAbilityLevel?.level?.value?.let { it + 1 },
                levelName = input.skillLevelString(stringProvider),
                levelRange = input.abilityLevel.skiIqRangeString(formatter, stringProvider),
                levelProgress = levelProgress,
                maxIq = skiIqStr?.displayStr ?: "N/A",
                pointToNextLevel = ptsToNextLevelInt?.toInt(),
                skiIqBadge = badgeModel,
                showSkiIqBadge = badgeModel != null,
                showLevelInfo = input.skillLevel != SkillLevel.Unknown,
                showProgressStats = canShowSkillProgress,
            ),
            badges = badgesMapper.map(input),
            achievements = achievementMapper.map(input.achievements).filterNotNull()
        )
    }
}
