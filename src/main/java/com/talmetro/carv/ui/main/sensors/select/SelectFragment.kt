/*
 * Shows each side's tracker and insert status and live force maps, and sends the user to
 * calibration for the chosen side. onViewCreated prepares the static layout. onStart wires the
 * buttons and subscribes to the store: state updates drive visibility, images and text, and DATA
 * actions push force values into the matching InsertForceView. Those subscriptions are created
 * again on every onStart. onResume and onPause dispatch lifecycle results so the store knows
 * whether this screen is in the foreground.
 */
package com.talmetro.carv.ui.main.sensors.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.android_lifecycle.LifecycleResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.insert_force.InsertForceView
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Event
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxkotlin.ofType
import org.koin.android.ext.android.inject

class SelectFragment : BaseFragment(Analytics.screenName(Screen.SETUP_SENSORS)) {

    /**
     * Handed to store.events in onStart, so anything pushed here reaches the store only while that
     * subscription is alive.
     */
    private val eventRelay: Relay<Event> = PublishRelay.create()
    private val intercom: IntercomDelegate by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()
        // A very high elevation plus bringChildToFront makes this view draw above its siblings in
        // the parent.
        view.z = 100000f
        view.parent.bringChildToFront(view)

        setHasOptionsMenu(true)

        // The debug labels show RSSI and MAC address; they stay hidden outside developer mode,
        // although onStart still updates their text.
        if (prefs.devMode) {
            view.findViewById<TextView>(R.id.leftDebug).isVisible = true
            view.findViewById<TextView>(R.id.rightDebug).isVisible = true
        }

        // Each side gets its own outline image so the force map is drawn in the matching insert
        // shape.
        view.findViewById<InsertForceView>(R.id.forceview_left).setInsertImage(R.drawable.insert_outline_left)
        view.findViewById<InsertForceView>(R.id.forceview_right).setInsertImage(R.drawable.insert_outline_right)
    }

    override fun onStart() {
        super.onStart()

        // Listeners are attached in onStart, when the view exists; requireView throws if there is
        // no view.
        requireView().findViewById<Button>(R.id.leftTrackerButton).setOnSingleClickListener { navToLeft() }
        requireView().findViewById<MaterialButton>(R.id.rightTrackerButton).setOnSingleClickListener { navToRight() }

        // An AutoDispose provider created during onStart disposes on onStop, so this event link is
        // rebuilt on each start.
        store.events(AndroidLifecycleScopeProvider.from(this), eventRelay.cast(Event::class.java))

        store.updates.mapNullable { it.carvDevicesState.left.displayMapping }.connect(this) { mapping ->
            requireView().findViewById<InsertForceView>(R.id.forceview_left).setMapping(mapping, prefs.devMode)
        }
        store.updates.mapNullable { it.carvDevicesState.right.displayMapping }.connect(this) { mapping ->
            requireView().findViewById<InsertForceView>(R.id.forceview_right).setMapping(mapping, prefs.devMode)
        }

        // On the left an insert counts as connected only when correctInsertConnected is true; then
        // the force map replaces the placeholder insert image, otherwise the image shows and the
        // map hides.
        store.updates.map { state -> state.carvDevicesState.left }.connect(this) { device ->
            val leftConnected = device.correctInsertConnected
            requireView().findViewById<ImageView>(R.id.leftInsert).isVisible = !leftConnected
            requireView().findViewById<InsertForceView>(R.id.forceview_left).isVisible = leftConnected

            requireView().findViewById<ImageView>(R.id.leftTrackerStatus).setTrackerImage(device.isTrackerReady)
            requireView().findViewById<TextView>(R.id.leftInsertStatus).text = device.getStateMessage()
            // If rxBleDevice is null, the string template writes "null" as the label's second
            // line.
            requireView().findViewById<TextView>(R.id.leftDebug).text = "${device.rssi}\n${device.rxBleDevice?.macAddress}"
        }
        // The right side computes the flag from insertConnected and not wrongInsertConnected; with
        // an insert present but wrong this gives false, so the placeholder stays visible.
        store.updates.map { state -> state.carvDevicesState.right }.connect(this) { device ->
            val rightConnected = device.insertConnected && !device.wrongInsertConnected
            requireView().findViewById<ImageView>(R.id.rightInsert).isVisible = !rightConnected
            requireView().findViewById<InsertForceView>(R.id.forceview_right).isVisible = rightConnected

            requireView().findViewById<ImageView>(R.id.rightTrackerStatus).setTrackerImage(device.isTrackerReady)
            requireView().findViewById<TextView>(R.id.rightInsertStatus).text = device.getStateMessage()
            requireView().findViewById<TextView>(R.id.rightDebug).text = "${device.rssi}\n${device.rxBleDevice?.macAddress}"
        }
        // Only DATA characteristic actions pass the filter; each names a side, and its
        // displayForce updates that side's view apart from the state updates above.
        store.actions.ofType<CarvDeviceResults.Characteristics.Data.DATA>().connect(AndroidLifecycleScopeProvider.from(this)) {
            when (it.side) {
                Side.Left -> requireView().findViewById<InsertForceView>(R.id.forceview_left).update(it.carv.displayForce)
                Side.Right -> requireView().findViewById<InsertForceView>(R.id.forceview_right).update(it.carv.displayForce)
            }
        }
    }

    /**
     * Ready gives the filled tracker icon, not ready the empty one.
     */
    private fun ImageView.setTrackerImage(connected: Boolean) {
        setImageResource(
            when (connected) {
                true -> R.drawable.ic_tracker
                false -> R.drawable.ic_emptytracker
            }
        )
    }

    /**
     * The side is passed as the string form of the Side value, so the calibration screen receives
     * text, not the enum.
     */
    private fun navToRight() {
        findNavController().navigateSafely(
            R.id.nav_selectFragment,
            SelectFragmentDirections.actionSelectFragmentToCalibrationFragment(side = "${Side.Right}")
        )
    }

    private fun navToLeft() {
        findNavController().navigateSafely(
            R.id.nav_selectFragment,
            SelectFragmentDirections.actionSelectFragmentToCalibrationFragment(side = "${Side.Left}")
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with the pause dispatch below, this marks the stretch during which the screen is
        // in the foreground.
        store.dispatch(LifecycleResults.SelectFragment.SelectFragmentResume)
    }

    override fun onPause() {
        super.onPause()
        store.dispatch(LifecycleResults.SelectFragment.SelectFragmentPause)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_intercom, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The messenger opens for actionMessage, but the superclass result is returned in
            // every case.
            R.id.actionMessage -> intercom.displayMessenger()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
