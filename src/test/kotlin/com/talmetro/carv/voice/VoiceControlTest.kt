/*
 * Drives voice control through AssistantActivity deep links, with the host's text-to-speech faked
 * under Robolectric. hostSpeechEngine runs before launch, and the test completes the engine's
 * start itself by calling its init listener with SUCCESS. The phrases list is reached from free
 * ski's detail page. Then the start, repeat tip and stop commands are sent. With no membership,
 * start and stop each speak a membership reply and repeat tip speaks nothing, which gives two
 * spoken texts. Swapping in a progress listener captures the id of the speaking utterance, so the
 * app's own listener can then be told that reply was stopped.
 */
package com.talmetro.carv.voice

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.talmetro.carv.AppTest
import com.talmetro.carv.AssistantActivity
import com.talmetro.carv.R
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

class VoiceControlTest : AppTest() {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The host has an English text-to-speech engine installed and chosen as its default. */
    private fun hostSpeechEngine() {
        // A service that answers the TTS service intent in the default category, named as the
        // default synthesizer in secure settings.
        val engine = ComponentName("com.example.tts", "com.example.tts.SpeechService")
        shadowOf(app.packageManager).addServiceIfNotPresent(engine)
        shadowOf(app.packageManager).addIntentFilterForService(engine,
            IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH, engine.packageName)
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
    }

    /** The assistant opens the app's deep link. */
    private fun say(path: String) =
        Robolectric.buildActivity(AssistantActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("carv://assistant$path")))
            .setup().get().also { idle() }

    @Test
    fun `the phrases are listed, and voice start, stop and repeat tip answer through the host's text-to-speech, which may stop a reply`() {
        hostSpeechEngine()
        signUp()
        val main = launch(MainActivity::class.java)
        // The host's speech service finishes starting.
        waitFor("text-to-speech") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Initialization is reported as successful by hand before any reply is spoken.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        tap(main.findViewById(R.id.headerImage))
        val screen = main.window.decorView
        waitFor("the phrases link") { screen.findText(main.getString(R.string.see_all_phrases)) != null }
        screen.clickText(main.getString(R.string.see_all_phrases))
        assertEquals(R.id.nav_voiceControl, main.destination())
        waitFor("the phrases") { listOf(R.string.voice_command_freeski_start, R.string.voice_command_repeat_tip)
            .all { screen.findText(main.getString(it)) != null } }

        // Voice control is for members; no membership is ever granted here.
        val assistant = say("/start?exerciseType=Skiing")
        // The assistant hands the command on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(assistant).nextStartedActivity.component!!.className)
        waitFor("spoken start reply") { tts.lastSpokenText == app.getString(R.string.start_recording_via_voice_requires_membership) }
        say("/repeat_tip") // nothing is recording, so there is no tip to repeat
        // The host's engine is cut off while speaking the stop reply: it reports onStop, not onDone.
        val appListener = tts.utteranceProgressListener
        var utterance = ""
        // The replacement only records the id of the utterance that starts speaking.
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) { utterance = id }
            override fun onDone(id: String) = Unit
            override fun onError(id: String) = Unit
        })
        say("/stop")
        waitFor("spoken stop reply") { tts.lastSpokenText == app.getString(R.string.stop_recording_via_voice_requires_membership) }
        val store = KoinJavaComponent.getKoin().getScope("userSession").get<AppStore>()
        waitFor("speaking") { utterance.isNotEmpty() && store.currentViewState().speechState.isSpeaking }
        // The interrupted flag is true, as for a reply cut off mid-speech; after idling, the store
        // must no longer report speaking.
        appListener.onStop(utterance, true)
        idle()
        assertFalse(store.currentViewState().speechState.isSpeaking)
        // The start reply and the stop reply; repeat tip spoke nothing.
        assertEquals(2, tts.spokenTextList.size)
    }
}
