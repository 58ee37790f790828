/*
 * A clickable row with an icon and a label. It can change the text size, the icon tint and the
 * text colour. On the first bind it stores the layout's own values in view tags. When a property
 * is null, it restores the stored value. Without this, a recycled row would keep the styling of
 * the item that last used it.
 */
package com.talmetro.carv.ui.components.list.item

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

open class LeftIconWithTextItem(
    val icon: Int,
    val text: String,
    val textSize: Float? = null,
    val iconTint: Int? = null,
    val textColor: Int? = null,
) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.apply {
            itemView.let { view ->
                val drawable = ResourcesCompat.getDrawable(view.resources, icon, null)
                view.findViewById<ImageView>(R.id.logo).setImageDrawable(drawable)
                view.findViewById<TextView>(R.id.textView).text = text
                val label = view.findViewById<TextView>(R.id.textView)
                val logo = view.findViewById<ImageView>(R.id.logo)
                // The layout's own settings are kept on first bind so a recycled row can return to them.
                if (label.getTag(R.id.textView) == null) {
                    label.setTag(R.id.textView, label.textSize)
                    label.setTag(R.id.logo, label.textColors)
                    logo.setTag(R.id.logo, logo.imageTintList)
                    logo.setTag(R.id.textView, logo.imageTintMode)
                }
                // The textSize setter reads the value as sp, but the stored size is in pixels, so
                // the restore uses COMPLEX_UNIT_PX. For example, a 16sp layout size at a scale of
                // 2 is stored as 32f. Setting 32f in px gives 16sp back, while setting it as sp
                // would give 32sp.
                textSize?.let {
                    view.findViewById<TextView>(R.id.textView).textSize = it
                } ?: label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTag(R.id.textView) as Float)

                // iconTint and textColor are colour resource ids, resolved without a theme.
                iconTint?.let { color ->
                    val resolvedColor = ResourcesCompat.getColor(view.resources, color, null)
                    view.findViewById<ImageView>(R.id.logo).imageTintMode = PorterDuff.Mode.SRC_ATOP
                    view.findViewById<ImageView>(R.id.logo).imageTintList =
                        ColorStateList.valueOf(
                            resolvedColor
                        )
                } ?: run {
                    // The stored mode and list may be null, so the casts are nullable, and null
                    // removes the tint.
                    logo.imageTintMode = logo.getTag(R.id.textView) as PorterDuff.Mode?
                    logo.imageTintList = logo.getTag(R.id.logo) as ColorStateList?
                }

                textColor?.let { color ->
                    val resolvedColor = ResourcesCompat.getColor(view.resources, color, null)
                    view.findViewById<TextView>(R.id.textView).setTextColor(resolvedColor)
                } ?: label.setTextColor(label.getTag(R.id.logo) as ColorStateList)
            }
        }
    }

    /**
     * The ids logo and textView must exist in this layout, because they are also used as the tag
     * keys above.
     */
    override fun getLayout(): Int = R.layout.item_left_icon_with_text
}
