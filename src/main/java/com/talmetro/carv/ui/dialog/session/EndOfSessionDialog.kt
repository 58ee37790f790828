/*
 * Shows a bottom sheet of the profile's celebrated metric improvements as clickable rows, with the
 * largest improvement first. Clicking a row passes its metric to the listener from
 * setOnItemClickListener and then dismisses the sheet. The dismiss button only closes the sheet.
 * The binding is set in onCreateView and cleared in onDestroy.
 */
package com.talmetro.carv.ui.dialog.session

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.R
import com.talmetro.carv.databinding.DialogEndOfSessionBinding
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.dialog.session.item.FocusAreaImprovementItem
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class EndOfSessionDialog :
    BaseBottomSheetDialogFragment(Analytics.screenName(Screen.END_OF_SESSION_MODAL)) {

    private var _binding: DialogEndOfSessionBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroy nulls the backing field.
     */
    private val binding get() = _binding!!

    private val improvementMapper by inject<Mapper<MetricImprovement, FocusAreaImprovementItem.Model>>(
        named("ImprovementToFocusAreaImprovementItemModelMapper")
    )

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Starts as a no-op, so a row click with no listener set only dismisses.
     */
    private var itemClickListener: (MetricType) -> Unit = {}

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEndOfSessionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonDismiss.setOnSingleClickListener {
            dismiss()
        }

        binding.recyclerviewFocusArea.adapter = groupAdapter

        // Sorting descending by improvement before mapping fixes the row order, and the whole list
        // goes to the adapter in one update.
        improvementMapper
            .map(store.profileState.celebratedImprovements.sortedByDescending { it.improvement })
            .map { focusAreaItemModel ->
                FocusAreaImprovementItem(focusAreaItemModel).clicks {
                    itemClickListener(focusAreaItemModel.id)
                    dismiss()
                }
            }.let {
                groupAdapter.update(it)
            }
    }

    /**
     * Returns the dialog so the call can be chained onto construction.
     */
    fun setOnItemClickListener(listener: (metric: MetricType) -> Unit): EndOfSessionDialog {
        this.itemClickListener = listener
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The parent of the inflated sheet view is given a transparent background, and view!!
        // throws if no view was created.
        super.onActivityCreated(savedInstanceState)
        ((view!!.parent) as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any read of binding throws.
        _binding = null
    }
}
