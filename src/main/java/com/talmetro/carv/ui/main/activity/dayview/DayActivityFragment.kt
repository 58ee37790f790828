/*
 * Shows one day of activity as a Google Maps view above a scrolling list, with both driven by
 * store state. onCreate dispatches the day load and subscribes both the list rendering and the
 * one-time map setup. onViewCreated starts the map, and onMapReady sends a MapLoaded result back
 * through the store. stateWithDay and mapLoaded replay their latest value, so onResume can join
 * them to redraw lines, turn markers and camera bounds for each state. Scrolling dispatches
 * HighlightItem for the item at the list's center, and highlightedItemPosition picks the whole day
 * (-1) or a single run or lift.
 */
package com.talmetro.carv.ui.main.activity.dayview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.jakewharton.rx.replayingShare
import com.talmetro.carv.R
import com.talmetro.carv.toDateComponents
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.databinding.FragmentActivityDayBinding
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.Lift
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.activity.types.ActivityState
import com.talmetro.carv.redux.activity.types.LoadDayResult
import com.talmetro.carv.redux.recording.fromLocalDate
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.OptInItemDecoration
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.map.toBounds
import com.talmetro.carv.ui.components.map.toLatLng
import com.talmetro.carv.ui.components.map.toLineOption
import com.talmetro.carv.ui.main.activity.dayview.list.getSections
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.ui.util.insetBackButton
import com.talmetro.carv.ui.util.transparentStatusBarWithDarkText
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.DummyData
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Result
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.android.synthetic.main.fragment_activity_day.info_chip

import org.threeten.bp.LocalDate

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class DayActivityFragment : BaseFragment(Analytics.screenName(Screen.DAY_SUMMARY)), OnMapReadyCallback {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentActivityDayBinding? = null
    /**
     * Throws outside that window, so callbacks that can outlive the view read _binding instead.
     */
    private val binding get() = _binding!!

    private val args: DayActivityFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, when
     * the fragment has no arguments yet.
     */
    private val date by lazy { args.dateComponents.toDateComponents() }

    /**
     * The adapter holds groupieSection, which holds the day header plus itemGroup. The per-item
     * sections go into itemGroup.
     */
    private val groupieAdapter = GroupAdapter<GroupieViewHolder>()
    private val groupieSection = Section()
    private val itemGroup = Section()

    private val mapAnimationDuration = 300

    /**
     * Adapter position last found at the list's center. The -1 start value guarantees that the
     * first real position counts as new.
     */
    private var prevCenterPos = -1

    /**
     * Passing the map through the store lets map readiness be combined with state streams.
     */
    data class MapLoaded(val map: GoogleMap) : Result

    /**
     * replayingShare hands the last MapLoaded to later subscribers, such as the withLatestFrom in
     * onResume.
     */
    val mapLoaded = store.actions
        .filter { MapLoaded::class.java.isInstance(it) }
        .cast(MapLoaded::class.java)
        .replayingShare()

    /**
     * Without a viewing day, no properties are reported.
     */
    override fun analyticsProperties() = store.activityState.viewingDay?.let { day ->
        mapOf(
            "runs" to AnalyticsEvents.intProperty(day.noOfRuns),
            "challenges" to AnalyticsEvents.intProperty(day.noOfChallenges),
            "drills" to AnalyticsEvents.intProperty(day.noOfDrills),
            "monitors" to AnalyticsEvents.intProperty(day.noOfMonitors),
        )
    } ?: emptyMap()

    /**
     * Never reset, so MapInteraction is dispatched at most once per fragment instance, even if a
     * new map is loaded.
     */
    private val notifiedInteraction = AtomicBoolean(false)

    /**
     * Called through getMapAsync in onViewCreated, so it runs again for every new view.
     */
    override fun onMapReady(gMap: GoogleMap) {
        // When the map is ready, dispatch result so the inital setup can be done when we have new state
        store.dispatch(MapLoaded(gMap))

        gMap.setOnMarkerClickListener {
            Timber.v("Marker tapped: $it")
            store.dispatch(ActivityEvents.TappedTurnMarker)

            // Returning false keeps the map's default marker behavior, which moves the camera to
            // the marker and opens its info window.
            return@setOnMarkerClickListener false
        }

        // The info window content comes from the Turn tag set in drawTurns.
        gMap.setInfoWindowAdapter(
            CarvInfoWindow(requireContext(), layoutInflater)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dummy and sample days skip loading and dispatch a success result directly. Otherwise the
        // day for the navigation date is requested.
        if (prefs.dummyData) {
            val activity = DummyData.day()
            store.dispatch(LoadDayResult.LoadDaySuccess(activity.activity?.day!!, activity))
        } else if (store.activityState.viewingSampleActivity) {
            // Handle sample activity
            val activity = store.activityState.sampleActivity
            store.dispatch(LoadDayResult.LoadDaySuccess(activity?.activity?.day!!, activity))
        } else {
            store.dispatch(ActivityEvents.LoadDay(date))
        }
        groupieSection.update(listOf(itemGroup))
        groupieAdapter.update(listOf(groupieSection))

        // When the map and state are both available, do initial setup (once for each new map)
        mapLoaded
            .switchMap { loaded ->
                stateWithDay
                    .take(1)
                    .map { state -> loaded.map to state }
            }
            .connect(AndroidLifecycleScopeProvider.from(this)) { (gMap, state) ->
                Timber.v("Map loaded - Doing initial map setup with state")

                // This runs once per MapLoaded: switchMap drops any earlier wait, and take(1)
                // pairs the map with the first state that has a day.
                gMap.uiSettings.isMapToolbarEnabled = false
                gMap.setOnMapClickListener {
                }

                // Dispatch an event if the user moves the map
                gMap.setOnCameraMoveStartedListener {
                    // Only user gestures count. Camera moves from animateCamera in zoomToBounds
                    // report a developer-animation reason and are ignored.
                    if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        // Only the first caller to flip false to true dispatches.
                        val didCompare = notifiedInteraction.compareAndSet(false, true)
                        if (didCompare) {
                            store.dispatch(ActivityEvents.MapInteraction)
                        }
                    }
                }
            }

        // Only render the map if there is a valid day
        stateWithDay.connect(AndroidLifecycleScopeProvider.from(this)) { state ->
            state.viewingDay?.let { day ->
                with(day) {
                    // The innermost receiver wins, so names such as formatter resolve to the
                    // fragment before Day.
                    with(this@DayActivityFragment) {
                        if (day.activity != null) {
                            // Only set the header if the day has an activity
                            groupieSection.setHeader(
                                DayHeader(day, formatter)
                            )
                        }

                        // Reads the store's current highlight rather than a field of the emitted
                        // state.
                        val selectedItem = store.activityState.highlightedItemPosition
                        // Each section's tap callback forwards its index and the day to
                        // navToTabbedRuns.
                        val newSections = day.getSections(formatter, selectedItem) { i, d -> navToTabbedRuns(i, d) }
                        // The height is 0 before layout or after the view is gone, which gives no
                        // extra inset.
                        val height = _binding?.dayOverviewList?.height ?: 0
                        // height - height / 2 rounds half the height up; for a height of 1001 px
                        // the bottom inset is 1001 - 500 = 501. The extra space lets the last item
                        // scroll up to the center point that the scroll listener samples.
                        newSections.lastOrNull()?.inset(bottom = height - height / 2)

                        // The false argument turns off move detection in Groupie's diff.
                        itemGroup.update(newSections, false)
                    }
                }
            }
        }

        // Show error popup for loading errors
        store.actions
            .filter { LoadDayResult.LoadDayError::class.java.isInstance(it) }
            .cast(LoadDayResult.LoadDayError::class.java)
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                // Shown for every LoadDayError action that arrives while the fragment is created.
                showError()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        _binding = FragmentActivityDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.insetBackButton(binding.buttonBack)

        // Show dev mode menu
        setHasOptionsMenu(true)

        transparentStatusBarWithDarkText()

        binding.run {
            // Set up map
            mapView.onCreate(savedInstanceState)
            // mapView.onCreate must run before getMapAsync. MapView needs each lifecycle call
            // forwarded, which onStart, onResume, onPause, onStop, onLowMemory and onDestroyView
            // do below.
            Timber.v("Requesting map async")
            mapView.getMapAsync(this@DayActivityFragment)

            buttonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            dayOverviewList.run {
                adapter = groupieAdapter
                // With no animator, the list change from each state update appears without item
                // animations.
                itemAnimator = null
                addItemDecoration(OptInItemDecoration(requireContext()))
                addItemDecoration(OptInItemInset())
                addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * Highlights whichever item sits under the middle of the list while it scrolls.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Looks up the child at the list's center point; the result is null when that point
            // falls in a gap.
            val centerView = recyclerView.findChildViewUnder(
                recyclerView.width / 2F,
                recyclerView.height / 2F,
            )
            centerView?.run {
                val newCenterPosition = recyclerView.getChildAdapterPosition(this)
                // Skips positions that are gone and positions already reported, so a slow scroll
                // dispatches once per item rather than once per pixel.
                if (newCenterPosition != RecyclerView.NO_POSITION && prevCenterPos != newCenterPosition) {
                    // Only update if its a new item
                    val selectedItem = groupieAdapter.getItem(newCenterPosition)
                    // The dispatched index is relative to itemGroup, not to the adapter. Header
                    // rows are not in itemGroup, so Groupie returns -1 for them.
                    store.dispatch(
                        HighlightItem(itemGroup.getPosition(selectedItem)),
                    )
                    prevCenterPos = newCenterPosition
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.run {
            dayOverviewList.clearOnScrollListeners()
            // The adapter is a fragment field that outlives the view, so detaching it stops the
            // RecyclerView from staying reachable.
            dayOverviewList.adapter = null
            mapView.onDestroy()
        }
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The extra menu items exist only in dev mode.
        if (prefs.devMode) {
            whiteStatusBar()
            // This group allows the addition of extra menu items
            val menuGroup = 1
            activity?.findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE
            // Menu.FIRST is 1, so the items get ids 1 and 2, which are the values matched in
            // onOptionsItemSelected.
            val denseDataId = Menu.FIRST
            menu.add(menuGroup, denseDataId, Menu.NONE, "Add dummy day")

            val fakeErrorId = denseDataId + 1
            menu.add(menuGroup, fakeErrorId, Menu.NONE, "Fake error")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                // Loads the dummy day under the default DateComponents, going through the global
                // Dispatcher rather than the fragment's store.
                Dispatcher.dispatch(
                    LoadDayResult.LoadDaySuccess(
                        DateComponents.defaultInstance,
                        DummyData.day(),
                    ),
                )
            }
            2 -> {
                // Imitates a failed load for the error dialog path.
                Dispatcher.dispatch(
                    LoadDayResult.LoadDayError(
                        DateComponents(2020, 12, 31),
                        Exception(),
                    ),
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    /**
     * replayingShare() keeps one upstream subscription for all subscribers and replays the last
     * state to each later subscriber.
     */
    val stateWithDay: Observable<ActivityState> = store.updates
        .map { it.activitiesState }
        .filter { it.viewingDay != null }
        .replayingShare()

    override fun onResume() {
        super.onResume()

        // The chip needs only the current day, so take(1) ends the subscription after one state.
        stateWithDay.take(1).connect(AndroidLifecycleScopeProvider.from(this)) { state ->
            state.viewingDay?.let { day ->
                val maxIq = day.iqs.maxByOrNull { it.value }?.value ?: 0.0
                // NaN shows as "0". Because NaN > 0 is false, the chip is also hidden.
                val maxIqStr =
                    if (maxIq.isNaN()) {
                        "0"
                    } else {
                        formatter.format(Metric(maxIq, Metric.Quantity.DIMLESS_WHOLE)).displayStr
                    }

                info_chip.visibility = if (maxIq > 0) View.VISIBLE else View.GONE

                info_chip.setValue(maxIqStr)
            }
        }
        // AndroidLifecycleScopeProvider pairs ON_RESUME with ON_PAUSE, so scopes made in onResume
        // end at pause and are rebuilt on the next resume.
        binding.mapView.onResume()

        // Draw polylines and markers using latest state
        stateWithDay.withLatestFrom(
            mapLoaded,
            BiFunction<ActivityState, MapLoaded, Pair<ActivityState, GoogleMap>> { state, loaded ->
                state to loaded.map
            },
        )
            .connect(AndroidLifecycleScopeProvider.from(this)) { (state, gMap) ->
                val selectedItem = state.highlightedItemPosition

                // Always remove everything from the map
                gMap.clear()

                // gMap.clear() above has already removed the earlier polylines and markers, so
                // each state is redrawn from scratch.
                drawLines(selectedItem, state, gMap)
                drawTurns(selectedItem, state, gMap)

                // Do this after the path gets set
                zoomToBounds(selectedItem, state, gMap)
            }
    }

    /**
     * The camera fits the highlighted run or lift, or the whole day when selectedItem is -1. A run
     * without a path, or an index out of range, leaves the camera where it is.
     */
    private fun zoomToBounds(selectedItem: Int, state: ActivityState, gMap: GoogleMap) {
        val bounds = if (selectedItem != -1) {
            when (val item = state.viewingDay?.sections?.getOrNull(selectedItem)?.sections?.value) {
                is Run -> item.path
                    ?.path
                    ?.toLatLng()
                    ?.toBounds()

                is Lift -> item.path
                    .toLatLng()
                    .toBounds()

                else -> null
            }
        } else {
            state.viewingDay?.activity?.toBounds()
        }

        bounds?.let {
            // The padding is a tenth of the map's width in pixels; for example, a width of 1080
            // gives 108 px on each side.
            val update = CameraUpdateFactory.newLatLngBounds(
                it,
                (binding.mapView.width * .1).toInt(),
            )

            // newLatLngBounds with padding can throw while the map has no size yet. The error is
            // logged, and the camera stays put.
            try {
                gMap.animateCamera(update, mapAnimationDuration, null)
            } catch (e: Exception) {
                Timber.e("Error animating Google Map $e")
            }
        }
    }

    /**
     * Builds the polylines for the same choice that zoomToBounds uses, with runs in R.color.blue06
     * and lifts in R.color.grey10.
     */
    private fun drawLines(selectedItem: Int, state: ActivityState, gMap: GoogleMap) {
        val lineOptions = when (selectedItem) {
            -1 -> {
                // For -1 the whole day's line options are drawn.
                state.viewingDay?.toLineOption(requireContext())
            }

            else -> {
                when (val item = state.viewingDay?.sections?.getOrNull(selectedItem)?.sections?.value) {
                    is Run -> {
                        // A run with no path yields listOf(null), which filterNotNull below drops,
                        // so nothing is drawn.
                        val path = item.path?.path?.let {
                            it.toLineOption(requireContext().color(R.color.blue06))
                        }

                        listOf(path)
                    }

                    is Lift -> {
                        val path = item.path.toLineOption(requireContext().color(R.color.grey10))

                        listOf(path)
                    }

                    else -> {
                        null
                    }
                }
            }
        }

        lineOptions?.filterNotNull()?.forEach { options ->
            gMap.addPolyline(options)
        }
    }

    /**
     * Turn markers are drawn only for a highlighted run. getOrNull(-1) returns null, so the
     * whole-day view gets no markers.
     */
    private fun drawTurns(selectedItem: Int, state: ActivityState, gMap: GoogleMap) {
        state.viewingDay?.sections?.getOrNull(selectedItem)?.run?.path?.turns
            ?.filter {
                if (it.coordinate == null) {
                    Timber.w("Turn has no location: $it")
                    false
                } else {
                    true
                }
            }
            ?.mapIndexedNotNull { index, turn ->
                turn.coordinate?.let {
                    // The index counts only the turns the filter kept, so marker numbers run 1, 2,
                    // 3 with no gaps.
                    Turn(
                        it.toLatLng(),
                        turn.subPar.toTurnType(),
                        index + 1,
                        formatter.formatWithDefault(turn.skiIq),
                    )
                }
            }
            ?.forEach {
                // Centered, flat icons rotate and tilt with the map. NORMAL and SUBPAR turns get
                // different drawables.
                val marker = gMap.addMarker(
                    MarkerOptions()
                        .position(it.latLng)
                        .icon(BitmapDescriptorFactory.fromResource(it.type.icon()))
                        .flat(true)
                        .anchor(.5F, .5F),
                )
                // The tag is what CarvInfoWindow reads to fill the info window.
                marker?.tag = it
            }
    }

    // Resume and pause needed for the map
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Forwarded because MapView requires it.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Timber.v("onLowMemory DayActivityFragment")
        binding.mapView.onLowMemory()
    }

    /**
     * Cannot be dismissed by touching outside or by back. Only OK closes it, and OK also leaves
     * this screen.
     */
    private fun showError(): MaterialDialog {
        return MaterialDialog(requireContext()).show {
            title(R.string.load_runs_error)
            message(R.string.load_runs_error_dialog_content)
            // Ties the dialog to the fragment's lifecycle.
            lifecycleOwner(this@DayActivityFragment)
            cancelOnTouchOutside(false)
            cancelable(false)

            positiveButton(R.string.ok, click = {
                findNavController().popBackStack()
            })
        }
    }

    /**
     * Opens the tabbed runs screen at the tapped index for this day's date, with isRecording
     * false.
     */
    fun navToTabbedRuns(index: Int, day: Day) {
        // A day without a date falls back to today's date, and the substitution is logged.
        val components = day.activity?.day ?: run {
            val today = LocalDate.now()
            val components = DateComponents.fromLocalDate(today)
            Timber.w("When navigating to TabbedRunsFragment, the 'today' day had no date. " +
                    "Had to create one from todays date: $components. day: $day")
            components
        }
        val action = DayActivityFragmentDirections.actionDayFragmentToTabbedRunsFragment(
            index,
            components.toProtoParcel(),
            false,
        )
        // Passes this destination's id so navigateSafely can check where navigation starts.
        findNavController().navigateSafely(R.id.nav_dayActivityFragment, action)
    }

    /**
     * Carries the highlighted index relative to itemGroup. shouldLog is false because scrolling
     * dispatches this action repeatedly.
     */
    data class HighlightItem(val adapterPosition: Int) : Action {
        override fun shouldLog() = false
    }
}

/**
 * Chooses the marker drawable for a turn. The when covers every TurnType, so no else branch is
 * needed.
 */
private fun TurnType.icon() : Int {
    return when (this) {
        TurnType.NORMAL -> R.drawable.ic_map_turn_allowed
        TurnType.SUBPAR -> R.drawable.ic_map_turn_discarded
    }
}
