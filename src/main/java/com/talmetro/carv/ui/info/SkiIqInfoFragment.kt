/*
 * Shows a Ski:IQ explanation bottom sheet. onCreateView inflates a layout with a recycler, and
 * onViewCreated wires the close button and title and fills the recycler from App.berp().iq.
 * onDestroyView clears the adapter again.
 */
package com.talmetro.carv.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.components.list.item.ImageItem
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class SkiIqInfoFragment : BaseBottomSheetDialogFragment(Analytics.screenName(Screen.SKI_IQ_INFORMATION)) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_with_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up through requireView(), which here is the same view passed to onViewCreated.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.title).text = "Ski:IQ\u2122"

        // When iq is null, no adapter is set, and the sheet shows only the title and close button.
        val iq = App.berp().iq
        if (iq != null) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The five items show in the order added: what it is, what it means, the distribution
            // graph, how it works and how it changes. Any null section passes null header and body
            // to its item.
            adapter.adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(TitleAndContentItem(iq.what?.header, iq.what?.body))
                add(TitleAndContentItem(iq.mean?.header, iq.mean?.body))
                add(ImageItem(R.drawable.graph_skiiq_distribution))
                add(TitleAndContentItem(iq.how?.header, iq.how?.body))
                add(TitleAndContentItem(iq.change?.header, iq.change?.body))
            }
        }
    }

    /**
     * The view still exists during onDestroyView, so requireView() does not throw here. Setting
     * the adapter to null makes the RecyclerView drop its reference to the GroupAdapter and its
     * items.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = null
    }
}
