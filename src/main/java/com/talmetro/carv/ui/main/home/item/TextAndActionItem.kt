/*
 * Shows a row with a title and an action label. Diffing treats any two of these rows as the same
 * slot and rebinds it only when the title or the action text changes.
 */
package com.talmetro.carv.ui.main.home.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTextAndActionBinding
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class TextAndActionItem(
  val title: String,
  val actionText: String
) : ClickableItem() {
  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)

    // The binding is looked up again from itemView on each bind, because this item keeps no
    // binding.
    with(ItemTextAndActionBinding.bind(viewHolder.itemView)) {
      textviewTitle.text = title
      textviewAction.text = actionText
    }
  }

  /**
   * Type alone identifies the row, so only one such row is tracked across list updates.
   */
  override fun isSameAs(other: Item<*>): Boolean =
    other is TextAndActionItem

  /**
   * Data class equality compares both title and actionText.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean =
    other is TextAndActionItem && other == this

  override fun getLayout(): Int = R.layout.item_text_and_action
}
