/*
 * Wraps the Play in-app review API in an Observable of ReviewResult. requestReview builds a
 * ReviewManager from the activity and passes it to rxReview, which requests a review flow and, on
 * success, launches it on the same activity. Each subscription emits ReviewRequestStarted first,
 * then either Completed or Error, and then completes.
 */
package com.talmetro.carv.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.talmetro.carv.redux.onThread
import io.reactivex.Observable
import timber.log.Timber

fun Activity.requestReview(): Observable<ReviewResult> {
  val reviewManager = ReviewManagerFactory.create(this)
  return rxReview(this, reviewManager)
}

fun rxReview(activity: Activity, manager: ReviewManager): Observable<ReviewResult> =
  Observable.create<ReviewResult> { emitter ->
      emitter.onNext(ReviewResult.ReviewRequestStarted)
      Timber.v("requesting review flow")
      manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {

          Timber.v("got review flow")
          // Reading result is only done after isSuccessful is checked, since a failed task has no
          // ReviewInfo.
          val reviewInfo: ReviewInfo = request.result

          Timber.v("launching review flow")
          // This listener does not check the launch task's outcome, so Completed is emitted
          // however the launch ends.
          manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
            Timber.v("review flow complete")
            emitter.onNext(ReviewResult.ReviewRequestCompleted)
            emitter.onComplete()
          }

        } else {
          Timber.e(request.exception, "review flow failed")
          // A failed request is emitted as a ReviewRequestError item carrying the task's
          // exception, followed by normal completion rather than onError.
          emitter.onNext(ReviewResult.ReviewRequestError(request.exception))
          emitter.onComplete()
        }
      }
  }
    .doOnSubscribe {
      // Each of these hooks only logs a lifecycle event together with the value of onThread();
      // none changes the emitted items.
      Timber.v(
        "%s %s %s %s", "onSubscribe",
        "Observable<${ReviewResult::class.simpleName}>",
        "(Review Request)", onThread()
      )
    }
    .doOnDispose {
      Timber.v(
        "%s %s %s %s", "onDispose",
        "Observable<${ReviewResult::class.simpleName}>",
        "(Review Request)", onThread()
      )
    }
    .doOnComplete {
      Timber.v(
        "%s %s %s %s", "onComplete",
        "Observable<${ReviewResult::class.simpleName}>",
        "(Review Request)", onThread()
      )
    }
    .doOnError {
      Timber.v(
        "%s %s %s %s", "onError",
        "Observable<${ReviewResult::class.simpleName}>",
        "(Review Request)", onThread()
      )
    }
