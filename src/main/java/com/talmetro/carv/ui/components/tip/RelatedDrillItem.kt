/*
 * Renders one related tip flow as a tappable card. On bind, a single-click listener on the root
 * dispatches TappedRelatedFlow with the flow. The flow's image loads with a challenge placeholder
 * as fallback, and the title and subtitle are filled in. The image, title and subtitle come from
 * the TipFlowInner extension functions and may be null.
 */
package com.talmetro.carv.ui.components.tip

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.color
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class RelatedDrillItem(
    val flow: TipFlow.TipFlowInner<*>,
    val colorScheme: RelatedDrillsItem.ColorScheme
) : Item() {
    override fun getLayout(): Int = R.layout.view_related_drill

    /**
     * Any two RelatedDrillItems count as the same row; whether the content changed is left to the
     * data class equality on flow and colorScheme.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is RelatedDrillItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.run {
            findViewById<ConstraintLayout>(R.id.related_drill_root).setOnSingleClickListener {
                Dispatcher.dispatch(ActivityEvents.TappedRelatedFlow(flow))
            }
            findViewById<ImageView>(R.id.related_drill_image)
                .loadWithFallback(AssetPackImage.from(flow.image(), R.drawable.img_placeholder_challenge))
            findViewById<TextView>(R.id.related_drill_title).text = flow.title()
            // color resolves the scheme's color resource, so the title and subtitle share one text
            // color.
            findViewById<TextView>(R.id.related_drill_title).setTextColor(color(colorScheme.textColor))
            findViewById<TextView>(R.id.related_drill_subtitle).text = flow.subtitle()
            findViewById<TextView>(R.id.related_drill_subtitle).setTextColor(color(colorScheme.textColor))
        }
    }
}
