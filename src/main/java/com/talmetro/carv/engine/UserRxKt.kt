/*
 * Wraps blocking calls on User into RxJava Observables that run on the io scheduler and turn each
 * outcome into a typed result for the redux layer. Most loaders emit a Loading value first through
 * startWith, then either a success built from the call's value or an error value through
 * onErrorReturn. Calls returning Result are split into success and failure branches with a when.
 * Others hand the call and their result factories (loading, success, failed and error) to
 * rxifyApiCall or rxifyApiStatus. The last function reads the first progress rows of a metric and
 * passes them to a list helper for today's changes.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.engine.ktx.getTodayChanges
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.net.GetAvailableMembershipsReq
import com.talmetro.carv.proto.net.GetRunReq
import com.talmetro.carv.proto.net.RedeemCodeStatus
import com.talmetro.carv.proto.net.UserEditReq
import com.talmetro.carv.proto.ui.Progress
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.redux.profile.types.EditProfileResult
import com.talmetro.carv.redux.profile.types.IsUserAdminResults
import com.talmetro.carv.redux.profile.types.LoadBootRoomResult
import com.talmetro.carv.redux.profile.types.LoadFocusAreaResults
import com.talmetro.carv.redux.profile.types.LoadProfileResult
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.profile.types.ToggleLeaderboardResult
import com.talmetro.carv.redux.training.types.LoadChallengesResult
import com.talmetro.carv.redux.training.types.LoadDrillsResult
import com.talmetro.carv.redux.training.types.LoadMonitorsResult
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.ProgressInfo
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.main.home.model.MetricSummary
import com.talmetro.carv.utils.Result
import com.talmetro.carv.utils.defaultZoneOffsetSeconds

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.math.min

import pbandk.ByteArr

import timber.log.Timber

/**
 * Unlike the loaders below, this has no startWith and no onErrorReturn, so subscribers get no
 * Loading value and an exception thrown by isAdmin arrives as onError instead of as
 * IsUserAdminError.
 */
fun User.rxIsAdmin(): Observable<IsUserAdminResults> {
    return Observable
            .fromCallable { isAdmin() }
            .subscribeOn(Schedulers.io())
            .map {
                when (it) {
                    is Result.Success -> IsUserAdminResults.IsUserAdminResult(it.value.isAdmin)
                    is Result.Failure -> IsUserAdminResults.IsUserAdminError(it.value)
                }
            }
}

/**
 * Emits Loading, then one LoadedProfile holding the profile, all achievements, the max ski IQ and
 * the current membership; these four calls share one callable, so a throw from any of them yields
 * ProfileLoadError and no partial profile is emitted.
 */
fun User.rxLoadProfile(): Observable<LoadProfileResult> {
    // The explicit type argument makes the Observable's type LoadProfileResult, which
    // onErrorReturn and startWith need to emit the other subtypes.
    return Observable.fromCallable<LoadProfileResult> {
        val start = System.nanoTime()
        val profile = profile()
        // Elapsed nanoseconds divided by 1_000_000.0 give fractional milliseconds, e.g. 2_500_000
        // ns logs 2.5 ms; only the profile() call is timed, not the three calls after it.
        Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to load profile on thread ${Thread.currentThread().name}")
        LoadProfileResult.LoadedProfile(profile, achievements().all, getMaxSkiIq(), getCurrentMembership())
    }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { LoadProfileResult.ProfileLoadError(it) }
            .startWith(LoadProfileResult.Loading)
}

/**
 * Sends an edit request with only the photo set, wrapped in ByteArr. A Failure result becomes
 * ProfileEditError with just its message, while a thrown exception becomes ProfileEditError
 * carrying the throwable.
 */
fun User.rxEditProfile(photo: ByteArray): Observable<EditProfileResult> {
    return Observable.fromCallable {
        val start = System.nanoTime()
        val result = edit(UserEditReq(photo = ByteArr(photo)))
        Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to edit profile on thread ${Thread.currentThread().name}")
        result
    }
            .subscribeOn(Schedulers.io())
            .map {
                when (it) {
                    is Result.Success -> EditProfileResult.ProfileEdited(it.value.user)
                    is Result.Failure -> EditProfileResult.ProfileEditError(message = it.value.message)
                }
            }
            .onErrorReturn { EditProfileResult.ProfileEditError(it) }
            .startWith(EditProfileResult.Loading)
}

/**
 * The success value is built from get() on this User after the toggle has run, not from the value
 * the toggle returns.
 */
fun User.rxToggleLeaderBoard(): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiStatus(
            fn = {
                val start = System.nanoTime()
                val result = toggleLeaderboard()
                Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to toggle leaderboard visibility on thread ${Thread.currentThread().name}")
                result
            },
            loadingFn = { ToggleLeaderboardResult.Loading },
            successFn = { ToggleLeaderboardResult.ToggleLeaderboardSuccess(get()) },
            failedFn = { ToggleLeaderboardResult.ToggleLeaderboardFailed(it) },
            errorFn = { ToggleLeaderboardResult.ToggleLeaderboardError(it) }
    )
}

/**
 * The cast widens the mapped value to LoadBootRoomResult so that onErrorReturn and startWith can
 * add the error and Loading subtypes; the three loaders below follow the same pattern with their
 * own types.
 */
fun User.rxLoadBootRoom(): Observable<LoadBootRoomResult> {
    return Observable
            .fromCallable { bootRoom() }
            .subscribeOn(Schedulers.io())
            .map { LoadBootRoomResult.LoadedBootroom(it) as LoadBootRoomResult }
            .onErrorReturn { LoadBootRoomResult.BootroomLoadError(it) }
            .startWith(LoadBootRoomResult.Loading)
}

/**
 * Emits the full list from challenges().all, not a filtered subset.
 */
fun User.rxLoadChallenges(): Observable<LoadChallengesResult> {
    return Observable
            .fromCallable { challenges() }
            .subscribeOn(Schedulers.io())
            .map { LoadChallengesResult.LoadChallengesSuccess(it.all) as LoadChallengesResult }
            .onErrorReturn { LoadChallengesResult.LoadChallengesError(it) }
            .startWith(LoadChallengesResult.Loading)
}

fun User.rxLoadDrills(): Observable<LoadDrillsResult> {
    return Observable
            .fromCallable { drills() }
            .subscribeOn(Schedulers.io())
            .map { LoadDrillsResult.LoadDrillsSuccess(it.all) as LoadDrillsResult }
            .onErrorReturn { LoadDrillsResult.LoadDrillsError(it) }
            .startWith(LoadDrillsResult.Loading)
}

/**
 * Same shape as the drills loader, but declared internal, so it can only be called from within
 * this module.
 */
internal fun User.rxLoadMonitors(): Observable<LoadMonitorsResult> {
    return Observable
            .fromCallable { monitors() }
            .subscribeOn(Schedulers.io())
            .map { LoadMonitorsResult.LoadMonitorsSuccess(it.all) as LoadMonitorsResult }
            .onErrorReturn { LoadMonitorsResult.LoadMonitorsError(it) }
            .startWith(LoadMonitorsResult.Loading)
}

/**
 * The request is passed to getRun unchanged, and only that call is timed; the emitted values are
 * the LoadRunDetail states, starting with its Loading.
 */
fun User.rxLoadRun(req: GetRunReq): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiCall(
            fn = {
                val start = System.nanoTime()
                val result = getRun(req)
                Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to load leaderboard run on thread ${Thread.currentThread().name}")
                result
            },
            loadingFn = { LeaderboardResults.LoadRunDetail.Loading },
            successFn = { LeaderboardResults.LoadRunDetail.Success(it) },
            failedFn = { LeaderboardResults.LoadRunDetail.Failure(it) },
            errorFn = { LeaderboardResults.LoadRunDetail.Error(it) }
    )
}

/**
 * Has no startWith, so subscribers get a single success or error value with no Loading state
 * first.
 */
fun User.rxLoadFocusAreas(): Observable<LoadFocusAreaResults> {
    return Observable
            .fromCallable<LoadFocusAreaResults> {
                // Metrics without a recent value, a max value or a target are left out
                val focusAreas = getFocusArea(defaultZoneOffsetSeconds).metrics.asSequence().map { type ->
                    val recent = getRecentMetric(type)?.value ?: return@map null
                    // Each lookup that yields null returns null from the map lambda through
                    // return@map, and filterNotNull then drops that metric; e.g. a metric with
                    // recent 5 and max 8 but no target is skipped.
                    val max = getMaxMetric(type)?.value ?: return@map null
                    // Uses the same zone offset as the getFocusArea call, so the target and the
                    // focus area list are computed for the same local day boundary.
                    val target = getMetricTarget(type, defaultZoneOffsetSeconds)?.target
                            ?: return@map null
                    // Besides the three values, each summary carries App.getMetric(type) and
                    // ProgressInfo.metric(type) for the same type.
                    MetricSummary(type, App.getMetric(type), ProgressInfo.metric(type), recent, max, target)
                }.filterNotNull().toList()
                // The list can be empty when every focus metric lacks a value; this still counts
                // as success.
                LoadFocusAreaResults.LoadFocusAreaSuccess(focusAreas)
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { LoadFocusAreaResults.LoadFocusAreaError(it) }
}

/**
 * CODE_SUCCESS and CODE_ALREADY_REDEEMED both count as success and carry the status. CODE_INVALID,
 * CODE_NOT_FOUND, CODE_EXPIRED and UNRECOGNIZED become a validation error carrying the reply's
 * errorMessage.
 */
fun User.rxRedeemMembershipCode(code: String): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiCall(
            fn = { redeemMembershipCode(code) },
            loadingFn = {ProfileResults.RedeemMembership.RedeemingMembership},
            successFn = { data ->
                when (data.status) {
                    is RedeemCodeStatus.CODE_SUCCESS,
                    is RedeemCodeStatus.CODE_ALREADY_REDEEMED -> ProfileResults.RedeemMembership.RedeemMembershipSuccess(data.status)
                    is RedeemCodeStatus.CODE_INVALID,
                    is RedeemCodeStatus.CODE_NOT_FOUND,
                    is RedeemCodeStatus.CODE_EXPIRED,
                    is RedeemCodeStatus.UNRECOGNIZED -> ProfileResults.RedeemMembership.RedeemMembershipValidationError(data.errorMessage)
                }
            },
            failedFn = { ProfileResults.RedeemMembership.RedeemMembershipFail(it) },
            errorFn = { ProfileResults.RedeemMembership.RedeemMembershipError(it) }
    )
}

/**
 * Sends an empty GetAvailableMembershipsReq; on success both the updated field and the membership
 * list from the reply are passed on.
 */
fun User.rxGetAvailableMemberships(): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiCall(
            fn = { getAvailableMemberships(GetAvailableMembershipsReq()) },
            loadingFn = {ProfileResults.GetAvailableMemberships.GettingAvailableMemberships},
            successFn = {
                ProfileResults.GetAvailableMemberships.GetAvailableMembershipsSuccess(it.updated, it.memberships)
            }, failedFn = {
                ProfileResults.GetAvailableMemberships.GetAvailableMembershipsFail(it)
            }, errorFn = {ProfileResults.GetAvailableMemberships.GetAvailableMembershipsError(it)}
    )
}

/**
 * The reply is handled the same way as for available memberships: its updated field and
 * memberships go into the success value.
 */
fun User.rxUpdateMembershipStatus(): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiCall(
            fn = { updateMembershipStatus() },
            loadingFn = {ProfileResults.UpdateMembershipStatus.UpdatingMembershipStatus},
            successFn = {
                ProfileResults.UpdateMembershipStatus.UpdateMembershipStatusSuccess(it.updated, it.memberships)
            }, failedFn = {
                ProfileResults.UpdateMembershipStatus.UpdateMembershipStatusFail(it)
            }, errorFn = {ProfileResults.UpdateMembershipStatus.UpdateMembershipStatusError(it)}
    )
}

/**
 * The success value is a single object and carries no data from the reply.
 */
fun User.rxDeleteAccount(): Observable<com.zenreria.rxredux.core.Result> {
    return rxifyApiCall(
            fn = { delete() },
            loadingFn = {ProfileResults.DeleteAccount.DeletingAccount},
            successFn = {
                ProfileResults.DeleteAccount.DeleteAccountSuccess
            }, failedFn = {
                ProfileResults.DeleteAccount.DeleteAccountFail(it)
            }, errorFn = {ProfileResults.DeleteAccount.DeleteAccountError(it)}
    )
}


/**
 * Takes row indices from 0 through min(rows(), 1), so at most the first two rows, e.g. rows() of 5
 * gives indices 0 and 1. It then passes them to the List extension getTodayChanges imported from
 * ktx, which gives the nullable pair.
 */
fun User.getTodayChanges(metricType: MetricType): Pair<Progress, Progress>? {
    return metricProgress(metricType).let { progress ->
        (0..min(progress.rows(), 1))
                .mapNotNull {
                    // Indices for which itemFor returns null are dropped by mapNotNull, so the
                    // list handed on can hold fewer than two entries.
                    progress.itemFor(it)
                }.toList().getTodayChanges()
    }
}
