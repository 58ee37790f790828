/*
 * List item that draws a button row from its constructor values: bind fills the label, applies the
 * caps setting from the styling, shows or clears the icon, and sends single taps on the item view
 * to onClick.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.ImageView
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.ContainedButtonStyling
import com.talmetro.carv.ui.components.list.item.data.containedButtonStyling
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * The default styling is built from an empty containedButtonStyling block, so isAllCaps takes
 * whatever value that builder starts with.
 */
class ContainedButton(
        val text: String,
        val icon: Int? = null,
        private val styling: ContainedButtonStyling = containedButtonStyling { },
        val onClick: () -> Unit
) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
        val textView = findViewById<TextView>(R.id.textview_text)
        val imageView = findViewById<ImageView>(R.id.imageview_icon)
        textView.text = text
        textView.isAllCaps = styling.isAllCaps
        // icon is a drawable resource id; with null the image is cleared here.
        if (icon != null) {
            imageView.setImageResource(icon)
        } else {
            imageView.setImageDrawable(null)
        }
        // The listener goes on the whole item view, so a tap anywhere in the row runs onClick.
        setOnSingleClickListener { onClick() }
    }

    override fun getLayout() = R.layout.item_contained_button
}
