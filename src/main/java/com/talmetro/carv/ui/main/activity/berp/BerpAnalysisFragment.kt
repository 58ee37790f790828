/*
 * Shows an analysis screen for one berp and one skill as a static list of Groupie items. The
 * navigation arguments supply the berp, an integer skill value and an optional display config.
 * These are parsed lazily and passed into a view model taken from the user session Koin scope.
 * That view model's view state supplies the toolbar title, whether to show the target-zone legend,
 * and the metric score rows with their navigation actions. items() builds the list in this order:
 * a spacer, a skill-specific analysis block, the optional legend, then one tappable score bar per
 * metric.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.toBerp
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.scorebar.PersonalizedMetricScoreBar
import com.talmetro.carv.ui.info.showInfo
import com.talmetro.carv.ui.main.activity.berp.list.BerpEdgingTurnAnalysisItem
import com.talmetro.carv.ui.main.activity.berp.list.BerpPressureTurnAnalysisItem
import com.talmetro.carv.ui.main.activity.runview.list.PersonalizedTargetZoneLegendItem
import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.talmetro.carv.ui.util.greyBg
import com.talmetro.carv.ui.util.setToolbarTitle
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.isDebug
import com.talmetro.carv.utils.navigateSafely
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Berp Personalized Metric Fragment (PM) contains 0 -> N amounts of PMs
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class BerpAnalysisFragment : StaticRecyclerFragment(Analytics.screenName(Screen.BERP_ANALYSIS), RecyclerViewConfig()) {

    private val args: BerpAnalysisFragmentArgs by navArgs()
    private val berp: Berp by lazy { args.berp.toBerp() }
    /**
     * Null when the caller passed no config; the view model then receives Config(), which has both
     * flags set to true.
     */
    private val viewConfig: Config? by lazy { args.config }
    /**
     * Built from the integer argument; any skill other than EDGING or PRESSURE leaves the list
     * without an analysis block.
     */
    private val skillType: Skill by lazy { Skill.fromValue(args.skillTypeValue) }
    // View model resolved from the logged-in user session scope
    private val viewModel: BerpAnalysisViewModel by lazy {
        // The "userSession" scope is fetched or created on first access. The view model is owned
        // by this fragment and receives the berp, the skill and the config, in that order.
        KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session")).getViewModel(
            owner = { ViewModelOwner.from(this) },
            clazz = BerpAnalysisViewModel::class,
            parameters = { parametersOf(berp, skillType, viewConfig ?: Config()) }
        )
    }

    /**
     * Locale.ROOT keeps the lowercased value the same on every device locale; a null skill name is
     * reported as "unknown".
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "skill" to AnalyticsEvents.textProperty(skillType.name?.toLowerCase(Locale.ROOT) ?: "unknown")
    )

    /**
     * Hand-written Parcelable: the write order in writeToParcel must match the read order in
     * createFromParcel, or the two flags swap.
     */
    data class Config(
        val shouldShowMetricScores: Boolean = true,
        val shouldShowMetricScoreLegend: Boolean = true
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints. For example, Config(true, false) writes 1 then 0 and
            // reads back as (true, false), since any nonzero int reads as true.
            parcel.writeInt(if (shouldShowMetricScores) 1 else 0)
            parcel.writeInt(if (shouldShowMetricScoreLegend) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                override fun createFromParcel(parcel: Parcel): Config {
                    return Config(
                        shouldShowMetricScores = parcel.readInt() != 0,
                        shouldShowMetricScoreLegend = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Config?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the info menu inflated in onCreateOptionsMenu is not shown.
        setHasOptionsMenu(true)
        whiteStatusBar()
        recyclerView.greyBg()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the skill's info in the child fragment manager, then still returns super's result,
        // so this method does not itself mark the item as handled.
        if (item.itemId == R.id.action_info) {
            skillType.showInfo(childFragmentManager)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
            super.onResume()
            // Set on every resume from the view state; this may be the first access that creates
            // the view model.
            setToolbarTitle(viewModel.viewState.toolbarTitle)
    }

    private fun MutableList<Item>.addMetricScores() {
        // Each pair becomes one score bar. Tapping it navigates with that metric's action from the
        // nav_berpAnalysisFragment destination.
        for ((pmModel, metricAction) in viewModel.viewState.metricScoresAndAction) {
            add(PersonalizedMetricScoreBar(pmModel).clicks {
                findNavController().navigateSafely(R.id.nav_berpAnalysisFragment, metricAction)
            }.withDivider())
        }
    }

    override fun items(): List<Item> {
        return buildPersonalizedTargetZone()
    }

    private fun buildPersonalizedTargetZone(): List<Item> {
            val list = mutableListOf<Item>()

            list.add(SpacerItem().withDivider())
            when (skillType) {
                Skill.EDGING -> {
                    list.add(TextItem.titleWhiteBg("Edge Angle Analysis"))
                    // Debug output is on only when the devMode pref is set and isDebug() is true.
                    list.add(BerpEdgingTurnAnalysisItem(berp, debug = prefs.devMode && isDebug()))
                }
                Skill.PRESSURE -> {
                    list.add(TextItem.titleWhiteBg("Pressure analysis"))
                    list.add(BerpPressureTurnAnalysisItem(berp, debug = prefs.devMode && isDebug()))
                }
                else -> {}
            }
            // Tapping the legend opens the target explainer for the view model's skill.
            if (viewModel.viewState.shouldShowTargetZoneLegend) {
                list.add(PersonalizedTargetZoneLegendItem { navigateToTargetExplainer() })
            }
            list.addMetricScores()
            return list
        }

    private fun navigateToTargetExplainer() {
        // The action is issued from nav_berpAnalysisFragment, the same destination id that the
        // score bar taps use.
        findNavController().navigateSafely(R.id.nav_berpAnalysisFragment, BerpAnalysisFragmentDirections.actionNavBerpAnalysisFragmentToNavTargetExplainerFragment(
            TargetExplainerArgs(viewModel.skillType.value, null)
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
