/*
 * Binds a nullable title and content into the item_title_and_content layout through synthetic view
 * lookups. It can also override the title text size and apply one color to both texts.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_title_and_content.view.*

@Deprecated("Just use multiple TextItem instead...")
class TitleAndContentItem(
    val title: String?,
    val content: String?,
    val titleSize: Float? = null,
    val textColor: Int? = null,
) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            title_view.text = title
            content_view.text = content
            // A null titleSize keeps the view's current size, which after unbind is 30f.
            titleSize?.let { title_view.textSize = it }
            textColor?.let {
                val color = color(it)
                title_view.setTextColor(color)
                content_view.setTextColor(color)
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        // Resets the title size so a recycled view does not keep an earlier override; the TextView
        // setter takes the value in sp.
        viewHolder.itemView.title_view.textSize = 30f
    }

    override fun getLayout() = R.layout.item_title_and_content
}
