/*
 * Shows the text-to-speech voices as a bottom sheet driven by the speech part of the store.
 * items() branches on ttsState. An uninitialised engine is asked to start and shows a spinner, a
 * starting engine shows a spinner, and a ready engine shows a warning, or an info row followed by
 * one selectable row per voice. Picking a voice dispatches SelectVoice, and the tick comes from
 * comparing state.voice with each voice's name. Every warning and info row opens the system
 * text-to-speech settings.
 */
package com.talmetro.carv.ui.main.more.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.talmetro.carv.R
import com.talmetro.carv.redux.speech.SpeechEvents
import com.talmetro.carv.redux.speech.SpeechState
import com.talmetro.carv.redux.speech.TTSState
import com.talmetro.carv.ui.components.list.item.InfoItemBlue
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.SpinnerItem
import com.talmetro.carv.ui.components.list.item.WarningItem
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.dialog.BottomSheetWithRecycler
import com.xwray.groupie.kotlinandroidextensions.Item

import io.reactivex.Observable

class VoiceSelectorSheet : BottomSheetWithRecycler<SpeechState>("Speech Selector") {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title view is looked up after super.onViewCreated and filled from a string resource.
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.voice_of_carv)
    }

    override fun state(): Observable<SpeechState> = store.updates.map { it.speechState }

    override fun items(state: SpeechState): List<Item> {

        return when(state.ttsState){
            // Because the dispatch happens inside items(), every emission that is still
            // UnInitialised dispatches InitialiseSpeechEngine again, until the state moves on.
            TTSState.UnInitialised -> {
                store.dispatch(SpeechEvents.InitialiseSpeechEngine)
                listOf(SpinnerItem())
            }

            TTSState.Initialising -> listOf(SpinnerItem())

            is TTSState.Initialised -> {
                // The index comes from the order of availableVoices, so the third voice is titled
                // "Voice 2 - …". The label shows the locale's country and a quality string, not
                // the voice name.
                val voiceItems = state.ttsState.availableVoices.mapIndexed { i, voice ->
                    SelectableItemRight(
                            data = SelectableItemData(
                                    title = "Voice $i - ${voice.locale.displayCountry} - ${voice.quality.toVoiceQualityString()} quality",
                                    selected = state.voice == voice.name
                            )
                    ).clicks {
                        store.dispatch(SpeechEvents.SelectVoice(voice))
                    }
                }

                when {
                    // The unsupported-engine check comes first. An unsupported engine shows only
                    // this warning even when it has voices, and the voice rows built above are
                    // dropped.
                    !state.ttsState.currentEngineIsSupported ->
                        listOf(
                                WarningItem(
                                        title = "Text-to-Speech engine unsupported",
                                        subtitle = "Your currently selected Text-to-Speech engine is not supported by Carv. Please use Google or Samsung Text-to-Speech Engine."
                                ).clicks { goToTtsSettings() }
                        )
                    // This is reached only with a supported engine. An empty list shows one
                    // warning and no voice rows.
                    voiceItems.isEmpty() ->
                        listOf(
                                WarningItem(
                                        title = "No voices installed",
                                        subtitle = "Your currently selected Text-to-Speech engine has no voices available. Please install some via your device settings."
                                ).clicks { goToTtsSettings() }
                        )

                    else -> listOf(InfoItemBlue(
                            titleString = "Change speech settings",
                            subtitleString = "You can download more voices, and change speech settings like speed, pitch and intonation in your device's Text-to-Speech settings."
                    ).clicks { goToTtsSettings() }
                    ) + voiceItems
                }
            }
        }
    }

    /**
     * The same settings screen serves all three rows: the unsupported engine, no voices, and the
     * general info row.
     */
    private fun goToTtsSettings() {
        val intent = Intent().apply {
            // The action string names the system text-to-speech settings screen.
            // FLAG_ACTIVITY_NEW_TASK launches it as a separate task from the app's own activity.
            action = "com.android.settings.TTS_SETTINGS"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        requireContext().startActivity(intent)
    }
}
