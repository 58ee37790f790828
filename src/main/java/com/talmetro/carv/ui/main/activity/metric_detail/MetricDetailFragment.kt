/*
 * Builds the detail screen for one metric as a fixed list of recycler items, reading every value
 * from a view model that Koin resolves inside the user session scope. items() puts a video card
 * and overview text first, then optional target and progress sections, then optional recommended
 * drills. onStart subscribes to store actions for this fragment's lifecycle and turns taps and
 * video results into navigation. Config travels as a navigation argument and is handed to the view
 * model; a missing one is replaced by a default.
 */
package com.talmetro.carv.ui.main.activity.metric_detail

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.decoration.insetAll
import com.talmetro.carv.ui.components.list.decoration.insetHorizontal
import com.talmetro.carv.ui.components.list.decoration.insetLTR
import com.talmetro.carv.ui.components.list.item.AssetCardItem
import com.talmetro.carv.ui.components.list.item.ContainedButton
import com.talmetro.carv.ui.components.list.item.ImageItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.data.containedButtonStyling
import com.talmetro.carv.ui.components.list.item.data.TextItemStyling
import com.talmetro.carv.ui.components.tip.RelatedDrillsItem
import com.talmetro.carv.ui.main.activity.metric_detail.list.ProgressLineChartItem
import com.talmetro.carv.ui.main.activity.metric_detail.list.ProgressTitleItem
import com.talmetro.carv.ui.main.activity.metric_detail.list.TargetBarChartItem
import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs
import com.talmetro.carv.ui.util.Dimensions.dp24
import com.talmetro.carv.ui.util.Dimensions.dp32
import com.talmetro.carv.ui.util.Dimensions.dp8
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.talmetro.carv.ui.util.whiteStatusBar
import com.zenreria.rxredux.android.actions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The base class gets the screen name for METRIC_OVERVIEW and a recycler config, and the list
 * content comes from items() below.
 */
class MetricDetailFragment :
    StaticRecyclerFragment(
        Analytics.screenName(Screen.METRIC_OVERVIEW),
        RecyclerViewConfig(true, true),
    ) {
    private val args by navArgs<MetricDetailFragmentArgs>()

    /**
     * Lazy so the navigation arguments are read only on first use. Both the view model factory and
     * navToTargetExplainer depend on this value.
     */
    private val metricType by lazy { MetricType.fromValue(args.metricTypeId) }

    // resolved from the logged-in user's session scope
    private val vm: MetricDetailViewModel by lazy {
        // getOrCreateScope reuses the "userSession" scope if it exists, or creates it.
        // ViewModelOwner.from(this) makes the view model's lifetime follow this fragment.
        KoinJavaComponent.getKoin()
            .getOrCreateScope("userSession", named("session"))
            .getViewModel(
                null,
                null,
                { ViewModelOwner.from(this) },
                MetricDetailViewModel::class,
            ) {
                // A null config becomes Config(), whose default shows progress graphs. The factory
                // receives these three values in this order.
                parametersOf(metricType, args.config ?: Config(), formatter)
            }
    }

    private val titleStyle = TextItemStyling(
        textSize = 24f,
        textColor = R.color.grey_berp_score,
        font = R.font.gilroy_600_semibold,

        padding = TextItemStyling.Padding.vertical(dp8)
    )
    private val contentStyle = TextItemStyling(
        textSize = 18f,
        textColor = R.color.grey09,

        padding = TextItemStyling.Padding.vertical(dp8)
    )

    /**
     * Reading vm.metricInfo here creates the lazy view model if nothing has done so yet.
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "metric" to AnalyticsEvents.textProperty(vm.metricInfo.name)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()
    }

    /**
     * The list order is the display order. For example, with graphs shown but no line chart data,
     * the order is video card, overview title, body, score title, heading, bar chart, explainer
     * button, progress title, empty graph image, and then drills if any.
     */
    override fun items(): List<Item> {
        val items = mutableListOf<Item>()
        // video
        items += AssetCardItem
            .from(vm.metricInfo) {
                // The tap only dispatches a request. Navigation happens later, when the store
                // emits MediaResults.PlayVideo, which onStart handles.
                store.dispatch(MediaEvents.PlayMembersOnlyVideo(vm.metricInfo.video, vm.metricInfo.name))
            }
            .insetHorizontal(dp24)
        // overview
        items += TextItem(getString(R.string.metric_overview_title, vm.metricInfo.name), titleStyle)
            .insetLTR(dp24)
        items += TextItem(vm.bodytext, contentStyle)
            .insetAll(dp24)

        // The line chart choice is nested here, so when graphs are hidden neither the chart nor
        // its empty placeholder appears.
        if (vm.shouldShowProgressGraphs()) {
            // target bar chart
            addTargetBarChart(items)
            // target explainer button
            addTargetExplainerButton(items)
            // your progress
            if (vm.shouldShowProgressLineChart()) {
                addProgressLineChart(items)
            } else {
                addEmptyProgressLineChart(items)
            }
        }
        // related flows
        if (vm.shouldShowRelatedFlows()) {
            addRelatedFlows(items)
        }
        return items
    }

    private fun addTargetExplainerButton(items: MutableList<Item>) {
        // The click goes straight to navToTargetExplainer. The inset is 24 horizontally and 32
        // vertically, which separates the button from the charts around it.
        items += ContainedButton(
            text = getString(R.string.how_target_is_calculated),
            icon = R.drawable.ic_chevron_right,
            styling = containedButtonStyling {
                isAllCaps { false }
            }
        ) { navToTargetExplainer() }
            .inset(left = dp24, top = dp32, right = dp24, bottom = dp32)
    }

    private fun addTargetBarChart(items: MutableList<Item>) {
        // The section title includes the date of the most recent score. The bar chart below
        // compares vm.metric against vm.target using the shared formatter.
        items += TextItem.title(getString(R.string.your_score, vm.mostRecentScoreDate))
        items += TextItem
            .heading7(getString(R.string.top_average_run))
            .inset(left = dp24, right = dp24)
        items += TargetBarChartItem
            .from(vm.metric, vm.target, vm.metricProgressInfo, formatter)
            .inset(left = dp24, right = dp24)
    }

    private fun addProgressLineChart(items: MutableList<Item>) {
        // The "since" text is built from the date of the first progress entry, which pairs it with
        // vm.calculatedProgress.
        items += ProgressTitleItem(
            title = getString(R.string.your_progress),
            progress = vm.calculatedProgress,
            progressSince = getString(R.string.progress_since, vm.dateOfFirstProgressItem)
        ).inset(left = dp24, top = dp24, right = dp24)
        // The chart takes its y-axis maximum and granularity from the view model rather than
        // computing them from the entries.
        items += ProgressLineChartItem(
            entries = vm.entries,
            formatter = formatter,
            format = vm.format,
            maxY = vm.progressChartMaxY,
            yGranularity = vm.yGranularity
        ).inset(left = dp24, right = dp24)
    }

    private fun addEmptyProgressLineChart(items: MutableList<Item>) {
        // Shown in place of the line chart when the view model reports no chart to draw, so the
        // "your progress" heading is always there in this branch.
        items += TextItem.title(getString(R.string.your_progress))
        items += ImageItem(R.drawable.graph_line_empty).insetAll(dp24)
    }

    private fun addRelatedFlows(items: MutableList<Item>) {
        items += TextItem.title(getString(R.string.recommended_drills))
        // Taps on drills arrive as TappedRelatedFlow actions, which onStart routes by flow kind.
        items += RelatedDrillsItem(vm.relatedFlows, RelatedDrillsItem.ColorScheme.LIGHT)
    }

    override fun onStart() {
        super.onStart()
        // AutoDispose ties this subscription to the lifecycle. Subscribed in onStart, it is
        // disposed at the matching stop, and a new subscription starts on each onStart. Actions of
        // any other type fall through the when and are ignored.
        store.actions(AndroidLifecycleScopeProvider.from(this)) { action ->
            when (action) {
                is ActivityEvents.TappedMetricProgressGraphLabel -> {
                    val progress = action.progress

                    // A graph entry without progress cannot be mapped to a day, so it logs a
                    // warning and stays on this screen.
                    if (progress == null) {
                        Timber.w("Tapped progress graph item but no date available to navigate to")
                    } else {
                        navToDay(progress)
                    }
                }
                is ActivityEvents.TappedRelatedFlow -> {
                    val controller = findNavController()
                    val flow = action.flow

                    // Each inner flow variant goes to its own detail destination, with the payload
                    // wrapped by toProtoParcel so it can travel as a navigation argument.
                    when (flow) {
                        is TipFlow.TipFlowInner.Challenge -> controller.navigate(
                            MetricDetailFragmentDirections.actionMetricDetailFragmentToChallengeDetailFragment(
                                challengeDetails = flow.value.toProtoParcel()
                            )
                        )
                        is TipFlow.TipFlowInner.Drill -> controller.navigate(
                            MetricDetailFragmentDirections.actionMetricDetailFragmentToDrillDetailFragment(
                                drillDetails = flow.value.toProtoParcel()
                            )
                        )
                        is TipFlow.TipFlowInner.Monitor -> controller.navigate(
                            MetricDetailFragmentDirections.actionMetricDetailFragmentToMonitorDetailFragment(
                                monitorProto = flow.value.toProtoParcel()
                            )
                        )
                    }
                }
                is MediaResults.PlayVideo -> navToVideo(action)
            }
        }
    }

    /**
     * Splits the entry's date into year, month and day for the day screen. monthValue counts from
     * 1, so a March date passes month = 3.
     */
    private fun navToDay(progress: ProgressLineChartItem.ProgressGraphEntry) {
        findNavController().navigate(
            MetricDetailFragmentDirections.actionMetricDetailFragmentToDayActivityFragment(
                progress.date.run {
                    DateComponents(
                        year = year,
                        month = monthValue,
                        day = dayOfMonth,
                    ).toProtoParcel()
                }
            )
        )
    }

    /**
     * Runs in response to the store's PlayVideo result, not the card tap itself, and opens the
     * landscape full screen player with that video.
     */
    private fun navToVideo(it: MediaResults.PlayVideo) {
        findNavController().navigate(
            MetricDetailFragmentDirections.actionMetricDetailFragmentToLandscapeFullScreenVideoFragment(
                video = it.video.toProtoParcel()
            )
        )
    }

    /**
     * The explainer receives the metric's raw value along with the raw value of the skill group
     * that App.getMetricSkillGroup returns for it.
     */
    private fun navToTargetExplainer() {
        findNavController()
            .navigate(
                MetricDetailFragmentDirections.actionNavMetricDetailFragmentToNavTargetExplainerFragment(
                    TargetExplainerArgs(
                        skill = App.getMetricSkillGroup(metricType).value,
                        metricType = metricType.value
                    )
                )
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Parcelable is written by hand. writeToParcel and createFromParcel must read and write the
     * same fields in the same order, so a new field needs a change to both.
     */
    data class Config(
        val shouldShowProgressGraph: Boolean = true
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is stored as an int: 1 for true and 0 for false.
            parcel.writeInt(if (shouldShowProgressGraph) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that Android
         * looks up when it unparcels a Config.
         */
        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                // Any nonzero int reads back as true, which restores the value written above.
                return Config(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
