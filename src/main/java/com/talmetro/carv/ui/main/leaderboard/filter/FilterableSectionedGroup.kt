/*
 * Adapts a sectioned Manager to a Groupie nested group. Each section becomes a SearchSection that
 * wraps a SectionGroup. That SectionGroup builds its items through itemFrom on demand. Counts and
 * items are read from the manager on every call, and observer registration does nothing, so no
 * change notifications come from here.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import com.talmetro.carv.proto.ui.Index
import com.talmetro.carv.ui.main.leaderboard.filter.item.SearchSection
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.NestedGroup
import com.xwray.groupie.kotlinandroidextensions.Item

class FilterableSectionedGroup<T : Any>(val manager: Manager<T>, val itemFrom: (T) -> Item) : NestedGroup() {

  // Sum of the row counts of every section
  override fun getItemCount(): Int = (0 until manager.sections().toLong()).map(manager::rows).sum().toInt()

  /**
   * Assumes the group is a SectionGroup and uses its section number as the position.
   */
  override fun getPosition(group: Group): Int =
      (group as SectionGroup<*>).section.toInt()

  /**
   * Creates a new section with no header on every call.
   */
  override fun getGroup(position: Int): SearchSection =
      SearchSection(null, listOf(SectionGroup(manager, position.toLong())))

  override fun getGroupCount(): Int =
      manager.sections().toInt()

  inner class SectionGroup<I : T>(val manager: Manager<I>, val section: Long) : Group {

    override fun getItemCount(): Int =
        manager.rows(section).toInt()

    override fun getItem(position: Int): Item =
        itemFrom(manager.itemFor(Index(section, position.toLong())))

    override fun getPosition(item: com.xwray.groupie.Item<*>): Int =
        manager.indexFor((item as LeaderboardSearchItem<@UnsafeVariance I>).item)?.row?.toInt() ?: -1

    // Observers are ignored, so redraws depend on whoever owns the adapter.
    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) = Unit

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) = Unit

  }

}
