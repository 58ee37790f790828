/*
 * Watches insert-information results and issues a reprogramme event when an insert's stored config
 * version is wrong for its serial. Actions are filtered by type, cast to INSERT_INFORMATION, and
 * each is mapped through flatMap to either one ReprogrammeInsert action or nothing.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.engine.ktx.toSide
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

object FixInsertConfigEpic : (EpicParams<CarvDeviceAction, AppState>) -> Observable<Action> {
    override fun invoke(epicParams: EpicParams<CarvDeviceAction, AppState>): Observable<Action> =
            epicParams.actions
                    .filter(FixInsertConfigPredicate)
                    .cast(CarvDeviceResults.Characteristics.Data.INSERT_INFORMATION::class.java)
                    .flatMap {
                        val insert = it.insert
                        // The serial is tested as decimal text, so leading-digit and length rules
                        // apply to its printed form.
                        val str = insert.serial.toString()
                        // 8-digit serials starting with "21" must carry config version 1
                        if (str.startsWith("21") && str.length == 8 && insert.version != 1) {
                            // Side, size, layout and serial are copied from the report unchanged,
                            // and only the config value is forced to 1.
                            Observable.just(
                                    CarvDeviceEvents.ReprogrammeInsert(
                                            insert.side.toSide(),
                                            insert.side,
                                            insert.size.toLong(),
                                            insert.layout.toLong(),
                                            1L,
                                            insert.serial.toLong()
                                    )
                            )
                        } else
                            Observable.empty()
                    }
}
