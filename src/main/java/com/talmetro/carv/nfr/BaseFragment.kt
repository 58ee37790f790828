/*
 * Base fragment that reports screen views to analytics and lazily pulls shared services from Koin.
 * On resume it snapshots analyticsProperties() and starts a screen view; on pause it stops that
 * view with the snapshot. Screen tracking runs only when fragmentName is non-null.
 */
package com.talmetro.carv.nfr

import androidx.fragment.app.Fragment
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.nfr.analytics.AnalyticsFragment
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.Formatter
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

open class BaseFragment(val fragmentName: String? = null) : Fragment(),
    AnalyticsFragment {

    /**
     * Snapshot sent with screenStop; refreshed on resume, restart or updateAnalyticsProperties.
     */
    private var properties: Map<String, AnalyticsProperty> = mapOf()

    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get<Analytics>() }
    val prefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get<AppPreferences>() }
    val formatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDefaultScope().get<Formatter>() }

    // Resolved from the logged-in user's session scope
    val store: AppStore by lazy {
        // Creates the session scope on first access if absent; lazy caches the store afterwards.
        getKoin().getOrCreateScope("userSession", named("session"))
            .get<AppStore>()
    }

    override fun analyticsProperties() = super.analyticsProperties()

    override fun onResume() {
        super.onResume()
        properties = analyticsProperties()
        if (fragmentName != null) {
            analytics.screenStart(fragmentName)
        }
    }

    override fun onPause() {
        // Stopping before super.onPause closes the view while the fragment is still resumed.
        if (fragmentName != null) {
            analytics.screenStop(fragmentName, properties)
        }
        super.onPause()
    }

    fun updateAnalyticsProperties() {
        properties = analyticsProperties()
    }

    override fun restartAnalyticsScreenView() {
        if (fragmentName != null) {
            // Closes the current view with old properties, then begins a fresh one and recaptures.
            analytics.screenStop(fragmentName, properties)
            analytics.screenStart(fragmentName)
            properties = analyticsProperties()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
