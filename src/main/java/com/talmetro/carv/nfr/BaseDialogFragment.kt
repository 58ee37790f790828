/*
 * Base dialog that reports a named analytics screen view from each resume to the matching pause.
 */
package com.talmetro.carv.nfr

import androidx.fragment.app.DialogFragment

import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.nfr.analytics.AnalyticsFragment

import org.koin.android.ext.android.inject

abstract class BaseDialogFragment constructor(val name: String) :
        DialogFragment(), AnalyticsFragment {

    val analytics: Analytics by inject()

    override fun analyticsProperties() = super<AnalyticsFragment>.analyticsProperties()

    override fun onResume() {
        super.onResume()
        analytics.screenStart(name)
    }

    override fun onPause() {
        // The stop is reported before the superclass pause, while the fragment is still resumed.
        analytics.screenStop(name, analyticsProperties())
        super.onPause()
    }

    /**
     * Splits the running view in two, with the current properties attached to the closing one.
     */
    override fun restartAnalyticsScreenView() {
        analytics.screenStop(name, analyticsProperties())
        analytics.screenStart(name)
    }
}
