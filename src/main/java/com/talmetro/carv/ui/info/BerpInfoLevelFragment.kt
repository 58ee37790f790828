/*
 * Fills the skill info sheet with three rows. The first puts the capitalised skill name over the
 * area summary, the second shows the area image with img_freeski_mode as fallback, and the third
 * points the reader to the skill's metrics.
 */
package com.talmetro.carv.ui.info

import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.AreaInfo
import com.talmetro.carv.ui.components.list.item.AssetImageItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale

class BerpInfoLevelFragment(type: AreaInfo? = null) : BerpInfoLevelsFragment(type) {

    override fun items(berp: AreaInfo): List<Item> {
        // The enum name is lowercased in the default locale and then capitalised, so EDGING
        // becomes "Edging" for both the title and the closing text.
        val name = berp.skill.name?.toLowerCase(Locale.getDefault())?.capitalize()
        return listOf(
            TitleAndContentItem(
                title = name,
                content = berp.summary
            ),
            AssetImageItem(
                AssetPackImage.from(berp.image, R.drawable.img_freeski_mode)
            ),
            TextItem.bodyText("For more info, tap on each of the metrics under $name")
        )
    }
}
