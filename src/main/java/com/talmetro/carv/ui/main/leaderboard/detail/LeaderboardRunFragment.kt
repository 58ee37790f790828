/*
 * Shows one leaderboard run in a list, under a header for the user passed in through navigation
 * arguments. state() narrows store updates to the leaderboard state, and items() turns one such
 * state into a single Section. That section holds the header followed by a spinner, an error item
 * or the run's content, depending on runDetail. While the fragment is started, it also listens to
 * store actions and opens the Berp analysis screen for whichever skill was tapped.
 */
package com.talmetro.carv.ui.main.leaderboard.detail

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.redux.leaderboard.types.LeaderBoardState
import com.talmetro.carv.redux.leaderboard.types.RunDetailState
import com.talmetro.carv.redux.ui.UiEvent
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.toUser
import com.talmetro.carv.ui.components.berp.berpSection
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.ErrorItem
import com.talmetro.carv.ui.components.list.item.SpinnerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.map.toBounds
import com.talmetro.carv.ui.components.map.toLineOption
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisFragment
import com.talmetro.carv.ui.main.activity.runview.list.RunMapItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMetricItem
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.utils.dp2px
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import io.reactivex.Observable

class LeaderboardRunFragment : DynamicRecyclerFragment<LeaderBoardState>(
    Analytics.screenName(Screen.LEADERBOARD_RUN_DETAIL)
) {
    private val args: LeaderboardRunFragmentArgs by navArgs()
    /**
     * The user is built lazily, so args are read only once the fragment has its arguments; the
     * converted value is then reused on every rebuild.
     */
    private val user: League.User by lazy { args.user.toUser() }

    override fun state(): Observable<LeaderBoardState> {
        // This emits for every store update, even when the leaderboard part is unchanged.
        return store.updates.map { it.leaderBoardState }
    }

    override fun items(state: LeaderBoardState): List<Section> {
        return listOf(
            Section(
                LeaderboardDetailHeaderItem(LeaderboardDetailHeaderItem.HeaderItemData(user)),
                when (val run = state.runDetail) {
                    RunDetailState.Loading ->
                        listOf(SpinnerItem())
                    is RunDetailState.Loaded -> runContent(run.run)
                    is RunDetailState.Error ->
                        listOf(
                            ErrorItem(
                                getString(R.string.leaderboard_run_error),
                                getString(R.string.leaderboard_error_subtitle)
                            )
                        )
                }
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // The subscription is scoped with AutoDispose from onStart, so it is disposed at onStop.
        // Events are handled only while the fragment is visible, and restarts do not stack
        // subscriptions. Actions other than the four Berp taps fall through the when and are
        // ignored.
        store.actions
            .connect(AndroidLifecycleScopeProvider.from(this)) { event ->
                when (event) {
                    is UiEvent.Berp.BalanceTapped ->
                        navToBerp(Skill.BALANCE, event.berp)
                    is UiEvent.Berp.EdgingTapped ->
                        navToBerp(Skill.EDGING, event.berp)
                    is UiEvent.Berp.RotaryTapped ->
                        navToBerp(Skill.ROTARY, event.berp)
                    is UiEvent.Berp.PressureTapped ->
                        navToBerp(Skill.PRESSURE, event.berp)
                }
            }
    }

    /**
     * The Berp is passed as a parcel and the skill as its raw value, together with a fixed Config.
     */
    private fun navToBerp(skill: Skill, berp: Berp) =
        findNavController().navigate(
            LeaderboardRunFragmentDirections
                .actionLeaderboardDetailFragmentToBerpAnalysisFragment(
                    berp.toProtoParcel(),
                    skill.value,
                    BerpAnalysisFragment.Config(false, false)
                )
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Items are built in this order: the Berp section when present, the map title, the map, then
     * one row per metric.
     */
    private fun runContent(run: Run) = mutableListOf<Item<*>>().apply {
        // Add the Berp section when the run has one
        run.berp?.let { addAll(berpSection(store, it, childFragmentManager)) }

        add(TextItem.smallTitle("Map").withDivider())
        // The route line uses the blue06 colour, and the map receives bounds computed from the
        // same run.
        add(RunMapItem(run.toLineOption(requireContext().getColor(R.color.blue06)), run.toBounds()))
        run.metrics.forEach { metric ->
            add(
                RunMetricItem(metric.name, formatter.formatWithDefault(metric.metric))
                    .withDivider(24.dp2px, 24.dp2px)
            )
        }
    }
}
