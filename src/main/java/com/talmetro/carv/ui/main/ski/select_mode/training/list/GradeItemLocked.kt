/*
 * Shows a drill grade that cannot be opened: the drill summary as the title, the stars hidden and
 * a padlock shown. It shares item_drill_grade with GradeItemUnlocked, so unbind puts the recycled
 * view back to its unlocked look.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training.list

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_drill_grade.view.*

class GradeItemLocked(
  val drillInfo: DrillInfo,
) : ClickableItem() {

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)
    viewHolder.itemView.apply {
      // When the drill is null, the title is set to null text.
      gradeTitle.text = drillInfo.drill?.summary
      // INVISIBLE rather than GONE keeps the stars' space, so locked and unlocked cards line up.
      star1.visibility = View.INVISIBLE
      star2.visibility = View.INVISIBLE
      star3.visibility = View.INVISIBLE
      padlock.visibility = View.VISIBLE
    }
  }

  override fun unbind(viewHolder: GroupieViewHolder) {
    super.unbind(viewHolder)
    viewHolder.itemView.apply {
      gradeTitle.text = ""
      // The stars are made visible again because GradeItemUnlocked never sets their visibility.
      star1.visibility = View.VISIBLE
      star2.visibility = View.VISIBLE
      star3.visibility = View.VISIBLE
      padlock.visibility = View.INVISIBLE
    }
  }

  override fun getLayout() = R.layout.item_drill_grade

  override fun isSameAs(other: Item<*>) = other is GradeItemLocked
  override fun hasSameContentAs(other: Item<*>) = other is GradeItemLocked && other.drillInfo == drillInfo
}
