/*
 * Requests an in-app review after a day loads successfully, but only when the user object says a
 * prompt is due, and the state argument goes unused.
 */
package com.talmetro.carv.redux.review

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.activity.types.LoadDayResult
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.ReviewResult
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import io.reactivex.Observable

fun reviewEpic(
        user: User
): (EpicParams<Action, AppState>) -> Observable<Action> = epic { (actions, _) ->
    actions.filter { LoadDayResult.LoadDaySuccess::class.java.isInstance(it) }
            .cast(LoadDayResult.LoadDaySuccess::class.java)
            .filter { user.shouldPromptReview() }
            .flatMap {
                // Records the prompt before RequestReview is emitted, once for each load success
                // that passes the filter.
                user.didPromptReview()
                Observable.just(ReviewResult.RequestReview)
            }
}
