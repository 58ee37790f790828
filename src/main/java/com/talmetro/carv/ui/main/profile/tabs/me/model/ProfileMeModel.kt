/*
 * Holds the three parts of the profile "Me" tab (header, badges and achievement cards) as one
 * immutable value.
 */
package com.talmetro.carv.ui.main.profile.tabs.me.model

import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.main.profile.tabs.me.item.BadgesItem
import com.talmetro.carv.ui.main.profile.tabs.me.item.ProfileHeaderItem

data class ProfileMeModel(
    val headerModel: ProfileHeaderItem.Model,
    val badges: BadgesItem.Model,
    val achievements: List<AchievementCardItem.Model>,
)
