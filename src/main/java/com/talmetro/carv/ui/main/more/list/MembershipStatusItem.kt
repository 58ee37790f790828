/*
 * Shows the user's membership as one list row through view binding. bind sets the button's
 * single-click callback, then picks the status icon, the button label and the renew-date line from
 * the Model variant. The diff treats any two MembershipStatusItems as the same row. It rebinds
 * only when the Model differs, and it ignores context and the callback.
 */
package com.talmetro.carv.ui.main.more.list

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemMembershipStatusBinding
import com.talmetro.carv.ui.util.setColors
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.Item as GroupieItem

data class MembershipStatusItem(
    private val context: Context,
    private val model: Model,
    private val onManageClickListener: () -> Unit
) : BindableItem<ItemMembershipStatusBinding>() {
    /**
     * Founder and Lapsed are singletons, and Member compares by renewDate, so a changed date
     * counts as new content.
     */
    sealed class Model {
        object Founder : Model()
        data class Member(val renewDate: String) : Model()
        object Lapsed : Model()
    }

    override fun bind(viewBinding: ItemMembershipStatusBinding, position: Int) {
        viewBinding.textviewButton.setOnSingleClickListener {
            onManageClickListener()
        }
        // Views are reused between binds, so each branch sets everything it shows. Lapsed hides
        // the date line and leaves its text and colors as they were.
        when (model) {
            Model.Founder -> {
                viewBinding.textviewRenewDate.isVisible = true
                viewBinding.textviewRenewDate.text = context.getString(R.string.more_unlimited_membership)
                // Founder passes two colors and Member passes one, so the date line is styled
                // differently for each of them.
                viewBinding.textviewRenewDate.setColors(
                    Color.parseColor("#5ED0FA"),
                    Color.parseColor("#B990FF")
                )
                viewBinding.imageviewStatus.setImageResource(R.drawable.ic_membership_active)
                viewBinding.textviewButton.text = context.getString(R.string.more_membership_manage)
            }
            Model.Lapsed -> {
                // Only Lapsed gets the activate label. Founder and Member both show the manage
                // label.
                viewBinding.textviewButton.text = context.getString(R.string.more_membership_activate)
                viewBinding.textviewRenewDate.isVisible = false
                viewBinding.imageviewStatus.setImageResource(R.drawable.ic_membership_lapsed)
            }
            is Model.Member -> {
                viewBinding.textviewRenewDate.isVisible = true
                // renewDate is shown exactly as given, with no formatting applied here.
                viewBinding.textviewRenewDate.text = model.renewDate
                viewBinding.textviewRenewDate.setColors(context.getColor(R.color.grey07))
                viewBinding.imageviewStatus.setImageResource(R.drawable.ic_membership_active)
                viewBinding.textviewButton.text = context.getString(R.string.more_membership_manage)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_membership_status

    override fun initializeViewBinding(view: View): ItemMembershipStatusBinding {
        return ItemMembershipStatusBinding.bind(view)
    }

    override fun isSameAs(other: GroupieItem<*>): Boolean {
        return other is MembershipStatusItem
    }

    /**
     * Only the Model is compared. For example, Member("a") against Member("b") differs, so the row
     * is rebound.
     */
    override fun hasSameContentAs(other: GroupieItem<*>): Boolean {
        return other is MembershipStatusItem && other.model == model
    }
}
