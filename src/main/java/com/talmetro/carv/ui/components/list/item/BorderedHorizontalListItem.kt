/*
 * A BaseHorizontalListItem that registers itself with OptInItemDecoration.hasLine when
 * constructed, and for diffing matches only other bordered rows.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.ui.components.list.decoration.OptInItemDecoration
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.xwray.groupie.Item

class BorderedHorizontalListItem(
    data: ListItemData
) : BaseHorizontalListItem(data) {
    init {
        OptInItemDecoration.hasLine(this)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is BorderedHorizontalListItem
    }
}
