/*
 * Builds the home screen as one RecyclerView list drawn from HomeState, with a sync status bar
 * above it and a debug toolbar menu. onCreateView inflates the binding, onViewCreated wires the
 * list and the listeners, and onStart subscribes to the view model's state and to store actions
 * before asking the view model to refresh. Each state emission rebuilds the whole item list in
 * items() and hands it to the adapter, which diffs it against what is shown. Click handlers
 * usually notify the view model first and then navigate from nav_home. The binding exists only
 * between onCreateView and onDestroyView, while groupAdapter lives as long as the fragment
 * instance.
 */
package com.talmetro.carv.ui.main.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentHomeBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.activity.types.SyncBarState
import com.talmetro.carv.redux.android_lifecycle.LifecycleResults
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.decoration.withBackgroundColor
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.WhatIsSkiIqCardItem
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.components.list.item.activity.EmptyRecentActivityCardItem
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import com.talmetro.carv.ui.dialog.session.EndOfSessionDialog
import com.talmetro.carv.ui.main.home.item.FocusAreaCardItem
import com.talmetro.carv.ui.main.home.item.FocusAreaHeaderItem
import com.talmetro.carv.ui.main.home.item.MembershipActivationCardItem
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.main.home.item.PromoBannerItem
import com.talmetro.carv.ui.main.home.item.SetupCarvDeviceCardItem
import com.talmetro.carv.ui.main.home.item.TextAndActionItem
import com.talmetro.carv.ui.main.home.model.HomeState
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.grey02StatusBar
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Hands BaseFragment a screen name taken from Analytics for Screen.HOME.
 */
class HomeFragment : BaseFragment(Analytics.screenName(Screen.HOME)) {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView clears it. Any access
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // View model resolved from the logged-in user's session scope
    internal val viewModel: HomeViewModel by lazy {
        // The Koin scope with id "userSession" is reused if it already exists and is created
        // otherwise, so every fragment that resolves it shares one scope.
        val scope = KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
        scope.getViewModel(
            qualifier = null,
            owner = { ViewModelOwner.from(this) },
            clazz = HomeViewModel::class,
            parameters = null
        )
    }

    /**
     * Created once per fragment instance, so it outlives each view. onViewCreated attaches it to
     * the new RecyclerView and onDestroyView detaches it again.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        grey02StatusBar()
        binding.recyclerviewHomeContent.apply {
            setHasFixedSize(true)
            adapter = groupAdapter
            addInset(requireContext(), where = InsetDecoration.Where.End)

            addOptInDecoration(requireContext())

            // With no item animator, the full list swap on every state emission changes items in
            // place instead of animating them.
            itemAnimator = null
        }

        setupToolbarMenuOptions()

        // Of the three sync bars, only the update-required one reacts to taps. renderSyncBar shows
        // it only for RequiresAppUpdate.
        binding.syncBarUpdateRequired.root.setOnSingleClickListener {
            viewModel.updateApp()
        }
    }

    override fun onStart() {
        super.onStart()
        // These two dispatches run on every start, before the subscriptions below exist.
        store.dispatch(LifecycleResults.HomeFragment.OnStart)
        store.dispatch(ActivityResults.DismissSampleActivity)

        // Three separate subscriptions read the same state stream: one for the full list, one for
        // the debug menu and one for the sync bar.
        viewModel.state
            .connect(this) { renderScreen(it) }

        viewModel.state.map { it.showDebugMenuOptions }
            .connect(this) { showDebugMenuOptions(it) }

        viewModel.state.map { it.syncBarState }
            .connect(this, ::renderSyncBar)

        // Called after the subscriptions so the refreshed state reaches all three renderers.
        viewModel.refreshHomeState()

        // AutoDispose binds this subscription to the lifecycle event matching onStart, so it is
        // dropped at onStop and made again at the next start. Events not matched below are
        // ignored.
        store.actions(AndroidLifecycleScopeProvider.from(this)) { event ->
            when (event) {
                is ActivityResults.LoadedDemo -> {
                    // A demo with no activity or no day navigates nowhere.
                    event.demo.activity?.day?.let { day -> navToDayActivity(day) }
                }
                is ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess -> {
                    // A metric picked in the dialog is only forwarded to the view model. This
                    // fragment does not navigate from it directly.
                    EndOfSessionDialog()
                        .setOnItemClickListener { metric ->
                            viewModel.onMetricEndOfSessionDialogClick(metric)
                        }
                        .show(parentFragmentManager, "end of session")
                }
                is ActivityEvents.TappedShowMeHow -> {
                    // Both this tap event and the end-of-session modal event open the same metric
                    // detail screen.
                    navToShowMeHow(event.metricType)
                }
                is ActivityEvents.TappedMetricEndOfSessionModal -> {
                    navToShowMeHow(event.metricType)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has already cleared the binding by the time the fragment itself is
        // destroyed.
        _binding = null
    }

    private fun setupToolbarMenuOptions() {
        // Returning true marks the item as handled. Ids not listed return false and are left to
        // other handlers.
        binding.toolbarHome.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.home_force_show_sync -> {
                    viewModel.forceShowSync()
                    true
                }
                R.id.home_force_sync_done -> {
                    viewModel.forceSyncDone()
                    true
                }
                R.id.home_force_sync_error -> {
                    viewModel.forceSyncError()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun showDebugMenuOptions(show: Boolean) {
        if (show) {
            // Toolbar.inflateMenu appends to the current menu, so clearing it first keeps repeated
            // emissions of true from adding the debug items twice.
            binding.toolbarHome.menu.clear()
            binding.toolbarHome.inflateMenu(R.menu.home_debug_options)
        } else {
            binding.toolbarHome.menu.clear()
        }
    }

    private fun renderScreen(state: HomeState) {
        val items = items(state)
        // The list is diffed in the background and applied when done, so stable items keep their
        // views while changed ones rebind.
        groupAdapter.updateAsync(items)
    }

    /**
     * Items are added in screen order: profile, recent activity, promo, membership, setup, Ski IQ,
     * achievements, focus areas. For example, a state with no profile summary, a null
     * recentActivity and only the setup flag set yields heading, empty card, setup card.
     */
    private fun items(state: HomeState): List<Group> = mutableListOf<Group>().apply {
        state.profileSummary?.let { summary ->
            add(
                ProfileSummaryItem(summary).clicks(::onProfileSummaryClick).inset(
                    top = Dimensions.dp12
                )
            )
        }

        // With no recent activity there is no "see more" action. The empty card's action adds a
        // sample activity through the view model instead.
        if (state.recentActivity == null) {
            add(
                TextItem.heading6(getString(R.string.home_recent_activity)).inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp40,
                    right = Dimensions.dp24,
                    bottom = Dimensions.dp16
                )
            )
            add(
                EmptyRecentActivityCardItem(viewModel::addSampleActivity).inset(
                    left = Dimensions.dp24,
                    right = Dimensions.dp24
                )
            )
        } else {
            add(
                TextAndActionItem(
                    getString(R.string.home_recent_activity),
                    getString(R.string.home_see_more)
                ).clicks(::onSeeMoreActivitiesClick).inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp40,
                    right = Dimensions.dp24,
                    bottom = Dimensions.dp16
                )
            )

            // The branch above has checked recentActivity for null. The click lambda reads it
            // again at click time from the same state object.
            add(
                RecentActivityCardItem(
                    model = state.recentActivity!!
                ).clicks { onActivityClick(state.recentActivity!!.id) }.inset(
                    left = Dimensions.dp24,
                    right = Dimensions.dp24
                )
            )
        }

        // Banner taps go to the view model. No URL is opened from here.
        state.promoBanner?.let { banner ->
            add(
                PromoBannerItem(banner).clicks { viewModel.onPromoBannerClick(banner) }.inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp24,
                    right = Dimensions.dp24
                )
            )
        }

        if (state.shouldShowMembershipActivationCard) {
            add(
                MembershipActivationCardItem {
                    // Unlike the other cards, this one dispatches straight to the store without
                    // going through the view model.
                    store.dispatch(ProfileEvents.MembershipActivation.ActivateMembership)
                }.inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp24,
                    right = Dimensions.dp24
                )
            )
        }

        if (state.shouldShowSetupCard) {
            add(
                SetupCarvDeviceCardItem(::onSetupCarvCardClick).inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp24,
                    right = Dimensions.dp24
                )
            )
        }

        if (state.shouldShowWhatIsSkiIqCard) {
            add(
                WhatIsSkiIqCardItem()
                    .clicks { viewModel.navigateLearnMoreSkiIq() }
                    .inset(
                        left = Dimensions.dp24,
                        top = Dimensions.dp24,
                        right = Dimensions.dp24
                    )
            )
        }

        // The heading depends only on the flag. If recentAchievements is empty, the heading
        // appears alone.
        if (state.shouldShowRecentAchievements) {
            add(
                TextItem.heading6(getString(R.string.home_recent_achievements)).inset(
                    left = Dimensions.dp24,
                    top = Dimensions.dp40,
                    right = Dimensions.dp24
                )
            )
            state.recentAchievements.forEach { model ->
                add(
                    AchievementCardItem(model).clicks { viewModel.onAchievementClick(model) }.inset(
                        left = Dimensions.dp24,
                        right = Dimensions.dp24,
                        bottom = Dimensions.dp16
                    )
                )
            }
        }

        // The header and cards are grouped in one Section, so they enter the list as a single
        // Group. Each card's index is its position within focusAreas.
        if (state.shouldShowFocusAreas) {
            add(
                Section().also { section ->
                    section.setHeader(
                        FocusAreaHeaderItem(
                            requireContext(),
                            state.focusAreaNames
                        )
                    )
                    section.update(
                        state.focusAreas.mapIndexed { index, model ->
                            FocusAreaCardItem(
                                model
                            ) { onShowMeHowClick(model.id, index) }.inset(
                                left = Dimensions.dp24,
                                right = Dimensions.dp24
                            ).withBackgroundColor(
                                requireContext().getColor(R.color.blue10)
                            )
                        }
                    )
                }
            )
        }
    }

    internal fun onProfileSummaryClick() {
        viewModel.onProfileSummaryClick()
        // Every navigation in this fragment passes R.id.nav_home with a HomeFragmentDirections
        // action to navigateSafely.
        findNavController().navigateSafely(
            R.id.nav_home,
            HomeFragmentDirections.actionNavHomeFragmentToNavProfile()
        )
    }

    internal fun onSeeMoreActivitiesClick() {
        viewModel.onSeeMoreClick()
        findNavController().navigateSafely(
            R.id.nav_home,
            HomeFragmentDirections.actionNavHomeFragmentToNavActivity()
        )
    }

    /**
     * Unlike the profile, see-more and activity handlers, this one navigates without telling the
     * view model.
     */
    internal fun onSetupCarvCardClick() {
        findNavController().navigateSafely(
            R.id.nav_home,
            HomeFragmentDirections.actionNavHomeToNavInstructionsFragment(true)
        )
    }

    private fun onActivityClick(date: DateComponents?) {
        viewModel.onRecentActivityClick()
        // The click is reported to the view model even when navigation is skipped for a missing
        // day.
        if (date == null) {
            Timber.w("Activity has no day, can't navigate to day detail")
        } else {
            navToDayActivity(date)
        }
    }

    /**
     * The date is converted with toProtoParcel so it can travel as a navigation argument. Demo
     * loading and card taps both end here.
     */
    private fun navToDayActivity(date: DateComponents) {
        findNavController().navigateSafely(
            R.id.nav_home,
            HomeFragmentDirections.actionNavHomeFragmentToNavDayActivityFragment(
                date.toProtoParcel()
            )
        )
    }

    /**
     * Passes the metric's numeric value and null for the second argument of the metric detail
     * action.
     */
    private fun navToShowMeHow(metricType: MetricType) {
        findNavController().navigateSafely(
            R.id.nav_home,
            HomeFragmentDirections.actionNavHomeToNavMetricDetailFragment(
                metricType.value,
                null
            )
        )
    }

    @Suppress("UNUSED")
    private fun openBannerUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    }

    private fun onShowMeHowClick(metricType: MetricType, index: Int) {
        // The index is forwarded unchanged to the view model with the metric.
        viewModel.onShowMeHowClick(metricType, index)
    }

    internal fun renderSyncBar(status: SyncBarState) {
        // NeedsInternet shares the syncing bar with the two transfer states but hides its progress
        // bar below.
        val syncing =
            (status is SyncBarState.Downloading || status is SyncBarState.Uploading || status is SyncBarState.NeedsInternet)

        // Visibility is written only when it differs from the current state.
        if ((binding.syncBarSyncing.root.isVisible) != syncing) {
            binding.syncBarSyncing.root.visibility = if (syncing) VISIBLE else GONE
        }

        // Each state shows at most one bar. For example, Complete shows only the synced bar, and
        // Error shows none of the three.
        binding.syncBarSynced.root.visibility = if (status is SyncBarState.Complete) VISIBLE else GONE

        binding.syncBarUpdateRequired.root.visibility =
            if (status is SyncBarState.RequiresAppUpdate) VISIBLE else GONE

        // Only the syncing bar's text changes per state. Error only logs, and other states change
        // nothing beyond visibility.
        when (status) {
            is SyncBarState.NeedsInternet -> {
                binding.syncBarSyncing.apply {
                    progressBar.visibility = GONE
                    // The message depends on the wifi-only preference.
                    progressText.text = getString(
                        if (prefs.wifiOnly)
                            R.string.wifi_required
                        else
                            R.string.internet_required
                    )

                    // count serves as both the plural quantity and the format argument, so 3 picks
                    // the plural form for 3 and prints 3.
                    val activityText = resources.getQuantityString(
                        R.plurals.sync_activity,
                        status.count,
                        status.count
                    )

                    // With nothing waiting to sync, the bar shows the offline text instead of the
                    // activity count.
                    syncBarSyncingText.text = if (status.count > 0)
                        activityText
                    else {
                        getString(R.string.offline)
                    }
                }
            }
            is SyncBarState.Downloading -> {
                binding.syncBarSyncing.apply {
                    progressBar.visibility = VISIBLE
                    // Downloading and Uploading share this remaining-count text and differ only in
                    // the label below.
                    progressText.text = getString(R.string.sync_activity_remaining, status.count)
                    syncBarSyncingText.text = getString(R.string.downloading_activity_data)
                }
            }
            is SyncBarState.Uploading -> {
                binding.syncBarSyncing.apply {
                    progressBar.visibility = VISIBLE
                    progressText.text = getString(R.string.sync_activity_remaining, status.count)
                    syncBarSyncingText.text = getString(R.string.uploading_activity_data)
                }
            }
            is SyncBarState.Error ->
                Timber.e("Sync error ${status.status.code.name}(${status.status.code.value})")
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here stops it from holding on to the
        // destroyed RecyclerView before the binding is cleared.
        binding.recyclerviewHomeContent.adapter = null
        _binding = null
    }
}
