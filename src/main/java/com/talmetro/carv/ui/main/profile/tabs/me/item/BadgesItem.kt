/*
 * Groupie list item that binds a list of ski level badge models onto seven fixed badge views, in
 * order. View i gets model entry i, and entries past the seventh are ignored. Views with no
 * matching entry keep the model they already have.
 */
package com.talmetro.carv.ui.main.profile.tabs.me.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemBadgesBinding
import com.talmetro.carv.ui.components.badge.SkiLevelBadgeView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BadgesItem(
    private val model: Model
) : Item() {

    data class Model(
        val badges: List<SkiLevelBadgeView.Model>
    )

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val b = ItemBadgesBinding.bind(viewHolder.itemView)
        arrayOf(
            b.level1,
            b.level2,
            b.level3,
            b.level4,
            b.level5,
            b.level6,
            b.level7
        ).forEachIndexed { i, badge ->
            model.badges.getOrNull(i)?.let {
                badge.model = it
            }
        }
    }

    override fun getLayout() = R.layout.item_badges
}
