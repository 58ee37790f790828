/*
 * Shows a card that invites the user to set up a device. The whole card acts as one tap target
 * that runs the supplied callback.
 */
package com.talmetro.carv.ui.main.home.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemSetupCarvDeviceCardBinding
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.viewbinding.BindableItem

data class SetupCarvDeviceCardItem(
  private val onSetUpClick: () -> Unit
) : BindableItem<ItemSetupCarvDeviceCardBinding>() {

  /**
   * The listener is set again on each bind, so a recycled view calls the callback of the item it
   * now shows.
   */
  override fun bind(viewBinding: ItemSetupCarvDeviceCardBinding, position: Int) {
    // Make the whole view respond to the click
    viewBinding.root.setOnSingleClickListener { onSetUpClick() }

    // Parent handles click, button is just for illustration
    viewBinding.buttonSetup.isClickable = false
  }

  /**
   * Groupie calls this once per view holder to build the binding that bind later receives.
   */
  override fun initializeViewBinding(view: View): ItemSetupCarvDeviceCardBinding =
    ItemSetupCarvDeviceCardBinding.bind(view)

  override fun getLayout(): Int = R.layout.item_setup_carv_device_card
}
