/*
 * Shows a fixed screen that explains voice commands, built only from string resources. Each
 * command gets three items: a title, the spoken phrase in large blue centred text, and an
 * explanation with wide spacing. A blue info item about security ends the list. The items are
 * handed to the StaticRecyclerFragment base through items().
 */
package com.talmetro.carv.ui.main.more

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.InfoItemBlue
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.talmetro.carv.ui.util.whiteStatusBar
import com.xwray.groupie.kotlinandroidextensions.Item

class VoiceControlFragment : StaticRecyclerFragment() {
    /**
     * The white status bar is applied in onStart, so it is set again each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        whiteStatusBar()
    }

    override fun items(): List<Item> {
        return listOf(
                // go freeski
                TextItem.title(getString(R.string.voice_command_freeski_start_title)),
                TextItem.largeBlueCentered(getString(R.string.voice_command_freeski_start)),
                TextItem.wideSpacing(getString(R.string.voice_command_freeski_start_explanation)),

                // repeat tip
                TextItem.title(getString(R.string.voice_command_repeat_tip_title)),
                TextItem.largeBlueCentered(getString(R.string.voice_command_repeat_tip)),
                TextItem.wideSpacing(getString(R.string.voice_command_repeat_tip_explanation)).inset(bottom = Dimensions.dp24),

                // security info
                InfoItemBlue(null, getString(R.string.voice_control_security_info), false)
        )
    }
}
