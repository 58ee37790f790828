/*
 * Defines every command a user can issue to a tracker as a sealed family of events that implement
 * CarvDeviceEvent, each aimed at one Side. Related commands are grouped under nested sealed
 * classes (Calibrate, UnCalibrate, StepChange, DataCollection, RawDataCollection), so a handler
 * can match a whole group or a single command, and the compiler checks that matches on the sealed
 * hierarchy are exhaustive. Companion factories build a pair of events, Left then Right, as an
 * RxJava Observable, so one subscription sends the same command to both trackers.
 */
package com.talmetro.carv.redux.device.types

import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.ScanType
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.CarvDeviceEvent

import io.reactivex.Observable

/**
 * All of the things people can do with a device
 */
sealed class CarvDeviceEvents : CarvDeviceEvent {

    /**
     * As data classes, two events of the same type and side are equal, so duplicate commands for
     * one side cannot be told apart by equality.
     */
    data class RecoverTracker(override val side: Side) : CarvDeviceEvents()
    data class EmptyEvent(override val side: Side) : CarvDeviceEvents()

    data class HibernateTracker(override val side: Side) : CarvDeviceEvents()

    data class ScanAndConnect(override val side: Side) : CarvDeviceEvents()
    /**
     * The scan type says which scan to stop; reason defaults to "unspecified" when the caller
     * gives none.
     */
    data class CancelScan(
        override val side: Side,
        val scantype: ScanType,
        val reason: String = "unspecified"
    ) : CarvDeviceEvents()

    data class ConnectToSaved(override val side: Side) : CarvDeviceEvents() {
        companion object {
            fun connectToSaved(): Observable<ConnectToSaved> {
                // Observable.just emits ConnectToSaved(Left), then ConnectToSaved(Right), then
                // completes, so subscribers handle the left side first.
                return Observable.just(ConnectToSaved(Side.Left), ConnectToSaved(Side.Right))
            }
        }
    }

    data class Disconnect(override val side: Side) : CarvDeviceEvents() {
        companion object {
            fun disconnect(): Observable<Disconnect> {
                // Emits Left then Right, as in connectToSaved, giving one Disconnect per tracker.
                return Observable.just(Disconnect(Side.Left), Disconnect(Side.Right))
            }
        }
    }

    /**
     * The reason defaults to "Unknown"; it is part of equality, so two Unpair events for one side
     * with different reasons are not equal.
     */
    data class Unpair(
        override val side: Side,
        val reason: String = "Unknown"
    ) : CarvDeviceEvents()

    data class Identify(override val side: Side) : CarvDeviceEvents()


    sealed class Calibrate : CarvDeviceEvents() {
        data class CalibrateForce(override val side: Side) : Calibrate()

        data class CalibrateMotion(override val side: Side) : Calibrate()

        data class ZeroMotion(override val side: Side) : Calibrate()

    }

    sealed class UnCalibrate : CarvDeviceEvents() {
        data class UncalibrateForce(override val side: Side) : UnCalibrate()

        data class UncalibrateMagnometer(override val side: Side) : UnCalibrate()

        data class UncalibrateGyro(override val side: Side) : UnCalibrate()
    }

    data class Reset(override val side: Side) : CarvDeviceEvents()
    data class UpdateFirmware(override val side: Side) : CarvDeviceEvents()
    data class UpdateFirmwareFromPath(
        override val side: Side,
        val path: String,
        val firmwareVersion: FirmwareVersion
    ) : CarvDeviceEvents()

    data class CancelFirmwareUpdate(override val side: Side) : CarvDeviceEvents()
    /**
     * newSide uses the protobuf Side type and is the side to write into the insert, while side, of
     * the device Side type, picks which connected tracker receives the command.
     */
    data class ReprogrammeInsert(
        override val side: Side,
        val newSide: com.talmetro.carv.proto.data.Side,
        val size: Long,
        val layout: Long,
        val version: Long,
        val serial: Long
    ) : CarvDeviceEvents() {
        // Same message as the default, logged at level 5
        override fun log(): Pair<Int, String> {
            // Only the second part of the inherited log pair is kept; the level from super.log()
            // is dropped.
            return 5 to super.log().second
        }
    }


    /**
     * Each Clicked variant covers one calibration step and can be matched as a StepChange.
     */
    sealed class StepChange : CarvDeviceEvents() {
        data class ClickedMotion(override val side: Side) : StepChange()
        data class ClickedForce(override val side: Side) : StepChange()
        data class ClickedTracker(override val side: Side) : StepChange()
    }

    data class CheckPermissions(override val side: Side) : CarvDeviceEvents()

    data class ClickedInfo(override val side: Side, val calibrationStep: CalibrationStep) :
        CarvDeviceEvents()

    data class ClickedWatchVideo(override val side: Side, val calibrationStep: CalibrationStep) :
        CarvDeviceEvents()

    /**
     * With no hertz given the event asks for 20.
     */
    data class SetFrequency(override val side: Side, val hertz: Int = 20) : CarvDeviceEvents()

    sealed class DataCollection : CarvDeviceEvents() {
        data class EnableDataCollection(override val side: Side) : DataCollection()

        data class DisableDataCollection(override val side: Side) : DataCollection()

        companion object {
            fun enableDataCollection(): Observable<EnableDataCollection> {
                return Observable.just(
                    EnableDataCollection(Side.Left),
                    EnableDataCollection(Side.Right)
                )

            }

            fun disableDataCollection(): Observable<DisableDataCollection> {
                return Observable.just(
                    DisableDataCollection(Side.Left),
                    DisableDataCollection(Side.Right)
                )
            }

            /**
             * The when over a Boolean needs no else branch. For example, whenSimulatedSkiing(true,
             * Side.Left) gives DisableDataCollection(Left), and false gives
             * EnableDataCollection(Left).
             */
            fun whenSimulatedSkiing(simulated: Boolean, side: Side): DataCollection =
                when (simulated) {
                    true -> DisableDataCollection(side)
                    false -> EnableDataCollection(side)
                }
        }
    }


    /**
     * This group is separate from DataCollection, so a match on DataCollection never catches the
     * raw enable or disable events, and the other way round.
     */
    sealed class RawDataCollection : CarvDeviceEvents() {
        data class EnableRawDataCollection(override val side: Side) : RawDataCollection()

        data class DisableRawDataCollection(override val side: Side) : RawDataCollection()

        companion object {
            /**
             * Like enableDataCollection, this emits the Left event and then the Right event.
             */
            fun enableRawDataCollection(): Observable<EnableRawDataCollection> {
                return Observable.just(
                    EnableRawDataCollection(Side.Left),
                    EnableRawDataCollection(Side.Right)
                )
            }

            fun disableRawDataCollection(): Observable<DisableRawDataCollection> {
                return Observable.just(
                    DisableRawDataCollection(Side.Left),
                    DisableRawDataCollection(Side.Right)
                )
            }
        }
    }
}
