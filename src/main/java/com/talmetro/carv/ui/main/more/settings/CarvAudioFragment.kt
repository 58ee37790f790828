/*
 * Audio settings screen whose list is rebuilt from the profile state each time the store emits.
 * Its rows open a voice picker sheet, edit the preferred name in an input dialog, speak a test
 * phrase, and toggle spoken tracker connection warnings. The name and test-speech rows act through
 * store dispatches, while the warnings switch writes straight to prefs.
 */
package com.talmetro.carv.ui.main.more.settings

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.speech.SpeechEvents
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.greyBg
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable

class CarvAudioFragment : DynamicRecyclerFragment<ProfileState>(
  Analytics.screenName(Screen.CARV_AUDIO_SETTINGS),
  RecyclerViewConfig(
    fullHeight = true,
    hasVerticalGap = true,
    hasFixedSize = true
  )
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recyclerView.greyBg()
  }

  override fun state(): Observable<ProfileState> = store.updates
    .map { it.profileState }

  override fun items(state: ProfileState): List<Item> {
    return buildList {
      add(BorderedHorizontalListItem(
        ListItemData("Voice of Carv")
      ).clicks {
        VoiceSelectorSheet().show(childFragmentManager, "Voice selector")
      }
      )

      // The same value fills the row subtitle and the dialog prefill, so the dialog opens on the
      // name the row shows.
      val preferredName = state.preferredNameWithDefault()
      add(BorderedHorizontalListItem(
        ListItemData("Your preferred name", subtitle = preferredName)
      ).clicks {
        MaterialDialog(requireContext()).show {
          title(text = "What should I call you?")
          // allowEmpty lets the user confirm a blank field, in which case an empty string is
          // dispatched as the new name.
          input(prefill = preferredName, allowEmpty = true) { _, charSequence ->
            store.dispatch(ProfileEvents.SetPreferredName(charSequence.toString()))
          }
          positiveButton(R.string.ok)
        }
      }
      )

      add(BorderedHorizontalListItem(
        ListItemData("Speech", subtitle = "Click to test speech")
      ).clicks {
        store.dispatch(SpeechEvents.Speak.SpeakAppFeedback("Hi, lets Carv"))
      }
      )

      // The checked state comes from prefs at the moment items are built, not from ProfileState,
      // so toggling does not itself cause a store emission.
      add(SwitchItem(
        SelectableItemData("Spoken tracker connection warnings",
          prefs.spokenTrackerConnectionWarnings),
        onSwitch = {
          prefs.spokenTrackerConnectionWarnings = it
        })
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
