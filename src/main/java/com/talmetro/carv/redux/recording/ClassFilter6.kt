/*
 * RxJava predicate that passes only values that are instances of the given class.
 */
package com.talmetro.carv.redux.recording

import io.reactivex.functions.Predicate

class ClassFilter6<T>(private val clazz: Class<*>) : Predicate<@kotlin.jvm.JvmSuppressWildcards T> {
    override fun test(it: T) = clazz.isInstance(it)
}
