/*
 * Lets tab strips ask an adapter for the label at any page position.
 */
package com.talmetro.carv.ui.main.profile.adapter

interface TabsAdapterWithTitle {
	fun getTitleAt(position: Int): String
}
