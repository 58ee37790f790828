/*
 * Subclasses supply a fixed item list, which is rebuilt and diffed into the adapter on every
 * onStart.
 */
package com.talmetro.carv.ui.util

import com.xwray.groupie.Group

abstract class StaticRecyclerFragment(
    name: String? = null,
    config: RecyclerViewConfig? = null,
) : RecyclerFragment(name, config) {

    abstract fun items(): List<Group>

    override fun onStart() {
        super.onStart()
        groupAdapter.updateAsync(items())
    }
}
