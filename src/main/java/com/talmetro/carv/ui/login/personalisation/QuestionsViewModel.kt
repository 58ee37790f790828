/*
 * Runs the personalisation questions as a redux store: the reducer moves the page on Back and
 * Forward and folds every other action into the boot room answers via reduceUserInfo, while an
 * epic saves the boot room to the active user on each UserInfo event and emits no actions.
 */
package com.talmetro.carv.ui.login.personalisation

import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.redux.profile.reduceUserInfo
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.rust.App
import com.zenreria.rxredux.android.FluxViewModel
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.combineEpics
import com.zenreria.rxredux.core.createStore
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.core.toMiddleware
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class QuestionsViewModel(
    val app: App
) : FluxViewModel<QuestionsViewState>(
    createStore(
        initialState = QuestionsViewState(
            bootroom = app.activeUser()?.bootRoom() ?: BootRoom()
        ),
        reducer = { state, action ->
            when (action) {
                // Back from page 0 gives -1, and further Back stays at -1; previousPage keeps the
                // page being left.
                QuestionsEvents.Back -> state.copy(
                    previousPage = state.page,
                    page = (state.page - 1).coerceAtLeast(-1)
                )
                // Capped at pages.size, one past the last question: with four pages, 3 goes to 4
                // and 4 stays 4.
                QuestionsEvents.Forward -> state.copy(
                    previousPage = state.page,
                    page = (state.page + 1).coerceAtMost(state.pages.size)
                )
                // Any other action updates the answers; the current page stays.
                else -> state.copy(
                    bootroom = reduceUserInfo(state.bootroom, action)
                )
            }
        },
        middleware = combineEpics<Action, QuestionsViewState>(
            "questions epic",
            epic { (actions, state) ->
                actions.filter { ProfileEvents.UserInfo::class.java.isInstance(it) }
                    .cast(ProfileEvents.UserInfo::class.java)
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        val user = app.activeUser()
                        // With no active user the answers are only logged as an error, not saved.
                        if (user == null) {
                            Timber.e("Couldn't save bootroom as no active user")
                            return@doOnNext
                        }
                        // Runs on the io scheduler and saves the whole boot room from the store's
                        // state at that moment.
                        user.saveBootRoom(state.blockingFirst().bootroom)
                    }
                    .ignoreElements()
                    .toObservable()
            }
        ).toMiddleware()
    )
)
