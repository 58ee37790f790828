/*
 * Edits a new user's profile through its picker dialogs, list screens and photo flow. It checks
 * that the engine keeps each edit and that reopening the profile shows the edits again. Each test
 * assigns main before calling any helper, since pick, openProfile and openMyInfo all read it.
 * waitForSaved polls the active user's boot room until a predicate holds. The photo test plays
 * both the gallery and the crop screen itself, feeding their results back into the main activity.
 */
package com.talmetro.carv.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.rust.App
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.main.profile.tabs.myinfo.SkiGoalsFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.history.SkiQualificationsFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class ProfileTest : ScreenTest() {
    /**
     * lateinit because each test assigns it right after launch; a helper run before that throws.
     */
    private lateinit var main: MainActivity

    /** Sets the picker dialog shown under [tag] to [value] (of its [picker]) and confirms it. */
    private fun pick(tag: String, value: Int, picker: Int = R.id.picker1_1) {
        // The value is set directly on the NumberPicker, with no scrolling, and the positive
        // button then commits whatever the picker holds.
        val dialog = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        dialog.findViewById<NumberPicker>(picker).value = value
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun openProfile() {
        tap(main.findViewById(R.id.textview_welcome))
        assertEquals(R.id.nav_profile, main.destination())
        val tabs = main.findViewById<TabLayout>(R.id.profileTabs)!!
        // no Ski:IQ tab: that one is for members
        assertEquals(listOf("Me", "Stats", "My info"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    private fun openMyInfo() {
        main.findViewById<TabLayout>(R.id.profileTabs)!!.getTabAt(2)!!.select()
        idle()
    }

    @Test
    fun `profile edits are saved and shown again`() {
        signUp()
        main = launch(MainActivity::class.java)
        openProfile()
        main.findViewById<TabLayout>(R.id.profileTabs)!!.getTabAt(1)!!.select() // Stats: the engine has none yet
        idle()
        openMyInfo()

        main.tap("Year of Birth")
        pick("YearOfBirth", 1985)
        main.tap("Sex")
        // Index 0 of this picker is saved as FEMALE, as the room check below confirms.
        pick("Sex", 0)
        main.tap("Height")
        // Value 179 on the first measurement picker is the entry for 180, as the saved 180.0 below
        // shows.
        pick("HeightPicker", 180 - 1, R.id.measurementPicker2_1)

        main.tap("Skiing goals")
        assertEquals(R.id.skiGoalsFragment, main.destination())
        // Taps the last goal by its label; the map's value for that label is what the engine must
        // save.
        val goal = SkiGoalsFragment.goals.keys.last()
        main.tap(goal)
        main.back()

        main.tap("Skiing history")
        main.tap("Skill level")
        main.tap("I\u2019m confidently parallel skiing on multiple slope types")
        main.back()
        main.tap("Preferred runs")
        main.tap("Advanced \u2013 comfortable on Black runs (or Black / Double Black Diamond trails)")
        main.back()
        main.tap("Qualifications")
        // Taps the second qualification; the check below expects exactly one to be kept.
        main.tap(SkiQualificationsFragment.qualifications.keys.elementAt(1))
        main.back()
        main.back()

        main.tap("Skis")
        main.tap("Length")
        // The ski length picker is also tagged "YearOfPurchase", and the value 170 is saved
        // unchanged as the ski length.
        pick("YearOfPurchase", 170)
        main.back()
        main.tap("Boots")
        main.tap("Mondopoint")
        // Focus is moved to the message view first, and the pick that follows must still take
        // effect.
        assertTrue(dialog.findViewById<View>(R.id.picker2_message).requestFocusFromTouch()) // as a screen reader moves focus
        // Mondopoint 26 on this picker is kept as 260, which the waitForSaved predicate below
        // looks for.
        pick("YearOfPurchase", 26, R.id.picker2_1)
        main.back()

        // kept by the engine
        val room = waitForSaved { it.boots.firstOrNull()?.mondopoint == 260 }
        assertEquals(1985, room.skier!!.yearOfBirth)
        assertEquals(SkierInfo.Sex.FEMALE, room.skier!!.sex)
        assertEquals(180.0, room.skier!!.height!!.value, 0.01)
        assertEquals(listOf(SkiGoalsFragment.goals[goal]), room.skier!!.skiingGoals)
        assertEquals(SkierInfo.SkillLevel.PARALLEL, room.skier!!.skillLevel)
        assertEquals(SkierInfo.PreferredRuns.ADVANCED, room.skier!!.preferredRuns)
        assertEquals(1, room.skier!!.skierQualifications.size)
        assertEquals(170, room.skis.first().skiLength)

        // and shown again when the profile is opened anew
        main.back()
        assertEquals(R.id.nav_home, main.destination())
        openProfile()
        openMyInfo()
        listOf("1985", "Female", "1").forEach { assertTrue("\"$it\" shown", main.shows(it)) }
        main.tap("Skis")
        assertTrue(main.shows("170"))
    }

    @Test
    fun `with feet and inches and no height kept, the height picker opens at 5 ft 6 in`() {
        signUp()
        koin<AppPreferences>().heightUnit = HeightUnit.ftAndIn
        main = launch(MainActivity::class.java)
        openProfile()
        openMyInfo()
        main.tap("Height")
        // Index 4 of 1..9 is 5 ft and index 6 of 0..11 is 6 in, the starting point when no height
        // is kept.
        val dialog = (main.supportFragmentManager.findFragmentByTag("HeightPicker") as DialogFragment).dialog as AlertDialog
        // indices into 1..9 ft and 0..11 in
        assertEquals(listOf(4, 6), listOf(R.id.measurementPicker2_1, R.id.measurementPicker2_2).map { dialog.findViewById<NumberPicker>(it).value })
    }

    @Test
    fun `a chosen photo is cropped, uploaded and shown`() {
        signUp()
        main = launch(MainActivity::class.java)
        openProfile()
        tap(main.findViewById(R.id.imageview_profile_picture))
        dialog.tap("Choose existing")
        // The pick intent is taken from the shadow; nothing answers it until receiveResult below.
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)

        // the gallery hands back an image, which the app sends to uCrop
        val image = File(main.cacheDir, "picked.png").apply {
            // An 80 by 60 image is not square, so the square output checked below shows that the
            // crop really ran.
            outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idle()
        val crop = shadowOf(main).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)

        // uCrop crops it to a square (its done button) and hands the cropped file back
        val ucrop = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // The crop view must become fully opaque, taken here as the image having loaded, before
        // the crop menu item is clicked.
        waitFor("the image in uCrop") { ucrop.findViewById<View>(com.yalantis.ucrop.R.id.ucrop).alpha == 1f }
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        waitFor("the crop") { ucrop.isFinishing }
        val result = shadowOf(ucrop).resultIntent
        // Passing uCrop's result code and intent to the main activity plays the return from the
        // crop screen.
        shadowOf(main).receiveResult(crop, shadowOf(ucrop).resultCode, result)
        // The cropped file's path comes from uCrop's own result intent, and its decoded width must
        // equal its height.
        val cropped = File(UCrop.getOutput(result)!!.path!!)
        val side = BitmapFactory.decodeFile(cropped.path).run { assertEquals(width, height); width }

        // the engine keeps the uploaded photo, and the profile shows it
        var url = ""
        // The lambda stores url as a side effect, so the value that ended the wait can be used
        // afterwards.
        waitFor("the photo to be saved") { url = koin<App>().activeUser()!!.profile().user!!.photoUrl; url.isNotEmpty() }
        // The saved URL is a file path here, and that file's bytes must match the cropped file
        // exactly.
        assertTrue(cropped.readBytes().contentEquals(File(Uri.parse(url).path!!).readBytes()))
        val photo = main.findViewById<ImageView>(R.id.imageview_profile_picture)!!
        waitFor("the photo in the header") { ((photo.drawable as? BitmapDrawable)?.bitmap?.width) == side }
    }

    /**
     * The first read only gives room a value before the wait; each poll replaces it, and the
     * snapshot that satisfied done is returned.
     */
    private fun waitForSaved(done: (BootRoom) -> Boolean): BootRoom {
        var room = koin<App>().activeUser()!!.bootRoom()
        waitFor("the boot room to be saved") { room = koin<App>().activeUser()!!.bootRoom(); done(room) }
        return room
    }
}
