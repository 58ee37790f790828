/*
 * Outcomes of an in-app review request that flow through the rxredux pipeline as Result values:
 * started, completed, or an error with an optional throwable.
 */
package com.talmetro.carv.utils

import com.zenreria.rxredux.core.Result as ZenreriaResult

sealed class ReviewResult : ZenreriaResult {
  object RequestReview : ReviewResult()
  object ReviewRequestStarted : ReviewResult()
  object ReviewRequestCompleted : ReviewResult()
  data class ReviewRequestError(val t: Throwable?) : ReviewResult()
}
