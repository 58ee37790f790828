package com.talmetro.carv.ui.main.ski.record.pages.recording

import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemTipFullBinding
import com.talmetro.carv.ui.util.gone
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

open class TipCardItem(
    val info: kotlin.Pair<String, String>? = null,
    val title: String? = "",
    val tipText: String? = "",
    val fullHeight: Boolean = true,
    private val onLearnMore: (() -> Unit)? = null
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ItemTipFullBinding.bind(viewHolder.itemView)) {
            // Wrap the card's height when it should not take the full height
            if (!fullHeight) {
                // The params are assigned back so the wrapped height takes effect.
                root.layoutParams = root.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // Info bar
            infoGroup.visibility = if (info == null) View.GONE else View.VISIBLE
            // When info is null the group is hidden and the old label texts are left as they were.
            info?.let {
                infoLabel.text = it.first
                infoValue.text = it.second
            }

            // Tip content
            tipTitleTextview.text = title
            tipTextview.text = tipText

            // Learn more navigation
            chevronRight.visibility = if (onLearnMore == null) View.GONE else View.VISIBLE
            // Without onLearnMore the click listener is cleared, and the chevron is hidden.
            onLearnMore?.let {
                card.setOnSingleClickListener { _ ->
                    it.invoke()
                }
            } ?: card.setOnClickListener(null)

            // Hide thumbs elements--child class will unhide if necessary
            thumbsUp.gone()
            thumbsDown.gone()

            // Runs after all texts and visibilities are set, so the measured height matches them.
            measureAndLayout(root)
        }
    }

    /**
     * Any tip card, including a ratable one, counts as the same item as any other.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is TipCardItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is TipCardItem -> {
                // The tip text, title and info decide equal content for plain tip cards; subclass
                // cards are always rebound. fullHeight and onLearnMore are not compared.
                javaClass == TipCardItem::class.java && other.javaClass == TipCardItem::class.java &&
                        other.tipText == tipText &&
                        other.title == title &&
                        other.info == info
            }
            else -> false
        }
    }

    override fun getLayout(): Int = R.layout.item_tip_full
}
