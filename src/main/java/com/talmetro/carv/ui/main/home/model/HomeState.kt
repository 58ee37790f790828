/*
 * Holds the immutable home screen state for the rx redux store. Its defaults describe an empty
 * screen: no summary, activity, banner or lists, a hidden sync bar, and every show flag false.
 */
package com.talmetro.carv.ui.main.home.model

import com.talmetro.carv.redux.activity.types.SyncBarState
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import com.talmetro.carv.ui.main.home.item.FocusAreaCardItem
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.main.home.item.PromoBannerItem
import com.zenreria.rxredux.core.State

data class HomeState(
    val profileSummary: ProfileSummaryItem.Model? = null,
    val recentActivity: RecentActivityCardItem.Model? = null,
    val recentAchievements: List<AchievementCardItem.Model> = emptyList(),
    val focusAreas: List<FocusAreaCardItem.Model> = emptyList(),
    val focusAreaNames: List<String> = emptyList(),
    val syncBarState: SyncBarState = SyncBarState.Hidden,
    val showDebugMenuOptions: Boolean = false,
    val shouldShowMembershipActivationCard: Boolean = false,
    val shouldShowRecentAchievements: Boolean = false,
    val shouldShowWhatIsSkiIqCard: Boolean = false,
    val shouldShowFocusAreas: Boolean = false,
    val shouldShowSetupCard: Boolean = false,
    val promoBanner: PromoBannerItem.Model? = null
) : State
