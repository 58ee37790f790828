/*
 * Builds the home promo banner item model from a banner, using the banner itself as the item id
 * and loading its background as an asset-pack image.
 */
package com.talmetro.carv.ui.main.home.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.ui.main.home.item.PromoBannerItem
import com.talmetro.carv.ui.util.AssetPackImage

class BannerToPromoBannerItemModelMapper : Mapper<Banner, PromoBannerItem.Model> {

    override fun map(input: Banner) = PromoBannerItem.Model(
        id = input,
        bannerImage = AssetPackImage.from(input.background)
    )
}
