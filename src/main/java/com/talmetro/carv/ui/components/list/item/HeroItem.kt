/*
 * Shows one list row with a drawable resource, a title and an optional subtitle, all filled in on
 * each bind.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class HeroItem(
    val img: Int,
    val title: String,
    val subtitle: String? = null
) : Item() {
    /**
     * There are no isSameAs or hasSameContentAs overrides, so diffing uses the base Item
     * behaviour.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.apply {
            // img is a drawable resource id, resolved against the row's resources with no theme.
            itemView.let { view ->
                view.findViewById<ImageView>(R.id.heroImage)
                    .setImageDrawable(
                        ResourcesCompat.getDrawable(
                            view.resources,
                            img,
                            null
                        )
                    )
                view.findViewById<AppCompatTextView>(R.id.heroText).text = title
                // A null subtitle sets the subtitle view to GONE. A non-null subtitle sets
                // the text and makes the view visible.
                subtitle?.let { view.findViewById<AppCompatTextView>(R.id.heroSubtitle).apply { text = subtitle; visibility = View.VISIBLE } } ?: run {
                    view.findViewById<AppCompatTextView>(R.id.heroSubtitle).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The ids heroImage, heroText and heroSubtitle must exist in this layout, or findViewById
     * returns null and the bind fails.
     */
    override fun getLayout(): Int = R.layout.item_hero_image_and_text
}
