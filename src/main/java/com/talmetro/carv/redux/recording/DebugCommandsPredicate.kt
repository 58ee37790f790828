/*
 * Accepts any value that is a DebugCommands instance, including subclasses.
 */
package com.talmetro.carv.redux.recording

import io.reactivex.functions.Predicate

object DebugCommandsPredicate : Predicate<Any> { override fun test(it: Any): Boolean = DebugCommands::class.java.isInstance(it) }
