/*
 * Shows the leaderboard screen: a pager with one page per time period, tied to a tab strip, above
 * a row holding a metric picker, a filter badge, a favourites star and a search box. onViewCreated
 * builds the pager and tabs. onResume connects store state to the row's views, turns store actions
 * into bottom sheets or navigation, and feeds click streams and search text back to the store as
 * events. onPause removes the page-logging callback that onResume registered. A tab position maps
 * to a period through periodFromTabNumber, and the tab titles, page logging and list pages all use
 * that index.
 */
package com.talmetro.carv.ui.main.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.logging.LoggingPageChangeListener2
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.dialog.DevDialogLeaderboard
import com.talmetro.carv.ui.main.leaderboard.filter.LeaderboardFilterFragment
import com.talmetro.carv.ui.main.leaderboard.filter.LeaderboardSelectorFragment
import com.talmetro.carv.ui.util.visibleIf
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.modifyConstraints
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.utils.snakeCapsToTitleCase
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Event
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import timber.log.Timber

class LeaderboardFragment: BaseFragment() {
    companion object{
        /**
         * The title comes from the period's enum name, e.g. position 1 gives PAST_MONTH, which
         * snakeCapsToTitleCase converts. "error" is used only when the name is null.
         */
        fun titleFromInt(i: Int) = (periodFromTabNumber(i).name?.snakeCapsToTitleCase()) ?: "error"
        /**
         * Positions 0 to 3 run from the longest period to the shortest. Any other index logs a
         * warning and falls back to ALL_TIME, which no tab reaches while the pager has
         * LEADERBOARD_TIME_PERIODS pages.
         */
        fun periodFromTabNumber(tabNumber: Int): LeaderboardPeriod {
            return when (tabNumber) {
                0-> LeaderboardPeriod.THIS_SEASON
                1 -> LeaderboardPeriod.PAST_MONTH
                2 -> LeaderboardPeriod.PAST_WEEK
                3 -> LeaderboardPeriod.PAST_DAY
                else -> {
                    Timber.w("Unexpected leaderboard index. Using ALL TIME filter when we probably shouldn't be")
                    LeaderboardPeriod.ALL_TIME
                }
            }
        }
        /**
         * The when is exhaustive over the metric. UNRECOGNIZED yields a literal "Error" instead of
         * a string resource.
         */
        fun displayTextFromLeaderboardMetric(metric: LeaderboardMetric, context: Context): String {
            return when(metric) {
                LeaderboardMetric.SKI_IQ -> context.getString(R.string.leaderboard_title_skiiq)
                LeaderboardMetric.NUMBER_OF_TURNS -> context.getString(R.string.leaderboard_title_numberofturns)
                LeaderboardMetric.TIME_SKIING -> context.getString(R.string.leaderboard_title_timeskied)
                LeaderboardMetric.DISTANCE_SKIED -> context.getString(R.string.leaderboard_title_distanceskied)
                LeaderboardMetric.VERTICAL_SKIED -> context.getString(R.string.leaderboard_title_verticalskied)
                LeaderboardMetric.MAX_SPEED -> context.getString(R.string.leaderboard_title_maxspeed)
                LeaderboardMetric.MAX_G_FORCE -> context.getString(R.string.leaderboard_title_maxgforce)
                is LeaderboardMetric.UNRECOGNIZED -> "Error"
            }
        }
        /**
         * Sets the pager's page count. It must equal the number of positions periodFromTabNumber
         * maps, which is 0 to 3.
         */
        val LEADERBOARD_TIME_PERIODS = 4
    }

    /**
     * Lazy so that requireActivity runs only after the fragment is attached. The one instance is
     * registered in onResume and unregistered in onPause, and its lambda names each page position
     * for logging.
     */
    private val loggingCallback: LoggingPageChangeListener2 by lazy {
        LoggingPageChangeListener2(requireActivity(), Analytics.screenName(Screen.LEADERBOARD)) { position ->
            titleFromInt(position)
        }
    }

    // Kept so the tab mediator can be released manually in onDestroyView, together with the pager adapter.
    private var mediator: TabLayoutMediator? = null
    /**
     * Only inflates the layout. All view wiring waits for onViewCreated and onResume, when
     * requireView is valid.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Status bar styling is applied each time the view is created.
        whiteStatusBar()
        val root = inflater.inflate(com.talmetro.carv.R.layout.fragment_leaderboard, container, false)
        setHasOptionsMenu(true)
        return root
    }

    /**
     * Clears the pager adapter and the stored mediator so neither outlives this view. setupTabs
     * builds fresh ones on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(R.id.leaderboardPager).adapter = null
        mediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are built once per view, while the listeners and subscriptions are rebuilt on every
        // resume.
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so repeated resumes never stack duplicate logging
        // callbacks.
        requireView().findViewById<ViewPager2>(R.id.leaderboardPager).registerOnPageChangeCallback(loggingCallback)

        // Each emission of leaderboard state rewrites the filter badge's visibility and count, the
        // picker label and the star icon.
        store.updates
            .map { it.leaderBoardState }
            .connect(this) {
                requireView().findViewById<TextView>(R.id.filterNumber).visibility = visibleIf(it.showAppliedActiveFilters())
                requireView().findViewById<TextView>(R.id.filterNumber).text = it.appliedActiveFilters().toString()
                requireView().findViewById<TextView>(R.id.leaderboardPicker).text = displayTextFromLeaderboardMetric(it.selectedMetric, requireContext())
                requireView().findViewById<ImageView>(R.id.favoritesStar).setImageResource(if (it.isShowingFavoritesOnly) R.drawable.ic_star_on else R.drawable.ic_star_off_grey)
                // Only a non-empty query expands the search box and restores its text. An empty
                // query leaves the box as it is, and passing false to setQuery fills the text
                // without submitting it.
                if (it.searchQuery.isNotEmpty()) {
                    requireView().findViewById<SearchView>(R.id.leaderboardSearch).apply {
                        isIconified = false
                        setQuery(it.searchQuery, false)
                    }
                }
            }

        // Maps store actions to UI. The two Open events show bottom sheets under fixed tags on the
        // activity's fragment manager. The run-details result navigates to the detail screen,
        // passing the entry's user as a proto parcel.
        store.actions(AndroidLifecycleScopeProvider.from(this)){
            //Todo, leverage Carv bottomsheets? Or just leave this?
            when(it) {
                LeaderboardEvents.OpenLeaderboardFilters -> LeaderboardFilterFragment().show(
                    requireActivity().supportFragmentManager, "LeaderboardFilterBottomSheet")
                LeaderboardEvents.OpenLeaderboardPicker -> LeaderboardSelectorFragment().show(
                    requireActivity().supportFragmentManager, "LeaderboardSelectorBottomSheet")
            is LeaderboardResults.ViewLeaderboardEntryRunDetails ->
                findNavController().navigateSafely(R.id.nav_leaderboard, LeaderboardFragmentDirections
                    .actionLeaderboardToLeaderboardDetail(it.user.toProtoParcel()))
            }
        }
        // Three click streams are merged into one event stream. The star reads the current state
        // at click time and sends its negation, e.g. when favourites-only is true, a click sends
        // ToggleViewFavourites(false).
        store.events(
            AndroidLifecycleScopeProvider.from(this),
            Observable.merge(mutableListOf<Observable<Event>>(
                requireView().findViewById<View>(R.id.filterGroup).clicks().map{ LeaderboardEvents.OpenLeaderboardFilters },
                requireView().findViewById<TextView>(R.id.leaderboardPicker).clicks().map{ LeaderboardEvents.OpenLeaderboardPicker },
                requireView().findViewById<ImageView>(R.id.favoritesStar).clicks().map { LeaderboardEvents.ToggleViewFavourites(!store.leaderboardState.isShowingFavoritesOnly) }
            )))

        // Opening the search box widens it back to the picker's start, frees the cancel button's
        // start anchor and removes the square ratio.
        requireView().findViewById<SearchView>(R.id.leaderboardSearch).setOnSearchClickListener {
            // Widening the search box is done by changing its constraints
            requireView().findViewById<ConstraintLayout>(R.id.leaderboardParent).modifyConstraints {
                // Search starts where the picker starts
                connect(R.id.leaderboardSearch, ConstraintSet.START, R.id.leaderboardPicker, ConstraintSet.START)
                // Cancel loses its anchor to the search box
                connect(R.id.cancel_action, ConstraintSet.START, -1, ConstraintSet.END)
                // Search drops its fixed aspect ratio
                setDimensionRatio(R.id.leaderboardSearch, "")
            }
            // The store is told the box opened only after its layout has been changed.
            store.dispatch(LeaderboardResults.LeaderboardSearchBoxOpened)
        }
        // Closing mirrors the open handler: the box sits after the picker again, cancel is
        // re-anchored to it, and the ratio returns to 1:1.
        requireView().findViewById<SearchView>(R.id.leaderboardSearch).setOnCloseListener {
            requireView().findViewById<ConstraintLayout>(R.id.leaderboardParent).modifyConstraints {
                // Search sits after the picker
                connect(R.id.leaderboardSearch, ConstraintSet.START, R.id.leaderboardPicker, ConstraintSet.END)
                // Cancel is to the end of search
                connect(R.id.cancel_action, ConstraintSet.START, R.id.leaderboardSearch, ConstraintSet.END)
                // Search is square again
                setDimensionRatio(R.id.leaderboardSearch, "1:1")
            }

            // Returning false lets the SearchView perform its default close handling
            return@setOnCloseListener false
        }

        requireView().findViewById<SearchView>(R.id.leaderboardSearch).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling. The store already
            // receives the query on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke sends the current text, which may be null, to the store.
                // Returning true marks the change as handled.
                store.dispatch(LeaderboardResults.LeaderboardSearchChanged(newText))
                return true
            }

        })


        // The dev dialog is reachable only when prefs.devMode is set at resume time.
        if (prefs.devMode){
            // Long-press on the picker opens the leaderboard dev dialog
            requireView().findViewById<TextView>(R.id.leaderboardPicker).setOnLongClickListener {
                DevDialogLeaderboard().show(
                    requireActivity().supportFragmentManager,
                    "DevDialogLeaderboard"
                )
                // Returning true consumes the long press so no click follows it.
                true
            }
        }
    }

    /**
     * Page i and tab i share the same index, so a tab's title and its list page always refer to
     * the same period.
     */
    private fun setupTabs() {
        // FragmentStateAdapter(this) hosts the page fragments in this fragment's child manager,
        // tied to its lifecycle. Each position becomes a LeaderboardListFragment built from that
        // index.
        requireView().findViewById<ViewPager2>(R.id.leaderboardPager).adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return LEADERBOARD_TIME_PERIODS
            }

            override fun createFragment(position: Int): Fragment {
                return LeaderboardListFragment.new(position)
            }
        }
        // attach() creates one tab per adapter item and keeps tab selection and the pager in step.
        // The mediator is kept so onDestroyView can drop it.
        mediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabs), requireView().findViewById<ViewPager2>(R.id.leaderboardPager)) { tab, position ->
            tab.text = titleFromInt(position)
        }.also { it.attach() }
    }

    /**
     * The view is still available here, so the pager is looked up again to remove the callback.
     */
    override fun onPause() {
        super.onPause()
        // This is the same lazily created instance registered in onResume, so the unregister
        // removes exactly that callback.
        requireView().findViewById<ViewPager2>(R.id.leaderboardPager).unregisterOnPageChangeCallback(loggingCallback)
    }
}
