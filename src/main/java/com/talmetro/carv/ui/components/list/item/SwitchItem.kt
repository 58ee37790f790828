/*
 * Shows a settings row with a title, a switch and an optional help button, filled from a
 * SelectableItemData. bind sets the title, the stored switch state and the font, then subscribes
 * to the switch's checked changes through connect with this item and forwards each change to
 * onSwitch. unbind hides the help button and removes its listener, so a recycled view does not
 * carry them into another row.
 */
package com.talmetro.carv.ui.components.list.item

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.zenreria.rxredux.android.connect
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_settings_switch.view.*

class SwitchItem(
    private val data: SelectableItemData,
    private val onHelp: (() -> Unit)? = null,
    private val onSwitch: (isCheckedNow: Boolean) -> Unit = { },
) : RxItem() {
    override fun getLayout(): Int = R.layout.item_settings_switch

    // Always false, so Groupie treats every update as changed content and binds the row again.
    override fun hasSameContentAs(other: Item<*>): Boolean = false

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        with(viewHolder.itemView) {
            title.text = data.title
            // This is set before the subscription below exists, so applying the stored state never
            // reaches onSwitch.
            switch_toggle.isChecked = data.selected

            // checkedChanges emits the current state as soon as it is subscribed. Skipping that
            // first value and any repeats means onSwitch sees only real toggles.
            switch_toggle
                .checkedChanges()
                .skipInitialValue()
                .distinctUntilChanged()
                .connect(this@SwitchItem) {
                    onSwitch(it)
                }

            title.typeface = ResourcesCompat.getFont(
                context,
                if (data.bold) R.font.gilroy_600_semibold else R.font.gilroy_500_medium
            )

            // This only ever makes the button visible. Rows without onHelp rely on unbind having
            // reset it to GONE.
            onHelp?.let {
                help.visibility = View.VISIBLE
                help.setOnClickListener { onHelp.invoke() }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        with(viewHolder.itemView) {
            help.visibility = View.GONE
            help.setOnClickListener(null)
        }
    }

    override fun isSameAs(other: Item<*>) = other is SwitchItem
}
