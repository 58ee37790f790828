/*
 * Turns status reports from the device's authenticator into a calibration-menu refresh. Actions
 * pass the status predicate, are cast to STATUS, and are kept only when their source is
 * AUTHENTICATOR. Each status that remains maps to one RefreshMenu event, whatever its other
 * contents.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.proto.ble.Source
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.ui.main.sensors.setupscreens.CalibrationFragmentEvent
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

object HandleStatusesEpic : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> {
    override fun invoke(epicParams: EpicParams<CarvDeviceAction, AppState>): Observable<Action> =
            epicParams.actions
                    .filter(HandleStatusesStatusPredicate)
                    .cast(CarvDeviceResults.Characteristics.Data.STATUS::class.java)
                    .filter {
                        // Statuses from any other source are dropped here and produce no event.
                        it.status.source == Source.AUTHENTICATOR
                    }
                    .map {
                        CalibrationFragmentEvent.RefreshMenu
                    }
}
