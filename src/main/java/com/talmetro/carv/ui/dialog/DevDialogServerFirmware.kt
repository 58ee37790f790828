/*
 * Shows the firmware builds the server offers for one side and starts an update from the one the
 * user picks. Each time the sheet starts, it emits Loading to stateStream, fetches the list on a
 * background thread and emits Loaded or Error on the main thread. items turns the current state
 * into rows. Clicking a row downloads that build, writes it to a zip in the assets directory,
 * dispatches an update event for this side and closes the sheet.
 */
package com.talmetro.carv.ui.dialog

import com.talmetro.carv.device.carv.FirmwareVersion
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.proto.data.AppConfig
import com.talmetro.carv.proto.net.Firmware
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.ErrorItem
import com.talmetro.carv.ui.components.list.item.SpinnerItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.utils.Result
import android.os.Handler
import android.os.Looper
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.io.File
import timber.log.Timber

class DevDialogServerFirmware(
    val side: Side
) : BottomSheetWithRecycler<DevDialogServerFirmware.UiState>("Server Firmware", true) {

    /**
     * Loading maps to a spinner, Error to a single error row, and Loaded to one clickable row per
     * firmware in list order.
     */
    sealed class UiState {
        object Loading : UiState()
        object Error : UiState()
        data class Loaded(val firmwares: List<Firmware>) : UiState()
    }

    private val config: AppConfig by inject()
    private val app: App by inject()

    /**
     * A PublishSubject replays nothing, so a subscriber only sees states emitted after it
     * subscribes.
     */
    var stateStream: PublishSubject<UiState> = PublishSubject.create()
    override fun state(): PublishSubject<UiState> = stateStream

    override fun items(state: UiState): List<Item> = when (state) {
        is UiState.Loading -> listOf(SpinnerItem())
        is UiState.Loaded -> state.firmwares.map {
            // The download happens right inside the click callback: get is called directly and its
            // Result is handled in place, unlike the list fetch in onStart.
            BorderedHorizontalListItem(ListItemData(it.uuid, it.version)).clicks {
                when (val result = app.firmware().get(it)) {
                    is Result.Success -> {
                        val bytes = result.value.data.array
                        val f = result.value.firmware
                        // The file name joins version and uuid, so version 1.2 with uuid ab gives
                        // firmware-1.2_ab.zip. The !! throws before any file is written if the
                        // result has no firmware, and writeBytes overwrites a file of the same
                        // name.
                        val path =
                            File(config.assetsDir, "firmware-${f!!.version}_${f.uuid}.zip").apply {
                                writeBytes(bytes)
                            }.path
                        // The device's current version is unknown here, hence the "?" placeholder.
                        val version = FirmwareVersion("?", f.version)
                        // The update is given the file path rather than the bytes, so the file
                        // must still exist when the event is handled.
                        store.dispatch(CarvDeviceEvents.UpdateFirmwareFromPath(side, path, version))
                        dismiss()
                    }
                    is Result.Failure -> {
                        // On failure the sheet stays open, so another row can be tried.
                        store.dispatch(ShowSnackbar("Failed to get firmware"))
                    }
                }
            }
        }
        UiState.Error -> listOf(
            ErrorItem("Failed", "Error fetching list of available firmwares from the server")
        )
    }

    override fun onStart() {
        super.onStart()
        // Loading is emitted first, so the spinner shows until the fetch posts its result.
        stateStream.onNext(UiState.Loading)
        // The fetch runs on a background thread and its result is posted back to the main thread. It
        // repeats on every start, so the list is refreshed each time the dialog becomes visible
        // again.
        Thread {
            val result = app.firmware().all()
            Handler(Looper.getMainLooper()).post {
                when (result) {
                    is Result.Success -> stateStream.onNext(UiState.Loaded(result.value.all))
                    is Result.Failure -> {
                        // The failure value is only logged, and the user sees the generic error
                        // row.
                        Timber.e("Couldn't get firmware versions. ${result.value}")
                        stateStream.onNext(UiState.Error)
                    }
                }
            }
        }.start()
    }
}
