/*
 * Binds a ListItemData to a horizontal row with a title, right-hand text, chevron and loading
 * spinner, after ClickableItem's own binding has run. The fonts and colors of the two texts follow
 * the reverseBoldness and disabled flags. For diffing, any two BaseHorizontalListItems count as
 * the same row, and their data is compared for content.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.ui.util.gone
import com.talmetro.carv.ui.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

open class BaseHorizontalListItem(
    val data: ListItemData,
) : ClickableItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Runs first, so the superclass binding is in place before this row's fields are set.
        super.bind(viewHolder, position)

        val view = viewHolder.itemView

        view.findViewById<TextView>(R.id.title).setText(data.title)

        // A null subtitle is written as empty text, so a recycled row never keeps the previous
        // item's right-hand text.
        view.findViewById<TextView>(R.id.textRight).text = data.subtitle ?: ""

        view.findViewById<ImageView>(R.id.chevron).isVisible = data.showChevron

        // The two weights swap. Normally the title is semibold (600) and the right text is medium
        // (500), and reverseBoldness gives a medium title with semibold right text.
        if (data.reverseBoldness) {
            view.findViewById<TextView>(R.id.title).typeface =
                ResourcesCompat.getFont(view.context, R.font.gilroy_500_medium)
            view.findViewById<TextView>(R.id.textRight).typeface =
                ResourcesCompat.getFont(view.context, R.font.gilroy_600_semibold)
        } else {
            view.findViewById<TextView>(R.id.title).typeface =
                ResourcesCompat.getFont(view.context, R.font.gilroy_600_semibold)
            view.findViewById<TextView>(R.id.textRight).typeface =
                ResourcesCompat.getFont(view.context, R.font.gilroy_500_medium)
        }

        // When disabled, both texts turn grey06; otherwise the title is grey10 and the right text
        // is blue05.
        view.findViewById<TextView>(R.id.title).setTextColor(
            if (data.disabled) view.color(R.color.grey06)
            else view.color(R.color.grey10)
        )

        view.findViewById<TextView>(R.id.textRight).setTextColor(
            if (data.disabled) view.color(R.color.grey06)
            else view.color(R.color.blue05)
        )

        if(data.loading) {
            view.findViewById<ProgressBar>(R.id.loadingSpinner).show()
        } else {
            view.findViewById<ProgressBar>(R.id.loadingSpinner).gone()
        }
    }

    /**
     * Matching every BaseHorizontalListItem lets diffing update a row in place. hasSameContentAs
     * then uses data equality to decide whether a rebind is needed.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is BaseHorizontalListItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is BaseHorizontalListItem && other.data == data
    }

    override fun getLayout(): Int {
        return R.layout.item_list_horizontal
    }
}
