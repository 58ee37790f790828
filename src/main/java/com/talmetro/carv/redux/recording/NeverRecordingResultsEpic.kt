/*
 * Ignores its incoming results and returns Observable.never(), a stream that never emits,
 * completes or fails, so it adds no actions.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.recording.types.RecordingResults
import io.reactivex.Observable

object NeverRecordingResultsEpic : (Observable<RecordingResults>) -> Observable<RecordingResults> {
    override fun invoke(results: Observable<RecordingResults>): Observable<RecordingResults> = Observable.never()
}
