/*
 * Builds the list rows for a run's scores, with one row each for balance, edging, pressure and
 * rotary in that order. Any metric that is null is skipped, so a berp where all four are null
 * yields an empty list. Tapping a row dispatches the matching UiEvent.Berp event to the store,
 * carrying the whole berp.
 */
package com.talmetro.carv.ui.components.berp

import androidx.fragment.app.FragmentManager
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.ui.UiEvent
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.info.DisabledRotaryInfoFragment
import com.talmetro.carv.ui.main.activity.runview.list.DisabledRunBerpItem
import com.talmetro.carv.ui.main.activity.runview.list.RunBerpItem
import com.talmetro.carv.utils.DummyData
import com.xwray.groupie.kotlinandroidextensions.Item

fun berpSection(
  store: AppStore,
  berp: Berp,
  childFragmentManager: FragmentManager,
  devMode: Boolean = false
): List<Item> {

  val items: MutableList<Item> = mutableListOf()

  // A long press always returns true to consume the event, and only in devMode does it also
  // dispatch the event with DummyData.berpFake.
  berp.balance?.let {
    items.add(RunBerpItem(it)
      .clicks { store.dispatch(UiEvent.Berp.BalanceTapped(berp)) }
      .longClicks {
        if (devMode) {
          store.dispatch(UiEvent.Berp.BalanceTapped(DummyData.berpFake))
        }
        true
      }
      .withDivider())
  }
  berp.edging?.let {
    items.add(RunBerpItem(it)
      .clicks { store.dispatch(UiEvent.Berp.EdgingTapped(berp)) }
      .longClicks {
        if (devMode) {
          store.dispatch(UiEvent.Berp.EdgingTapped(DummyData.berpFake))
        }
        true
      }
      .withDivider())
  }

  berp.pressure?.let {
    items.add(RunBerpItem(it)
      .clicks { store.dispatch(UiEvent.Berp.PressureTapped(berp)) }
      .longClicks {
        if (devMode) {
          store.dispatch(UiEvent.Berp.PressureTapped(DummyData.berpFake))
        }
        true
      }
      .withDivider())
  }

  // When advancedCarving is set, rotary gets a disabled row with no divider and no long-press
  // handler; tapping it shows DisabledRotaryInfoFragment on the child fragment manager.
  berp.rotary?.let { rotary ->
    if (rotary.advancedCarving) {
      items.add(DisabledRunBerpItem(rotary)
        .clicks {
          val fragment = DisabledRotaryInfoFragment()
          fragment.show(
            childFragmentManager,
            "InfoDisabledRotaryFragment"
          )
        })
    } else {
      items.add(RunBerpItem(rotary)
        .clicks { store.dispatch(UiEvent.Berp.RotaryTapped(berp)) }
        .longClicks {
          if (devMode) {
            store.dispatch(UiEvent.Berp.RotaryTapped(DummyData.berpFake))
          }
          true
        }
        .withDivider())
    }
  }

  return items
}
