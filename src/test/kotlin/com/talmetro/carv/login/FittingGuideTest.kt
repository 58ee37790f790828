package com.talmetro.carv.login

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.main.video_player.PortraitFullScreenVideoFragment
import com.talmetro.carv.ui.setup.instructions.InstructionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class FittingGuideTest : AppTest() {
    private fun AppCompatActivity.guide(): InstructionsFragment? =
        screens().filterIsInstance<InstructionsFragment>().singleOrNull()

    /**
     * Job 6 from the landing sheet's "Quick setup": each of the engine's steps shows its title, text and video, Next
     * goes on and Back goes back; Next on the last step is Done, which closes the guide.
     */
    @Test
    fun guideFromLandingShowsTheEnginesStepsAndDoneCloses() {
        val activity = launch(LoginActivity::class.java)
        activity.window.decorView.clickText(activity.getString(R.string.fitting_instructions))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.quickSetupButton))
        assertEquals(R.id.nav_instructionsFragment, activity.loginDestination())

        val sheet = activity.guide()!!.requireView()
        val steps = App.fittingGuideSteps().steps
        assertTrue(steps.size > 1)
        fun shows(index: Int) {
            assertEquals(activity.getString(R.string.fitting_instructions_title, index + 1),
                sheet.findViewById<TextView>(R.id.textview_title).text.toString())
            assertNotNull(sheet.findText(steps[index].title))
            assertNotNull(sheet.findText(steps[index].description))
            assertNotNull(sheet.findViewById<PlayerView>(R.id.video_instructions).player)
        }
        steps.indices.forEach { index ->
            if (index > 0) tap(sheet.findViewById<View>(R.id.button_forward))
            shows(index)
        }
        tap(sheet.findViewById<View>(R.id.button_back))
        shows(steps.size - 2)
        tap(sheet.findViewById<View>(R.id.button_forward))
        shows(steps.size - 1)
        // Next on the last step finishes the guide (the store's Done), which closes it.
        tap(sheet.findViewById<View>(R.id.button_forward))
        assertNull(activity.guide())
        assertEquals(R.id.nav_landingFragment, activity.loginDestination())
    }

    /** Job 6's "Watch video" on the landing sheet: the engine's set-up video plays to its end, and Close goes back. */
    @Test
    fun setupVideoFromLandingPlays() {
        val activity = launch(LoginActivity::class.java)
        tap(activity.findViewById(R.id.fittingButton))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.watchVideoButton))
        assertEquals(R.id.nav_fullScreenVideoFragment, activity.loginDestination())
        val video = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment as PortraitFullScreenVideoFragment
        waitFor("played to the end") { video.player.playbackState == Player.STATE_ENDED }
        assertNull(video.player.playerError)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textview_error_description).visibility)
        tap(activity.findViewById(R.id.imageview_close_video))
        assertEquals(R.id.nav_landingFragment, activity.loginDestination())
    }

    /** Job 6 from home's set-up card: Skip goes on to sensor set-up. */
    @Test
    fun guideFromHomeSetupCardSkipsToSensorSetup() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.window.decorView.findView { it.id == R.id.button_setup })
        assertEquals(R.id.nav_instructionsFragment, main.destination())
        main.guide()!!.requireView().clickText("Skip")
        assertEquals(R.id.nav_selectFragment, main.destination())
    }

    /** Job 6 from More: Close closes the guide. */
    @Test
    fun guideFromMoreClosesOnClose() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_more))
        main.window.decorView.clickText(main.getString(R.string.fitting_instructions))
        assertEquals(R.id.nav_instructionsFragment, main.destination())
        main.guide()!!.requireView().clickText("Close")
        assertNull(main.guide())
        assertEquals(R.id.nav_more, main.destination())
    }
}
