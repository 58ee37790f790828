/*
 * Base activity that keeps a connection to LocalService only while visible: it binds in onStart,
 * creating the service if needed, and unbinds in onStop, tracking the connection in a flag.
 */
package com.talmetro.carv.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.talmetro.carv.ui.components.BugReportingActivity
import timber.log.Timber

abstract class BindingActivity : BugReportingActivity() {
    private var bound = false
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            bound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts LocalService on first bind, so its recording-state subscription
        // in onCreate begins once any subclass becomes visible.
        Intent(this, LocalService::class.java).also { intent -> bindService(intent, connection, Context.BIND_AUTO_CREATE) }
        Timber.d("Binding $javaClass to LocalService")
    }

    override fun onStop() {
        super.onStop()
        unbindService(connection)
        Timber.d("Unbinding $javaClass from LocalService")
        bound = false
    }
}
