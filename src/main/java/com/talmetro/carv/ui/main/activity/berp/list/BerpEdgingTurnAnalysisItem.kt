/*
 * Shows the edge angle (roll) of each ski in left and right turns on the shared turn analysis arc
 * graph.
 */
package com.talmetro.carv.ui.main.activity.berp.list

import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.ui.main.activity.berp.ArcView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BerpEdgingTurnAnalysisItem(val berp: Berp, val debug: Boolean) : Item() {

    override fun getLayout(): Int = R.layout.item_turn_analysis

    /**
     * The id comes from the layout, so every item of this type has the same id.
     */
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView.findViewById<ArcView>(R.id.turnAnalysisGraph)) {
            // The argument order is left turn left ski, left turn right ski, right turn left ski,
            // right turn right ski. A missing ski entry passes null.
            updateValues(
                berp.leftTurnLeftSki?.roll,
                berp.leftTurnRightSki?.roll,
                berp.rightTurnLeftSki?.roll,
                berp.rightTurnRightSki?.roll)
            this.debug = this@BerpEdgingTurnAnalysisItem.debug
        }
    }
}
