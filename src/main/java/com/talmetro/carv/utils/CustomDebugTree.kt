/*
 * Builds each Timber tag from a fixed marker, the current thread's name padded or cut to exactly
 * six characters, its id, and then the default class-based tag.
 */
package com.talmetro.carv.utils

import timber.log.Timber

class CustomDebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? {
        val thread = Thread.currentThread()
        val id = thread.id
        val name = thread.name.padStart(6).take(6)
        val threadStr = "($name:$id)"
        return ":::CARV:::$threadStr${super.createStackElementTag(element)}"
    }
}
