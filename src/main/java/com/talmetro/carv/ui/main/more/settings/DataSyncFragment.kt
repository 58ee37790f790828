/*
 * Data syncing settings screen with two radio rows, mobile and wifi or wifi only, followed by
 * explanatory text. The list is rebuilt from the settings state on each store update. Selecting a
 * row dispatches SetPref for the uploadOnWifiOnly key, and the radios are checked from
 * state.wifiOnly.
 */
package com.talmetro.carv.ui.main.more.settings

import android.os.Bundle
import android.view.View
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.redux.settings.SettingsState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.RadioItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.greyBg
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable

class DataSyncFragment : DynamicRecyclerFragment<SettingsState>(
  Analytics.screenName(Screen.DATA_SYNCING_SETTINGS),
  RecyclerViewConfig(
    fullHeight = true,
    hasVerticalGap = true
  )
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recyclerView.greyBg()
  }

  override fun state(): Observable<SettingsState> = store.updates.map { it.settingsState }

  /**
   * The two rows read opposite sides of wifiOnly, so exactly one of them is shown as checked.
   */
  override fun items(state: SettingsState): List<Item> = listOf(
      RadioItem(
        "Mobile & wifi",
        !state.wifiOnly) {
          // A false value is ignored, so only selecting a row writes the pref.
          if (it) store.dispatch(SettingsEvents.SetPref("uploadOnWifiOnly", false))
        }
        .withDivider(),
      RadioItem(
        "Wifi only",
        state.wifiOnly) {
          if (it) store.dispatch(SettingsEvents.SetPref("uploadOnWifiOnly", true))
        }
        .withDivider(),
      TextItem.bodyText(requireContext().getString(R.string.data_sync))
  )

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
