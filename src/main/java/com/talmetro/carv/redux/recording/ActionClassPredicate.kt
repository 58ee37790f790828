/*
 * Tests whether a value is an instance of the class passed to the constructor.
 */
package com.talmetro.carv.redux.recording

import io.reactivex.functions.Predicate

class ActionClassPredicate(private val classss: Class<*>) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return classss.isInstance(it)
    }
}
