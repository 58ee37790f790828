package com.talmetro.carv.redux.device.types

import com.talmetro.carv.database.room.models.Device
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.CarvDeviceResult

/**
 * Sealed, so a `when` over these results is exhaustive, and adding a subclass makes every such
 * `when` handle it. Each case names its Side.
 */
sealed class CarvDeviceResults : CarvDeviceResult {

    // region Get Saved Device(s) / Save Device(s)

    sealed class LoadTrackerFromDB : CarvDeviceResults() {

        data class GettingSavedTracker(override val side: Side) : LoadTrackerFromDB()

        data class GotSavedTracker(override val side: Side, val device: Device) : LoadTrackerFromDB() {
            /**
             * Only this result overrides log(). The other concrete subclasses compile without it,
             * so they use the body CarvDeviceResult supplies. The pair is a numeric level plus a
             * message with the MAC address and uid.
             */
            override fun log() = 4 to "Fetched saved $side device. macAddress: ${device.macAddress}, uid: ${device.uid}"
        }

        data class NoSavedTracker(override val side: Side) : LoadTrackerFromDB()

        data class ErrorGettingSavedTracker(override val side: Side, val throwable: Throwable) : LoadTrackerFromDB()
    }

    data class RemovedTrackerFromDb(override val side: Side) : CarvDeviceResults()

    data class SavedTrackerToDb(override val side: Side, val macAddress: String) : CarvDeviceResults()

    // endregion

    // region Data Stream

    sealed class Collecting : CarvDeviceResults() {

        data class DataCollectionEnabled(override val side: Side) : Collecting()

        data class DataCollectionDisabled(override val side: Side) : Collecting()
    }

    // endregion

    // region Listening for data

    sealed class Listening : CarvDeviceResults() {

        data class StartedListeningForData(override val side: Side, val macAddress: String) : Listening()

        data class StoppedListeningForData(override val side: Side, val macAddress: String, val reason: String) : Listening()
    }

    // endregion
}
