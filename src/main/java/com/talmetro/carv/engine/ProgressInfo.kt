/*
 * Reads all ability levels on the io scheduler and wraps them in a LoadedAbilityLevels result.
 * Exceptions pass to the subscriber unchanged.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.redux.profile.types.LoadAbilityLevelResults
import com.talmetro.carv.rust.ProgressInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

fun ProgressInfo.Companion.rxLoadAbilityLevels(): Observable<LoadAbilityLevelResults.LoadedAbilityLevels> {
    return Observable.fromCallable { abilityLevels().all }
        .subscribeOn(Schedulers.io())
        .map { LoadAbilityLevelResults.LoadedAbilityLevels(it) }
}
