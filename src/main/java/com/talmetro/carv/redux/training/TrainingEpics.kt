/*
 * Builds the training epic, which turns training events into result actions. Four epics each watch
 * for one load event and call the matching user loader. A fifth epic lets a training pack open
 * only for members. All of them read the shared action stream, and only the pack epic also reads
 * state.
 */
package com.talmetro.carv.redux.training

import com.talmetro.carv.engine.rxLoadChallenges
import com.talmetro.carv.engine.rxLoadDrills
import com.talmetro.carv.engine.rxLoadMonitors
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.training.types.LoadedTests
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.training.types.TrainingEvents.LoadChallenges
import com.talmetro.carv.redux.training.types.TrainingEvents.LoadDrills
import com.talmetro.carv.redux.training.types.TrainingEvents.LoadMonitors
import com.talmetro.carv.redux.training.types.TrainingEvents.LoadTests
import com.talmetro.carv.redux.training.types.TrainingResults
import com.talmetro.carv.rust.User
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

fun trainingEpics(user: User): (EpicParams<TrainingEvents, AppState>) -> Observable<Action> = buildEpic("training") {

    // switchMap drops the stream from the previous drill load when a new LoadDrills arrives, so
    // only results for the latest request are emitted.
    withEpic { (actions, _) ->
        actions.filter { it is LoadDrills }
            .cast(LoadDrills::class.java)
            .switchMap { user.rxLoadDrills() }
    }

    withEpic { (actions, _) ->
        actions.filter { it is LoadChallenges }
            .cast(LoadChallenges::class.java)
            .switchMap { user.rxLoadChallenges() }
    }

    withEpic { (actions, _) ->
        actions.filter { it is LoadMonitors }
            .cast(LoadMonitors::class.java)
            .switchMap { user.rxLoadMonitors() }
    }

    // Unlike the other loads, tests and monitors are read synchronously inside map, giving exactly
    // one LoadedTests for each LoadTests event.
    withEpic { (actions, _) ->
        actions.filter { it is LoadTests }
            .cast(LoadTests::class.java)
            .map<Action> {
                LoadedTests(
                    tests = user.testDrills().all,
                    monitors = user.testMonitors().all
                )
            }
    }

    withEpic(openTrainingPack())

}

/**
 * Each OpenTrainingPack is paired with the current state. Members get a navigation result carrying
 * the pack's entry; non-members get a membership-required dialog instead.
 */
private fun openTrainingPack() = epic<TrainingEvents, AppState> { (action, state) ->
    action.filter { it is TrainingEvents.Navigation.OpenTrainingPack }
        .cast(TrainingEvents.Navigation.OpenTrainingPack::class.java)
        .withLatestState(state)
        .map<Action> { (p, s) ->
            when (s.profileState.isMember()) {
                true -> TrainingResults.Navigation.OpenTrainingPack(trainingEntry = p.trainingEntry)
                false -> ProfileResults.ShowMembershipRequiredDialog()
            }
        }
}
