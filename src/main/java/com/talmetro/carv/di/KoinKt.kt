/*
 * Resolves Koin dependencies from one shared scope, ID "userSession" with qualifier
 * named("session"), which whichever helper runs first creates and every later caller reuses. The
 * view-model and inject helpers wrap the lookup in a Lazy, so the scope is touched only on first
 * access, while the Koin extensions resolve at once. closeKoinSession ends that scope, and
 * doOnScopeClose lets a Store run cleanup when a given scope closes.
 */
package com.talmetro.carv.di

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.core.Store
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import timber.log.Timber

/**
 * The caller picks the owner, so the view model can live in another owner's ViewModelStore and be
 * shared by every screen that passes that owner.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.sharedVmFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline owner: () -> ViewModelOwner,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    return lazy {
        val scope = org.koin.java.KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
        scope.getViewModel<T>(qualifier, owner = owner, parameters = parameters)
    }
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.vmFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    return lazy {
        val scope = org.koin.java.KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
        // The owner is this receiver, so the view model is kept in this owner's store and lives
        // only as long as it.
        scope.getViewModel<T>(qualifier, owner = {
            ViewModelOwner.from(this)
        }, parameters = parameters)
    }
}

inline fun <reified T : Any> ComponentCallbacks.injectFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    return lazy {
        val scope = this.getKoin().getOrCreateScope("userSession", named("session"))
        scope.get<T>(
            qualifier,
            parameters,
        )
    }
}

inline fun <reified T : Any> KoinComponent.injectFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> {
    return lazy {
        val scope = this.getKoin().getOrCreateScope("userSession", named("session"))
        scope.get<T>(
            qualifier,
            parameters,
        )
    }
}

inline fun <reified T : Any> Koin.getFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    val scope = this.getOrCreateScope("userSession", named("session"))
    return scope.get<T>(
        qualifier,
        parameters,
    )
}

/**
 * Unlike getFromLoggedInScope, nothing is thrown here; a missing definition gives null from
 * getOrNull, and any other failure is logged and also gives null.
 */
inline fun <reified T : Any> Koin.getOrNullFromLoggedInScope(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T? {
    var ret: T? = null
    try {
        val scope = this.getOrCreateScope("userSession", named("session"))
        ret = scope.getOrNull<T>(
            qualifier,
            parameters,
        )
    } catch (t: Throwable) {
        Timber.e(t, "Couldn't get ${T::class.java} from logged in scope")
    }
    return ret
}

fun closeKoinSession() {
    val koin = GlobalContext.get()
    val scope = koin.getScopeOrNull("userSession")
    scope?.let {
        // Skipping an already closed scope prevents a second close, yet the warning is still
        // logged whenever a scope with that ID exists.
        if (!it.closed) {
            it.close()
        }
        Timber.w("Closed Koin Scope with ID userSession")
    }
}

fun <S : State, T : Store<S>> T.doOnScopeClose(
    scope: Scope,
    doStuff: (T) -> Unit,
): T {
    // The callback keeps a reference to this store until the scope closes, and returning the store
    // lets the call be chained where the store is built.
    scope.registerCallback(object : ScopeCallback {
        override fun onScopeClose(scope: Scope) {
            doStuff(this@doOnScopeClose)
        }
    })
    return this
}
