/*
 * Renders a bottom sheet list from a reactive state stream: subclasses supply state() and items(),
 * and each emitted state is mapped to Groupie groups and pushed into one shared adapter. The
 * subscription is made in onStart with an AutoDispose scope tied to this fragment. The adapter is
 * attached to the recycler in onViewCreated and detached in onDestroyView. Because the adapter is
 * a field and outlives the view, it keeps its items when the view is rebuilt.
 */
package com.talmetro.carv.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.ui.components.list.addDecoration
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.util.expand
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.Observable

abstract class BottomSheetWithRecycler<T>(name: String? = null, val fullHeight: Boolean = false) :
    BaseBottomSheetDialogFragment(name = name)
{
    abstract fun state(): Observable<T>
    abstract fun items(state: T): List<Group>

    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onStart() {
        super.onStart()

        // Update the adapter with the items built from each emitted state
        state().connect(AndroidLifecycleScopeProvider.from(this)) {
            // updateAsync lets Groupie diff the new groups against the current ones instead of
            // replacing the whole list, so only rows that changed are rebound.
            items(it)?.let { it1 -> groupAdapter.updateAsync(it1) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_with_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.closeButton).setOnSingleClickListener {
            dismiss()
        }

        with(requireView().findViewById(R.id.recycler_view) as RecyclerView)
        {

            this.adapter = groupAdapter
            // Item underline decorated
            addDecoration(context, R.drawable.line_divider)
            addOptInDecoration(context)

        }

        // The sheet is expanded only when the subclass asked for fullHeight and the dialog really
        // is a BottomSheetDialog; otherwise it opens at its default height.
        dialog?.also {
            // Set bottom sheet to full height.
            if (fullHeight && it is BottomSheetDialog) {
                it.expand()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter releases the recycler's hold on groupAdapter; the next
        // onViewCreated sets it again.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = null
    }
}
