/*
 * Shows the training tab as a scrolling list and turns store actions into navigation. When the
 * view is created, the fragment fills a Groupie adapter from the view model's cards. It maps each
 * card model to its list item and adds a ski IQ explainer card at the end. Item clicks call view
 * model methods, which dispatch events to the store. The fragment also listens to the store's
 * action stream and navigates to the full-screen video or the training pack screen through the
 * generated directions.
 */
package com.talmetro.carv.ui.main.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentTrainingBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.redux.training.types.TrainingResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.WhatIsSkiIqCardItem
import com.talmetro.carv.ui.main.training.item.TrainingOverviewItem
import com.talmetro.carv.ui.main.training.item.TrainingPackComingSoonItem
import com.talmetro.carv.ui.main.training.item.TrainingPackOverviewItem
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class TrainingFragment :
    BaseFragment(fragmentName = Analytics.screenName(Screen.TRAINING)) {

    /**
     * Holds the binding only while the view exists. It is set to null in onDestroyView so the
     * fragment does not keep the old view hierarchy.
     */
    private var _binding: FragmentTrainingBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it from
     * view-lifecycle callbacks.
     */
    private val binding
        get() = _binding!!

    // View model resolved from the logged-in user's session scope
    private val viewModel: TrainingViewModel by lazy {
        val scope = KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
        scope.getViewModel(
            qualifier = null,
            owner = { ViewModelOwner.from(this) },
            clazz = TrainingViewModel::class,
            parameters = null
        )
    }

    /**
     * Lives as long as the fragment, not the view, so it is reused when the view is recreated and
     * must be detached from the RecyclerView when the view goes away.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrainingBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Detaches the fragment-owned adapter while binding is still non-null. Swapping these two
        // lines would make the binding getter throw.
        binding.recyclerviewContainer.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()

        binding.recyclerviewContainer.apply {
            addItemDecoration(OptInItemInset())
            addInset(requireContext())
            adapter = groupAdapter
        }
        // Items are rebuilt from trainingCards each time the view is created, but the card list
        // itself is computed once per view model.
        groupAdapter.update(getItems())

        // Passes viewLifecycleOwner rather than the fragment, so handling is tied to the current
        // view. Actions of any other type match no branch and are ignored.
        store.actions.connect(viewLifecycleOwner) { action ->
            when (action) {
                is MediaResults.PlayVideo -> navigateToStreamVideo(action.video)
                is TrainingResults.Navigation.OpenTrainingPack -> navigateToTrainingPack(
                    action.trainingEntry
                )
            }
        }
    }

    private fun getItems(): List<Group> {
        val groups = mutableListOf<Group>()
        // Card models of any other type become null and are dropped. The remaining cards keep the
        // view model's order.
        groups.addAll(viewModel.trainingCards.mapNotNull { item ->
            when (item) {
                is TrainingOverviewItem.Model -> TrainingOverviewItem(item, viewModel::openTrainingVideo)
                is TrainingPackOverviewItem.Model -> TrainingPackOverviewItem(item).clicks {
                    viewModel.openTrainingPack(
                        item.id
                    )
                }
                is TrainingPackComingSoonItem.Model -> TrainingPackComingSoonItem(item)
                else -> null
            }
        })
        // The ski IQ card always comes last, even when trainingCards is empty.
        groups += WhatIsSkiIqCardItem().clicks {
            viewModel.navigateLearnMoreSkiIq()
        }.inset(
            left = Dimensions.dp24,
            right = Dimensions.dp24,
            bottom = Dimensions.dp40
        )

        return groups
    }

    private fun navigateToStreamVideo(videoAsset: Asset) {
        findNavController().navigateSafely(
            R.id.nav_training,
            TrainingFragmentDirections.actionNavTrainingToNavTrainingFullScreenVideoFragment(videoAsset.toProtoParcel()),
        )
    }

    private fun navigateToTrainingPack(trainingEntry: TrainingEntry) {
        findNavController().navigateSafely(
            R.id.nav_training,
            TrainingFragmentDirections.actionNavTrainingToNavTrainingPackFragment(trainingEntry.toProtoParcel()),
        )
    }
}
