/*
 * Shows the leaderboard for one time period as a list. The fragment reads its period from a tab
 * index in its arguments. It asks the store to reload that period on start, on pull-to-refresh
 * and, when the preference is on, once a minute while resumed. Each change in the store's
 * leaderboard state is filtered to that period and passed to updateUi, which switches the loading,
 * error, warning and empty views, rebuilds the adapter and fills the pinned row for the current
 * user. Separate action streams scroll the list, refresh the adapter and show load errors, and the
 * top-level helpers turn filter, metric and period values into analytics text.
 */
package com.talmetro.carv.ui.main.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.leaderboard.types.FilteredLeaderboardState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.main.leaderboard.LeaderboardEntryItem.Companion.populate
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.util.snackbar
import com.talmetro.carv.ui.util.visibleIf
import com.talmetro.carv.utils.Some
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.connectEvery
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.Observable
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.concurrent.TimeUnit
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.redux.leaderboard.types.FilterState

class LeaderboardListFragment : BaseFragment(Analytics.screenName(Screen.LEADERBOARD)) {

    companion object {
        /**
         * Argument key for the tab index. Both new and the lazy timeFilter read it, so the two
         * must use the same constant.
         */
        const val LEADERBOARD_TIME_FILTER_INDEX = "LeaderboardListFragment"
        /**
         * Creates the fragment for one tab. Building it any other way leaves the arguments unset,
         * and requireArguments then throws the first time timeFilter is read.
         */
        fun new(index: Int): LeaderboardListFragment {
            val fragment = LeaderboardListFragment()
            val bundle = Bundle()
            bundle.putInt(LEADERBOARD_TIME_FILTER_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Formats the last refresh time shown in the stale-data warning as an abbreviated month, a
     * two-digit day and a four-digit year.
     */
    private val dateformatter = DateTimeFormatter.ofPattern("MMM dd yyyy")

    /**
     * Builds the properties sent with the screen view. onResume watches this map and restarts the
     * screen view whenever any of its values change.
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "metric" to AnalyticsEvents.textProperty(store.leaderboardState.selectedMetric.analyticsName()),
        "period" to AnalyticsEvents.textProperty(timeFilter.analyticsName()),
        "filter" to AnalyticsEvents.textProperty(store.leaderboardState.appliedFilter.typeForAnalytics()),
        "showFavourites" to AnalyticsEvents.textProperty(store.leaderboardState.isShowingFavoritesOnly.toString()),
        "favouritesCount" to AnalyticsEvents.intProperty(store.leaderboardState.favouritesCount)
    )

    /**
     * A single adapter lives for the whole fragment. updateUi clears it and refills it on each
     * state change, so it always holds at most one LeaderboardEntryGroup.
     */
    private val leaderboardAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Lazy because arguments cannot be read during construction. The period is resolved once from
     * the tab number and then fixed for this fragment's life.
     */
    private val timeFilter by lazy {
        LeaderboardFragment.periodFromTabNumber(requireArguments().getInt(LEADERBOARD_TIME_FILTER_INDEX))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_leaderboard_list, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pinned row for the current user gets its rounded grey background here, so it stands
        // apart from the list rows.
        requireView().findViewById<View>(R.id.userLeaderboardEntry)
            .background = requireContext().getDrawable(R.drawable.background_grey3_16r)


        requireView().findViewById<RecyclerView>(R.id.leaderboardEntryRecycler).apply {
            adapter = leaderboardAdapter
            // Adds dividers between rows, inset by 40.
            addInsetDividerDecoration(context, 40)
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Starting Leaderboard fragment for $timeFilter")
        // Reloads on every start, not only the first, so data is re-requested each time the tab
        // becomes visible again.
        reload()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setOnRefreshListener {
            Timber.v("Leaderboard refreshing (Pull to refresh) for $timeFilter")
            reload()
        }

        // distinctUntilChanged stops updateUi from running when other parts of the store change.
        // Every real leaderboard change is narrowed to this fragment's period before the UI is
        // redrawn.
        store.updates.map { it.leaderBoardState }
            .distinctUntilChanged()
            .map { it to it.forTimePeriod(timeFilter) }
            .connect(this) { (state, filteredState) ->
                updateUi(filteredState)
            }

        // Passes on only ScrollToUserPosition actions. The subscription is scoped to the
        // lifecycle, so it ends at onStop.
        store.actions.filter {
            LeaderboardEvents.ScrollToUserPosition::class.java.isInstance(
                it
            )
        }.cast(LeaderboardEvents.ScrollToUserPosition::class.java)
            .actions(AndroidLifecycleScopeProvider.from(this)) {
                // The position arrives as a wider integer type and is narrowed to Int for the
                // RecyclerView.
                requireView().findViewById<RecyclerView>(R.id.leaderboardEntryRecycler)
                    .scrollToPosition(it.position.toInt())
            }

        (store.actions.filter { it is LeaderboardResults.LeaderboardSearchChanged || it is LeaderboardResults.LeaderboardsUpdated })
            .connectEvery(AndroidLifecycleScopeProvider.from(this)) {
                Timber.v("Notifying leaderboard data set changed")
                // A search change or a leaderboard update forces a full rebind, even when the
                // state mapping above yields an equal value.
                leaderboardAdapter.notifyDataSetChanged()
            }

        (store.actions.filter { it is LeaderboardResults.LoadLeaderboard.Error })
            .actions(AndroidLifecycleScopeProvider.from(this)) {
                (it as LeaderboardResults.LoadLeaderboard.Error).message?.let { message ->
                    activity?.findViewById<View>(android.R.id.content)?.snackbar(message)?.show()
                }
            }
    }

    /**
     * Maps the filtered state onto view visibility and then rebuilds the list. It needs the view,
     * so it must only run between onViewCreated and onDestroyView.
     */
    private fun updateUi(filteredState: FilteredLeaderboardState) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = filteredState.showLoadingBar()
        // A full-size loading state hides the pull-to-refresh container and shows the loading
        // group in its place.
        val showLoadingFullSize = filteredState.showLoadingFullSize()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).visibility =
            visibleIf(!showLoadingFullSize)
        requireView().findViewById<Group>(R.id.loadingGroup).visibility =
            visibleIf(showLoadingFullSize)
        requireView().findViewById<Group>(R.id.errorGroup).visibility =
            visibleIf(filteredState.showError())
        requireView().findViewById<View>(R.id.warning).visibility =
            visibleIf(filteredState.showWarning())
        requireView().findViewById<Group>(R.id.emptyGroup).visibility =
            visibleIf(filteredState.showEmpty())
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).visibility =
            visibleIf(filteredState.hasEntries())
        // Empty-state texts are resource ids held in the state, so they are resolved only when the
        // empty group is shown.
        if (filteredState.showEmpty()) {
            requireView().findViewById<TextView>(R.id.emptyTitle)
                .setText(getString(filteredState.emptyTitle))
            requireView().findViewById<TextView>(R.id.emptySubtitle)
                .setText(getString(filteredState.emptySubtitle))
        }

        // With no recorded refresh the warning reads "Never" instead of a date.
        val lastRefreshedString =
            filteredState.lastRefreshed?.format(dateformatter) ?: "Never"
        requireView().findViewById<View>(R.id.warning)
            .findViewById<TextView>(R.id.subtitle)
            .text = getString(R.string.leaderboard_warning_text, lastRefreshedString)

        requireView().findViewById<Group>(R.id.currentUsersLeaderboardInfo).visibility =
            visibleIf(filteredState.showCurrentUsersPosition())

        // The adapter is cleared before each rebuild. With an empty leaderboard the list simply
        // stays empty.
        leaderboardAdapter.clear()
        val leaderboard = filteredState.leaderboard()
        when (leaderboard) {
            is Some.Value -> {
                // Entries are wrapped in one group. The clickable flag from the state decides
                // whether rows respond to taps.
                val value = leaderboard.value
                Timber.d("Leaderboard updated. Reloading ${value.rows()} entries for $timeFilter")
                val leaderboardSectionContent =
                    LeaderboardEntryGroup(value, filteredState.clickable)
                leaderboardAdapter.update(listOf(leaderboardSectionContent))
                // The pinned row is filled only when the current user appears in this leaderboard.
                value.user()?.let { user ->
                    Timber.v("Populating users leaderboard entry: ${user.name} ranked ${user.rank} for $timeFilter")
                    requireView().findViewById<View>(R.id.userLeaderboardEntry).populate(
                        store,
                        user,
                        formatter,
                        true,
                        false
                    ) {
                        // Scrolling is skipped while a search query is active, because the user's
                        // rank would not match their position in a filtered list.
                        if (store.leaderboardState.searchQuery.isEmpty()) {
                            // Rank is 1-based and the adapter position is 0-based, so rank 1
                            // scrolls to position 0 and rank 12 to position 11.
                            store.dispatch(LeaderboardEvents.ScrollToUserPosition(user.rank - 1))
                        }
                    }
                } ?: run {
                    // The user is not on this leaderboard, so the pinned row is removed from the
                    // layout.
                    Timber.v("Hiding users leaderboard position as they're not on this leaderboard for $timeFilter")
                    requireView().findViewById<View>(R.id.userLeaderboardEntry).visibility =
                        View.GONE
                }
            }
            Some.Empty -> {
                Timber.d("Leaderboard updated. No entries for $timeFilter")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the store which period is showing each time this tab is resumed. This keeps the
        // shared time filter in step with the visible tab.
        store.dispatch(LeaderboardEvents.Filter.ChangeTimeFilter(timeFilter))
        // Scoped from onResume, so this subscription and the auto-refresh timer below both end at
        // onPause.
        store.updates.map { analyticsProperties() }
            .distinctUntilChanged()
            .skip(1) // Only changes after the first value restart the screen view.
            .connect(AndroidLifecycleScopeProvider.from(this)) { restartAnalyticsScreenView() }

        // The preference is checked once per resume. Changing it takes effect the next time the
        // tab resumes.
        if (prefs.leaderboardAutoRefresh) {
            // The first tick comes one minute after resume, not at once.
            Observable.interval(1, TimeUnit.MINUTES)
                .`as`(AutoDispose.autoDisposable<Long>(AndroidLifecycleScopeProvider.from(this)))
                .subscribe { reload() }
        }
    }

    /**
     * Every reload path dispatches the same reload event for this fragment's period.
     */
    private fun reload() {
        store.dispatch(
            LeaderboardEvents.ReloadLeaderboard(
                timeFilter
            )
        )
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Stopping LeaderboardListFragment for $timeFilter")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("Destroying LeaderboardListFragment view for $timeFilter")
        // Removes the refresh listener and detaches the adapter and layout manager from the
        // RecyclerView. The adapter outlives the view, so it should not keep the destroyed view
        // attached.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            .setOnRefreshListener(null)
        requireView().findViewById<RecyclerView>(
            R.id.leaderboardEntryRecycler
        ).adapter = null
        requireView().findViewById<RecyclerView>(
            R.id.leaderboardEntryRecycler
        ).layoutManager = null
    }

}

/**
 * Reports the most specific filter in use. A selected piste gives "Piste" even when a resort and a
 * country are also set, and no selection gives "Global".
 */
fun FilterState.typeForAnalytics(): String =
    when {
        selectedPiste != null -> "Piste"
        selectedResort != null -> "Mountain"
        selectedCountry != null -> "Country"
        else -> "Global"
    }

/**
 * Readable analytics name for each metric. An unrecognized value reports "ERROR".
 */
private fun LeaderboardMetric.analyticsName(): String = when (this) {
    LeaderboardMetric.SKI_IQ -> "Ski iq"
    LeaderboardMetric.TIME_SKIING -> "Time skiing"
    LeaderboardMetric.NUMBER_OF_TURNS -> "Number of turns"
    LeaderboardMetric.DISTANCE_SKIED -> "Distance skied"
    LeaderboardMetric.VERTICAL_SKIED -> "Vertical skied"
    LeaderboardMetric.MAX_SPEED -> "Maximum speed"
    LeaderboardMetric.MAX_G_FORCE -> "Maximum g-force"
    is LeaderboardMetric.UNRECOGNIZED -> "ERROR"
}

/**
 * Readable analytics name for each period. An unrecognized value reports "ERROR".
 */
private fun LeaderboardPeriod.analyticsName(): String = when (this) {
    LeaderboardPeriod.ALL_TIME -> "All Time"
    LeaderboardPeriod.PAST_DAY -> "Past Day"
    LeaderboardPeriod.PAST_WEEK -> "Past Week"
    LeaderboardPeriod.PAST_MONTH -> "Past Month"
    LeaderboardPeriod.PAST_YEAR -> "Past Year"
    LeaderboardPeriod.THIS_MONTH -> "This Month"
    LeaderboardPeriod.THIS_WEEK -> "This Week"
    LeaderboardPeriod.THIS_SEASON -> "This Season"
    is LeaderboardPeriod.UNRECOGNIZED -> "ERROR"
}
