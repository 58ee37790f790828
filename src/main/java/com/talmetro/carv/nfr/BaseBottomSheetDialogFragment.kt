/*
 * Base bottom sheet that injects analytics and preferences, gets the store lazily from the session
 * scope, and reports one screen view per resume-to-pause cycle under its name. Without a name,
 * navigation is still logged but no screen events are sent.
 */
package com.talmetro.carv.nfr

import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.nfr.analytics.AnalyticsFragment
import com.talmetro.carv.nfr.logging.logNavigation
import com.talmetro.carv.redux.AppStore

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

open class BaseBottomSheetDialogFragment(val name: String? = null) : BottomSheetDialogFragment(), AnalyticsFragment {

    val analytics: Analytics by inject()
    val prefs: AppPreferences by inject()

    // Resolved from the logged-in user's session scope
    val store: AppStore by lazy {
        // The first access creates the userSession scope if it is absent, so sheets sharing that
        // scope get the same store.
        getKoin().getOrCreateScope("userSession", named("session")).get<AppStore>()
    }

    override fun analyticsProperties() = super<AnalyticsFragment>.analyticsProperties()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        logNavigation("$name BottomSheet")
    }

    override fun onResume() {
        super.onResume()
        name?.let { analytics.screenStart(it) }
    }

    override fun onPause() {
        super.onPause()
        // The stop is reported after the superclass pause, whereas BaseDialogFragment reports it
        // before.
        name?.let { analytics.screenStop(it, analyticsProperties()) }
    }

    /**
     * Closes the current view and opens a new one, so that changed analytics properties apply from
     * then on.
     */
    override fun restartAnalyticsScreenView() {
        name?.let {
            analytics.screenStop(it, analyticsProperties())
            analytics.screenStart(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
