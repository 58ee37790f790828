// Plain stand-in for a tracker on the host's Bluetooth (Robolectric's shadows), described below. It uses the GATT calls
// that the app's rxandroidble uses, deprecated since API 33.
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

package com.talmetro.carv.tracker

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Plain stand-in for a tracker (a device, not a rebuild of one) on the host's Bluetooth, Robolectric's shadows. While
 * awake and unconnected it answers the host's scans with its name; it accepts a GATT connection, offers the
 * characteristics the app uses, takes the app's writes and notifies packets. It speaks the plain packet form of the
 * engine stand-in (stubs/native/tracker.c gives it byte by byte): a notification is a kind byte (1 auth, 2 statuses,
 * 3 carv, 5 insert, 6 tare, 7 ad) and little-endian fields, a write a ble.Command byte and its argument, a timestamp
 * its clock in milliseconds, device information text (the battery a byte). It challenges the app once notifications
 * are on, answers commands with the statuses the app waits for, and sends pressure and motion data while collecting.
 * Everything it does runs on the main looper, so it moves as a test idles.
 */
class Tracker(
    val address: String = "C0:FF:EE:00:00:01",
    /** Its firmware revision, "application:bootloader". */
    val firmware: String = "1.0.0:1",
    /** The side of the insert plugged into it (data.Side: 0 left, 1 right). */
    val insertSide: Int = 0,
) {
    val serial = 1
    /** Battery as it reports it: 80 is full. */
    val battery = 60
    /** The pressure on each of the insert's sensors, in percent. */
    var pressure = 0
    var insertPlugged = true
        private set
    /** Hibernating: it neither advertises nor answers a connection. */
    var hibernating = false
        private set
    var resets = 0
        private set
    val connected get() = gatt != null

    private val handler = Handler(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device = adapter.getRemoteDevice(address)
    private val bootedAt = SystemClock.uptimeMillis()
    private var gatt: BluetoothGatt? = null
    private var authorized = false
    private var challenge = ByteArray(0)
    private var collecting = false
    private var rate = 20
    private var nextSample = 0L
    private var zeroPoint = 6400
    private var insert = intArrayOf(insertSide, 42, SENSORS, 1, 1001)
    private var motionCalibrated = false
    private var forceCalibrated = false

    init {
        shadowOf(device).setGattConnectionInterceptor { accept(it) }
        handler.post(object : Runnable {
            override fun run() {
                tick()
                handler.postDelayed(this, TICK_MS)
            }
        })
    }

    fun unplugInsert() {
        insertPlugged = false
        if (authorized) statuses(INSERT to DISCONNECTED)
    }

    /** Moved or charged, a hibernating tracker wakes up. */
    fun wake() {
        hibernating = false
    }

    private fun tick() {
        gatt?.let { if (shadowOf(it).isClosed || !shadowOf(it).isConnected) drop() }
        val now = SystemClock.uptimeMillis()
        if (gatt == null && !hibernating) {
            val scanner = adapter.bluetoothLeScanner ?: return
            val name = NAME.toByteArray()
            val record = ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, (name.size + 1).toByte(), 0x09) + name)
            val result = ScanResult(device, record, RSSI, SystemClock.elapsedRealtimeNanos())
            // as a phone's Bluetooth stack does, only to the scans whose filters match it (or that have none)
            shadowOf(scanner).activeScans.toList().filter { scan ->
                scan.scanFilters().let { it.isNullOrEmpty() || it.any { filter -> filter.matches(result) } }
            }.forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        } else if (authorized && collecting && now >= nextSample) {
            nextSample = now + 1000L / rate.coerceAtLeast(1)
            // Every sample carries the same force on each sensor and, just below, the same
            // orientation and acceleration each time. A real tracker's sensors report the motion
            // and pressure they measure at each sample.
            val forces = if (insertPlugged) List(insert[2]) { zeroPoint + pressure * 64 } else emptyList()
            // standing still: no rotation, gravity along z
            notify(packet(CARV, 4 + 7 * 4 + 2 * forces.size).putInt(clock()).putFloat(1f).putFloat(0f).putFloat(0f)
                .putFloat(0f).putFloat(0f).putFloat(0f).putFloat(9.81f).apply { forces.forEach { putShort(it.toShort()) } })
        }
    }

    private fun clock() = (SystemClock.uptimeMillis() - bootedAt).toInt()

    private fun accept(connection: BluetoothGatt) {
        if (hibernating) return
        val shadow = shadowOf(connection)
        fun characteristic(uuid: UUID, properties: Int, value: ByteArray? = null) =
            BluetoothGattCharacteristic(uuid, properties, PERMISSION_READ or PERMISSION_WRITE).also {
                it.value = value
                if (properties and PROPERTY_NOTIFY != 0) {
                    it.addDescriptor(BluetoothGattDescriptor(CCC, PERMISSION_READ or PERMISSION_WRITE))
                    shadow.allowCharacteristicNotification(it)
                }
            }
        fun service(uuid: UUID, vararg characteristics: BluetoothGattCharacteristic) =
            shadow.addDiscoverableService(BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                characteristics.forEach { addCharacteristic(it) }
            })
        service(SERVICE, characteristic(DATA, PROPERTY_NOTIFY), characteristic(CONFIG, PROPERTY_WRITE),
            characteristic(TIMESTAMP, PROPERTY_READ, ByteArray(4)))
        service(uuid16("180F"), characteristic(uuid16("2A19"), PROPERTY_READ or PROPERTY_NOTIFY, byteArrayOf(battery.toByte())))
        service(uuid16("180A"), characteristic(uuid16("2A25"), PROPERTY_READ, serial.toString().toByteArray()),
            characteristic(uuid16("2A26"), PROPERTY_READ, firmware.toByteArray()),
            characteristic(uuid16("2A27"), PROPERTY_READ, "1".toByteArray()),
            characteristic(uuid16("2A29"), PROPERTY_READ, "Stand-in".toByteArray()))
        shadow.setGattCallback(Link(shadow.gattCallback))
        handler.post {
            gatt = connection
            shadow.notifyConnection(address)
        }
    }

    /** Between the host's GATT and the app's callback: the tracker sees what the app writes and reads. */
    private inner class Link(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) handler.post { drop() }
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == TIMESTAMP) characteristic.value = le(4).putInt(clock()).array()
            app.onCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            app.onCharacteristicChanged(gatt, characteristic)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val written = characteristic.value.clone()
            app.onCharacteristicWrite(gatt, characteristic, status)
            if (characteristic.uuid == CONFIG) handler.post { command(written) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            val enabled = descriptor.value?.firstOrNull()?.toInt() != 0
            app.onDescriptorWrite(gatt, descriptor, status)
            if (descriptor.characteristic.uuid == DATA && enabled) handler.post { challenge() }
        }

        /**
         * The app is always told an RSSI of -30, whatever value the host's GATT passes in. A real
         * radio link reports a measured strength that changes with distance and surroundings.
         */
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, RSSI, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
    }

    private fun challenge() {
        challenge = ByteArray(8) { (it * 37 + clock()).toByte() }
        notify(packet(AUTH, challenge.size).put(challenge))
    }

    private fun command(bytes: ByteArray) {
        if (gatt == null || bytes.isEmpty()) return
        val command = bytes[0].toInt()
        val argument = ByteBuffer.wrap(bytes, 1, bytes.size - 1).slice().order(ByteOrder.LITTLE_ENDIAN)
        when (command) {
            AUTHENTICATE -> {
                authorized = bytes.size == challenge.size + 1 &&
                    challenge.indices.all { bytes[it + 1] == (challenge[it].toInt() xor 0xA5).toByte() }
                statuses(AUTHENTICATOR to if (authorized) GOOD else BAD)
                if (authorized) {
                    if (insertPlugged) reportInsert()
                    if (motionCalibrated) statuses(STORAGE to MAGNETOMETER_LOADED)
                    if (forceCalibrated) statuses(STORAGE to FORCE_LOADED).also { offsets() }
                }
            }
            RESET -> {
                resets++
                disconnect()
            }
            SHUTDOWN -> {
                hibernating = true
                disconnect()
            }
            CALIBRATE_MAGNETOMETER -> calibrate(MOTION, MAGNETOMETER_STARTED) {
                motionCalibrated = true
                statuses(MOTION to MAGNETOMETER_COMPLETED)
            }
            CALIBRATE_GYROSCOPE -> calibrate(MOTION, GYROSCOPE_STARTED) { statuses(MOTION to GYROSCOPE_COMPLETED) }
            CALIBRATE_FORCE -> calibrate(FORCE, FORCE_STARTED) {
                forceCalibrated = insertPlugged
                statuses(FORCE to if (insertPlugged) FORCE_COMPLETED else FORCE_FAILED)
                if (insertPlugged) offsets()
            }
            ENABLE_DATA_COLLECTION -> collecting = true
            DISABLE_DATA_COLLECTION -> collecting = false
            SET_DATA_RATE -> rate = argument.get().toInt() and 0xFF
            SET_INSERT_INFORMATION -> if (argument.remaining() >= 20) {
                insert = IntArray(5) { argument.getInt() }
                if (insertPlugged) reportInsert()
            }
            SET_FORCE_ZERO_POINT -> zeroPoint = argument.getShort().toInt() and 0xFFFF
            CLEAR_MAGNETOMETER_CALIBRATION -> motionCalibrated = false
            CLEAR_FORCE_CALIBRATION -> forceCalibrated = false
        }
    }

    private fun calibrate(source: Int, started: Int, done: () -> Unit) {
        statuses(source to started)
        handler.postDelayed({ if (authorized) done() }, CALIBRATION_MS)
    }

    private fun reportInsert() {
        statuses(INSERT to CONNECTED, INSERT to GOOD)
        notify(packet(INSERT_INFO, 20).apply { insert.forEach { putInt(it) } })
    }

    private fun offsets() {
        for (kind in listOf(TARE, AD)) notify(packet(kind, 2 * insert[2]).apply { repeat(insert[2]) { putShort(12) } })
    }

    private fun statuses(vararg codes: Pair<Int, Int>) =
        notify(packet(STATUSES, 4 + 2 * codes.size).putInt(clock())
            .apply { codes.forEach { put(it.first.toByte()).put(it.second.toByte()) } })

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    private fun packet(kind: Int, size: Int) = le(1 + size).put(kind.toByte())

    private fun notify(packet: ByteBuffer) {
        val connection = gatt ?: return
        val characteristic = connection.getService(SERVICE)?.getCharacteristic(DATA) ?: return
        characteristic.value = packet.array()
        shadowOf(connection).gattCallback.onCharacteristicChanged(connection, characteristic, packet.array())
    }

    /** The tracker ends the link itself (reset, hibernation). */
    private fun disconnect() {
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
        drop()
    }

    private fun drop() {
        gatt = null
        authorized = false
        collecting = false
    }

    private companion object {
        const val NAME = "\u26F7CARV"
        const val RSSI = -30
        const val TICK_MS = 50L
        const val CALIBRATION_MS = 2000L
        const val SENSORS = 12
        val SERVICE: UUID = UUID.fromString("2DFB0000-960D-4909-8D28-F353CB168E8A")
        val DATA: UUID = UUID.fromString("2DFBFFFE-960D-4909-8D28-F353CB168E8A")
        val CONFIG: UUID = UUID.fromString("2DFBFFFD-960D-4909-8D28-F353CB168E8A")
        val TIMESTAMP: UUID = UUID.fromString("2DFBFFFC-960D-4909-8D28-F353CB168E8A")
        val CCC: UUID = uuid16("2902")
        fun uuid16(code: String): UUID = UUID.fromString("0000$code-0000-1000-8000-00805F9B34FB")

        // The packet kinds of the plain form (stubs/native/tracker.c)
        const val AUTH = 1
        const val STATUSES = 2
        const val CARV = 3
        const val INSERT_INFO = 5
        const val TARE = 6
        const val AD = 7

        // ble.Command
        const val AUTHENTICATE = 1
        const val RESET = 3
        const val SHUTDOWN = 4
        const val CALIBRATE_MAGNETOMETER = 5
        const val CALIBRATE_GYROSCOPE = 6
        const val CALIBRATE_FORCE = 7
        const val ENABLE_DATA_COLLECTION = 9
        const val DISABLE_DATA_COLLECTION = 10
        const val SET_DATA_RATE = 11
        const val SET_INSERT_INFORMATION = 12
        const val SET_FORCE_ZERO_POINT = 17
        const val CLEAR_MAGNETOMETER_CALIBRATION = 33
        const val CLEAR_FORCE_CALIBRATION = 34

        // ble.Source
        const val AUTHENTICATOR = 1
        const val INSERT = 4
        const val STORAGE = 5
        const val FORCE = 6
        const val MOTION = 7

        // ble.Code
        const val GOOD = 1
        const val BAD = 2
        const val CONNECTED = 3
        const val DISCONNECTED = 4
        const val MAGNETOMETER_STARTED = 33
        const val MAGNETOMETER_COMPLETED = 35
        const val GYROSCOPE_STARTED = 38
        const val GYROSCOPE_COMPLETED = 39
        const val FORCE_STARTED = 41
        const val FORCE_COMPLETED = 42
        const val FORCE_FAILED = 43
        const val MAGNETOMETER_LOADED = 47
        const val FORCE_LOADED = 57
    }
}
