/*
 * A Groupie Section with an optional small title header that hides itself while it has no content.
 */
package com.talmetro.carv.ui.main.leaderboard.filter.item

import com.talmetro.carv.ui.components.list.item.TitleSmallItem
import com.xwray.groupie.Group
import com.xwray.groupie.Section

class SearchSection(header: String?, children: Collection<Group> = listOf()) : Section(
    if (header != null) TitleSmallItem(header, 17) else null,
    children
) {
    init {
        // Keeps the header from showing by itself when the section has no children.
        setHideWhenEmpty(true)
    }
}
