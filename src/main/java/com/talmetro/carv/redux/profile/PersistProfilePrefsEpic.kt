/*
 * Writes profile preferences into AppPreferences as a side effect of actions reaching the store.
 * Three filtered branches of the same action stream each handle one event kind: preferred name,
 * height unit and weight unit. Each branch saves in doOnNext before the branches are merged. The
 * merged elements are then discarded, so the epic dispatches no actions and only completion or an
 * error leaves it.
 */
package com.talmetro.carv.redux.profile

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.WeightUnit
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class PersistProfilePrefsEpic(private val prefs: AppPreferences) : (EpicParams<ProfileAction, AppState>) -> Observable<Action> {

    override fun invoke(params: EpicParams<ProfileAction, AppState>): Observable<Action> {
        val actionStream = params.actions
        val setPreferredName = actionStream.filter(SetPreferredNamePredicate)
                .cast(ProfileEvents.SetPreferredName::class.java)
                .doOnNext { setPreferredname ->
                    savePreferredName(prefs, setPreferredname)
                }
        val setHeight = actionStream.filter(SetHeightPredicate)
                .cast(ProfileEvents.UserInfo.SetHeight::class.java)
                .doOnNext { userInfo ->
                    saveHeightUnit(prefs, userInfo)
                }
        val setWeight = actionStream.filter(SetWeightPredicate)
                .cast(ProfileEvents.UserInfo.SetWeight::class.java)
                .doOnNext { userInfo ->
                    saveWeightUnit(prefs, userInfo)
                }
        // ignoreElements drops every event after its save, so this epic dispatches nothing. An
        // exception thrown in any branch, such as a failed unit cast below, terminates the whole
        // merged stream and stops all three saves.
        return Observable.merge(
                setPreferredName,
                setHeight,
                setWeight
        )
                .ignoreElements()
                .toObservable()
    }

    private fun savePreferredName(prefs: AppPreferences, setPreferredname: ProfileEvents.SetPreferredName) {
        prefs.preferredName = setPreferredname.value
    }

    private fun saveHeightUnit(prefs: AppPreferences, userInfo: ProfileEvents.UserInfo.SetHeight) {
        // The cast requires a SetHeight measurement to carry a HeightUnit; any other unit type
        // throws ClassCastException inside doOnNext.
        prefs.heightUnit = userInfo.measurement.unit as HeightUnit
    }

    private fun saveWeightUnit(prefs: AppPreferences, userInfo: ProfileEvents.UserInfo.SetWeight) {
        // Same rule as for height: the measurement unit must be a WeightUnit or the cast throws.
        prefs.weightUnit = userInfo.measurement.unit as WeightUnit
    }
}
