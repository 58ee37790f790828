package com.talmetro.carv.nfr.analytics

import androidx.fragment.app.Fragment
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.utils.seconds
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Fragment must implement screenViewEnded, which will be called with the time since resume as the fragment is paused.
 */
abstract class ScreenViewTimerFragment: Fragment() {
    abstract fun screenViewEnded(duration: Double)

    val analytics: Analytics by inject()
    val store: AppStore by lazy {
        // AppStore lives in the logged-in user session scope
        getKoin().getOrCreateScope("userSession", named("session")).get<AppStore>()
    }
    /**
     * Double.MIN_VALUE marks "never resumed"; note it is the smallest positive Double, not the
     * most negative.
     */
    var startTime: Double = Double.MIN_VALUE

    override fun onResume() {
        super.onResume()
        startTime = seconds
    }

    override fun onPause() {
        // A pause with no earlier resume skips the callback.
        if (startTime != Double.MIN_VALUE) {
            // Resuming at 10.0 and pausing at 12.5 reports 2.5.
            screenViewEnded(seconds - startTime)
        }
        super.onPause()
    }
}
