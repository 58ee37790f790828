/*
 * Renders one ski-mode card in a Groupie list. A Model in one of three variants (drill, challenge
 * or free ski) supplies the text, header image, play-icon flag and optional info chip, and bind
 * copies these onto the item_card views. Taps on the content group and on the header image go to
 * two separate callbacks. Diffing treats every card as the same entry and compares models to
 * detect content changes.
 */
package com.talmetro.carv.ui.components.list.ski

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.ui.components.view.InfoChip
import com.talmetro.carv.ui.components.view.InfoChipConfig
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SkiModeCardItem(
    val model: Model,
    val onClickContent: () -> Unit = {},
    val onClickHeader: () -> Unit = {}
) : Item() {

    // Each subclass passes all five display values to this base, so the defaults for img,
    // showPlayIcon and chip do not apply to the three variants shown. Drill and Challenge also
    // carry an id, which takes part in data-class equality.
    sealed class Model(
        open val titleString : String,
        open val subtitleString: String,
        open val img : AssetPackImage = AssetPackImage(
            fallbackImg = R.drawable.img_placeholder_challenge
        ),
        open val showPlayIcon : Boolean = false,
        open val chip : InfoChipConfig? = null
    ) : SkiModeCardModel {

        data class Drill(
            val id : Drills,
            override val titleString: String,
            override val subtitleString: String,
            override val img: AssetPackImage,
            override val showPlayIcon : Boolean,
            override val chip: InfoChipConfig?,
        ) : Model(titleString, subtitleString, img, showPlayIcon, chip)

        data class Challenge(
            val id : ChallengeInfo,
            override val titleString: String,
            override val subtitleString: String,
            override val img: AssetPackImage,
            override val showPlayIcon : Boolean,
            override val chip: InfoChipConfig?,
        ) : Model(titleString, subtitleString, img, showPlayIcon, chip)

        data class FreeSki(
            override val titleString: String,
            override val subtitleString: String,
            override val img: AssetPackImage,
            override val showPlayIcon : Boolean,
            override val chip: InfoChipConfig?,
        ) : Model(titleString, subtitleString, img, showPlayIcon, chip)
    }


    // Views are recycled, so each view touched here is set on every call rather than only when its
    // value differs.
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.apply {
            itemView.findViewById<TextView>(R.id.titleView).text = model.titleString
            itemView.findViewById<TextView>(R.id.subtitle).text = model.subtitleString

            val img = itemView.findViewById<ImageView>(R.id.headerImage)
            img.loadWithFallback(model.img)

            itemView.findViewById<ImageView>(R.id.playIcon).visibility = if (model.showPlayIcon) View.VISIBLE else View.GONE
            // A null chip hides the InfoChip, and a non-null one shows and configures it. Setting
            // GONE in the else branch stops a recycled view from showing the chip of an earlier
            // model.
            model.chip?.let {
                itemView.findViewById<InfoChip>(R.id.info_chip).visibility = View.VISIBLE
                itemView.findViewById<InfoChip>(R.id.info_chip).configureFrom(it)
            } ?: run {
                itemView.findViewById<InfoChip>(R.id.info_chip).visibility = View.GONE
            }


            itemView.findViewById<Group>(R.id.contentClickGroup).setOnSingleClickListener {
                onClickContent()
            }
            itemView.findViewById<ImageView>(R.id.headerImage).setOnSingleClickListener {
                onClickHeader()
            }
        }
    }

    // Any two SkiModeCardItem instances count as the same list entry, so a changed model rebinds
    // that entry rather than removing and inserting it.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SkiModeCardItem
    }

    // Content equality rests on Model equality, which the data-class variants derive from all
    // their constructor values, id included.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SkiModeCardItem && other.model == this.model
    }

    override fun getLayout() = R.layout.item_card
}
