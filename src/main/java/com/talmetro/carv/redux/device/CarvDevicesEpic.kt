/*
 * Builds one epic from a left-side device epic, a right-side device epic and a tracker side-swap
 * epic. The swap epic pairs each insert-information result with the latest state. It swaps when a
 * tracker reports an insert side other than the side it is connected on, and that insert side also
 * differs from the opposite device's insert side. It then rewrites both saved MAC addresses in the
 * database, emits TrackerSwap, and reconnects both sides. A side whose tracker is still connected
 * is disconnected first and reconnected only after its disconnection result arrives.
 */
package com.talmetro.carv.redux.device

import android.content.Context

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.database.Database
import com.talmetro.carv.device.carv.CarvDeviceScanner
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.engine.ktx.toSide
import com.talmetro.carv.proto.data.Side as ProtoSide
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.ConnectToSaved
import com.talmetro.carv.redux.device.types.CarvDeviceEvents.Disconnect
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults.Characteristics.Data
import com.talmetro.carv.redux.device.types.CarvDeviceResults.ConnectedResult
import com.talmetro.carv.redux.device.types.CarvDeviceResults.TrackerSwap
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType

import timber.log.Timber

/**
 * This builds a Redux epic which kicks off sub-epics for the left and right devices, plus tracker side swapping.
 */
fun carvDevicesEpic(
    db: Database,
    bleScanner: CarvDeviceScanner,
    prefs: AppPreferences,
    app: App,
    context: Context,
    user: User
): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = buildEpic("carv devices") {
    // Each side gets its own tracker from the app, matched by the proto side and the Side passed
    // alongside it.
    withEpic(carvDeviceEpic(db, bleScanner, prefs, app.tracker(ProtoSide.LEFT), context, user, Side.Left))
    withEpic(carvDeviceEpic(db, bleScanner, prefs, app.tracker(ProtoSide.RIGHT), context, user, Side.Right))
    withEpic(swapTrackerSides(db))
}

/**
 * switchMap drops any unfinished swap chain when a newer insert-information result arrives.
 */
fun swapTrackerSides(database: Database): (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> = { (actions, state) ->
    val disconnections = actions.ofType<ConnectedResult.TrackerDisconnected>().share()
    val insertResults = actions
        .filter { it is Data.INSERT_INFORMATION }
        .cast(Data.INSERT_INFORMATION::class.java)
        .withLatestFrom(state, BiFunction<Data.INSERT_INFORMATION, AppState, Pair<Data.INSERT_INFORMATION, AppState>> { a, b -> a to b })
        .switchMap { (results, appState) ->
            val actualSide = results.side
            // The side the insert reports, converted from its proto form so it can be compared
            // with the connected side.
            val insertSide = results.insert.side.toSide()
            // Picks the opposite side's state: a tracker connected on Left is compared against the
            // right device.
            val carvDevicesState: CarvDeviceState = when (actualSide) {
                Side.Left -> appState.carvDevicesState.right
                Side.Right -> appState.carvDevicesState.left
            }
            // Either MAC address is null when that side has no BLE device.
            val actualMacAddress = appState.carvDevicesState.getSide(actualSide).rxBleDevice?.macAddress
            val oppositeMacAddress = carvDevicesState.rxBleDevice?.macAddress
            // Example: the tracker on Left reports a Right insert and the right device's insert
            // side is not Right, so the two trackers are swapped.
            if (actualSide != insertSide && insertSide != carvDevicesState.insertSide) {
                // Continuing the example, this tracker's MAC is saved as Right and the former
                // right tracker's MAC as Left. concatWith holds back TrackerSwap and the
                // reconnects until both writes complete.
                updateTrackerMacAddresses(database, actualMacAddress, insertSide, oppositeMacAddress)
                    // Cast the database results to `Action` so they can be concatenated with the reconnect actions.
                    .cast(Action::class.java)
                    .concatWith(Observable.merge(
                        reconnect(appState, disconnections, Side.Left),
                        reconnect(appState, disconnections, Side.Right)
                    ).startWith(TrackerSwap(actualSide, insertSide, carvDevicesState.insertSide)))
            } else {
                // Otherwise nothing is emitted, and the sides keep their saved devices.
                Observable.empty<Action>()
            }
        }
    insertResults
}

private fun reconnect(
    state: AppState,
    trackerDisconnections: Observable<ConnectedResult.TrackerDisconnected>,
    side: Side
): Observable<out Action> =
    if (state.carvDevicesState.getSide(side).isTrackerConnected) {
        Timber.v("$side is connected, so waiting for $side TrackerDisconnectedEvent before reconnecting...")
        // Only this side's first disconnection triggers ConnectToSaved. mergeWith subscribes to
        // this stream before Disconnect is emitted, so the resulting disconnection is not missed.
        val tracker = trackerDisconnections.filter { it.side == side }.take(1).map { ConnectToSaved(side) }.cast(Action::class.java)
        tracker.mergeWith(justObservable(Disconnect(side)))
    }
    else {
        Timber.v("$side not connected, so reconnecting immediately")
        // No disconnect step is needed because the tracker is not connected.
        Observable.just(ConnectToSaved(side))
    }

/**
 * Stores the tracker MAC addresses under their new sides, deleting a side's saved device when its MAC address
 * isn't available.
 */
fun updateTrackerMacAddresses(
    database: Database,
    trackerMacAddress: String?,
    newTrackerSide: Side,
    oppositeTrackerMacAddress: String?
): Observable<CarvDeviceResults> {
    // A known MAC address replaces the saved device for the new side; without one, that side's
    // entry is deleted.
    val replacePreviousTracker = trackerMacAddress?.let { mac ->
        database.replaceDevice(newTrackerSide, mac)
    } ?: run {
        Timber.w("No trackerMacAddress available, so just deleting $newTrackerSide side")
        database.deleteDevice(newTrackerSide)
    }
    // The other tracker is stored under the opposite of the new side, so the two sides never get
    // the same role.
    val oppositeSide = newTrackerSide.opposite()
    val replaceOppositeSide = oppositeTrackerMacAddress?.let { mac ->
        database.replaceDevice(oppositeSide, mac)
    } ?: run {
        Timber.w("No oppositeTrackerMacAddress available, so just deleting $oppositeSide side")
        database.deleteDevice(oppositeSide)
    }
    // Both writes run together, and the merged stream completes only after both have completed.
    return Observable.merge(replacePreviousTracker, replaceOppositeSide)
}
