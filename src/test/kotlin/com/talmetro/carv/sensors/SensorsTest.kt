package com.talmetro.carv.sensors

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.view.Menu
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SensorsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The host: Bluetooth and location on, the app allowed to scan. */
    private fun hostBluetoothOn(): BluetoothAdapter {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        return adapter
    }

    @Test
    fun `pairing scans through the host's bluetooth, finds the tracker held near and unpairs it`() {
        val adapter = hostBluetoothOn()
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        tap(main.findViewById(R.id.miniStatus))
        assertEquals(R.id.nav_selectFragment, main.destination())
        tap(main.findViewById(R.id.leftTrackerButton))
        assertEquals(R.id.calibrationFragment, main.destination())

        val button = main.findViewById<Button>(R.id.main_button)
        val subtitle = main.findViewById<TextView>(R.id.subtitleView)
        waitFor("bluetooth ready") { button.isEnabled }
        assertEquals("Pair tracker", button.text.toString())
        tap(button)
        waitFor("scanning") { button.text.toString() == main.getString(R.string.cancel) }
        assertEquals(main.getString(R.string.touch_your_tracker_with_your_phone), subtitle.text.toString())

        // The tracker, held next to the phone, advertises its name to the host's scan.
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        waitFor("the host's scan") { scanner.scanCallbacks.isNotEmpty() }
        val callback = scanner.scanCallbacks.single()
        val name = "\u26F7CARV".toByteArray()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf((name.size + 1).toByte(), 0x09) + name) as ScanRecord
        callback.onScanResult(1, ScanResult(adapter.getRemoteDevice("C0:FF:EE:00:00:01"), record, -30, 0L))
        waitFor("connecting") { subtitle.text.toString() == "Connecting" }
        assertEquals(0, scanner.scanCallbacks.size)

        // Unpair from the screen's menu, this side only: the connection attempt ends and the tracker is forgotten.
        shadowOf(main).clickMenuItem(Menu.FIRST + 4)
        idle()
        val unpair = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(main.getString(R.string.unpair_tracker), unpair.findViewById<TextView>(R.id.md_text_title).text.toString())
        val choices = unpair.findViewById<RecyclerView>(R.id.md_recyclerview_content)
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("unpaired") { button.text.toString() == "Pair tracker" }
        assertEquals("Pair Tracker", subtitle.text.toString())
    }
}
