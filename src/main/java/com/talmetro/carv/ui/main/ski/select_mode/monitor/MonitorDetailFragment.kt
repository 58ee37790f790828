/*
 * Shows the detail screen for one monitor mode, built from a Monitor proto received as a
 * navigation argument. The DetailFragment base is given this screen's analytics name. The
 * overrides give it the event that selects the monitor mode and the directions toward sensor setup
 * and toward recording. onViewCreated fills the list with the monitor's name and detail, followed
 * by the piste and audio feedback items, and wires the start and back buttons. onDestroyView
 * detaches the list's adapter.
 */
package com.talmetro.carv.ui.main.ski.select_mode.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toMonitor
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.components.list.ski.defaultAudioFeedback
import com.talmetro.carv.ui.components.list.ski.defaultReccomendedPistes
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.main.ski.select_mode.DetailFragment
import com.talmetro.carv.ui.util.insetBackButton
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.xwray.groupie.kotlinandroidextensions.Item

class MonitorDetailFragment : DetailFragment(
    Analytics.screenName(
        Screen.MONITOR_MODE_DETAIL
    )
) {

    private val args: MonitorDetailFragmentArgs by navArgs()
    /**
     * Converted from the parcelled proto once, on first access, and then reused by the start event
     * and by the list.
     */
    private val monitor: Monitor by lazy {
        args.monitorProto.toMonitor()
    }

    override fun startEvent(): RecordingEvents.SelectMode {
        return RecordingEvents.SelectMode(SkiingMode.Monitor(monitor))
    }

    override fun sensorSetupDirection(): NavDirections {
        return MonitorDetailFragmentDirections.actionMonitorDetailFragmentToSelectFragment()
    }

    override fun recordingDirections(): NavDirections {
        return MonitorDetailFragmentDirections.actionNavMonitorDetailFragmentToNavSki()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_monitor_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar
        whiteStatusBar()

        // Inset back button
        val backButton = requireView().findViewById<ImageView>(R.id.button_back)
        view.insetBackButton(backButton)

        // List
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        recyclerView.adapter = contentAdapter
        // With no item animator, list updates are applied without change animations.
        recyclerView.itemAnimator = null
        val context = recyclerView.context
        recyclerView.addOptInDecoration(context)
        // Items appear in this order: the monitor's title and detail, then the default piste
        // section, then the default audio feedback section.
        contentAdapter.update(listOf<Item>(
            TitleAndContentItem(monitor.name, monitor.detail),
            defaultReccomendedPistes(),
            defaultAudioFeedback()
        ))

        // Start button
        val startButton = requireView().findViewById<ForwardButton>(R.id.startButton)
        startButton.setOnSingleClickListener { onClickedStart() }

        // Back button
        backButton.clipToOutline = true
        backButton.setOnSingleClickListener {
            // Returns to the previous screen on the back stack rather than navigating by a
            // direction.
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        // Clearing the adapter unregisters the RecyclerView from it. The adapter belongs to the
        // fragment and outlives this view, so this leaves it with no reference to the destroyed
        // view hierarchy.
        recyclerView.adapter = null
    }

}
