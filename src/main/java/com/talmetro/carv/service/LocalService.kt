/*
 * Bound service that turns the app's recording state into a foreground notification plus a partial
 * wake lock. It resolves AppStore lazily from the Koin "userSession" scope, subscribes in onCreate
 * to whether recording is on, and enters or leaves foreground mode as that value flips. Binders
 * receive a LocalBinder exposing the same AppStore, and onDestroy releases any lock still held.
 */
package com.talmetro.carv.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.navigation.NavDeepLinkBuilder
import com.talmetro.carv.R
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.util.color
import com.zenreria.rxredux.android.connect
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import timber.log.Timber

class LocalService : LifecycleService() {
    // Held while a session is recording
    private lateinit var wakeLock: PowerManager.WakeLock
    private val binder = LocalBinder()
    /**
     * Lazy, so the scope is first looked up in onCreate; getOrCreateScope reuses an existing
     * "userSession" scope instead of creating a second store.
     */
    private val appStore: AppStore by lazy { getKoin().getOrCreateScope("userSession", named("session")).get<AppStore>() }

    inner class LocalBinder : Binder() {
        fun getService(): AppStore = appStore
    }

    override fun onCreate() {
        super.onCreate()
        Timber.v("LocalService::onCreate()")

        // Only an explicit true or false acts here; a null isRecording value leaves the foreground
        // state and wake lock as they are.
        appStore.updates
                .map { it.recordingState.isRecording }
                .connect(this) {
                    // On true the wake lock is taken first, then startForeground with id 1001
                    // shows the ongoing notification and promotes the service for the length of
                    // the recording.
                    if (it == true) {
                        // Take the wakelock
                        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                        // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off; acquire()
                        // has no timeout, so the lock stays held until the false branch or
                        // onDestroy releases it.
                        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "carv::skiing").apply { acquire() }
                        Timber.d("Acquired wakelock")

                        // Start foreground service
                        startForeground(1001, buildForegroundNotification(applicationContext))
                        Timber.d("Started LocalService foreground service")
                    } else if (it == false) {
                        stopForeground(true)
                        Timber.d("Stopped LocalService foreground service")

                        // Guards a false value arriving before any true, when wakeLock was never
                        // assigned and reading it would throw.
                        if (::wakeLock.isInitialized && wakeLock.isHeld) {
                            wakeLock.release()
                            Timber.d("Released held wakelock")
                        }
                    }
                }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("LocalService::onStartCommand()")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        Timber.v("LocalService::onBind()")
        super.onBind(intent)

        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.v("LocalService::onUnbind()")
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent?) {
        Timber.v("LocalService::onRebind()")
        super.onRebind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.v("LocalService::onDestroy()")

        // Covers the service being destroyed while still recording.
        if (::wakeLock.isInitialized && wakeLock.isHeld) {
            Timber.d("Releasing held wakelock in LocalService::onDestroy")
            wakeLock.release()
        }
    }

    /**
     * Channel is created only on API 26+, which requires one; tapping the notification deep-links
     * to the nav_ski destination of main_navigation inside MainActivity.
     */
    private fun buildForegroundNotification(context: Context): Notification {
        // Create channel
        val channelId = if (Build.VERSION.SDK_INT >= 26) createNotificationChannel() else ""

        // Intent that opens the ski screen when the notification is tapped
        val pendingIntent = application.let {
            NavDeepLinkBuilder(it)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.nav_ski)
                    .createPendingIntent()
        }

        // setOngoing stops the user swiping it away; PRIORITY_HIGH only matters below API 26,
        // where the channel's low importance does not apply.
        return NotificationCompat.Builder(this, channelId)
                .setContentTitle("Carv")
                .setContentText("Recording a session")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.color(R.color.blue06))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
    }

    private fun createNotificationChannel(): String {
        val channelId = "SESSION_RECORDER"
        // Creating a channel whose id already exists does not duplicate it, so this can run on
        // every recording start.
        val channel = NotificationChannel(channelId, "Session Recorder", NotificationManager.IMPORTANCE_LOW).apply {
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationService.createNotificationChannel(channel)
        return channelId
    }
}
