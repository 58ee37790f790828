// Stand-in for groupie-kotlin-android-extensions' Item (library not served), written from this app's callers.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/** A groupie Item whose holder is a LayoutContainer over the row's view. */
abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
