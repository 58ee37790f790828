/*
 * Changes each settings row in turn and checks that the choice reaches AppPreferences, the engine
 * or the formatter, and shows on screen. A fake speech engine is registered before launch so that
 * the app's TextToSpeech binds to it. speechReady then delivers the init callback that the shadow
 * leaves pending. The steps run in one fixed order, because each one starts from the screen the
 * previous step left.
 */
package com.talmetro.carv.more

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

class SettingsTest : ScreenTest() {
    /** The host's text-to-speech: Google's engine with one English voice. */
    private fun googleSpeech() {
        val app = RuntimeEnvironment.getApplication()
        // Registering the service and its TTS intent filter lets a TextToSpeech lookup resolve the
        // package named below in the secure default-synth setting.
        shadowOf(app.packageManager).addServiceIfNotPresent(ComponentName("com.google.android.tts", "com.google.android.tts.Service"))
        shadowOf(app.packageManager).addIntentFilterForService(
            ComponentName("com.google.android.tts", "com.google.android.tts.Service"), IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.TTS_DEFAULT_SYNTH, "com.google.android.tts")
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        // With exactly one voice, the selector lists a single entry, built from index 0, the UK
        // locale and high quality, which the test taps by that label.
        ShadowTextToSpeech.addVoice(Voice("en-gb-x-a", Locale.UK, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
    }

    /**
     * Instances that have already been given onInit, so that repeated speechReady calls with no
     * new TextToSpeech never initialise the same one twice.
     */
    private val started = mutableSetOf<TextToSpeech>()

    /** The host's engine finishes starting the app's latest TextToSpeech. */
    private fun speechReady() {
        waitFor("text-to-speech") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // add returns false for an instance already seen, so only a newly created engine receives
        // SUCCESS.
        if (started.add(tts)) shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
    }

    /**
     * Reads only the newest TextToSpeech, so once the voice change creates a new instance, text
     * spoken by earlier instances is no longer seen.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun `each settings choice is kept in AppPreferences and takes effect`() {
        googleSpeech()
        signUp()
        val main = launch(MainActivity::class.java)
        val prefs = koin<AppPreferences>()
        tap(main.findViewById(R.id.nav_more))
        // nth = -1 takes the last view showing the text, for when "Settings" appears more than
        // once.
        main.tap(main.getString(R.string.settings), nth = -1)

        main.tap("Units")
        (dialog as MaterialDialog).tap("Imperial")
        // The preference is polled before the formatter is checked, since the tap alone does not
        // guarantee the write has happened.
        waitFor("imperial units kept") { !prefs.useMetricUnits }
        assertFalse(koin<Formatter>().isSi())
        assertTrue(main.shows("Imperial"))

        main.tap("Visible on leaderboard")
        assertEquals(R.id.leaderboardSettingFragment, main.destination())
        assertTrue(main.shows(main.getString(R.string.leaderboard_anonymity_visible)))
        main.flip("Be Anonymous")
        waitFor("anonymity") { main.shows(main.getString(R.string.leaderboard_anonymity_invisible)) }
        assertFalse(koin<App>().activeUser()!!.get().visibleOnLeaderboard)
        main.back()
        assertTrue(main.shows("No"))

        main.tap("Carv audio")
        assertEquals(R.id.carvAudioFragment, main.destination())
        main.tap("Your preferred name")
        val name = dialog as MaterialDialog
        name.getInputField().setText("Skippy")
        name.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        waitFor("the name kept") { prefs.preferredName == "Skippy" }
        assertTrue(main.shows("Skippy"))

        // The engine must be initialised before "Speech" is tapped, or the test phrase is never
        // spoken.
        speechReady()
        main.tap("Speech")
        waitFor("the test phrase") { spoken() == "Hi, lets Carv" }

        main.flip("Spoken tracker connection warnings")
        waitFor("warnings off") { !prefs.spokenTrackerConnectionWarnings }

        main.tap("Voice of Carv")
        // Opening the voice selector creates a fresh TextToSpeech, which is initialised here
        // before the list is used.
        speechReady()
        val sheet = main.screen().childFragmentManager.findFragmentByTag("Voice selector")!!
        tap(sheet.requireView(), "Voice 0 - United Kingdom - high quality")
        waitFor("the new voice") { prefs.voice == "en-gb-x-a" }
        // This greeting's casing differs from the earlier test phrase, so the wait tells apart
        // what the new engine said.
        waitFor("the greeting") { spoken() == "Hi, Lets carv" }
    }
}
