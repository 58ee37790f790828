/*
 * Shows the detail screen for one tip passed in through navigation arguments, as an image header
 * above a Groupie list. The view model comes from the "userSession" Koin scope and is built with
 * the converted tip, and items() turns its metric info, score bar model and related flows into
 * list rows. onViewCreated wires the header and the RecyclerView. onStart fills the adapter and
 * listens to store actions until the matching lifecycle event, navigating to challenge, drill,
 * monitor or full-screen video screens. onDestroyView detaches the adapter.
 */
package com.talmetro.carv.ui.main.tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.toFreeskiLiveCard
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.TipFlow.TipFlowInner
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.setupAsImageHeader
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.components.list.item.scorebar.PersonalizedMetricScoreBar
import com.talmetro.carv.ui.components.tip.RelatedDrillsItem
import com.talmetro.carv.ui.components.tip.TipRatingItem
import com.talmetro.carv.ui.main.activity.runview.list.PersonalizedTargetZoneLegendItem
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText
import com.talmetro.carv.utils.dp2px
import com.zenreria.rxredux.android.actions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.recyclerview_with_header.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class TipFragment: BaseFragment(Analytics.screenName(Screen.TIP_DETAIL)) {
    private val args by navArgs<TipFragmentArgs>()
    /**
     * Converted on first access, so the arguments must already be set; both the view model
     * parameters and the rating item read this value.
     */
    private val tip by lazy{
        args.tip.toFreeskiLiveCard()
    }

    // resolved from the logged-in user session scope
    private val viewModel: TipFragmentViewModel by lazy{
        // The fragment is the ViewModelOwner, so the view model lives as long as this fragment's
        // store, while the tip is handed to it as a construction parameter.
        KoinJavaComponent.getKoin()
                .getOrCreateScope("userSession", named("session"))
                .getViewModel(
                        owner = { ViewModelOwner.from(this@TipFragment) },
                        parameters = { parametersOf(tip) }
                )
    }

    /**
     * Sixteen dp converted to pixels by dp2px, used as the horizontal and bottom padding for
     * dividers, the score bar and the legend.
     */
    val inset: Int = 16.dp2px
    val groupAdapter = GroupAdapter<GroupieViewHolder>()
    val user: User by lazy {
        getKoin().getOrCreateScope("userSession", named("session")).get<User>()
    }
    /**
     * Rows come out in a fixed order: skill header, spacer, score bar with optional legend,
     * importance text, rating, then related drills. With metricInfo null, both title rows are
     * skipped but the spacer and rating row are still added.
     */
    fun items(): List<Group> {
        val items = mutableListOf<Group>()

        //skills header item
        viewModel.metricInfo?.let {
            items.add(TitleAndContentItem(
                    title = it.name,
                    content = tip.tip,
            textColor = R.color.white)
                    .withDivider(inset, inset))
        }
        items.add(SpacerItem(R.color.grey_berp_score))
        // score bar item
        addMetricScoreBar(items)

        // skills type importance item
        viewModel.metricInfo?.let {
            items.add(TitleAndContentItem(
                    title = "Why is ${it.name} important",
                    content = it.longDesc,
                    textColor = R.color.white)
                    .withDivider(inset, inset))
        }

        // tip rating item
        val tipRatingItem = TipRatingItem(
                tip,
                sessionId = args.sessionId,
                runIndex = args.runIndex
        )

        // The rating row carries the session id and run index from the arguments along with the
        // tip.
        items.add(tipRatingItem)

        // related drills section
        if (viewModel.shouldShowRelatedDrills()) {
            val header = getString(R.string.recommended_drills)
            items.add(TextItem.titleLight(header))
            items.add(RelatedDrillsItem(viewModel.relatedFlows))

        }
        return items
    }

    /**
     * Adds nothing when metricScoreBarModel is null, so the legend can never appear without its
     * bar.
     */
    private fun addMetricScoreBar(items: MutableList<Group>) {
        viewModel.metricScoreBarModel?.let {
            items.add(PersonalizedMetricScoreBar(it)
                    .inset(inset, inset, inset))
            // The legend takes the divider here instead of the bar, so the separator lands below
            // the whole score block.
            if (viewModel.shouldShowTargetZoneLegend) {
                val scoreBarLegendItem =  PersonalizedTargetZoneLegendItem(
                        bg = R.color.transparent,
                        textColor = R.color.white,
                        false
                ).inset(bottom = inset)
                items.add(scoreBarLegendItem.withDivider(inset, inset))
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout supplies the header and recyclerView views that the synthetic imports reach
        // in onViewCreated.
        return inflater.inflate(R.layout.recyclerview_with_header, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transparentStatusBarWithLightText()

        // Tapping the header only dispatches a request; the actual navigation happens when a
        // MediaResults.PlayVideo action arrives through the subscription made in onStart.
        header.setupAsImageHeader(viewModel.metricInfo) {
            store.dispatch(MediaEvents.PlayMembersOnlyVideo(
                    asset = viewModel.metricInfo?.video,
                    videoTitle = viewModel.metricInfo?.name
            ))
        }

        recyclerView.run {
            adapter = groupAdapter
            addOptInDecoration(context, R.drawable.line_divider_dark)
            setBackgroundResource(R.color.grey_berp_score)
        }
    }

    override fun onStart() {
        super.onStart()
        // Rows are rebuilt on every start, so changes in the view model show up after returning to
        // this screen; updateAsync computes the diff away from the main thread.
        groupAdapter.updateAsync(items())

        // AutoDispose ends this subscription at the event matching onStart (onStop), so actions
        // are only handled while the fragment is started.
        store.actions(AndroidLifecycleScopeProvider.from(this)) {
            when(it){
                is ActivityEvents.TappedRelatedFlow -> {
                    // The explicit casts mirror the smart-cast branches; any other flow type falls
                    // through without navigating.
                    when(it.flow){
                        is TipFlowInner.Challenge -> {
                            findNavController().navigate(TipFragmentDirections.actionTipFragmentToChallengeDetailFragment((it.flow as TipFlowInner.Challenge).value.toProtoParcel()))
                        }
                        is TipFlowInner.Drill -> {
                            findNavController().navigate(TipFragmentDirections.actionTipFragmentToDrillDetailFragment((it.flow as TipFlowInner.Drill).value.toProtoParcel()))
                        }
                        is TipFlowInner.Monitor -> {
                            findNavController().navigate(TipFragmentDirections.actionTipFragmentToMonitorDetailFragment((it.flow as TipFlowInner.Monitor).value.toProtoParcel()))
                        }
                    }
                }
                is MediaResults.PlayVideo -> navToVideo(it)
            }
        }
    }

    /**
     * Opens the landscape full-screen player with the video carried by the result action.
     */
    private fun navToVideo(playVideo: MediaResults.PlayVideo) {
        findNavController().navigate(
                TipFragmentDirections.actionTipFragmentToLandscapeFullScreenVideoFragment(playVideo.video.toProtoParcel())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // groupAdapter is a field that outlives the view, so clearing it here lets the destroyed
        // RecyclerView be released.
        recyclerView.adapter = null
    }
}
