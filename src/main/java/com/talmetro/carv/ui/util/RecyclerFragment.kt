/*
 * Base fragment that shows one RecyclerView fed by a Groupie adapter it owns. onCreateView
 * inflates the layout and stores the list view. onViewCreated attaches the adapter and applies the
 * RecyclerViewConfig options. onDestroyView detaches the adapter again, so subclasses must not
 * touch recyclerView before onCreateView.
 */
package com.talmetro.carv.ui.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.ui.components.list.addInset
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

abstract class RecyclerFragment(name: String? = null, config: RecyclerViewConfig? = null) :
    BaseFragment(name) {
    /**
     * Assigned in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    lateinit var recyclerView: RecyclerView
    val config = config ?: RecyclerViewConfig()
    /**
     * Lives as long as the fragment, not the view, so items persist across view recreation.
     */
    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = if (config.fullHeight)
            R.layout.recyclerview_full_height else R.layout.recyclerview
        return inflater.inflate(layoutId, container, false).also {
            recyclerView = it.findViewById(R.id.recyclerView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            adapter = groupAdapter
            addOptInDecoration(context)
            with(config) {
                // Animations are off unless requested, because animated defaults to false.
                if (!animated) {
                    itemAnimator = null
                }
                setHasFixedSize(hasFixedSize)
                // noScroll turns off nested scrolling, so a parent scroll container can scroll the
                // list instead.
                isNestedScrollingEnabled = !noScroll
                if (hasDivider) {
                    addInsetDividerDecoration(context, dividerInsetDp)
                }
                if (hasVerticalGap) {
                    addInset(
                        context, verticalGapDp,
                        where = verticalGapWhere
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so clearing it unhooks the destroyed RecyclerView from
        // the adapter.
        recyclerView.adapter = null
    }
}
