/*
 * Maps values of type T to and from section and row indices, counted as Long.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import com.talmetro.carv.proto.ui.Index

interface Manager<T> {
    fun sections(): Long
    fun rows(section: Long): Long
    fun indexFor(item: T): Index?
    fun itemFor(index: Index): T
}
