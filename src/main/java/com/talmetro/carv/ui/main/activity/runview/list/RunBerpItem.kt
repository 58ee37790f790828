/*
 * A list row for one technique score (Balance, Edging, Rotary or Pressure), showing an icon, a
 * title, a progress bar, a whole-number score and a colour band. The secondary constructors read
 * the score and its limits from proto messages. They divide the score value by 100 and default
 * each missing field to 0.0. bind shows progress×100 rounded and picks the text colour by
 * comparing progress with the two boundaries.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.R
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlin.math.roundToInt

data class RunBerpItem(
    val icon: Int,
    val title: String,
    val progress: Double,
    val max: Double,
    val lowerboundary: Double,
    val upperBoundary: Double
) : com.talmetro.carv.ui.components.list.item.ClickableItem() {

    /**
     * Every RunBerpItem reports the same id, derived from its layout.
     */
    override fun getId(): Long = layout.toLong()

    override fun getLayout() = R.layout.item_run_berp

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView) {
            this.findViewById<ImageView>(R.id.berp_icon).setImageResource(icon)
            this.findViewById<TextView>(R.id.techniqueTitle).text = title
            this.findViewById<com.talmetro.carv.ui.components.berp.BerpProgressBar>(R.id.berpBar)
                .setProgress(progress, max, lowerboundary, upperBoundary)
            // Reverses the constructors' division by 100. For example, a proto value of 73.4
            // becomes progress 0.734, which is shown as "73".
            this.findViewById<TextView>(R.id.techniqueScore).text = (progress * 100).roundToInt().toString()
            // Both boundaries are inclusive. With lowerboundary 0.5 and upperBoundary 0.8,
            // progress 0.5 gives okBerp, 0.6 gives goodBerp and 0.9 gives greatBerp.
            val scoreColor = when {
                progress <= lowerboundary -> R.color.okBerp
                progress <= upperBoundary -> R.color.goodBerp
                else ->  R.color.greatBerp
            }
            this.findViewById<TextView>(R.id.techniqueScore).setTextColor( ResourcesCompat.getColor(this.resources,
                scoreColor, null))
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is RunBerpItem

    /**
     * As a data class, == compares all six constructor fields, so any change to the icon, title,
     * progress or limits counts as new content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is RunBerpItem && other == this

    /**
     * limits.good becomes the lower boundary and limits.great the upper. A missing score makes
     * every value 0.0, and progress 0.0 then falls into okBerp.
     */
    constructor(berp: com.talmetro.carv.proto.ui.Balance) : this(
        R.drawable.ic_berptypebalance,
        "Balance",
        ((berp.score?.value ?: 0.0) / 100.0),
        berp.score?.limits?.max ?: 0.0,
        berp.score?.limits?.good ?: 0.0,
        berp.score?.limits?.great ?: 0.0
    )
    constructor(berp: com.talmetro.carv.proto.ui.Edging) : this(
        R.drawable.ic_berptypeedging,
        "Edging",
        ((berp.score?.value ?: 0.0) / 100.0),
        berp.score?.limits?.max ?: 0.0,
        berp.score?.limits?.good ?: 0.0,
        berp.score?.limits?.great ?: 0.0
    )
    constructor(berp: com.talmetro.carv.proto.ui.Rotary) : this(
        R.drawable.ic_berptyperotary,
        "Rotary",
        ((berp.score?.value ?: 0.0) / 100.0),
        berp.score?.limits?.max ?: 0.0,
        berp.score?.limits?.good ?: 0.0,
        berp.score?.limits?.great ?: 0.0
    )
    constructor(berp: com.talmetro.carv.proto.ui.Pressure) : this(
        R.drawable.ic_berptypepressure,
        "Pressure",
        ((berp.score?.value ?: 0.0) / 100.0),
        berp.score?.limits?.max ?: 0.0,
        berp.score?.limits?.good ?: 0.0,
        berp.score?.limits?.great ?: 0.0
    )
}
