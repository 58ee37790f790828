/*
 * Holds a typed value in item alongside a right-side selectable list row.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData

class LeaderboardSearchItem<T>(val item: T, data: SelectableItemData) : SelectableItemRight(data)
