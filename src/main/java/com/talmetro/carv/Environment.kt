/*
 * Publishes settings as process environment variables through Os.setenv, where other code in the
 * process can read them. setup points TMPDIR and CARV_DATA_STORE at the cache dir and then picks
 * CARV_RPC_URL. toString reads the variables back from the live environment.
 */
package com.talmetro.carv

import android.content.Context
import android.system.Os
import com.talmetro.carv.utils.isDebug
import timber.log.Timber

class Environment(val context: Context, val prefs: AppPreferences) {
    fun setup() {
        Timber.i("Setting up environment variables")
        val cacheDir = context.cacheDir
        Os.setenv(TMPDIR, cacheDir.absolutePath, true)
        Os.setenv(CARV_DATA_STORE, cacheDir.absolutePath, true)
        setCarvRpcUrl()
    }

    /**
     * Picks the URL by priority: an existing non-empty variable wins, then prefs.server, then the
     * dev URL on debug builds. A release build with neither leaves the variable unchanged.
     */
    fun setCarvRpcUrl() {
        val envServer = Os.getenv(CARV_RPC_URL)
        if (!envServer.isNullOrEmpty()) {
            Timber.w("$CARV_RPC_URL already set: $envServer. Not setting from prefs.")
        } else if (prefs.server.isNotEmpty()) {
            Os.setenv(
                CARV_RPC_URL,
                prefs.server,
                true
            )
        } else if (isDebug()) {
            Os.setenv(CARV_RPC_URL, ServerEnvironment.dev.rpcUrl, true)
            // Saving the dev URL to prefs means later runs take the prefs branch above.
            prefs.server = ServerEnvironment.dev.rpcUrl
        }
    }

    override fun toString() = """
        $TMPDIR ${Os.getenv(TMPDIR)}
        $CARV_DATA_STORE ${Os.getenv(CARV_DATA_STORE)}
        $CARV_RPC_URL ${Os.getenv(CARV_RPC_URL)}
    """.trimIndent()

    companion object {
        const val TMPDIR = "TMPDIR"
        const val CARV_DATA_STORE = "CARV_DATA_STORE"
        const val CARV_RPC_URL = "CARV_RPC_URL"
    }
}
