/*
 * Builds the home screen's state from the app store and turns taps into dispatched events. Three
 * subscriptions on appStore.updates each write a new HomeState to the state subject. One rebuilds
 * the profile, activity, achievement and card-visibility fields. One starts a reload when the sync
 * bar reaches downloading or complete, and one sets the device setup card. Focus areas arrive
 * separately through refreshFocusAreas. Each writer copies state.value and changes only its own
 * fields, so fields set by one writer survive updates from the others.
 */
package com.talmetro.carv.ui.main.home

import com.talmetro.carv.R
import com.talmetro.carv.engine.rxLoadFocusAreas
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.proto.ui.SyncStatus
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.activity.types.SyncBarState
import com.talmetro.carv.redux.device.types.MoreDeviceState
import com.talmetro.carv.redux.profile.types.LoadFocusAreaResults
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.redux.update.UpdateEvents
import com.talmetro.carv.rust.User
import com.talmetro.carv.sync.ConnectivityStatus
import com.talmetro.carv.sync.SyncResult
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import com.talmetro.carv.ui.main.home.item.FocusAreaCardItem
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.main.home.item.PromoBannerItem
import com.talmetro.carv.ui.main.home.model.HomeState
import com.talmetro.carv.ui.main.home.model.MetricSummary
import com.zenreria.rxredux.android.AutoDisposeViewModel
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeViewModel(
    val appStore: AppStore,
    val user: User,
    val stringProvider: StringResourceProvider,
    private val achievementMapper: Mapper<Achievement, AchievementCardItem.Model>,
    private val activityMapper: Mapper<Activity, RecentActivityCardItem.Model>,
    private val profileMapper: Mapper<ProfileState, ProfileSummaryItem.Model>,
    private val focusAreaMapper: Mapper<MetricSummary, FocusAreaCardItem.Model>,
    private val bannerMapper: Mapper<Banner, PromoBannerItem.Model>
) : AutoDisposeViewModel() {

    /**
     * Holds the latest screen state and replays it to new subscribers. It stays empty until the
     * first write, which is why every writer falls back to a default HomeState.
     */
    val state: BehaviorSubject<HomeState> = BehaviorSubject.create()

    init {
        // Only a change in the profile, activities or settings slice rebuilds these fields,
        // because distinctUntilChanged on the Triple drops store updates that touch other slices.
        appStore.updates
            .map { Triple(it.profileState, it.activitiesState, it.settingsState) }
            .distinctUntilChanged()
            .connect(this) { (profileState, activitiesState, settingsState) ->

                val currentState = state.value ?: HomeState()

                val member = profileState.isMember()

                // Only the first three achievements are shown, in store order. A shorter list is
                // mapped as is, and an empty one gives an empty list.
                val achievements = profileState.achievements.take(3).map {
                    achievementMapper.map(it)
                }

                // While the sample activity is being viewed, it replaces the real last activity. A
                // missing sample gives null, which hides the recent activity card and turns on the
                // Ski IQ card.
                val lastActivity =
                    if (activitiesState.viewingSampleActivity) activitiesState.sampleActivity?.activity
                    else activitiesState.lastActivity

                val lastActivityCardModel = lastActivityReducer(lastActivity)

                val profileSummaryModel = profileMapper.map(profileState)

                // Membership drives four flags. A non-member sees the activation card, while a
                // member sees focus areas and, when at least one achievement exists, recent
                // achievements. For example, a member with zero achievements sees focus areas but
                // no achievements section. The promo banner is read again from user on every
                // rebuild and is null when user returns none.
                state.onNext(
                    currentState.copy(
                        profileSummary = profileSummaryModel,
                        recentActivity = lastActivityCardModel,
                        recentAchievements = achievements,
                        syncBarState = activitiesState.syncState,
                        showDebugMenuOptions = settingsState.debugMode,
                        shouldShowMembershipActivationCard = !member,
                        shouldShowRecentAchievements = member && achievements.isNotEmpty(),
                        shouldShowWhatIsSkiIqCard = lastActivityCardModel == null,
                        shouldShowFocusAreas = member,
                        promoBanner = user.homeBanner()?.let { banner ->
                            bannerMapper.map(banner)
                        }
                    )
                )
            }

        // Sync state is sampled every 500 ms and then deduplicated, so a burst of sync updates
        // causes at most one reload per sampled change. Only Downloading and Complete call
        // refreshHomeState.
        appStore.updates
            .map {
                it.activitiesState.syncState
            }
            .sample(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .connect(this) { syncState ->
                when (syncState) {
                    is SyncBarState.Downloading,
                    is SyncBarState.Complete -> refreshHomeState()
                    else -> {
                        // Ignore
                    }
                }
            }

        // The setup card shows only while the device state is the Add variant and hides for any
        // other variant.
        appStore.updates
            .map { it.carvDevicesState.deviceState() }
            .distinctUntilChanged()
            .connect(this) { deviceState ->
                val currentState = state.value ?: HomeState()

                state.onNext(
                    currentState.copy(
                        shouldShowSetupCard = deviceState is MoreDeviceState.Add
                    )
                )
            }
    }

    /**
     * An activity without a day counts as absent. The card model is then null, and the Ski IQ card
     * shows in its place.
     */
    private fun lastActivityReducer(activity: Activity?) =
        if (activity?.day != null) {
            activityMapper.map(activity)
        } else null

    /**
     * Focus areas load outside the store's state. Any result other than success leaves the
     * previous focus areas and names unchanged.
     */
    private fun refreshFocusAreas() {
        user.rxLoadFocusAreas().connect(this) { result ->
            if (result is LoadFocusAreaResults.LoadFocusAreaSuccess) {
                val currentState = state.value ?: HomeState()
                val focusAreaCardModels = focusAreaMapper.map(result.focusArea)

                state.onNext(
                    currentState.copy(
                        focusAreas = focusAreaCardModels,
                        focusAreaNames = result.focusArea.map {
                            // Lowercasing with Locale.ROOT keeps the names the same whatever the
                            // device language is.
                            it.info.name.toLowerCase(Locale.ROOT)
                        }
                    )
                )
            }
        }
    }

    /**
     * Recent activity and profile reloads go through the dispatcher, and their results come back
     * through appStore.updates into the first subscription. Focus areas reload directly.
     */
    fun refreshHomeState() {
        Dispatcher.dispatch(ActivityEvents.LoadRecentActivity)
        Dispatcher.dispatch(ProfileEvents.LoadProfile)
        refreshFocusAreas()
    }

    fun onAchievementClick(achievement: AchievementCardItem.Model) {
        Dispatcher.dispatch(ProfileEvents.TappedAchievement(achievement.id))
    }

    /**
     * Dispatches a successful sync whose status is SyncStatus.Download(999) with both connectivity
     * flags true, so the sync bar can show a download without a real sync.
     */
    fun forceShowSync() {
        Dispatcher.dispatch(
            SyncResult.SyncSuccess(
                SyncStatus.Status.Download(SyncStatus.Download(999)),
                ConnectivityStatus(true, true)
            )
        )
    }

    /**
     * Dispatches a finished sync with both connectivity flags true, driving the sync bar to its
     * done state.
     */
    fun forceSyncDone() {
        Dispatcher.dispatch(
            SyncResult.SyncSuccess(
                SyncStatus.Status.Done(SyncStatus.Done()),
                ConnectivityStatus(true, true)
            )
        )
    }

    /**
     * Dispatches a failed sync with code UNSUPPORTED while connectivity is reported as available.
     */
    fun forceSyncError() {
        Dispatcher.dispatch(
            SyncResult.SyncFailure(
                Status(Code.UNSUPPORTED),
                ConnectivityStatus(true, true)
            )
        )
    }

    /**
     * Unlike the force methods, this and the handlers below dispatch through appStore rather than
     * Dispatcher.
     */
    fun updateApp() {
        appStore.dispatch(UpdateEvents.UpdateApp.UpdateViaSyncBar)
    }

    fun addSampleActivity() {
        appStore.dispatch(ActivityEvents.ViewSampleActivity)
    }

    fun onProfileSummaryClick() {
        appStore.dispatch(ProfileEvents.TappedProfileSummary)
    }

    fun onSeeMoreClick() {
        appStore.dispatch(ActivityEvents.TappedSeeMoreActivities)
    }

    fun onRecentActivityClick() {
        appStore.dispatch(ActivityEvents.TappedSeeRecentActivity)
    }

    /**
     * The metric type and index are passed on unchanged in the event.
     */
    fun onShowMeHowClick(metricType: MetricType, index: Int) {
        appStore.dispatch(ActivityEvents.TappedShowMeHow(metricType, index))
    }

    fun onMetricEndOfSessionDialogClick(metricType: MetricType) {
        appStore.dispatch(ActivityEvents.TappedMetricEndOfSessionModal(metricType))
    }

    /**
     * The learn-more URL comes from string resources, not from state.
     */
    fun navigateLearnMoreSkiIq() {
        appStore.dispatch(
            OpenUrl(stringProvider.getString(R.string.new_ski_iq_learn_more_url)),
        )
    }

    /**
     * Only the banner model's id goes into the event.
     */
    fun onPromoBannerClick(model: PromoBannerItem.Model) {
        appStore.dispatch(
            ActivityEvents.TappedPromoBanner(model.id)
        )
    }
}
