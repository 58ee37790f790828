/*
 * Defines a list row that shows one string in a text view, styled by a TextItemStyling value, with
 * an optional start icon. Each time the row is bound, bind applies the text, the icon and the
 * styling to the view. Groupie diffing uses isSameAs and hasSameContentAs. Builder gathers styling
 * by replacing its value with modified copies, so later calls override only the fields they touch,
 * and build attaches the click handler. The companion object keeps older factories that each
 * create the item with one fixed style.
 */
package com.talmetro.carv.ui.components.list.item

import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.ColorRes
import com.talmetro.carv.R
import com.talmetro.carv.databinding.TextViewBinding
import com.talmetro.carv.ui.components.list.item.data.TextItemStyling
import com.talmetro.carv.ui.components.list.item.data.style
import com.talmetro.carv.ui.util.Dimensions.dp10f
import com.talmetro.carv.ui.util.Dimensions.dp16
import com.talmetro.carv.ui.util.Dimensions.dp24
import com.talmetro.carv.ui.util.Dimensions.dp3
import com.talmetro.carv.ui.util.Dimensions.dp32
import com.talmetro.carv.ui.util.Dimensions.dp3f
import com.talmetro.carv.ui.util.Dimensions.dp4
import com.talmetro.carv.ui.util.Dimensions.dp4f
import com.talmetro.carv.ui.util.Dimensions.dp6
import com.talmetro.carv.ui.util.Dimensions.dp6f
import com.talmetro.carv.ui.util.Dimensions.dp8
import com.talmetro.carv.ui.util.Dimensions.dp8f
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * styling is a var, so it can be reassigned after construction. Content comparison looks at the
 * text and the styling but not at startIcon.
 */
data class TextItem(
    val textString: String,
    var styling: TextItemStyling = TextItemStyling(),
    val startIcon: Drawable? = null
) : ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        with(TextViewBinding.bind(viewHolder.itemView)) {
            textView.text = textString
            // Passing a null startIcon clears any icon left over on a recycled view. The other
            // three sides are always cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, null, null)
            textView.style(styling)
        }
    }

    /**
     * Any two TextItems count as the same row, so the diff tells them apart only through
     * hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>) = other is TextItem

    override fun hasSameContentAs(other: Item<*>) =
        (other is TextItem) && (other.textString == textString) && (other.styling == styling)

    override fun getLayout(): Int = R.layout.text_view

    /**
     * Each styling setter swaps in a copy with a few fields changed, and the other fields keep
     * what earlier calls set. Only onClick returns the builder, so it is the only call that can be
     * chained. The other setters are written as separate statements, as in textItem's init lambda.
     */
    class Builder(val text: String) {
        private var styling: TextItemStyling = TextItemStyling()
        private var startIcon: Drawable? = null
        private var onClickListener: (() -> Unit)? = null

        /**
         * The lambda passed to clicks reads onClickListener only when a click happens, not at
         * build time, and does nothing if no listener was set.
         */
        fun build(): TextItem = TextItem(text, styling, startIcon)
            .apply {
                clicks { onClickListener?.invoke() }
            }

        fun margin(margin: TextItemStyling.Margin) {
            styling = styling.copy(margin = margin)
        }

        fun onClick(listener: () -> Unit) = this.apply {
            onClickListener = listener
        }

        fun padding(padding: TextItemStyling.Padding) {
            styling = styling.copy(padding = padding)
        }

        fun padding(paddingDp: Int) {
            styling = styling.copy(padding = TextItemStyling.Padding(paddingDp))
        }

        /**
         * With the defaults, padding() sets all four sides to 0, and padding(t = x) pads only the
         * top.
         */
        fun padding(
            l: Int = 0,
            t: Int = 0,
            r: Int = 0,
            b: Int = 0
        ) {
            styling = styling.copy(padding = TextItemStyling.Padding(l, t, r, b))
        }

        fun color(@ColorRes color: Int) {
            styling = styling.copy(textColor = color)
        }

        fun background(@ColorRes color: Int) {
            styling = styling.copy(bgColor = color)
        }

        fun gravity(gravity: Int) {
            styling = styling.copy(gravity = gravity)
        }

        fun startIcon(icon: Drawable?) {
            startIcon = icon
        }

        /**
         * Unlike the heading presets, caption2 also sets gravity, so call order matters.
         * gravity(g) followed by caption2() ends with CENTER, while caption2() followed by
         * gravity(g) ends with g.
         */
        fun caption2() {
            styling = styling.copy(
                textSize = 14f,
                font = R.font.gilroy_400_regular,
                lineSpacing = dp10f,
                letterSpacing = 0.1f,
                gravity = Gravity.CENTER,
                allCaps = true
            )
        }

        /**
         * The heading presets set only size, font and spacing. Text colour, background, gravity,
         * padding and margin keep whatever earlier calls chose.
         */
        fun heading5() {
            styling = styling.copy(
                textSize = 24f,
                font = R.font.gilroy_600_semibold,
                lineSpacing = dp3f,
                letterSpacing = 0.01f,
            )
        }

        fun heading6() {
            styling = styling.copy(
                textSize = 18f,
                font = R.font.gilroy_400_regular,
                lineSpacing = dp6f,
                letterSpacing = 0.02f,
            )
        }

        fun heading7() {
            styling = styling.copy(
                textSize = 16f,
                font = R.font.gilroy_600_semibold,
                lineSpacing = dp4f,
                letterSpacing = 0.02f,
            )
        }
    }

    /**
     * Each factory returns an item with a fixed styling, no start icon and no click handler set
     * here. The title variants start from TextItemStyling.title and change a single field with
     * copy.
     */
    companion object {
        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun bodyText(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                textColor = R.color.button_grey,
                lineSpacing = 5.dp2px.toFloat(),
                padding = TextItemStyling.Padding(dp16)
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun heading6(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                textColor = R.color.grey10,
                textSize = 18f,
                font = R.font.gilroy_600_semibold,
                lineSpacing = dp6f,
                letterSpacing = 0.02f,
                margin = TextItemStyling.Margin(b = dp16)
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun heading7(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                textColor = R.color.grey09,
                textSize = 16f,
                font = R.font.gilroy_400_regular,
                lineSpacing = dp8f,
                letterSpacing = 0.02f,
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun title(s: String) = TextItem(s, TextItemStyling.title)

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun titleWhiteBg(s: String) = TextItem(
            s, styling = TextItemStyling.title.copy(bgColor = R.color.white)
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun titleLight(s: String) = TextItem(
            s, styling = TextItemStyling.title.copy(textColor = R.color.grey01)
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun smallTitle(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                font = R.font.gilroy_700_bold,
                padding = TextItemStyling.Padding(dp16, dp16, dp16, dp8)
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun thinGreyCapitals(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                textColor = R.color.grey08,
                textSize = 14f,
                font = R.font.gilroy_400_regular,
                letterSpacing = 0.1f,
                lineSpacing = dp6f,
                margin = TextItemStyling.Margin(dp24, dp24, dp24, dp4),
                allCaps = true
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun largeBlueCentered(s: String) = TextItem(
            s,
            styling = TextItemStyling(
                textColor = R.color.blue06,
                textSize = 24f,
                font = R.font.gilroy_400_regular,
                letterSpacing = 0.1f,
                gravity = Gravity.CENTER,
                lineSpacing = dp3f,
                padding = TextItemStyling.Padding(0, dp16, 0, dp16),
                margin = TextItemStyling.Margin(l = dp32, r = dp32, t = dp16, b = dp16)
            )
        )

        @Deprecated("Use textItem() builder instead", ReplaceWith("textItem()"))
        fun wideSpacing(s: String) = TextItem(
            s, styling = TextItemStyling(
                letterSpacing = 0.2f,
                textColor = R.color.grey08,
                margin = TextItemStyling.Margin(dp24, 0, dp24, 0),
                lineSpacing = dp6f,
            )
        )
    }
}
