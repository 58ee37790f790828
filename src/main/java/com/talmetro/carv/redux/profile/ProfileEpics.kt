/*
 * Wires the profile feature's side effects into the redux store. Each epic picks one event or
 * result type out of the action stream, calls a matching User operation that returns an
 * Observable, and emits its output back as actions. Some epics form chains: a delete-account
 * success is turned into a logout, and a membership redeem success reloads the profile. The
 * improvement-dialog epic reads the latest app state to decide which metric gains are worth
 * showing.
 */
package com.talmetro.carv.redux.profile

import android.content.Context

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.engine.getTodayChanges
import com.talmetro.carv.engine.rxDeleteAccount
import com.talmetro.carv.engine.rxLoadFocusAreas
import com.talmetro.carv.engine.rxLoadProfile
import com.talmetro.carv.engine.rxRedeemMembershipCode
import com.talmetro.carv.engine.rxUpdateMembershipStatus
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.ProfileAction
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.profile.types.LoadFocusAreaResults
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.User
import com.talmetro.carv.redux.ofTypeSafe
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

import timber.log.Timber

/**
 * Registers every profile epic under the "profile" name, handing the same user to each one that
 * needs it.
 */
fun profileEpics(
    user: User,
    prefs: AppPreferences,
    appContext: Context
) = buildEpic<ProfileAction, AppState>("profile") {
    withEpic(deleteAccount(user))
    withEpic(redeemCode(user))
    withEpic(refreshProfileOnMembershipStatusRefreshed(user))
    withEpic(updateMetricsDisplay())
    withEpic(refreshUserMembership(user))
    withEpic(showImprovementDialog(user))
    withEpic(LoadProfileEpic(user))
    withEpic(SaveBootRoomEpic(user))
    withEpic(ProfileSaveEpic(user))
    withEpic(PersistProfilePrefsEpic(prefs))
    withEpic(ToggleLeaderboardEpic(user))
    withEpic(ToggleLeaderboardSuccessEpic(user))
    withEpic(RefreshSettingsEpic(prefs, user))
    withEpic(PurgeUserEpic(user))
    withEpic(PurgeServerMetricsEpic(user))
    withEpic(IsAdminEpic(user))
    withEpic(AbilityLevelsEpic)
    withEpic(RedeemMembershipEpic(prefs, appContext))
}

/**
 * Two merged streams: a delete request calls rxDeleteAccount, and logout is emitted only once a
 * DeleteAccountSuccess result comes back through the action stream.
 */
fun deleteAccount(
    user: User
) = epic<ProfileAction, AppState> { (action, _) ->
    val delete = action.ofTypeSafe<ProfileEvents.DeleteAccount>()
        .flatMap { user.rxDeleteAccount() }
    val logout = action.ofTypeSafe<ProfileResults.DeleteAccount.DeleteAccountSuccess>()
        .map { LoginEvents.Logout }
    Observable.merge<Action>(delete, logout)
}

fun redeemCode(
    user: User
) = epic<ProfileAction, AppState> { (action, _) ->
    action.ofTypeSafe<ProfileEvents.MembershipActivation.RequestMembershipActivation>()
        .flatMap<Action> { user.rxRedeemMembershipCode(it.activationCode) }
}

/**
 * Reloads the profile after a code is redeemed, so that profile data follows the new membership.
 */
private fun refreshProfileOnMembershipStatusRefreshed(
    user: User
) = epic<ProfileAction, AppState> { (action, _) ->
    action.ofTypeSafe<ProfileResults.RedeemMembership.RedeemMembershipSuccess>()
        .flatMap<Action> { user.rxLoadProfile() }
}

fun refreshUserMembership(
    user: User
) = epic<ProfileAction, AppState> { (action, _) ->
    action.ofTypeSafe<ProfileEvents.RefreshUserMembershipStatus>()
        .flatMap { user.rxUpdateMembershipStatus() }
        .map<Action> {
            // A success result is replaced by the membership read from the user at that moment;
            // failures and any other results pass through unchanged.
            if (it is ProfileResults.UpdateMembershipStatus.UpdateMembershipStatusSuccess)
                ProfileResults.RefreshedCurrentUserMembership(user.getCurrentMembership())
            else it
        }
}

fun showImprovementDialog(
    user: User
) = epic<ProfileAction, AppState> { (action, appState) ->
    action.ofTypeSafe<ProfileResults.RequestShowImprovementModal>()
        .flatMap { user.rxLoadFocusAreas() }
        .withLatestState(appState)
        .map<Action> { (focusAreaResult, state) ->
            if (focusAreaResult is LoadFocusAreaResults.LoadFocusAreaSuccess) {
                // A focus area is dropped when it has no change for today, did not rise, or had a
                // previous value of 0 or less, which also avoids dividing by zero.
                val improvements = focusAreaResult.focusArea.mapNotNull { summary ->
                    user.getTodayChanges(summary.metricType)?.let { (previous, current) ->
                        if (current.value > previous.value && previous.value > 0.0) {
                            // Relative gain plus 0.001. For example, previous 50 and current 52
                            // give 2/50 + 0.001 = 0.041.
                            val improvement = (current.value - previous.value) / previous.value + 0.001
                            val name = summary.info.name
                            // `&&` binds tighter than `||`. A gain passes if it beats the stored
                            // celebrated value for this metric or exceeds 0.02. So 0.041 always
                            // passes, while previous 100 and current 101 give 0.011, which passes
                            // only if a stored value below 0.011 exists.
                            val celebrated = state.profileState.celebratedImprovements
                                .firstOrNull { it.metricType == summary.metricType }
                                ?.improvement
                            // celebrate when beating the last celebrated value or improving by more than 2%
                            if (celebrated != null && improvement > celebrated || improvement > 0.02) {
                                MetricImprovement(summary.metricType, name, improvement)
                            } else {
                                Timber.d("Ignoring focus area ${summary.info.name} as not a celebrated change. previous: ${previous.value}, current: ${current.value}")
                                null
                            }
                        } else {
                            Timber.d("Ignoring focus area ${summary.info.name} as no improvement. previous: ${previous.value}, current: ${current.value}")
                            null
                        }
                    }
                }
                // An empty list is reported as a failure rather than as a success with nothing to
                // show.
                if (improvements.isEmpty())
                    ProfileResults.ShowImprovementModal.ShowImprovementModalFail("empty focus areas")
                else
                    ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess(improvements)
            } else {
                // Any non-success focus-area result is carried into the failure message through
                // its string form.
                ProfileResults.ShowImprovementModal.ShowImprovementModalFail("get focus areas failed: $focusAreaResult")
            }
        }
}

/**
 * The filter and ofType steps select the same event type; ofType narrows the stream so that
 * updatedOrder can be read and passed into MetricsDisplay.
 */
private fun updateMetricsDisplay() = epic<ProfileAction, AppState> {
    it.actions.filter { action -> action is ProfileEvents.UpdateMetricsDisplay }
        .ofType(ProfileEvents.UpdateMetricsDisplay::class.java)
        .map<Action> { event ->
            ProfileResults.MetricsDisplay(event.updatedOrder)
        }
}
