/*
 * Exercises recording from GPS fixes through to every place the results show. Fixes either go
 * straight into the engine's recorder through newGpsWith, or through Robolectric's shadow
 * LocationManager into the running app. The results are then read back from the live figures, the
 * day list, a run's map, the leaderboard screen and the engine's own leaderboard manager. The leg
 * helper builds the fix lists at one thousandth of a degree of latitude, about 111.19 m, per step,
 * so expected distances and descents follow from the step counts. The first test registers a
 * second skier before signUp, so the board has someone to rank against. The second test registers
 * four skiers in turn, and the last one registered stays the active user when the board and runs
 * are read.
 */
package com.talmetro.carv.ski

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.R
import com.talmetro.carv.home.openDayFromHome
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.Lift
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.Run
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.net.AgeRange
import com.talmetro.carv.proto.net.GetRunReq
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.proto.net.Run as NetRun
import com.talmetro.carv.proto.net.UserCreateReq
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.Normal
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.simulator.RxSimulator
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.main.activity.runview.types.RunFragment
import com.talmetro.carv.utils.Result
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

class RecordingTest : ScreenTest() {
    /** [steps] fixes after one at [north] thousandths of a degree (111.19 m) and [altitude]: each 111.19 m on (back
     * when [steps] < 0) and [climb] metres up. */
    private fun leg(north: Int, altitude: Double, steps: Int, climb: Double, speed: Float) = (1..Math.abs(steps)).map {
        // The index runs from 1, so the starting fix itself is not included. leg(0, 2000.0, 5,
        // -30.0, 15f) gives latitudes 45.001 to 45.005 and altitudes 1970 to 1850. leg(5, 1850.0,
        // -5, 30.0, 4f) walks back from 45.004 to 45.000 while climbing from 1880 to 2000.
        Triple(45.0 + (north + it * Integer.signum(steps)) * 0.001, altitude + climb * it, speed)
    }

    @Test
    fun `free ski without sensors, GPS fixes down a slope, up a lift and down again give live figures, runs, the day, a run's path, a rank and another skier's run`() {
        val app = RuntimeEnvironment.getApplication()
        // Another skier's day, recorded through the engine: one run of 15 fixes down, 1668 m and 450 m of descent.
        koin<App>().register(UserCreateReq(UUID.randomUUID().toString(), "alex@example.com", "Alex", "Racer", "powder123"))
        // register makes the new skier the active user, so this recording belongs to that skier
        // and not to the user signed up below.
        koin<App>().activeUser()!!.record().run {
            val engine = start()
            // Time in seconds; each fix below is stamped 10 s after the one before.
            val now = System.currentTimeMillis() / 1000.0
            (listOf(Triple(45.0, 2500.0, 10f)) + leg(0, 2500.0, 15, -30.0, 10f)).forEachIndexed { i, (lat, alt, speed) ->
                engine.newGpsWith(now + i * 10, lat, 6.9, alt, speed, 0f, 5f, 5f)
            }
            stop()
        }

        // The host lets the app use its location (GPS).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.button_start))
        waitFor("no-sensors dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val noSensors = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is checked before declining, to make sure this AlertDialog is the no-sensors
        // confirmation.
        assertEquals(main.getString(R.string.confirm_recording_without_sensors),
            noSensors.findViewById<TextView>(android.R.id.message)!!.text.toString())
        noSensors.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("recording") { main.findViewById<View>(R.id.button_stop).visibility == View.VISIBLE }
        // The screen's info action explains the mode: for free skiing, Ski:IQ.
        main.invalidateOptionsMenu()
        idle()
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(main).optionsMenu.findItem(R.id.action_info)!!)
        idle()
        (main.screen().childFragmentManager.findFragmentByTag("Ski IQ Info") as DialogFragment).dismiss()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // While recording, a notification with this text is posted on a channel that is not turned
        // off; after Stop, no notification may remain.
        assertTrue(notifications.allNotifications.any { it.extras.getCharSequence("android.text") == "Recording a session" })
        assertTrue(app.getSystemService(NotificationManager::class.java).getNotificationChannel("SESSION_RECORDER").importance != NotificationManager.IMPORTANCE_NONE)

        // The host's GPS reaches the fused location client, every 2 s of its clock.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // The test waits for the app to ask for GPS fixes, so that no simulated fix is sent before
        // anything listens for it.
        waitFor("the app to ask for fixes") { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Elapsed realtime advances 2 s per fix, so consecutive fixes are spaced in monotonic time
        // as a receiver would report them.
        var clock = 0L
        fun feed(fixes: List<Triple<Double, Double, Float>>) = fixes.forEach { (lat, alt, speed) ->
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 6.9; altitude = alt; this.speed = speed; accuracy = 5f
                time = System.currentTimeMillis(); clock += 2_000_000_000L; elapsedRealtimeNanos = clock
            })
            // Idling after each fix lets the app handle it before the next one arrives.
            idle()
        }
        // The left cell of the live figures, whose value is taken as the distance.
        val distance = main.findViewById<View>(R.id.leftCell).findViewById<TextView>(R.id.valueView)
        waitFor("live figures") { distance.text.isNotEmpty() }
        // Kept so that the first change can be detected once the descent is fed.
        val before = distance.text.toString()
        // Down 150 m, up 150 m on a lift, down 150 m again: two runs of 556 m and a lift.
        feed(listOf(Triple(45.0, 2000.0, 15f)) + leg(0, 2000.0, 5, -30.0, 15f))
        waitFor("the live distance") { distance.text.toString() != before }
        // A positive width shows the cell is laid out, not only filled with text.
        assertTrue(distance.width > 0)
        // Five steps back north to 45.000, climbing to 2000 m at 4 m/s, make the lift. Five more
        // steps down to 1850 m at 12 m/s make the second run.
        feed(leg(5, 1850.0, -5, 30.0, 4f) + leg(0, 2000.0, 5, -30.0, 12f))

        // The day so far lists the session's runs and lift.
        tap(main.findViewById(R.id.button_view_day))
        assertEquals(R.id.nav_ski_todays_activity, main.destination())
        // Once the second run shows, the first run and the lift are checked without another wait.
        waitFor("today's runs") { main.shows("Run 2") }
        assertTrue(main.shows("Run 1") && main.shows("Lift 1"))
        main.back()
        tap(main.findViewById(R.id.button_stop))
        // With runs, Stop goes back to where recording began; the day then shows in Activity.
        waitFor("the recording to stop") { main.destination() == R.id.nav_home }
        // A stopping dialog was shown, and the no-runs message never was, since two runs were
        // detected.
        assertTrue(ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(R.id.md_text_title)?.text?.toString() == main.getString(R.string.stopping) })
        assertTrue(ShadowDialog.getShownDialogs().none {
            it.findViewById<TextView>(R.id.md_text_message)?.text?.toString() == main.getString(R.string.no_runs_detected) })
        // Stopping also removed the recording notification.
        assertTrue(notifications.allNotifications.isEmpty())

        openDayFromHome(main)
        val day = main.findViewById<RecyclerView>(R.id.dayOverviewList)
        waitFor("the day's runs") { main.shows("Run 2") }
        val formatter = koin<Formatter>()
        // Expected strings come from the Formatter the app uses, so units and rounding match what
        // the screen shows.
        fun shown(value: Double, quantity: Metric.Quantity) = formatter.format(Metric(value, quantity)).displayStr
        assertTrue(main.shows("2 runs"))
        // Two runs of five steps each: 10 × 111.19 = 1111.9 m skied, 2 × 150 = 300 m of descent,
        // and a top speed of 15 from the first run's fixes.
        assertTrue(main.shows(shown(10 * 111.19, Metric.Quantity.DISTANCE)))
        assertTrue(main.shows(shown(300.0, Metric.Quantity.HEIGHT)))
        assertTrue(main.shows(shown(15.0, Metric.Quantity.SPEED)))

        // A run opens with its path on the map.
        tap(row(day, "Run 1"))
        assertEquals(R.id.nav_tabbedRunsFragment, main.destination())
        // The tabbed runs screen may hold several RunFragments; the resumed one is the run being
        // shown.
        val run = main.screen().childFragmentManager.fragments.single { it is RunFragment && it.isResumed }
        lateinit var map: MapView
        // findView returns a MapView from the run's view tree; the lateinit is assigned inside the
        // predicate.
        waitFor("the run's map") { run.requireView().findView { it is MapView }?.let { map = it as MapView } != null }
        idle()
        // The map is drawn into a bitmap so its pixels can be searched; any pixel exactly in
        // blue06, the run path's colour, passes.
        val picture = Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888).also { map.draw(Canvas(it)) }
        val runBlue = main.getColor(R.color.blue06)
        assertTrue((0 until picture.width).any { x -> (0 until picture.height).any { y -> picture.getPixel(x, y) == runBlue } })

        // The leaderboard by distance skied: Alex first, the user second.
        tap(main.findViewById(R.id.nav_leaderboard))
        tap(main.findViewById(R.id.leaderboardPicker))
        // The picker opens a list of metrics in a dialog, and the distance skied row is picked by
        // its label.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), main.getString(R.string.leaderboard_metric_distanceskied)))
        waitFor("Alex on the board") { main.shows("Alex Racer") }
        // Climbs from the name's TextView through its parents to the first view holding a rank,
        // which is the entry's row; as? ends the sequence when a parent is not a View.
        val alex = generateSequence(main.window.decorView.findText("Alex Racer")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.leaderboardEntryRank) != null }
        // The other skier leads with 15 × 111.19 ≈ 1668 m against the user's 1111.9 m, so the user
        // ranks second.
        assertEquals("1", alex.findViewById<TextView>(R.id.leaderboardEntryRank).text.toString())
        assertEquals(shown(15 * 111.19, Metric.Quantity.DISTANCE), alex.findViewById<TextView>(R.id.leaderboardEntryStat).text.toString())
        val own = main.findViewById<View>(R.id.userLeaderboardEntry)
        // The user's own entry fills in later, so the test waits for the name given at signUp.
        waitFor("the user's own rank") { own.findViewById<TextView>(R.id.leaderboardEntryName).text.toString() == "Sam Skier" }
        assertEquals("2", own.findViewById<TextView>(R.id.leaderboardEntryRank).text.toString())

        // Entries open by max speed, which tester mode (debug settings) lists: as a member (the test's own call), the
        // user taps Alex's and sees his run.
        main.unlockDevTools()
        main.flip("Tester mode")
        waitFor("tester mode") { koin<AppPreferences>().testerMode }
        Dispatcher.dispatch(ProfileResults.RefreshedCurrentUserMembership(Membership(kind = Membership.Kind.Normal(Normal()))))
        tap(main.findViewById(R.id.nav_leaderboard))
        tap(main.findViewById(R.id.leaderboardPicker))
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), main.getString(R.string.leaderboard_metric_maxspeed)))
        // The other skier's top speed was 10, while the user's own entry would show 15.
        waitFor("Alex by max speed") { main.shows(shown(10.0, Metric.Quantity.SPEED)) }
        main.tap("Alex Racer")
        // The test waits for both the leaderboard detail destination and the Map text before
        // ending.
        waitFor("Alex's run") { main.destination() == R.id.nav_leaderboardDetail && main.shows("Map") }
    }

    @Test
    fun `a climb or drop under 10 m splits no run or lift, the board ranks visible skiers of the age asked and opens their runs, simulated skiing replays a session`() {
        // One shared start time, so every skier's session falls within the past day that the board
        // filters to.
        val now = System.currentTimeMillis() / 1000.0
        /** A skier (born in [born], if given) who records the fixes at [altitudes], 111 m apart; the session's id and it. */
        fun skier(name: String, born: Int?, vararg altitudes: Double): Pair<String, Session> {
            // register makes each new skier the active user, so the recording below is theirs, and
            // the last one registered stays active afterwards.
            koin<App>().register(UserCreateReq(UUID.randomUUID().toString(), "$name@example.com", name, "Skier", "powder123"))
            val user = koin<App>().activeUser()!!
            // Only the year of birth is stored in the boot room; with null, no boot room is saved
            // at all.
            born?.let { user.saveBootRoom(BootRoom(skier = SkierInfo(yearOfBirth = it))) }
            return user.record().run {
                val engine = start()
                altitudes.forEachIndexed { i, alt -> engine.newGpsWith(now + 10 * i, 45 + 0.001 * i, 6.9, alt, -1f, 0f, 5f, 5f) }
                stop()
                // The session id is kept for opening the session later, and the engine's session
                // for checking its sections.
                sessionId() to engine.session()
            }
        }
        // Up 4 m (no lift), down with a 3 m rise (one run), up with a 5 m dip (one lift).
        val (id, split) = skier("Ann", 1990, 2000.0, 2004.0, 1990.0, 1960.0, 1963.0, 1930.0, 1900.0, 1915.0, 1950.0, 1945.0, 1990.0)
        // Sections come out as one Run and then one Lift: the 4 m climb from 2000 to 2004 makes no
        // lift, and the 3 m rise from 1960 to 1963 does not split the run.
        assertEquals(listOf(Run::class, Lift::class), split.sections.map { it.sections!!.value!!::class })
        // The rise is left out of the descent: 2004 − 1960 = 44 plus 1963 − 1900 = 63 gives 107 m.
        assertEquals(107.0, (split.sections[0].sections!!.value as Run).metrics!!.descent, 0.01)
        // Ben descends 100 m, Cid 1000 m, and Dot, who has no year of birth, 200 m.
        skier("Ben", 2012, 2000.0, 1900.0)
        val (cid, _) = skier("Cid", 1980, 2000.0, 1000.0)
        koin<App>().activeUser()!!.toggleLeaderboard() // Cid does not show on the board
        skier("Dot", null, 2000.0, 1800.0)

        // The manager of the last skier registered, Dot.
        val manager = koin<App>().activeUser()!!.leaderboard()
        fun board(age: AgeRange?, search: String = ""): List<Pair<String, Long>> {
            // Vertical skied over the past day, for the age range given or none.
            manager.setFilter(LeaderboardReq(LeaderboardMetric.VERTICAL_SKIED, LeaderboardPeriod.PAST_DAY, age))
            val leaderboard = manager.withPeriod(LeaderboardPeriod.PAST_DAY)
            // get fetches the rows, and it must answer OK before they are read.
            assertEquals(Code.OK, leaderboard.get().code)
            // As the search for "ben" below shows, searching narrows the rows but keeps each
            // skier's rank from the full board.
            if (search.isNotEmpty()) leaderboard.search(search)
            return (0 until leaderboard.rows()).map { leaderboard.itemFor(it).let { u -> u.name to u.rank } }
        }
        // Ranked by descent: Dot 200 m, Ann 107 m, Ben 100 m. Cid's 1000 m is absent because Cid
        // toggled off the board.
        assertEquals(listOf("Dot Skier" to 1L, "Ann Skier" to 2L, "Ben Skier" to 3L), board(AgeRange(0, 100)))
        // Within 18 to 60, only Ann remains here, and she ranks first among the skiers left.
        assertEquals(listOf("Ann Skier" to 1L), board(AgeRange(18, 60)))
        assertEquals(listOf("Ben Skier" to 3L), board(null, "ben"))
        // Dot gets the runs of skiers on the board, not Cid's.
        fun opens(session: String) = koin<App>().activeUser()!!.getRun(GetRunReq(NetRun(session))) is Result.Success
        // Ann's session opens, while Cid's does not because Cid is off the board.
        assertEquals(listOf(true, false), listOf(id, cid).map(::opens))

        // The developer tool's simulated skiing replays a kept session's fixes into the recording.
        val replay = koin<App>().activeUser()!!.record()
        val engine = replay.start()
        // Events from Ann's stored session are pushed one by one into a fresh recording;
        // blockingForEach returns before stop is called.
        RxSimulator().events(id, { 0.0 }, false).blockingForEach { engine.newEvent(it.event) }
        replay.stop()
        // The replay must rebuild the same Run and Lift sections and the same 107 m of descent as
        // the original recording.
        assertEquals(split.sections.map { it.sections!!.value!!::class }, engine.session().sections.map { it.sections!!.value!!::class })
        assertEquals(107.0, (engine.session().sections[0].sections!!.value as Run).metrics!!.descent, 0.01)
    }
}
