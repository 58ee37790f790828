/*
 * Wraps blocking network calls as RxJava Observables that emit redux Results on the io scheduler.
 * Each wrapper emits a loading result first. It then runs the call inside the subscription and
 * emits one more result for a success, a failed Status or a thrown exception. Failed statuses go
 * through handleCommonStatusCodes, which can swap the caller's failure result for a shared login
 * or app-update result. Exceptions are caught and emitted as values rather than as onError.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.redux.dialog.DialogResults
import com.talmetro.carv.redux.dialog.UpdateDialogType
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.utils.Result as ApiResult
import com.zenreria.rxredux.core.Result
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 *  Runs the blocking API call on the io scheduler and emits the [loadingFn] result, then the result of
 *  [successFn], [failedFn] or [errorFn]. Common status codes are handled by [handleCommonStatusCodes].
 */
fun <S, R : Result> rxifyApiCall(
    fn: () -> ApiResult<S, Status>,
    loadingFn: () -> R,
    successFn: (S) -> R,
    failedFn: (Status) -> R,
    errorFn: (Throwable) -> R
): Observable<Result> {
    return Observable.create<Result> { emitter ->
        emitter.onNext(loadingFn())
        // The try also covers successFn and failedFn, so an exception thrown while building a
        // result is reported through errorFn.
        try {
            val result = fn()
            when (result) {
                is ApiResult.Success -> {
                    val msg = result.value
                    emitter.onNext(successFn(msg))
                }
                is ApiResult.Failure -> {
                    handleCommonStatusCodes(result.value.code, emitter) {
                        emitter.onNext(failedFn(result.value))
                    }
                }
            }
        } catch (err: Throwable) {
            emitter.onNext(errorFn(err))
        }
    }.subscribeOn(Schedulers.io())
}

/**
 * Follows the same sequence as rxifyApiCall for calls that return only a Status: Code.OK counts as
 * success, and no payload is passed to successFn.
 */
fun <R : Result> rxifyApiStatus(
    fn: () -> Status,
    loadingFn: () -> R,
    successFn: () -> R,
    failedFn: (Status) -> R,
    errorFn: (Throwable) -> R
): Observable<Result> {
    return Observable.create<Result> { emitter ->
        emitter.onNext(loadingFn())
        try {
            val status = fn()
            if (status.code == Code.OK) {
                emitter.onNext(successFn())
            } else {
                handleCommonStatusCodes(status.code, emitter) {
                    emitter.onNext(failedFn(status))
                }
            }
        } catch (err: Throwable) {
            emitter.onNext(errorFn(err))
        }
    }.subscribeOn(Schedulers.io())
}

/**
 * Emits one result per call. For example, an UNAUTHENTICATED code emits
 * LoginResults.Unauthenticated, so the caller's failedFn never runs.
 */
fun handleCommonStatusCodes(code: Code, emitter: Emitter<Result>, unhandled: () -> Unit) {
    when (code) {
        Code.UNAUTHENTICATED -> {
            emitter.onNext(LoginResults.Unauthenticated)
        }
        Code.UNSUPPORTED -> {
            emitter.onNext(DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.SMALL))
        }
        else -> unhandled()
    }
}
