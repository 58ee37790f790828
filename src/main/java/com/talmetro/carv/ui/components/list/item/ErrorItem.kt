/*
 * Error row that writes its title and subtitle into the matching text views of the view_error
 * layout and sets no click handling.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.TextView
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ErrorItem(val title: String, val subtitle: String) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.subtitle).text = subtitle
    }

    override fun getLayout() = R.layout.view_error
}
