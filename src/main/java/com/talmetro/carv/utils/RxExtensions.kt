/*
 * RxJava helpers for the redux layer that wrap single values as Observables and pair each incoming
 * action with the latest value of another stream through withLatestFrom. The state variants differ
 * only in which slice of AppState they attach. Source items that arrive before the other stream's
 * first emission are dropped by withLatestFrom.
 */
package com.talmetro.carv.utils

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.CarvDeviceAction
import com.talmetro.carv.redux.device.types.CarvDeviceState
import com.talmetro.carv.redux.device.types.CarvDevicesState
import com.talmetro.carv.redux.leaderboard.types.LeaderBoardState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.State
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Elements mapped to null are dropped. The result completes when the source does.
 */
fun <A, B> Observable<A>.mapNullable(map: (A) -> B?): Observable<B> =
  flatMap { map(it)?.justObservable() ?: Observable.empty() }

fun <T> T.justObservable(): Observable<T> = Observable.just(this)
@JvmName("justObservableOf")
fun <T> justObservable(item: T): Observable<T> = Observable.just(item)
/**
 * Widens the type to Observable<Action> so a specific action can be merged into general action
 * streams.
 */
fun <T : Action> T.justActionObservable(): Observable<Action> = Observable.just<Action>(this)

fun <T : Action, S : State> Observable<T>.withLatestState(state: Observable<S>): Observable<Pair<T, S>> =
  this.withLatestFrom(state, BiFunction<T, S, Pair<T, S>> { e, s ->
    Pair(e, s)
  })

fun <T : Action> Observable<T>.withLatestLeaderboardState(state: Observable<AppState>): Observable<Pair<T, LeaderBoardState>> =
  this.withLatestFrom(state, BiFunction { e, s ->
    Pair(e, s.leaderBoardState)
  })

/**
 * Attaches only the device state for the action's own side, found with getSide(e.side).
 */
fun <T : CarvDeviceAction> Observable<T>.withLatestDeviceState(state: Observable<AppState>): Observable<Pair<T, CarvDeviceState>> =
  this.withLatestFrom(state, BiFunction { e, s ->
    Pair(e, s.carvDevicesState.getSide(e.side))
  })

fun <T : Action> Observable<T>.withLatestDevicesState(state: Observable<AppState>): Observable<Pair<T, CarvDevicesState>> =
  this.withLatestFrom(state, BiFunction { e, s ->
    Pair(e, s.carvDevicesState)
  })


/**
 * Generic form of the pairing helpers for any two streams.
 */
fun <T, R> Observable<T>.withLatest(o: Observable<R>): Observable<Pair<T,R>> = this.withLatestFrom(o, BiFunction { a,b -> Pair(a, b)})
