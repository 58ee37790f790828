/*
 * Describes the rotary skill for a run in which rotary was not scored, as a fixed list of three
 * items: a title and definition, an illustration, and a note on why rotary is left out of Ski:IQ.
 * The superclass is given App.berp().rotary and calls items with an AreaInfo.
 */
package com.talmetro.carv.ui.info

import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.AreaInfo
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.components.list.item.AssetImageItem
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.util.AssetPackImage
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Locale

class DisabledRotaryInfoFragment :
    BerpInfoLevelsFragment(App.berp().rotary) {

    override fun items(berp: AreaInfo): List<Item> {
        // The skill name is lowercased and then capitalized, so "ROTARY" becomes "Rotary". If the
        // name is null, the title is null.
        val rotaryTitle: String? = berp.skill.name?.lowercase(Locale.getDefault())?.capitalize()
        val rotaryInfo = "Rotary is the ability of a skier to control the direction that the skis are pointing."
        // The image comes from the advancedRotary entry rather than from the berp argument. It is
        // paired with R.drawable.img_freeski_mode in the call below.
        val rotaryImage = App.berp().advancedRotary?.image
        return listOf(
            TitleAndContentItem(rotaryTitle, rotaryInfo),
            AssetImageItem(AssetPackImage.from(rotaryImage, R.drawable.img_freeski_mode)),
            TitleAndContentItem(
                "Rotary is not measured for this run",
                "Carv has detected that this run consisted of predominantly carving turns. Nice work!\n" +
                        "Advanced carved turns are primarily driven by edge engagement. The arc is determined by " +
                        "the edge angle and sidecut of the ski not by rotation. As a result Carv does not take into " +
                        "account the Parallel Index metric or your overall Rotary score in your Ski:IQ",
                22F)
        )
    }
}
