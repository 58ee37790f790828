/*
 * RxJava predicate passing only values that are instances of clazz.
 */
package com.talmetro.carv.redux.recording

import io.reactivex.functions.Predicate

class ClassFilter7<T>(private val clazz: Class<*>) : Predicate<T> {
    override fun test(it: T): Boolean {
        return clazz.isInstance(it)
    }
}
