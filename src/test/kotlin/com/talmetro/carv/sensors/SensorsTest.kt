/*
 * Pairs fake trackers through the Ski tab's Select and calibration screens. It checks the
 * calibration steps, battery, drawn pressure, menu actions, firmware update and reconnection at a
 * new start. A Tracker created before pairing is what the app's scan finds; changing its fields
 * drives the app, and reading them shows what the app sent it. pairLeft is the shared start: the
 * host's Bluetooth and location enabled, a signed-up user, the Select screen, then the left side's
 * Pair tracker.
 */
package com.talmetro.carv.sensors

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.di.closeKoinSession
import com.talmetro.carv.tracker.Tracker
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.insert_force.InsertForceView
import eo.view.batterymeter.BatteryMeterView
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SensorsTest : AppTest() {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The host: Bluetooth and location on, the app allowed to scan. */
    private fun hostBluetoothOn() {
        // Location and the Bluetooth scan and connect permissions are granted together, covering
        // both the older location-based and the newer Bluetooth permission models.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    /** From the Ski tab to the Select screen. */
    private fun select(main: MainActivity) {
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        tap(main.findViewById(R.id.miniStatus))
        assertEquals(R.id.nav_selectFragment, main.destination())
    }

    /** From Select to a side's setup screen, then Pair tracker: the tracker next to the phone is found. */
    private fun pair(main: MainActivity, side: Int) {
        tap(main.findViewById(side))
        assertEquals(R.id.calibrationFragment, main.destination())
        val button = main.findViewById<Button>(R.id.main_button)
        // The button stays disabled until the app sees Bluetooth ready, so its label is only
        // checked after the wait.
        waitFor("bluetooth ready") { button.isEnabled }
        assertEquals("Pair tracker", button.text.toString())
        tap(button)
    }

    private fun pairLeft(): MainActivity {
        hostBluetoothOn()
        signUp()
        // The caller gets the activity back already on the calibration screen, with pairing
        // started for the left side.
        return launch(MainActivity::class.java).also { select(it); pair(it, R.id.leftTrackerButton) }
    }

    /** The paired tracker's motion and force calibration, up to Done. */
    private fun calibrate(main: MainActivity, lift: Int) {
        val button = main.findViewById<Button>(R.id.main_button)
        val subtitle = main.findViewById<TextView>(R.id.subtitleView)
        // Each step button's x position; rising x means the three steps read left to right.
        val steps = listOf(R.id.trackerButton, R.id.motionButton, R.id.forceButton).map { main.findViewById<View>(it).x }
        assertTrue("step buttons in step order: $steps", steps[0] < steps[1] && steps[1] < steps[2])
        // the insert's status may come after the firmware check
        waitFor("firmware and insert checked") {
            // Both the button and the subtitle must agree in the same poll.
            button.text.toString() == main.getString(R.string.next) && subtitle.text.toString() == "Calibrate Motion"
        }
        tap(button)
        assertEquals(main.getString(R.string.motion_calibration), button.text.toString())
        tap(button)
        assertEquals(main.getString(R.string.move_your_boot), subtitle.text.toString())
        waitFor("motion calibrated") { button.text.toString() == main.getString(R.string.next) }
        tap(button)
        assertEquals(main.getString(R.string.force_calibration), button.text.toString())
        tap(button)
        // lift is the side's string, so these same steps serve the left and the right calibration.
        assertEquals(main.getString(lift), subtitle.text.toString())
        waitFor("force calibrated") { button.text.toString() == main.getString(R.string.done) }
    }

    /**
     * Reads InsertForceView's private colors field by reflection, for comparison with the
     * twelve-entry lists below.
     */
    private fun colours(map: View) = InsertForceView::class.java.getDeclaredField("colors").apply { isAccessible = true }.get(map)

    @Test
    fun `both trackers are paired and calibrated, pressure is drawn, and a new start brings both back ready`() {
        val tracker = Tracker()
        val main = pairLeft()
        calibrate(main, R.string.lift_your_left_foot)
        assertEquals(75, main.findViewById<BatteryMeterView>(R.id.batteryView).chargeLevel) // 60 of the tracker's 80
        val map = main.findViewById<InsertForceView>(R.id.sensorPadForceView)
        // At zero pressure all twelve entries use the first gradient colour; once pressure is 100,
        // all twelve must use the fourth.
        waitFor("no pressure drawn") { colours(map) == List(12) { ContextCompat.getColor(main, R.color.gradient_1) } }
        tracker.pressure = 100
        waitFor("full pressure drawn") { colours(map) == List(12) { ContextCompat.getColor(main, R.color.gradient_4) } }
        tap(main.findViewById(R.id.main_button))
        assertEquals(R.id.nav_selectFragment, main.destination())
        assertEquals("Ready", main.findViewById<TextView>(R.id.leftInsertStatus).text.toString())

        // Not kept in a variable: creating it with its own address and insertSide 1 is enough for
        // the right side's scan to find it.
        Tracker("C0:FF:EE:00:00:02", insertSide = 1)
        // Marks the second pairing's scan, so the wait below can complete the 30 s window from
        // this moment.
        val paired = System.currentTimeMillis()
        pair(main, R.id.rightTrackerButton)
        calibrate(main, R.string.lift_your_right_foot)
        tap(main.findViewById(R.id.main_button))
        assertEquals("Ready", main.findViewById<TextView>(R.id.rightInsertStatus).text.toString())

        // A new start, both trackers awake: the session's store ends (as MainActivity does at a log-in) and the new
        // MainActivity connects to the saved trackers. The host's Bluetooth allows five scan starts in 30 s
        // (rxandroidble checks it as Android does) and the start makes up to four: it comes 30 s after the second
        // pairing's scan.
        closeKoinSession()
        // For example, if 8 s have passed since paired, this sleeps 22 s; maxOf keeps the sleep at
        // zero once 30 s are already over.
        Thread.sleep(maxOf(0, paired + 30_000 - System.currentTimeMillis()))
        val again = launch(MainActivity::class.java)
        select(again)
        waitFor("both sides ready") {
            listOf(R.id.leftInsertStatus, R.id.rightInsertStatus)
                .all { again.findViewById<TextView>(it).text.toString() == "Ready" }
        }
    }

    /** The tracker menu's reset, hibernation and unpair reach the tracker. */
    @Test
    fun `reset, hibernate and unpair act on the tracker`() {
        val tracker = Tracker()
        val main = pairLeft()
        val subtitle = main.findViewById<TextView>(R.id.subtitleView)
        // Menu items are clicked by Menu.FIRST plus an offset; the waits after each click show
        // that 3 resets, 2 hibernates and 4 unpairs.
        fun menu(item: Int) {
            shadowOf(main).clickMenuItem(Menu.FIRST + item)
            idle()
        }
        fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.md_button_positive).performClick()
        // The menu is only used once the tracker is authorized and the subtitle has moved on to
        // motion calibration.
        waitFor("authorized") { subtitle.text.toString() == "Calibrate Motion" }

        menu(3)
        confirm()
        waitFor("reset") { tracker.resets == 1 }
        waitFor("connected again") { tracker.connected && subtitle.text.toString() == "Calibrate Motion" }

        menu(2)
        confirm() // insert still plugged: asked to unplug it
        tracker.unplugInsert()
        // idle lets the app react to the unplugged insert before the second confirmation is
        // clicked.
        idle()
        confirm()
        waitFor("hibernating") { tracker.hibernating && !tracker.connected }
        waitFor("shown disconnected") { subtitle.text.toString() == "Disconnected" }

        tracker.wake()
        tap(main.findViewById(R.id.main_button)) // Connect tracker
        waitFor("connected again") { tracker.connected && subtitle.text.toString() == "Connect insert" }
        menu(4)
        val choices = (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<RecyclerView>(R.id.md_recyclerview_content)
        // The first entry of the unpair choices; afterwards the tracker must be disconnected and
        // the subtitle back to pairing.
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("unpaired") { !tracker.connected && subtitle.text.toString() == "Pair Tracker" }
    }

    @Test
    fun `a tracker on an older firmware is offered the update, which starts the Nordic DFU service`() {
        // With this firmware string, the update is offered in place of calibration.
        val tracker = Tracker(firmware = "0.9.0:1")
        val main = pairLeft()
        val button = main.findViewById<Button>(R.id.main_button)
        waitFor("update offered") { button.text.toString() == "Update tracker" }
        assertEquals(main.getString(R.string.firmware_update_needed), main.findViewById<TextView>(R.id.subtitleView).text.toString())
        tap(button)
        // The latest started service whose class name matches, or null while none has started.
        fun dfu() = shadowOf(app).allStartedServices.lastOrNull { it.component?.className == "com.talmetro.carv.device.carv.dfu.DfuService" }
        waitFor("the DFU service started") { dfu() != null }
        // The DFU intent must carry this tracker's Bluetooth address.
        assertEquals(tracker.address, dfu()!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
    }
}
