/*
 * Prepares what the tip screen shows for one FreeskiLiveCard: its metric info, a personalised
 * score bar, whether to show the target-zone legend and any related drill flow. Every value except
 * metricInfo is computed once, during construction, including the flow lookup through User.
 */
package com.talmetro.carv.ui.main.tip

import androidx.lifecycle.ViewModel
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.TipFlowKind
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel
import com.talmetro.carv.ui.components.list.item.scorebar.model.factory.MetricScoreBarModelFactory
import com.talmetro.carv.ui.components.list.item.scorebar.model.factory.PersonalizedMetricScoreBarModelFactory
import kotlin.collections.listOfNotNull
import timber.log.Timber

class TipFragmentViewModel(
  store: AppStore,
  personalizedBarModelFactory: PersonalizedMetricScoreBarModelFactory,
  user: User,
  val tip: FreeskiLiveCard
) : ViewModel() {
  /**
   * Read from the card only on first access, unlike the other properties.
   */
  val metricInfo : MetricInfo? by lazy { tip.tipInfo?.metricInfo }
  val relatedFlow : TipFlowKind? = tip.tipFlow
  val performanceMetric : PerformanceMetric? = tip.metric
  val userIsMember = store.profileState.isMember()

  val metricScoreBarModel : PersonalizedMetricScoreBarModel? = performanceMetric?.let { metric ->
    personalizedBarModelFactory.build(metric, MetricScoreBarModelFactory.Config(false, userIsMember))
  }

  /**
   * True only when the user is a member and a score bar model exists whose target zone is not
   * empty. A missing metric gives a null model, and so false.
   */
  val shouldShowTargetZoneLegend : Boolean =
      userIsMember && metricScoreBarModel?.hasEmptyTargetZone?.let{ !it } ?: false

  /**
   * At most one flow is fetched, because the list starts from the single nullable tipFlow. A
   * lookup that returns null, or a flow with no tipFlowInner, is dropped, which leaves an empty
   * list.
   */
  val relatedFlows : List<TipFlow> = listOfNotNull(relatedFlow).map {
    val start = System.nanoTime()
    val flow = user.getFlow(it)
    // Dividing nanoseconds by 1E06 gives milliseconds, so 2,500,000 ns is logged as 2.5 ms.
    Timber.v("Took ${(System.nanoTime() - start) / 1E06} ms to get flow on thread ${Thread.currentThread().name}")
    flow
  }.filterNotNull().filter { flow -> flow.tipFlowInner != null }

  fun shouldShowRelatedDrills() = relatedFlows.isNotEmpty()
}
