/*
 * Shows a leaderboard's rows as a Groupie group and builds a fresh entry item for each position on
 * request. When clickable, each item's click dispatches an event to view that row's run details.
 */
package com.talmetro.carv.ui.main.leaderboard

import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.rust.Leaderboard
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item

class LeaderboardEntryGroup(
  val leaderboard: Leaderboard, val clickable: Boolean
) : Group {

  /**
   * Row count is narrowed from Long to Int.
   */
  override fun getItemCount(): Int = leaderboard.rows().toInt()

  override fun getItem(position: Int): LeaderboardEntryItem {
    val user = leaderboard.itemFor(position.toLong())
    return if (clickable) {
      LeaderboardEntryItem(user, clickable) {
        Dispatcher.dispatch(
          LeaderboardEvents.ViewLeaderboardEntryRunDetails(
            position, leaderboard, user
          )
        )
      }
    } else {
      LeaderboardEntryItem(user, clickable)
    }
  }

  /**
   * The cast throws ClassCastException for any item that is not a LeaderboardEntryItem.
   */
  override fun getPosition(item: Item<*>): Int =
    leaderboard.rowFor((item as LeaderboardEntryItem).user).toInt()

  /**
   * Since no observer is kept, this group never sends change notifications.
   */
  override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
    // Observers are not kept.
  }

  override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
    // Observers are not kept.
  }

}
