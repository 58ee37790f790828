/*
 * Shows a single image in a Groupie list by loading the given AssetPackImage into image_view of
 * the imageview layout, with no click handling or diff overrides.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.ImageView
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class AssetImageItem(val asset: AssetPackImage) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView.findViewById<ImageView>(R.id.image_view)
        view.loadWithFallback(asset)
    }

    override fun getLayout() = R.layout.imageview
}
