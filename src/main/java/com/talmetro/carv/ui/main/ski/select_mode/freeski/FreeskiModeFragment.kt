/*
 * Supplies the freeski tab of the mode selection screen with one card, rebuilt from the profile
 * part of each store update. state() narrows store updates to the profile state, and items() turns
 * that state into the card, whose chip shows the top Ski:IQ value or a placeholder. Both callbacks
 * on the card lead to the freeski detail screen.
 */
package com.talmetro.carv.ui.main.ski.select_mode.freeski

import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.talmetro.carv.ui.main.ski.select_mode.TabbedModesFragmentDirections
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.utils.navigateSafely
import io.reactivex.Observable

class FreeskiModeFragment: DynamicRecyclerFragment<ProfileState>() {

    override fun state(): Observable<ProfileState> {
        return store.updates.map { it.profileState }
    }

    override fun items(state: ProfileState): List<SkiModeCardItem> {
        val title = resources.getString(R.string.freeski_title)
        val subtitle = resources.getString(R.string.freeski_subtitle)
        val image = AssetPackImage(fallbackImg = R.drawable.img_freeski_mode)
        // If either the profile or its IQ is null, the chain yields null and the chip falls back
        // to two dashes. Otherwise only the top value is formatted, as a whole dimensionless
        // number.
        val metric = state.profile?.iq?.let { formatter.format(Metric(it.top, Metric.Quantity.DIMLESS_WHOLE)) }
        val displayValue = metric?.displayValue ?: "--"
        val infoChip = InfoChipConfig(
            "Ski:IQ\u2122",
            displayValue,
            style = InfoChip.Style.SKIIQ)
        val model =
            SkiModeCardItem.Model.FreeSki(title,
                subtitle,
                image,
                showPlayIcon = false,
                chip = infoChip)

        // The two lambdas are the card's two callbacks, and both open the same detail screen.
        return listOf(
            SkiModeCardItem(
                model,
                { navToDetail() },
                { navToDetail() }
            )
        )
    }

    private fun navToDetail() {
        findNavController().navigateSafely(R.id.nav_ski_mode_selection,
            TabbedModesFragmentDirections.actionSkiModeSelectionToFreeskiDetailFragment()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
