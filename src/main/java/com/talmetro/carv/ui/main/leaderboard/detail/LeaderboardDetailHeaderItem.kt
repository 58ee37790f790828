/*
 * Renders the top of a leaderboard detail list for one League.User as a Groupie item. The title
 * shows the user's name and the subtitle shows their metric passed through the injected Formatter.
 * The photo shows the user's avatar, and the back button pops the navigation back stack. The
 * Formatter is resolved through Koin on its first use inside bind.
 */
package com.talmetro.carv.ui.main.leaderboard.detail

import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.view.BackButton
import com.talmetro.carv.ui.main.leaderboard.LeaderboardEntryItem
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeaderboardDetailHeaderItem(val data: HeaderItemData) : Item(), KoinComponent {
    data class HeaderItemData(val user: League.User)

    private val formatter by inject<Formatter>()

    override fun getLayout() = R.layout.item_leaderboard_detail_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.title).text = data.user.name
        view.findViewById<TextView>(R.id.subtitle).let {
            // value is null when the user has no metric; otherwise it is the formatter's
            // displayStr for that metric.
            val value = data.user.metric?.let { formatter.format(it).displayStr}
            it.text = if (data.user.kind == LeaderboardMetric.SKI_IQ)
                value + " Ski:IQ™"
            else
                value
        }
        // with(LeaderboardEntryItem) brings that scope's setAvatarForUser extension into reach, so
        // it can be called on the ImageView here.
        with(LeaderboardEntryItem) {
            view.findViewById<ImageView>(R.id.photo).setAvatarForUser(data.user)
        }
        // findNavController on the item's view finds the NavController that hosts this list, so
        // tapping back leaves the detail screen.
        view.findViewById<BackButton>(R.id.back).setOnSingleClickListener {
            view.findNavController().popBackStack()
        }
    }
}
