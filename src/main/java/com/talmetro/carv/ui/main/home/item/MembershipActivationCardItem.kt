/*
 * Shows the membership activation card, where a tap anywhere on the card runs the activation
 * callback.
 */
package com.talmetro.carv.ui.main.home.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemMembershipCardBinding
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.viewbinding.BindableItem

data class MembershipActivationCardItem(
    val onActivateClickListener: () -> Unit) :
    BindableItem<ItemMembershipCardBinding>() {

    override fun bind(viewBinding: ItemMembershipCardBinding, position: Int) = with(viewBinding) {
        root.setOnSingleClickListener { onActivateClickListener() }
        // With the button not clickable, it does not consume taps, so they reach the root's
        // listener.
        forwardbuttonActivate.setClickable(false)
    }

    override fun getLayout(): Int = R.layout.item_membership_card
    override fun initializeViewBinding(view: View): ItemMembershipCardBinding {
        return ItemMembershipCardBinding.bind(view)
    }
}
