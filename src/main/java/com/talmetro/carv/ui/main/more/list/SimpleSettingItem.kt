/*
 * A settings list row that shows a title, a left icon and an optional right icon, and runs a
 * callback when tapped. Equality and hashing use only the Model, so two rows with the same icons
 * and title compare equal even when their onClick callbacks differ, and a list differ will see
 * them as unchanged.
 */
package com.talmetro.carv.ui.main.more.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talmetro.carv.R
import com.talmetro.carv.databinding.SimpleSettingCellBinding
import com.talmetro.carv.ui.components.map.StaticItem
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class SimpleSettingItem(
  private val data: Model,
  private val onClick: () -> Unit = {}
) : StaticItem() {
  constructor(
    @DrawableRes leftIcon: Int,
    @StringRes title: Int,
    @DrawableRes rightIcon: Int? = null,
    onClick: () -> Unit = {}
  ): this(
    Model(leftIcon, title, rightIcon),
    onClick
  )

  data class Model(
    @DrawableRes val iconLeft: Int,
    @StringRes val title: Int,
    @DrawableRes val iconRight: Int?
  )

  override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(SimpleSettingCellBinding.bind(viewHolder.itemView)) {
    title.setText(data.title)
    icon.setImageResource(data.iconLeft)
    // When iconRight is null the right image view is not touched here, so unbind clears it to keep
    // a recycled view from showing another row's icon.
    data.iconRight?.let {
      imageviewIcon.setImageResource(it)
    }
    root.setOnSingleClickListener {
      onClick()
    }
  }

  override fun unbind(viewHolder: GroupieViewHolder) {
    super.unbind(viewHolder)
    with(SimpleSettingCellBinding.bind(viewHolder.itemView)) {
      imageviewIcon.setImageDrawable(null)
      root.setOnClickListener(null)
    }
  }

  override fun equals(other: Any?): Boolean = other is SimpleSettingItem && data == other.data

  override fun hashCode(): Int = data.hashCode()

  override fun getLayout(): Int = R.layout.simple_setting_cell
}
