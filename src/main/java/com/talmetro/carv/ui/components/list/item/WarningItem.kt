/*
 * Renders a warning with a title and a subtitle, and shows a close icon wired to onClose only when
 * that callback is given. Unbind hides the icon and clears its listener. A recycled view reused
 * for a warning without onClose therefore shows no icon and keeps no stale callback.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class WarningItem(val title: String, val subtitle: String, val onClose: (() -> Unit)? = null) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.title).text = title
            findViewById<TextView>(R.id.subtitle).text = subtitle
            // Inside run, this is onClose, so a click on the icon calls it. The icon is only made
            // visible here, and unbind is relied on to hide it again.
            onClose?.run {
                findViewById<View>(R.id.closeIcon).run {
                    visibility = View.VISIBLE
                }
                findViewById<View>(R.id.closeIcon).setOnClickListener {
                    this.invoke()
                }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        with(viewHolder.itemView) {
            findViewById<View>(R.id.closeIcon).visibility = View.GONE
            findViewById<View>(R.id.closeIcon).setOnClickListener(null)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is WarningItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        ((other as? WarningItem)?.title == title) && ((other as? WarningItem)?.subtitle == subtitle)

    override fun getLayout(): Int = R.layout.view_warning
}
