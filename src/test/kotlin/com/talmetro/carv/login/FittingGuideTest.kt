package com.talmetro.carv.login

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.setup.instructions.InstructionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class FittingGuideTest : AppTest() {
    private fun AppCompatActivity.guide(): InstructionsFragment? =
        screens().filterIsInstance<InstructionsFragment>().singleOrNull()

    /**
     * Job 6 from the landing sheet's "Quick setup": each of the engine's steps shows its title, text and video, Next
     * goes on; Skip closes the guide.
     */
    @Test
    fun guideFromLandingShowsTheEnginesStepsAndSkipCloses() {
        val activity = launch(LoginActivity::class.java)
        activity.window.decorView.clickText(activity.getString(R.string.fitting_instructions))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.quickSetupButton))
        assertEquals(R.id.nav_instructionsFragment, activity.loginDestination())

        val sheet = activity.guide()!!.requireView()
        App.fittingGuideSteps().steps.forEachIndexed { index, step ->
            if (index > 0) tap(sheet.findViewById<View>(R.id.button_forward))
            assertEquals(activity.getString(R.string.fitting_instructions_title, index + 1),
                sheet.findViewById<TextView>(R.id.textview_title).text.toString())
            assertNotNull(sheet.findText(step.title))
            if (step.video != null) assertNotNull(sheet.findViewById<PlayerView>(R.id.video_instructions).player)
        }
        sheet.clickText("Skip")
        assertNull(activity.guide())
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
