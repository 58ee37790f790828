/*
 * Turns media events into results through two epics registered under the "media" name. Plain
 * PlayVideo events pass straight through as PlayVideo results. Members-only requests are paired
 * with the latest app state, so the profile's membership decides whether the asset plays or a
 * membership-required dialog is shown.
 */
package com.talmetro.carv.redux.media

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import timber.log.Timber

fun mediaEpic(): (EpicParams<MediaEvents, AppState>) -> Observable<Action> = buildEpic("media") {
    withEpic { (action, _) ->
        action
            .filter { MediaEvents.PlayVideo::class.java.isInstance(it) }
            .cast(MediaEvents.PlayVideo::class.java)
            .map<Action> { MediaResults.PlayVideo(it.video, it.videoTitle) }
    }

    withEpic { (action, state) ->
        action
            .filter { MediaEvents.PlayMembersOnlyVideo::class.java.isInstance(it) }
            .cast(MediaEvents.PlayMembersOnlyVideo::class.java)
            .withLatestState(state)
            .flatMap { (it, appState) ->
                when {
                    appState.profileState.isMember() -> {
                        val asset = it.asset
                        if (asset != null) {
                            // A missing title becomes an empty string because the result needs a
                            // non-null title.
                            MediaResults.PlayVideo(asset, it.videoTitle ?: "").justObservable()
                        } else {
                            // A member request with a null asset emits nothing and only logs a
                            // warning, so no result reaches the store.
                            Observable.never<Action>().also { Timber.w("Tried to play video with null asset!") }
                        }
                    }
                    // Non-members are asked to get a membership instead of playing the video
                    else -> ProfileResults.ShowMembershipRequiredDialog().justObservable()
                }
            }
    }
}
