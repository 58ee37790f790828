/*
 * Main signed-in screen that ties the bottom navigation and toolbar to the main nav graph and
 * turns AppStore actions into UI, service and update calls. Each lifecycle callback sends a
 * timestamped MainActivityEvents value through the global Dispatcher, so store logic can follow
 * the activity state. onCreate registers power, battery and Bluetooth receivers, reconnects saved
 * sensors and refreshes settings. onStart subscribes to store actions until onStop and then asks
 * the store for pending dialogs. onResume runs a sync until onPause and resumes an in-progress app
 * update. Deep-link and notification intents are handled both in onCreate and in onNewIntent.
 */
package com.talmetro.carv.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.instabug.survey.Surveys
import com.talmetro.carv.R
import com.talmetro.carv.startUrlActivity
import com.talmetro.carv.databinding.ActivityMainBinding
import com.talmetro.carv.device.carv.BlePairingDialogDismisser
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.di.closeKoinSession
import com.talmetro.carv.navigation.handleDeeplinkIntent
import com.talmetro.carv.navigation.handleNotificationIntent
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.logging.logNavigation
import com.talmetro.carv.receivers.Battery
import com.talmetro.carv.receivers.Dozing
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.activity.types.ActivityResults
import com.talmetro.carv.redux.bluetooth.BluetoothStatus
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.dialog.DialogEvents
import com.talmetro.carv.redux.dialog.DialogResults
import com.talmetro.carv.redux.dialog.UpdateDialogType
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.redux.ui.ShowToast
import com.talmetro.carv.redux.ui.UiEvent
import com.talmetro.carv.redux.update.UpdateEvents
import com.talmetro.carv.redux.update.UpdateResults
import com.talmetro.carv.rust.Sync
import com.talmetro.carv.service.BindingActivity
import com.talmetro.carv.service.LocalService
import com.talmetro.carv.sync.SyncWorker
import com.talmetro.carv.ui.dialog.buildAlertMessageNoGps
import com.talmetro.carv.ui.dialog.showLargeAppUpdateDialog
import com.talmetro.carv.ui.dialog.showReminderDialog
import com.talmetro.carv.ui.dialog.showSmallAppUpdateDialog
import com.talmetro.carv.ui.dialog.SkiIqUpdatedDialog
import com.talmetro.carv.ui.main.membership.MembershipActivationBottomSheet
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.bugReportingDialog
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.showMembershipRequiredDialog
import com.talmetro.carv.ui.dialog.session.EndOfSessionDialog
import com.talmetro.carv.ui.util.onScreenPosition
import com.talmetro.carv.ui.util.screenSize
import com.talmetro.carv.ui.util.setColors
import com.talmetro.carv.utils.CustomHandler
import com.talmetro.carv.utils.ReviewResult
import com.talmetro.carv.utils.isDebug
import com.talmetro.carv.utils.requestReview
import com.talmetro.carv.utils.snackbar
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

/**
 * Request code for the system Bluetooth-enable prompt; the action handler passes the literal 1001,
 * which equals this value.
 */
const val REQUEST_ENABLE_BT = 1001

/**
 * Request code for the in-app update flow; both update flows and onActivityResult use the literal
 * 1002, which equals this value.
 */
const val REQUEST_UPDATE_APP = 1002

class MainActivity : BindingActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Store and sync are fetched lazily from the same "userSession" scope id, so both come from
     * one session scope, created on first access if none exists.
     */
    private val store: AppStore by lazy { getKoin().getOrCreateScope("userSession", named("session")).get<AppStore>() }
    private val sync: Sync by lazy { getKoin().getOrCreateScope("userSession", named("session")).get<Sync>() }
    /**
     * Comes from the activity's default Koin scope rather than the session scope, so it does not
     * depend on the user session.
     */
    private val intercom: IntercomDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get<IntercomDelegate>() }

    /**
     * Looked up on each access rather than cached, so it always refers to the nav host in the
     * current layout.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment_main)

    private val dozeListener = Dozing()
    private val batteryListener = Battery()
    private val blePairingDialogDismisser = BlePairingDialogDismisser()

    /**
     * Its looper is the scheduler that each resume's sync subscription runs on, which keeps sync
     * work off the main thread's queue.
     */
    private val syncHandler = CustomHandler("SyncCarvHandler")

    /**
     * Holds the coach mark on screen, so it can be dismissed before a new one is shown, on a hide
     * action and in onDestroy.
     */
    private var trainingTabNewContentCoachMark: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Dispatched before anything touches the lazy store; the deep-link handling just below is
        // the first access that creates it.
        Dispatcher.dispatch(MainActivityEvents.MainActivityCreate(LocalDateTime.now()))

        // On creation this is the launch intent; intents delivered later to a running instance go
        // through onNewIntent instead.
        intent?.let { intent ->
            handleDeeplinkIntent(intent, store)
            handleNotificationIntent(intent, analytics = getDefaultScope().get())
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        // A local copy, so the setup below does one nav host lookup instead of one per use.
        val navController = navController

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_home,
                R.id.nav_training,
                R.id.nav_leaderboard,
                R.id.nav_more
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Each emission of the recording flag swaps the ski tab icon: true shows the skiing icon,
        // false the idle ski icon.
        store.updates
            .map { it.recordingState.isRecording }.connect(this) {
                val skiIcon = findViewById<BottomNavigationView>(R.id.bottomNavView).menu
                    .findItem(R.id.nav_ski)

                skiIcon.setIcon(
                    if (it) R.drawable.ic_nav_skiing else R.drawable.ic_nav_ski
                )
            }

        findViewById<BottomNavigationView>(R.id.bottomNavView).menu.run {
            // On API 26 and up, tint mode DST keeps the icon's own colors and ignores the nav
            // view's tint; older versions keep the default tinting.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                findItem(R.id.nav_ski).iconTintMode = PorterDuff.Mode.DST
        }
        // Tab selection navigates to the destination with the same id as the menu item, so menu
        // ids must match nav graph ids.
        binding.bottomNavView.setupWithNavController(navController)

        // Runs on every destination change, including the first, so bar visibility and orientation
        // are always set by the destination rather than kept from the last one.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            val backstack = controller.backStack
                .map { it.destination }
                .filter { it !is NavGraph }
            // Keeps the part after '/' of the resource display name, for example
            // "com.talmetro.carv:id/nav_home" becomes "nav_home".
            val backstackString = backstack.joinToString(" -> ") { it.displayName.split("/")[1] }
            // One log line per change, for example "to Home. Backstack(2): nav_home -> nav_more.
            // Args: {...}"; NavGraph entries are left out of the count.
            logNavigation(
                "to ${destination.label}. " +
                        "Backstack(${backstack.size}): $backstackString. " +
                        "Args: ${destination.arguments}"
            )
            with(binding.bottomNavView) {
                // The bottom bar is visible only on the four tab roots from navVisibleBasedOn.
                visibility = if (destination.navVisibleBasedOn()) View.VISIBLE else View.GONE
            }
            with(binding.toolbar) {
                // The toolbar is hidden on every destination in toolbarVisibleBasedOn's list and
                // shown everywhere else.
                visibility = if (destination.toolbarVisibleBasedOn()) View.VISIBLE else View.GONE
                setColors(
                    R.color.black,
                    R.color.white
                )
            }
            // Applied on each change, so leaving the landscape video screen locks the activity
            // back to portrait.
            destination.orientationBasedOn()
        }

        // Idle-mode and power-save changes share one filter, so the doze receiver hears both.
        registerReceiver(
            dozeListener,
            IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED).apply {
                addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            }
        )

        registerReceiver(
            batteryListener,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        // The same receiver instance is registered three times, once for each Bluetooth action:
        // bond state, pairing request and device found.
        registerReceiver(
            blePairingDialogDismisser,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )

        registerReceiver(
            blePairingDialogDismisser,
            IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST)
        )

        registerReceiver(
            blePairingDialogDismisser,
            IntentFilter(BluetoothDevice.ACTION_FOUND)
        )

        // Devices without BLE are first reported to the support delegate. The explanatory dialog
        // appears only in non-debug builds, and its positive button opens the messenger.
        if (missingSystemFeature(packageManager, PackageManager.FEATURE_BLUETOOTH_LE)) {
            intercom.setBleUnsupported()

            if (!isDebug()) {
                MaterialDialog(this).run {
                    title(R.string.ble_unsupported)
                    message(R.string.ble_unsupported_content)
                    positiveButton(R.string.contact_support) {
                        intercom.displayMessenger()
                    }
                    negativeButton(R.string.cancel)
                    show()
                }
            }
        }

        // Asks to reconnect saved sensors, left then right, and refreshes settings; this runs once
        // per creation, not on every start.
        store.dispatch(CarvDeviceEvents.ConnectToSaved(side = Side.Left))
        store.dispatch(CarvDeviceEvents.ConnectToSaved(side = Side.Right))
        store.dispatch(ProfileEvents.RefreshSettings)

        // Only the full-screen toggles are handled here. All other actions go to the subscription
        // made in onStart.
        store.actions.connect(this) { action ->
            when(action) {
                is UiEvent.EnterFullScreen -> {
                    enterFullScreen()
                }
                is UiEvent.ExitFullScreen -> {
                    exitFullScreen()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        Dispatcher.dispatch(MainActivityEvents.MainActivityStart(LocalDateTime.now()))

        // Subscribed on each start and disposed at the matching stop, so actions emitted while
        // stopped are not acted on. Action types that no branch matches fall through with no
        // effect.
        store.actions(AndroidLifecycleScopeProvider.from(this@MainActivity)) { action ->
            action.run {
                when (this) {
                    is OpenUrl -> startUrlActivity(url)
                    is ShowToast -> Toast.makeText(this@MainActivity, message, duration).show()
                    is ShowSnackbar -> snackbar(
                        findViewById(R.id.bottomNavView),
                        this
                    ).show()
                    // The review request is disposed at ON_STOP, and its result is dispatched back
                    // into the store.
                    ReviewResult.RequestReview -> {
                        requestReview()
                            .connect(AndroidLifecycleScopeProvider.from(this@MainActivity, Lifecycle.Event.ON_STOP)) {
                                store.dispatch(it)
                            }
                    }
                    is BluetoothStatus -> {
                        when (this) {
                            BluetoothStatus.BLUETOOTH_NOT_ENABLED -> {
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).run {
                                    // onActivityResult only reacts to 1002, so the user's choice
                                    // in this prompt is not handled by this activity.
                                    startActivityForResult(this, 1001)
                                }
                            }
                            // Any other Bluetooth status shows nothing.
                            BluetoothStatus.LOCATION_SERVICES_NOT_ENABLED -> buildAlertMessageNoGps()
                            else -> {}
                        }
                    }
                    is RecordingResults.StartRecording -> {
                        Timber.d("Starting LocalService")
                        // On API 26 and up, starting a foreground service requires the service to
                        // call startForeground soon after it starts.
                        ContextCompat.startForegroundService(
                            applicationContext,
                            Intent(applicationContext, LocalService::class.java)
                        )
                    }
                    is RecordingResults.StopResults.StoppedRecording -> {
                        // Stops the same service class started on StartRecording; the application
                        // context is used for both calls.
                        Timber.d("Stopping LocalService")
                        applicationContext.stopService(
                            Intent(applicationContext, LocalService::class.java)
                        )
                    }
                    is LoginResults.Logout -> {
                        // The activity finishes right after navigating to the login activity, so
                        // Back from login does not return here.
                        navController.navigate(R.id.nav_loginActivity)
                        finish()
                    }
                    is UpdateResults.ShowNewFeatureDialog -> {
                        // The tag identifies the dialog in the fragment manager; a second action
                        // adds a new instance.
                        SkiIqUpdatedDialog().show(supportFragmentManager, "SkiIQ Update Dialog")
                    }
                    is DialogResults.AppUpdateDialog.ShowAppUpdateDialog -> {
                        // Any type without a matching branch shows no dialog.
                        when (this.type) {
                            UpdateDialogType.LARGE -> showLargeAppUpdateDialog()
                            UpdateDialogType.SMALL -> showSmallAppUpdateDialog()
                            UpdateDialogType.REMINDER -> showReminderDialog()
                            else -> {}
                        }
                    }
                    is ProfileResults.ShowMembershipRequiredDialog -> {
                        showMembershipRequiredDialog(
                            devMode,
                            devModeAction
                        )
                    }
                    is UpdateEvents.UpdateApp -> {
                        // Handled only while the activity is started, because it arrives through
                        // the onStart subscription.
                        Timber.i("Checking if app update available due to $this")
                        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

                        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                        // Starts the flow only if an update is available and immediate updates are
                        // allowed. For example, an available update that allows only flexible
                        // installs still leads to "No update available".
                        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                            val updateAvailable =
                                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            val immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

                            Timber.i("Got app update info: availability = ${appUpdateInfo.updateAvailability()}, allowed = $immediateAllowed")

                            if (updateAvailable && immediateAllowed) {
                                Timber.d("Starting app update flow")
                                // Its result comes back to onActivityResult with request code
                                // 1002.
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this@MainActivity,
                                    1002
                                )
                            } else {
                                Dispatcher.dispatch(ShowSnackbar("No update available"))
                            }
                        }.addOnFailureListener { ex ->
                            Timber.e(ex, "Getting app update info failed")
                            // A failed info lookup is logged with its exception, and the user sees
                            // a retry message instead of the flow.
                            Dispatcher.dispatch(ShowSnackbar("Error checking if app update is available. Please try again later. "))
                        }
                    }
                    is LoginResults.LoginSuccess -> {
                        // The session is closed before recreate, whose new onCreate resolves store
                        // and sync again through getOrCreateScope.
                        closeKoinSession()
                        recreate()
                    }
                    is DialogResults.MembershipActivationDialog.ShowMembershipActivationDialog -> {
                        // The new code from the action is passed to the bottom sheet, which is
                        // shown under a fixed tag.
                        MembershipActivationBottomSheet.newInstance(newCode)
                            .show(supportFragmentManager, "MembershipActivationBottomSheet")
                    }
                    is ProfileEvents.ShowSurvey -> {
                        Surveys.showSurvey(surveyId)
                    }
                    is ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess -> {
                        /**
                         * Show the dialog once for each time this action arrives; on Home,
                         * HomeFragment shows it
                         */
                        if (navController.currentDestination?.id != R.id.nav_home)
                            EndOfSessionDialog().show(supportFragmentManager, "end of session")
                    }
                    is ActivityResults.ShowTrainingTabNewContentCoachMark -> {
                        showTrainingTabNewContentCoachMark()
                    }
                    is ActivityResults.HideTrainingTabNewContentCoachMark -> hideTrainingTabNewContentCoachMark()
                }
            }
        }

        store.dispatch(DialogEvents.CheckForDialogsToBeShown)
    }

    private fun hideTrainingTabNewContentCoachMark() {
        trainingTabNewContentCoachMark?.dismiss()
    }

    private fun showTrainingTabNewContentCoachMark() {
        // Any previous popup is dismissed first, so at most one coach mark is tracked and shown.
        hideTrainingTabNewContentCoachMark()
        val popUpWindow = PopupWindow()
        with(popUpWindow) {
            val inflater: LayoutInflater =
                this@MainActivity.layoutInflater
            contentView = inflater.inflate(
                R.layout.coachmark_new_content,
                null
            )
            // The popup sizes itself to the inflated coach-mark layout and fades in when shown.
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            enterTransition = Fade()
        }

        // Finds the view for the Training tab item, which is what the popup is placed against.
        val trainingTab =
            binding.bottomNavView.findViewById<View>(R.id.nav_training)

        // With BOTTOM gravity, y is measured up from the screen bottom. For example, a screen
        // height of 2000 and a tab top at 1850 give 150, putting the popup's bottom at the tab's
        // top edge.
        val yPositionFromBottom = screenSize().y - trainingTab.onScreenPosition().y
        // Negative x shifts the popup left of centre by one tab width; for example, a 200 px tab
        // moves it 200 px left.
        val xPosition = -trainingTab.width
        popUpWindow.showAtLocation(
            trainingTab,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            xPosition,
            yPositionFromBottom
        )
        // Stored only after showAtLocation, so hide calls reach the popup that is actually on
        // screen.
        trainingTabNewContentCoachMark = popUpWindow
    }

    private fun enterFullScreen() {
        // Content is laid out behind the system bars while they are hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowController = WindowInsetsControllerCompat(window, findViewById<ConstraintLayout>(R.id.main_activity_container))
        windowController.let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            // After a swipe, the hidden bars reappear only briefly and then hide again.
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun exitFullScreen() {
        // Layout fits the system windows again, undoing enterFullScreen; the bars are then shown.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowController = WindowInsetsControllerCompat(window, findViewById<ConstraintLayout>(R.id.main_activity_container))
        windowController.let {
            it.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume also refreshes membership status, so changes made while the app was in the
        // background show up.
        Dispatcher.dispatch(MainActivityEvents.MainActivityResume(LocalDateTime.now()))
        Dispatcher.dispatch(ProfileEvents.RefreshUserMembershipStatus)

        // The sync is subscribed on the handler's looper and disposed at ON_PAUSE, so each resume
        // starts a new run and pausing cancels it.
        SyncWorker(sync).toObservable<Any>()
            .subscribeOn(AndroidSchedulers.from(syncHandler.looper))
            .connect(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))

        // Checked on every resume, so an update flow that was interrupted is offered again.
        resumeStuckAppUpdate()
    }

    private fun resumeStuckAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this@MainActivity,
                    1002
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Recorded after the superclass call, as the other lifecycle events are.
        Dispatcher.dispatch(MainActivityEvents.MainActivityPause(LocalDateTime.now()))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Receivers are unregistered in onDestroy, matching registration in onCreate, so they stay
        // active while the activity is stopped.
        unregisterReceiver(dozeListener)
        unregisterReceiver(batteryListener)
        unregisterReceiver(blePairingDialogDismisser)
        // Dismissing the coach mark here keeps the popup from outliving the activity's window.
        hideTrainingTabNewContentCoachMark()
        Dispatcher.dispatch(MainActivityEvents.MainActivityDestroy(LocalDateTime.now()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result of the update flow, for example a cancel with code 0, shows that code
        // in a snackbar. Other request codes are ignored.
        if (requestCode == 1002 && resultCode != Activity.RESULT_OK) {
            Dispatcher.dispatch(ShowSnackbar("Error updating app. Code: $resultCode"))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.v("MainActivity onNewIntent()")
        // Uses the same handling as onCreate, for intents delivered to an instance that is already
        // running.
        intent?.let { intent ->
            handleDeeplinkIntent(intent, store)
            handleNotificationIntent(intent, analytics = getDefaultScope().get())
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Dispatched before navigating, whether or not navigateUp succeeds.
        store.dispatch(MainActivityEvents.NavigateUp(LocalDateTime.now()))
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The toolbar is shown on every destination except those listed; the list covers tab roots,
     * detail screens and full-screen screens.
     */
    private fun NavDestination.toolbarVisibleBasedOn(): Boolean = id !in listOf(
        R.id.nav_challengeDetailFragment,
        R.id.nav_dayActivityFragment,
        R.id.nav_drillDetailFragment,
        R.id.nav_freeskiDetailFragment,
        R.id.nav_fullScreenVideoFragment,
        R.id.nav_home,
        R.id.nav_landscapeFullScreenVideoFragment,
        R.id.nav_leaderboard,
        R.id.nav_leaderboardDetail,
        R.id.nav_monitorDetailFragment,
        R.id.nav_ski_mode_selection,
        R.id.nav_startSkiProxyFragment,
        R.id.nav_targetExplainerFragment,
        R.id.nav_tipFragment,
        R.id.nav_trainingPackFragment,
        R.id.nav_webviewFragment
    )

    /**
     * The bottom bar is visible only on these four tab roots, which are also the top-level
     * destinations of the action bar.
     */
    private fun NavDestination.navVisibleBasedOn(): Boolean = id in listOf(
        R.id.nav_home,
        R.id.nav_leaderboard,
        R.id.nav_more,
        R.id.nav_training,
    )

    /**
     * Sets requestedOrientation as a side effect and returns nothing; it is called from the
     * destination listener.
     */
    private fun NavDestination.orientationBasedOn() {
        requestedOrientation = when (id) {
            R.id.nav_landscapeFullScreenVideoFragment -> {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun showBugReportingDialog() {
        // The two-finger bug-report gesture does nothing on the day activity screen; on all other
        // screens it shows the base dialog.
        if (navController.currentDestination
                ?.id != R.id.nav_dayActivityFragment
        ) {
            bugReportingDialog(this, instabugDelegate)
        }
    }

    /**
     * Returns true when the package manager reports the feature as absent; it is used only for the
     * BLE check.
     */
    private fun missingSystemFeature(
        packageManager: PackageManager,
        name: String
    ): Boolean = !packageManager.hasSystemFeature(name)

    /**
     * Each event carries the local time taken when its lifecycle callback or Up press dispatched
     * it.
     */
    sealed class MainActivityEvents : Event {
        data class MainActivityCreate(val time: LocalDateTime) : MainActivityEvents()
        data class MainActivityStart(val time: LocalDateTime) : MainActivityEvents()
        data class MainActivityResume(val time: LocalDateTime) : MainActivityEvents()
        data class MainActivityPause(val time: LocalDateTime) : MainActivityEvents()
        data class MainActivityDestroy(val time: LocalDateTime) : MainActivityEvents()
        data class NavigateUp(val time: LocalDateTime) : MainActivityEvents()
    }
}
