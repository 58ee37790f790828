/*
 * Shows a single drawable resource in an image view. Rows are matched by type, and their content
 * by resource id.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ImageItem(
    val img: Int,
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.image_view)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    viewHolder.itemView.resources,
                    img,
                    null
                )
            )
    }

    /**
     * Two ImageItems always count as the same row, whatever their img.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is ImageItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Rows differ in content only when the drawable resource ids differ.
        return other is ImageItem && other.img == img
    }

    override fun getLayout(): Int = R.layout.imageview
}
