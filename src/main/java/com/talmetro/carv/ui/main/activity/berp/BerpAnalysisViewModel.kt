/*
 * Builds the display state for one skill of a BERP result. The state holds a toolbar title with
 * the skill's rounded score and a list pairing each metric's score bar with the navigation to that
 * metric's detail screen. It is computed once, at construction, from the store's membership and
 * sample-activity flags and the screen config.
 */
package com.talmetro.carv.ui.main.activity.berp

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel
import com.talmetro.carv.ui.components.list.item.scorebar.model.factory.MetricScoreBarModelFactory
import com.talmetro.carv.ui.components.list.item.scorebar.model.factory.PersonalizedMetricScoreBarModelFactory
import com.talmetro.carv.ui.main.activity.berp.list.model.BerpAnalysisStateModel
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailFragment
import kotlin.math.roundToInt

class BerpAnalysisViewModel(
  private val store: AppStore,
  private val stringProvider: StringResourceProvider,
  private val metricScoreBarModelFactory: PersonalizedMetricScoreBarModelFactory,
  val berp: Berp,
  val skillType: Skill,
  private val config: BerpAnalysisFragment.Config,
) : ViewModel() {

  /**
   * Both flags are read once at construction. They must stay declared above viewState, because
   * properties initialize in declaration order and buildViewState would otherwise see them as
   * false.
   */
  private val userIsMember = store.profileState.isMember()
  private val isSampleActivity = store.activityState.viewingSampleActivity

  val viewState: BerpAnalysisStateModel = buildViewState()

  /**
   * The legend shows for any sample activity. Otherwise it shows only when the user is a member
   * and the config asks for it, because && binds before ||.
   */
  private fun buildViewState(): BerpAnalysisStateModel =
    BerpAnalysisStateModel(
      toolbarTitle = toolbarTitle,
      metricScoresAndAction = buildMetricAndActions(),
      shouldShowTargetZoneLegend = isSampleActivity || userIsMember && config.shouldShowMetricScoreLegend,
      )

  /**
   * A skill other than the four handled here, or a missing section for the selected skill, yields
   * an empty list rather than null.
   */
  private fun buildMetricAndActions():
  List<Pair<PersonalizedMetricScoreBarModel, NavDirections>> =
    when (skillType) {
      Skill.BALANCE -> berp.balance?.metrics
      Skill.EDGING -> berp.edging?.metrics
      Skill.ROTARY -> berp.rotary?.metrics
      Skill.PRESSURE -> berp.pressure?.metrics
      else -> null
    }?.map { toMetricAndAction(it) }
      ?: emptyList()

  /**
   * Target zones need both membership and the config flag, while the detail screen receives only
   * the config flag.
   */
  private fun toMetricAndAction(metric: PerformanceMetric):
      Pair<PersonalizedMetricScoreBarModel, NavDirections> =
    Pair(metricScoreBarModelFactory.build(
        metric,
        MetricScoreBarModelFactory.Config(
            showChevron = true,
            showTargetZones = userIsMember && config.shouldShowMetricScores,
            showSampleData = isSampleActivity)
    ), BerpAnalysisFragmentDirections.actionBerpAnalysisFragmentToMetricDetailFragment(
        metricTypeId = metric.metric.value,
        config = MetricDetailFragment.Config(config.shouldShowMetricScores)
        )
      )

  private val toolbarTitle: String
    get() {
      // An unhandled skill returns an empty title before any string resource is looked up.
      val (score, resId) = when (skillType) {
        Skill.BALANCE -> Pair(this.berp.balance?.score, R.string.berp_skill_balance)
        Skill.EDGING -> Pair(this.berp.edging?.score, R.string.berp_skill_edging)
        Skill.ROTARY -> Pair(this.berp.rotary?.score, R.string.berp_skill_rotary)
        Skill.PRESSURE -> Pair(this.berp.pressure?.score, R.string.berp_skill_pressure)
        else -> return ""
      }
      // Placeholder shown when the skill has no score
      val scoreStr = score?.value?.roundToInt()?.toString() ?: "--"
      return stringProvider.getString(resId, scoreStr)
    }
}
