/*
 * Shows today's skiing activity as one section of a RecyclerView, rebuilt from the recording state
 * each time the store emits. On resume it dispatches UpdateToday to ask for fresh data, and from
 * onStart it listens to the store's recordingState. Each emission builds a new section and hands
 * it to the adapter: a title cell, an optional summary, an optional Ski IQ graph, and then either
 * the per-run sections or an empty-runs item. Tapping a run calls navToTabbedRuns, which opens the
 * tabbed runs screen in recording mode.
 */
package com.talmetro.carv.ui.main.ski.record.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.redux.recording.fromLocalDate
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.ui.components.list.day.LiveTitleCell
import com.talmetro.carv.ui.components.list.decoration.OptInItemDecoration
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.main.activity.dayview.list.DayEmptyRunsItem
import com.talmetro.carv.ui.main.activity.dayview.list.DaySkiIqGraphItem
import com.talmetro.carv.ui.main.activity.dayview.list.DaySummaryItem
import com.talmetro.carv.ui.main.activity.dayview.list.getSections
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.toProtoParcel
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import org.threeten.bp.LocalDate

import timber.log.Timber

class TodayActivityFragment : BaseFragment() {
  /**
   * The adapter belongs to the fragment, so it survives view re-creation; it is attached in
   * onViewCreated and detached in onDestroyView.
   */
  private val adapter = GroupAdapter<GroupieViewHolder>()

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val view = inflater.inflate(R.layout.recyclerview_full_height, container, false)

    setHasOptionsMenu(true)

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    requireView().findViewById<RecyclerView>(R.id.recyclerView)
        .addItemDecoration(
        OptInItemDecoration(requireContext()))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
  }

  override fun onResume() {
    super.onResume()
    // This is dispatched on every resume, so coming back to the screen asks for new data; the
    // result arrives through the store subscription set up in onStart.
    Dispatcher.dispatch(RecordingEvents.UpdateToday)
  }

  override fun onStart() {
    super.onStart()
    // The list is rebuilt from scratch on every emission rather than patched, so the shown rows
    // always match the latest state.
    store.updates.map { it.recordingState }.connect(this) { state ->
      val currentDay = state.currentDay
      val retainSections = mutableListOf<Section>()
      val todaySection = Section()

      /**
       * Adds the title, day summary, Ski IQ graph and run sections
       * */
      todaySection.add(LiveTitleCell(
          date = "Today's Activity",
          location = currentDay?.activity?.place ?: "",
          duration = currentDay?.activity?.duration?.metric
              ?.let { formatter.format(it) }?.displayStr ?: ""
      ).withDivider())

      // The summary row is added only when the current day has an activity.
      currentDay?.activity?.let { activity ->
        todaySection.add(DaySummaryItem(
            runNumber = activity.noOfRuns,
            drills = currentDay.noOfDrills,
            challenges = currentDay.noOfChallenges,
            points = currentDay.xp
        ).withDivider())
      }

      // isNullOrEmpty is true both when there is no current day and when its iqs list is empty, so
      // in either case no graph is added.
      if (!currentDay?.iqs.isNullOrEmpty()) {
        todaySection.add(DaySkiIqGraphItem(skiIqs = currentDay?.iqs?.map { it.value } ?: listOf()))
      }

      // With no current day this yields null, and the next let receives that null; null and empty
      // both lead to DayEmptyRunsItem. The run callback passes the tapped run's index and day on
      // to navToTabbedRuns.
      currentDay?.let { today ->
        today.getSections(formatter) { runIndex, day ->
          navToTabbedRuns(runIndex, day)
        }
      }.let {
        if(!it.isNullOrEmpty()) {
          todaySection.addAll(it)
        } else {
          todaySection.add(DayEmptyRunsItem())
        }
      }

      retainSections.add(todaySection)
      // updateAsync takes the new group list and diffs it against the current one in the
      // background before updating the rows.
      adapter.updateAsync(retainSections)
    }

  }

  /**
   * The date sent to the next screen comes from day.activity.day. When that is missing, today's
   * local date is used instead and a warning is logged. isRecording is always true from this
   * screen.
   */
  fun navToTabbedRuns(selectedIndex: Int, day: Day){
    findNavController().navigateSafely(R.id.nav_ski_todays_activity,
        TodayActivityFragmentDirections.actionTodayActivityFragmentToTabbedRunsFragment(
            selectedIndex = selectedIndex,
            date = (day.activity?.day
                ?: DateComponents.fromLocalDate(LocalDate.now()).also {
                  Timber.w("When navigating to TabbedRunsFragment, the 'today' day had no date. Had to create one from todays date: $it. day: $day")
                }).toProtoParcel(),
            isRecording = true
        )
    )
  }

}
