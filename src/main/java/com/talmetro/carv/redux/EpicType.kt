package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

/**
 * An epic: the actions of type [A] and the state [S] in, the actions it emits out.
 */
typealias EpicType<A, S> = (EpicParams<A, S>) -> Observable<Action>
