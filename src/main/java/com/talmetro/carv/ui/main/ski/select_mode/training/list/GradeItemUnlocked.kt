/*
 * Draws an openable drill grade card whose background and elevation show whether it is selected,
 * with three star icons lit according to the best score. Content equality covers the drill, the
 * best score and the selection, so a new score or a change of selection rebinds the card.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training.list

import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.Score
import com.talmetro.carv.proto.data.Stars
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_drill_grade.view.*

class GradeItemUnlocked(
  val drill: Drill,
  val best: Score?,
  val selected: Boolean = false,
) : ClickableItem() {

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)
    viewHolder.itemView.apply {
      // A selected card gets the blue border and elevation 16, and an unselected one gets the
      // white lined background and elevation 0.
      val bgRes = if (selected) R.drawable.background_blue_border_8r else R.drawable.background_white_lined_8r
      // A null best score, or a score without stars, falls through to the all-grey branch below.
      val stars = best?.stars
      background = ResourcesCompat.getDrawable(resources, bgRes, null)
      elevation = if (selected) 16f else 0f
      gradeTitle.text = drill.summary
      // Lit stars fill from the left: Stars.TWO lights star1 and star2 and leaves star3 grey, and
      // any value other than ONE, TWO or THREE greys all three.
      if (stars == Stars.ONE) {
        star1.setImageResource(R.drawable.ic_star_on)
        star2.setImageResource(R.drawable.ic_star_off_grey)
        star3.setImageResource(R.drawable.ic_star_off_grey)
      } else if (stars == Stars.TWO) {
        star1.setImageResource(R.drawable.ic_star_on)
        star2.setImageResource(R.drawable.ic_star_on)
        star3.setImageResource(R.drawable.ic_star_off_grey)
      } else if (stars == Stars.THREE) {
        star1.setImageResource(R.drawable.ic_star_on)
        star2.setImageResource(R.drawable.ic_star_on)
        star3.setImageResource(R.drawable.ic_star_on)
      } else {
        star1.setImageResource(R.drawable.ic_star_off_grey)
        star2.setImageResource(R.drawable.ic_star_off_grey)
        star3.setImageResource(R.drawable.ic_star_off_grey)
      }
    }
  }

  // Only the title, elevation and background are reset, while the star images stay as they are
  // because every bind sets all three.
  override fun unbind(viewHolder: GroupieViewHolder) {
    super.unbind(viewHolder)
    viewHolder.itemView.apply {
      gradeTitle.text = ""
      elevation = 0f
      setBackgroundResource(R.drawable.background_white_lined_8r)
    }
  }

  override fun getLayout() = R.layout.item_drill_grade

  // Any two unlocked cards count as the same item, so a diff updates a card in place instead of
  // inserting and removing it.
  override fun isSameAs(other: Item<*>): Boolean = other is GradeItemUnlocked
  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is GradeItemUnlocked && other.drill == drill && other.best == best && other.selected == selected
  }
}
