/*
 * Builds the dialog epic by merging four epics into one stream under the label "dialog epic", each
 * turning incoming actions into dialog or update results. Three of them react to the same
 * CheckForDialogsToBeShown event, so one such event starts a new-feature check, a version check
 * and a membership status refresh side by side. Whether a dialog is shown rests on AppPreferences
 * flags read as each result arrives, and only the automatic membership path writes its flag back.
 * Membership activation events from the profile flow map straight to a dialog result with no
 * check.
 */
package com.talmetro.carv.redux.dialog

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.engine.rxUpdateMembershipStatus
import com.talmetro.carv.engine.rxVersionCheck
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.update.UpdateResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.justObservable
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.combineEpics
import com.zenreria.rxredux.core.epic

import io.reactivex.Observable

/**
 * Each merged epic keeps its own subscription to the action stream, and the user, prefs and app
 * objects are captured by the epics that need them.
 */
fun dialogEpic(
    user: User,
    prefs: AppPreferences,
    app: App
): (EpicParams<Action, AppState>) -> Observable<Action> {
    return combineEpics(
        "dialog epic",
        showNewFeatureDialog(prefs),
        showAppUpdateDialog(prefs, app),
        showMembershipRedemptionDialog(),
        showMembershipRedemptionDialogAutomatically(
            user,
            prefs
        )
    )
}

private fun showNewFeatureDialog(prefs: AppPreferences): (EpicParams<Action, AppState>) -> Observable<Action> {
    return epic { (action, state) ->
        action
            .filter { it is DialogEvents.CheckForDialogsToBeShown }
            .cast(DialogEvents.CheckForDialogsToBeShown::class.java)
            .flatMap {
                // The flag is read inside flatMap, once per event rather than once at setup, so
                // each CheckForDialogsToBeShown sees the value current at that moment.
                val showedDialog = prefs.hasSeenSkiIqUpdateDialog
                if (!showedDialog) {
                    Observable.just(UpdateResults.ShowNewFeatureDialog)
                } else {
                    // never() emits nothing and does not complete, so once the dialog has been
                    // seen this epic yields no action for that event.
                    Observable.never()
                }
            }
    }
}

// this epic checks for app update availability and decide if giving user an app update warning
fun showAppUpdateDialog(prefs: AppPreferences, app: App): (EpicParams<Action, AppState>) -> Observable<Action> {
    return epic<Action, AppState> { (actions, state) ->
        actions.filter { it is DialogEvents.CheckForDialogsToBeShown }
            .cast(DialogEvents.CheckForDialogsToBeShown::class.java)
            .flatMap { app.rxVersionCheck() }
            .map { result ->
                when (result) {
                    is UpdateResults.UpdateCheck.CheckingForUpdate -> {
                        // A check still in progress yields a waiting result instead of a final
                        // decision about the dialog.
                        DialogResults.AppUpdateDialog.WaitingForUpdateCheck
                    }
                    is UpdateResults.UpdateCheck.UpdateCheckError -> {
                        DialogResults.AppUpdateDialog.NotShowingAppUpdateDialog(
                            reason = result.error.message
                        )
                    }
                    is UpdateResults.UpdateCheck.UpdateCheckFailed -> {
                        DialogResults.AppUpdateDialog.NotShowingAppUpdateDialog(
                            reason = result.errorStatus.message
                        )
                    }
                    is UpdateResults.UpdateCheck.UpdateCheckSuccess -> {
                        // The seen flag is looked up under the fixed key "5.3.1-1445" and is never
                        // written here. Example: requireUpdate true with the key unseen gives a
                        // LARGE dialog, while requireUpdate false with the key unseen gives the
                        // reason "is unsupported: false, has not seen before: true".
                        val hasSeenUpdate = prefs.hasSeenAppUpdateDialog("5.3.1-1445")
                        if (result.requireUpdate && !hasSeenUpdate) {
                            DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.LARGE)
                        } else {
                            DialogResults.AppUpdateDialog.NotShowingAppUpdateDialog(
                                reason = "is unsupported: ${result.requireUpdate}, " +
                                    "has not seen before: ${hasSeenUpdate.not()}"
                            )
                        }
                    }
                }
            }
    }
}

private fun showMembershipRedemptionDialog(): (EpicParams<Action, AppState>) -> Observable<Action> {
    // Every ActivateMembership event maps to exactly one activation dialog result with the flag
    // false, with no preference lookup.
    return epic<Action, AppState> { (actions, _) ->
        actions.filter { it is ProfileEvents.MembershipActivation.ActivateMembership }
            .cast(ProfileEvents.MembershipActivation.ActivateMembership::class.java)
            .map {
                DialogResults.MembershipActivationDialog.ShowMembershipActivationDialog(
                    false
                )
            }
    }
}

fun addNewMembershipCode(): (EpicParams<Action, AppState>) -> Observable<Action> {
    return epic<Action, AppState> { (action, _) ->
        action.filter { it is ProfileEvents.MembershipActivation.AddNewMembershipCode }
            .cast(ProfileEvents.MembershipActivation.AddNewMembershipCode::class.java)
            .map {
                // Works like the redemption epic but passes true as a second argument, and each
                // AddNewMembershipCode event yields one result.
                DialogResults.MembershipActivationDialog.ShowMembershipActivationDialog(
                    false, true
                )
            }
    }
}

private fun showMembershipRedemptionDialogAutomatically(
    user: User,
    prefs: AppPreferences
): (EpicParams<Action, AppState>) -> Observable<Action> {
    return epic<Action, AppState> { (actions, state) ->
        actions.filter { it is DialogEvents.CheckForDialogsToBeShown }
            .cast(DialogEvents.CheckForDialogsToBeShown::class.java)
            .flatMap { user.rxUpdateMembershipStatus() }
            // only react to finished membership status updates
            .filter { it is ProfileResults.UpdateMembershipStatus && it !is ProfileResults.UpdateMembershipStatus.UpdatingMembershipStatus }
            .flatMap { updateMembershipResult ->
                if (updateMembershipResult is ProfileResults.UpdateMembershipStatus.UpdateMembershipStatusSuccess) {
                    // The membership is read only after the status update has reported success.
                    val currentUserMembership = user.getCurrentMembership()
                    val seenMembershipAutoDialog =
                        prefs.hasSeenMembershipActivationDialogAutomatically
                    /**
                     * show the membership activation dialog automatically, only once,
                     * to users with a Noob membership
                     */
                    if (currentUserMembership.kind is Membership.Kind.Noob && !seenMembershipAutoDialog) {
                        // The flag is set before the result is emitted, so any later
                        // CheckForDialogsToBeShown falls through to the NotShowing branch.
                        prefs.hasSeenMembershipActivationDialogAutomatically = true
                        DialogResults.MembershipActivationDialog.ShowMembershipActivationDialog(
                            true
                        )
                            .justObservable()
                    } else {
                        // Carries the membership and the flag value as read, so the result records
                        // why no dialog was shown.
                        DialogResults.MembershipActivationDialog.NotShowingMembershipActivationDialog(
                            currentUserMembership,
                            seenMembershipAutoDialog
                        )
                            .justObservable()
                    }
                } else {
                    // Any finished status other than success lands here and is wrapped unchanged
                    // as an error result.
                    DialogResults.MembershipActivationDialog.ShowMembershipActivationError(
                        updateMembershipResult
                    )
                        .justObservable()
                }
            }
    }
}
