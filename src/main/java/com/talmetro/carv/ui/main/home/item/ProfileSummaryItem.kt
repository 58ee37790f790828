/*
 * Shows the home screen's profile summary row from an immutable Model. Each bind wraps the
 * recycled item view in a fresh view binding and copies every Model field into its views. For
 * Groupie's diffing, any two ProfileSummaryItems count as the same row, and the whole Model
 * decides whether that row needs rebinding.
 */
package com.talmetro.carv.ui.main.home.item

import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemProfileSummaryBinding
import com.talmetro.carv.ui.components.badge.HexagonalBadge
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.view.photo.loadProfilePhotoWithFallback
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class ProfileSummaryItem(
  val model: Model
) : ClickableItem() {
  data class Model(
    val welcome: String = "",
    val levelBadgeModel: HexagonalBadge.Model? = null,
    val showSkiIqBadge: Boolean = false,
    val skiIqBadgeModel: HexagonalBadge.Model? = null,
    val skillLevelString: String? = null,
    val skiIqRangeString: String? = null,
    val profilePhotoUrl: String? = null
  )

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)

    with(ItemProfileSummaryBinding.bind(viewHolder.itemView)) {
      textviewWelcome.text = model.welcome

      // A null model skips the assignment, so a recycled badge keeps whatever it last showed.
      model.levelBadgeModel?.let { badgeLevel.model = it }

      // Visibility follows showSkiIqBadge alone, whether or not skiIqBadgeModel is null.
      badgeSkiIq.isVisible = model.showSkiIqBadge
      model.skiIqBadgeModel?.let { badgeSkiIq.model = it }

      // A null string clears the TextView rather than keeping the old text.
      textviewSkillLevel.text = model.skillLevelString

      textviewSkiIq.text = model.skiIqRangeString

      imageProfile.loadProfilePhotoWithFallback(model.profilePhotoUrl)
    }
  }

  /**
   * Type alone identifies the row, so a new summary updates the existing row in place and is never
   * inserted beside it.
   */
  override fun isSameAs(other: Item<*>): Boolean =
    other is ProfileSummaryItem

  /**
   * Data class equality compares the model, so any changed field triggers a rebind.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean =
    other is ProfileSummaryItem && other == this

  override fun getLayout(): Int = R.layout.item_profile_summary
}
