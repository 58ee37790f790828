/*
 * Shows a horizontal strip of drill grades inside a single list row, and rebuilds the strip's
 * cards each time the store emits a training state. Each grade becomes a locked or unlocked card,
 * depending on its locked flag and the unlock-all override. The unlocked card equal to the
 * selected training level is highlighted and scrolled into view, and tapping it dispatches a
 * SelectLevel event. bind wires the inner RecyclerView to this row's adapter and decoration, and
 * unbind detaches them again.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.RxItem
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.recyclerview.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

class DrillLevelList(
  val grades: List<DrillInfo>,
  val unlockAllDrills: Boolean,
) : RxItem(), KoinComponent {

  /**
   * This instance is kept so that unbind removes the same decoration object that bind added.
   */
  private val decor = OptInItemInset()
  /**
   * One adapter per row instance; it is reused across binds and fed new card lists through update.
   */
  private val gradeAdapter = GroupAdapter<GroupieViewHolder>()

  // The store lives in the logged-in user session scope.
  val store: AppStore by lazy {
    getKoin().getOrCreateScope("userSession", named("session")).get(AppStore::class)
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)
    viewHolder.itemView.recyclerView.apply {
      layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
      adapter = gradeAdapter
      // Disabling the animator lets a selection change swap cards without running item animations.
      itemAnimator = null
      addItemDecoration(decor)
    }

    // When there are no grades, the row never subscribes to the store and the strip stays empty.
    if (grades.isNotEmpty()) {
      // The dp8 dimension is resolved to pixels once per bind and used as the left gap of every
      // card.
      val inset = viewHolder.itemView.recyclerView.resources.getDimensionPixelOffset(R.dimen.dp8)
      store.updates.map { it.trainingState }.connect(this) { state ->
        val gradeItems = grades.mapIndexed { index, grade ->
          if (grade.locked && !unlockAllDrills) {
            GradeItemLocked(grade).inset(left = inset)
          } else {
            // The whole DrillInfo is compared with the state's selected level.
            val isSelected = grade == state.selectedTrainingLevel
            if (isSelected) {
              // This runs on every state emission, so a selected grade at index 3 scrolls to
              // position 3 each time.
              viewHolder.itemView.recyclerView.scrollToPosition(index)
            }
            // An unlocked grade must carry a drill, because a null drill throws here.
            GradeItemUnlocked(grade.drill!!, grade.info?.best, isSelected).clicks { Dispatcher.dispatch(TrainingEvents.SelectLevel(grade)) }
              .inset(left = inset)
          }.also { item ->
            if (grades.lastIndex == index) {
              // Only the last card also gets a right gap: with 4 grades, index 3 gets both sides
              // and indices 0 to 2 get only the left.
              item.inset(left = inset, right = inset)
            }
          }
        }
        // The adapter diffs the new list against the old one using each card's isSameAs and
        // hasSameContentAs.
        gradeAdapter.update(gradeItems)
      }
    }
  }

  override fun unbind(viewHolder: GroupieViewHolder) {
    super.unbind(viewHolder)
    viewHolder.itemView.recyclerView.apply {
      adapter = null
      removeItemDecoration(decor)
    }
  }

  override fun getLayout() = R.layout.recyclerview

  /**
   * Any two DrillLevelList rows count as the same item; they are rebound only when grades or the
   * unlock-all flag differ.
   */
  override fun isSameAs(other: com.xwray.groupie.Item<*>) = other is DrillLevelList
  override fun hasSameContentAs(other: com.xwray.groupie.Item<*>) = other is DrillLevelList && other.grades == grades && other.unlockAllDrills == unlockAllDrills
}
