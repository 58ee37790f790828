/*
 * Builds one settings row with a title label and a single-line field. Binding sets the field up
 * and sends its editor actions, through connectEvery with this item passed in, to onChange. Rows
 * are matched by title.
 */
package com.talmetro.carv.ui.main.more.settings.list

import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding3.widget.editorActions
import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.RxItem
import com.zenreria.rxredux.android.connectEvery
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_settings_textentry.view.*

/**
 * A labelled text setting. The field starts with value; onChange gets the whole text each time the
 * keyboard's done key is pressed.
 */
class ConfigItem(
    private val title: String,
    private val value: String,
    private val onChange: (String) -> Unit = { },
) : RxItem() {
    override fun getLayout(): Int = R.layout.item_settings_textentry

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        with(viewHolder.itemView) {
            config_label.text = title
            // Single line with a done action makes the keyboard show a done key that raises an
            // editor action instead of adding a newline.
            editable.setSingleLine()
            editable.imeOptions = EditorInfo.IME_ACTION_DONE
            // Runs on every bind and value never changes, so any text not confirmed with done is
            // replaced by value when the row is bound again.
            editable.setText(value)

            editable
                .editorActions()
                .connectEvery(this@ConfigItem) {
                    onChange(editable.text.toString())
                }
        }
    }

    // Only the title is compared, so two rows with the same title count as the same row whatever
    // their value.
    override fun isSameAs(other: Item<*>) = other is ConfigItem && other.title == title
}
