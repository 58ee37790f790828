/*
 * Keeps only the items that DataPredicate accepts and casts them to Data, so the cast after the
 * filter cannot fail on a mismatched type.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.Observable

object DataObservableFilter : (Observable<CarvDeviceResults.Characteristics.Data>) -> Observable<CarvDeviceResults.Characteristics.Data> {
    override fun invoke(it: Observable<CarvDeviceResults.Characteristics.Data>): Observable<CarvDeviceResults.Characteristics.Data> {
        return it.filter(DataPredicate).cast(CarvDeviceResults.Characteristics.Data::class.java)
    }
}
