/*
 * A clickable info row with an optional title, an optional subtitle and an icon that can be
 * hidden. Each text view shows only when its string is non-null.
 */
package com.talmetro.carv.ui.components.list.item

import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ViewInfoBinding
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class InfoItemBlue(
    val titleString: String? = null,
    val subtitleString: String? = null,
    val showIcon: Boolean = true,
) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(ViewInfoBinding.bind(viewHolder.itemView)) {
            // Visibility is set on every bind, so a recycled row that had a title loses it when
            // this item's title is null.
            title.isVisible = titleString != null
            title.text = titleString
            subtitle.isVisible = subtitleString != null
            subtitle.text = subtitleString
            // showIcon only changes visibility; the icon image comes from the layout.
            imageviewIcon.isVisible = showIcon
        }
    }

    /**
     * All InfoItemBlue rows count as the same item, so changed fields show up through
     * hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>) = other is InfoItemBlue

    /**
     * showIcon is compared as well, so items that differ only in showIcon count as having
     * different content.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is InfoItemBlue && other.titleString == titleString &&
            other.subtitleString == subtitleString && other.showIcon == showIcon

    override fun getLayout(): Int {
        return R.layout.view_info
    }
}
