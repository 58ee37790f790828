/*
 * Shows a promo banner row whose image comes from an asset pack. Groupie creates the view binding
 * once per view holder through initializeViewBinding and then passes it to bind. Diffing treats
 * every PromoBannerItem as one slot and reloads the image only when the banner id or image
 * differs.
 */
package com.talmetro.carv.ui.main.home.item

import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemPromoBannerBinding
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.ui.components.list.item.ClickableBindableItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.xwray.groupie.Item

data class PromoBannerItem(
  private val model: Model
) : ClickableBindableItem<ItemPromoBannerBinding>() {

  data class Model(
    val id: Banner,
    val bannerImage: AssetPackImage
  )

  override fun initializeViewBinding(view: View): ItemPromoBannerBinding =
    ItemPromoBannerBinding.bind(view)

  override fun bind(viewBinding: ItemPromoBannerBinding, position: Int) {
    super.bind(viewBinding, position)

    /**
     * The image is reloaded on every bind, so a recycled view never keeps another banner's
     * picture.
     */
    viewBinding.imageviewPromoBanner.loadWithFallback(model.bannerImage)
  }

  /**
   * A different banner replaces the current one in place instead of being animated as a new row.
   */
  override fun isSameAs(other: Item<*>): Boolean = other is PromoBannerItem
  override fun hasSameContentAs(other: Item<*>): Boolean =
    other is PromoBannerItem && other.model == model
  override fun getLayout(): Int = R.layout.item_promo_banner
}
