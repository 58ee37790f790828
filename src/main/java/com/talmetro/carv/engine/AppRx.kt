/*
 * Wraps the blocking register, login, Facebook, upload and version-check calls on App as RxJava
 * observables that emit a loading state first and then one result state. Each login-style method
 * runs the call in fromCallable on the io scheduler, logs its time, and maps the returned Success
 * or Failure into LoginResults. onErrorReturn turns a thrown exception into an error state
 * carrying the throwable, so subscribers see a result state instead of an onError. The upload
 * method hands its call and state builders to rxifyApiStatus instead.
 */
package com.talmetro.carv.engine

import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.proto.net.UserCreateReq
import com.talmetro.carv.proto.net.UserCreateRes
import com.talmetro.carv.proto.net.UserFacebookReq
import com.talmetro.carv.proto.net.UserLoginReq
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.update.UpdateResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.utils.Result.Failure
import com.talmetro.carv.utils.Result.Success
import com.zenreria.rxredux.core.Result
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

/**
 * uuid defaults to a fresh random value, so each call that omits it sends a different id in
 * UserCreateReq.
 */
fun App.rxRegister(uuid: UUID = UUID.randomUUID(),
                   firstName: String,
                   lastName: String,
                   email: String,
                   password: String): Observable<LoginResults> {
    return Observable.fromCallable {
        val startTimeNs = System.nanoTime()
        val result = register(UserCreateReq(uuid.toString(), email, firstName, lastName, password))
        val endTimeNs = System.nanoTime()
        // The nanosecond difference over 1000000.0 gives fractional milliseconds: 2,500,000 ns
        // logs as 2.5 ms.
        Timber.v("Took ${(endTimeNs - startTimeNs) / 1000000.0} ms to register on thread ${Thread.currentThread().name}")
        result
    }.map {
            // The mapping sits before subscribeOn but still runs on the io thread, because
            // subscribeOn moves the subscription, and with it fromCallable and this map, wherever
            // it appears in the chain.
            when (it) {
                is Success -> {
                    val result = it.value.value
                    when (result) {
                        is UserCreateRes.Value.User -> LoginResults.LoginSuccess(result.value)
                        is UserCreateRes.Value.Err -> LoginResults.RegisterUserValidationError(result.value)
                        // The response value can be null, and Kotlin's exhaustive when needs this
                        // branch. It becomes a LoginError with no code and no throwable.
                        null -> LoginResults.LoginError(null, "null UserCreateRes value", null)
                    }
                }
                is Failure -> {
                    // A Failure keeps the code and message from the call's failure value, with no
                    // throwable.
                    LoginResults.LoginError(it.value.code, it.value.message, null)
                }
            }
        }
        .subscribeOn(Schedulers.io())
        .onErrorReturn {
            // This catches exceptions from register or from the mapping above, and tags them with
            // a fixed message.
            LoginResults.LoginError(
                null,
                "error calling register",
                it
            )
        }
        .startWith(LoginResults.LoginLoading)
}

/**
 * It has the same shape as rxRegister, but a successful call holds the user directly rather than a
 * user-or-validation-error value.
 */
fun App.rxLogin(email: String, password: String): Observable<LoginResults> {
    return Observable.fromCallable {
        val startTimeNs = System.nanoTime()
        val result = login(UserLoginReq(email, password))
        val endTimeNs = System.nanoTime()
        Timber.v("Took ${(endTimeNs - startTimeNs) / 1000000.0} ms to login on thread ${Thread.currentThread().name}")
        result
    }
        .subscribeOn(Schedulers.io())
        .map {
            when (it) {
                is Success -> {
                    // return@map leaves only the map lambda, so a Success without a user is
                    // emitted as a LoginError.
                    LoginResults.LoginSuccess(it.value.user ?: return@map LoginResults.LoginError(
                        null,
                        "null user",
                        null
                    ))
                }
                is Failure -> {
                    LoginResults.LoginError(it.value.code, it.value.message, null)
                }
            }
        }
        .onErrorReturn {
            // Unlike the register path, the message here is null, so only the throwable describes
            // the failure.
            LoginResults.LoginError(
                null,
                null,
                it
            )
        }
        .startWith(LoginResults.LoginLoading)
}

/**
 * It uses the same flow as rxLogin, but sends the access token in a UserFacebookReq.
 */
fun App.rxFacebook(accessToken: String): Observable<LoginResults> {
    return Observable.fromCallable {
        val startTimeNs = System.nanoTime()
        val result = facebook(UserFacebookReq(accessToken))
        val endTimeNs = System.nanoTime()
        Timber.v("Took ${(endTimeNs - startTimeNs) / 1000000.0} ms to login with facebook on thread ${Thread.currentThread().name}")
        result
    }
        .subscribeOn(Schedulers.io())
        .map {
            when (it) {
                is Success -> {
                    LoginResults.LoginSuccess(it.value.user ?: return@map LoginResults.LoginError(
                        null,
                        "null user",
                        null
                    ))
                }
                is Failure -> {
                    LoginResults.LoginError(it.value.code, it.value.message, null)
                }
            }
        }
        .onErrorReturn {
            LoginResults.LoginError(
                null,
                null,
                it
            )
        }
        .startWith(LoginResults.LoginLoading)
}

/**
 * The five lambdas go to rxifyApiStatus in this order: the timed upload call, then the builders
 * for the running, success, failure and error states.
 */
fun App.rxUploadAppData(path: String): Observable<Result> {
    return rxifyApiStatus(
        {
            val startTimeNs = System.nanoTime()
            val result = uploadAppFiles(path)
            val endTimeNs = System.nanoTime()
            Timber.v("Took ${(endTimeNs - startTimeNs) / 1000000.0} ms to upload app files manually on thread ${Thread.currentThread().name}")
            result
        },
        { ActivityResults.UploadAppDataResult.UploadAppDataRunning },
        { ActivityResults.UploadAppDataResult.UploadAppDataSuccess },
        { ActivityResults.UploadAppDataResult.UploadAppDataFailure(it) },
        { ActivityResults.UploadAppDataResult.UploadAppDataError(it) }
    )
}

/**
 * CheckingForUpdate comes first, then exactly one check result, or UpdateCheckError if
 * versionCheck throws.
 */
fun App.rxVersionCheck(): Observable<UpdateResults.UpdateCheck> {
    return Observable.create<UpdateResults.UpdateCheck> {
        when (val res = versionCheck()) {
            is Failure -> {
                // Only an UNSUPPORTED failure code counts as a successful check, with the flag set
                // to true. Any other code yields UpdateCheckFailed carrying the failure value.
                if (res.value.code == Code.UNSUPPORTED)
                    it.onNext(UpdateResults.UpdateCheck.UpdateCheckSuccess(true))
                else
                    it.onNext(UpdateResults.UpdateCheck.UpdateCheckFailed(res.value))
            }
            is Success -> {
                // A successful call reports the flag as false, so true appears only on the
                // UNSUPPORTED path.
                it.onNext(UpdateResults.UpdateCheck.UpdateCheckSuccess(false))
            }
        }
    }
        .startWith(UpdateResults.UpdateCheck.CheckingForUpdate)
        .onErrorReturn {
            // subscribeOn comes last here, so CheckingForUpdate is also emitted on the io
            // scheduler.
            UpdateResults.UpdateCheck.UpdateCheckError(
                it
            )
        }
        .subscribeOn(Schedulers.io())
}
