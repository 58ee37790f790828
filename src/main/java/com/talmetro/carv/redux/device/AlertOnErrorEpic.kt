/*
 * Shows a snackbar whenever a Bluetooth write fails, except for device-reset commands. Actions
 * pass the write-error predicate, are cast to WriteError, and each is mapped through flatMap to
 * zero or one ShowSnackbar action. The predicate must run before the cast, or other action types
 * would throw a ClassCastException.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.proto.ble.Command
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

object AlertOnErrorEpic : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> {
    override fun invoke(epicParams: EpicParams<CarvDeviceAction, AppState>): Observable<Action> =
            epicParams.actions
                    .filter(AlertOnErrorWriteErrorPredicate)
                    .cast(CarvDeviceResults.WriteDataResult.WriteError::class.java)
                    .flatMap {
                        // A failed reset write is expected, so no snackbar for it
                        if (it.command == Command.RESET_DEVICE) {
                            // never() emits nothing, so the reset error yields no action while
                            // other errors keep flowing through flatMap.
                            Observable.never()
                        } else {
                            justObservable(ShowSnackbar("Bluetooth write error, please try again or contact support if this continues"))
                        }
                    }
}
