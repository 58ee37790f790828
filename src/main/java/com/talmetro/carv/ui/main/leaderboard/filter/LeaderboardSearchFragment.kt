/*
 * Base for leaderboard search screens, where each subclass chooses its slice of app state, the
 * event a query produces, a fixed main section and how a result becomes a list item. Setup happens
 * in two steps: the view step wires the search box, the list, the fast scroller and the back and
 * close buttons, and the resume step subscribes to the store. From then on, each state update
 * rebuilds the whole list, and each change to the search text becomes an event sent to the store.
 * The extension functions at the end wrap the country, resort and piste managers in the shared
 * `Manager` interface by forwarding every call unchanged.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.queryTextChanges
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.leaderboard.types.FilterState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardSearchState
import com.talmetro.carv.redux.leaderboard.types.WorldResult
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.main.leaderboard.filter.item.SearchSection
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable
import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.ui.Index
import com.talmetro.carv.rust.CountryManager
import com.talmetro.carv.rust.PisteManager
import com.talmetro.carv.rust.ResortManager

abstract class LeaderboardSearchFragment<T>(name: String) : BaseFragment(name), AndroidScopeComponent {

    /**
     * This is read once when the fragment is constructed, so it keeps whatever object the store
     * held at that moment.
     */
    val filter: FilterState = store.leaderboardState.filterModification

    override val scope: Scope by fragmentScope()

    /**
     * The adapter lives as long as the fragment, not the view, so `onDestroyView` detaches it from
     * the list instead of recreating it.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * These are lazy because `resources` needs an attached context, so the first read must come
     * after attachment.
     */
    val dp16 by lazy { resources.getDimensionPixelOffset(R.dimen.dp16) }
    val dp32 by lazy { resources.getDimensionPixelOffset(R.dimen.dp32) }

    fun ClickableItem.withSpacing(): Item = withDivider(dp32, dp16).inset(dp16)

    /**
     * This single row replaces all content when a state has no results, and its subtitle is always
     * hidden.
     */
    private val emptySection = object : Item() {
        override fun getLayout() = R.layout.item_leaderboard_no_results
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        }
    }

    /**
     * Called on every store update to choose the search slice that this screen renders.
     */
    abstract fun searchState(state: AppState): LeaderboardSearchState<T>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_search, container, false)
    }

    private var scroller: FastScroller? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SearchView>(R.id.search).apply {
            isIconifiedByDefault = false
            queryHint = requireContext().getString(R.string.leaderboard_search_hint)
        }

        // The fast scroller is built only after the adapter is attached, and the reference is
        // dropped again in `onDestroyView`.
        scroller = requireView().findViewById<RecyclerView>(R.id.leaderboardSearchRecycler)
            .apply {
                adapter = this@LeaderboardSearchFragment.adapter
                addOptInDecoration(requireContext())
            }
            .let { recyclerView -> FastScrollerBuilder(recyclerView).build() }

        // Back only pops the parent back stack, while close dispatches an event and leaves closing
        // the sheet to whoever handles it.
        requireView().findViewById<ImageView>(R.id.backIcon).setOnSingleClickListener { pop() }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnSingleClickListener {
            Dispatcher.dispatch(LeaderboardEvents.Filter.CloseFilterSheet)
        }
    }

    fun pop() {
        parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()

        // A scope built from the lifecycle at resume ends the subscription at the matching pause,
        // so each resume starts exactly one subscription.
        store.updates.map { searchState(it) }.connect(AndroidLifecycleScopeProvider.from(this)) { state ->
            val hasQuery = state.query?.isNotEmpty() == true

            // Section headers are only shown while there is no query
            val searchSectionData = state.sections.values.map { section ->
                val header = if (!hasQuery) getString(section.titleStringId) else null
                // With a query, each section keeps its filtered items but loses its header.
                SearchSection(header, section.data.filtered.map { itemFrom(it) })
            }

            val mainHeader = if (!hasQuery) getString(mainSectionHeaderStringId) else null
            // The main section is always appended, so its group counts toward the total below.
            val mainSectionData = listOf(SearchSection(mainHeader, listOf(mainSection())))

            val allSections = searchSectionData + mainSectionData

            // For example, sections with 3 and 0 items plus a main group of 1 give 4, so the list
            // updates; only a total of 0 shows the empty row.
            val resultsCount = allSections.map { it.itemCount }.sum()
            if (resultsCount > 0) {
                // Clearing first makes the asynchronous diff start from an empty adapter, so no
                // old rows are matched against the new ones; moves are not detected.
                adapter.clear()
                adapter.updateAsync(allSections, false) {}
            } else {
                // This replaces everything with the single empty row synchronously.
                showEmptyState()
            }
        }

        // The query-text binding emits the current text when subscribed, so every resume sends the
        // present query to the store once more.
        store.events(
            AndroidLifecycleScopeProvider.from(this),
            requireView().findViewById<SearchView>(R.id.search)
                .queryTextChanges()
                .map { queryChangedEvent(it) }
                .doOnNext { adapter.notifyDataSetChanged() }
                .cast(Event::class.java)
        )

        // In dev mode only, the three world-loading failure actions are merged and each one is
        // shown as a long toast of its `toString`.
        if (prefs.devMode) {
            Observable.merge(
                store.actions
                    .filter { it is WorldResult.LoadNearbyPistesFailed }
                    .cast(WorldResult.LoadNearbyPistesFailed::class.java),
                store.actions
                    .filter { it is WorldResult.LoadNearbyResortsFailed }
                    .cast(WorldResult.LoadNearbyResortsFailed::class.java),
                store.actions
                    .filter { it is WorldResult.LoadSuggestedCountriesFailed }
                    .cast(WorldResult.LoadSuggestedCountriesFailed::class.java)
            )
                .actions(AndroidLifecycleScopeProvider.from(this)) {
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
                }
        }
    }

    /**
     * This turns raw search text into the event that the store receives.
     */
    abstract fun queryChangedEvent(query: CharSequence): Event

    /**
     * This group always forms the last section, below all search sections.
     */
    abstract fun mainSection(): Group

    abstract val mainSectionHeaderStringId: Int

    /**
     * This maps one filtered search result into a list row.
     */
    abstract fun itemFrom(t: T): Item

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the adapter here means the adapter, which lives longer, no longer references
        // the destroyed list.
        requireView().findViewById<RecyclerView>(R.id.leaderboardSearchRecycler).adapter = null
        scroller = null
    }

    fun showEmptyState() {
        adapter.update(listOf(emptySection))
    }
}

/**
 * Each method forwards straight to the manager, and a null from `indexFor` is passed through as
 * is.
 */
fun CountryManager.toManager(): Manager<Country> = object : Manager<Country> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Country): Index? = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Country = this@toManager.itemFor(index)
}

fun ResortManager.toManager(): Manager<Resort> = object : Manager<Resort> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Resort): Index? = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Resort = this@toManager.itemFor(index)
}

fun PisteManager.toManager(): Manager<Piste> = object : Manager<Piste> {
    override fun sections(): Long = this@toManager.sections()
    override fun rows(section: Long): Long = this@toManager.rows(section)
    override fun indexFor(item: Piste): Index? = this@toManager.indexFor(item)
    override fun itemFor(index: Index): Piste = this@toManager.itemFor(index)
}
