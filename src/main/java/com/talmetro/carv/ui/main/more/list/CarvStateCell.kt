/*
 * Shared base for the setup state rows. Subclasses supply the layout, the click binding and a
 * stricter identity check.
 */
package com.talmetro.carv.ui.main.more.list

import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.Item as GroupieItem

sealed class CarvStateCell : Item() {

    override fun isSameAs(other: GroupieItem<*>): Boolean {
        return other is CarvStateCell
    }

    /**
     * This always returns true, so the diff never rebinds a cell it already treats as the same
     * row.
     */
    override fun hasSameContentAs(other: GroupieItem<*>): Boolean {
        return true
    }
}
