/*
 * Shows one test drill, received as a navigation argument, and offers a button to start it. It
 * overrides the base detail fragment's hooks: the event that selects test mode with this drill,
 * and the directions to the select screen and to skiing. The screen reuses the monitor detail
 * layout and fills its recycler with a single title-and-content row made from the drill's name and
 * summary.
 */
package com.talmetro.carv.ui.main.ski.select_mode.tests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.toTest
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.main.ski.select_mode.DetailFragment
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.setToolbarTitle
import kotlinx.android.synthetic.main.fragment_monitor_detail.*

class TestDetailFragment : DetailFragment() {

    private val args: TestDetailFragmentArgs by navArgs()
    // The drill is decoded from the argument parcel on first access only, and the args delegate
    // reads the fragment's arguments, so the arguments must already be set when this is first
    // read.
    private val test: TestDrill by lazy { args.testProto.toTest() }

    override fun startEvent() = RecordingEvents.SelectMode(SkiingMode.Test(test))
    override fun sensorSetupDirection(): NavDirections =
        TestDetailFragmentDirections.actionTestDetailFragmentToSelectFragment()

    override fun recordingDirections(): NavDirections =
        TestDetailFragmentDirections.actionNavTestDetailFragmentToNavSki()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_monitor_detail, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The drill's name is used both as the toolbar title and as the heading of the single row.
        setToolbarTitle(test.name)
    }

    override fun onStart() {
        super.onStart()
        // The adapter is attached on every start and cleared again in onDestroyView, so the
        // recycler holds it only while the view exists.
        contentRecyclerView.adapter = contentAdapter
        contentAdapter.update(listOf(TitleAndContentItem(test.name, test.summary)))

        // The click goes to the base fragment's onClickedStart through the single-click helper
        // instead of a plain listener.
        startButton.setOnSingleClickListener { onClickedStart() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentRecyclerView.adapter = null
    }
}
