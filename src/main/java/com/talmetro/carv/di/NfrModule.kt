/*
 * Builds a Koin module that registers three singletons: a bug reporter, an analytics facade and an
 * in-app messaging wrapper. Each one is bound to its delegate interface, so callers depend only on
 * that interface. Koin creates each singleton the first time it is resolved. The Analytics
 * instance sends events to both a Firebase dispatcher and a Mixpanel dispatcher, which are built
 * together inside its definition.
 */
package com.talmetro.carv.di

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.InstabugReporter
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.IntercomWrapper
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.nfr.analytics.FirebaseAnalyticsDispatcher
import com.talmetro.carv.nfr.analytics.MixpanelAnalyticsDispatcher
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Token passed to MixpanelAPI.getInstance when the Analytics singleton is first resolved.
 */
val MIXPANEL_PROD_KEY = "MIXPANEL_TOKEN_PLACEHOLDER"
val INSTABUG_KEY_PROD = "INSTABUG_KEY_PLACEHOLDER"
val INTERCOM_API_KEY_PROD = "INTERCOM_API_KEY_PLACEHOLDER"
val INTERCOM_APP_ID = "INTERCOM_APP_ID_PLACEHOLDER"

fun nfrModule(): Module {
    return module {
        // instabug setup
        single<InstabugDelegate> {
            InstabugReporter()
        }

        // analytics dispatchers (firebase and mixpanel)
        // analytics setup
        single<Analytics> {
            val firebaseAnalyticsDispatcher = FirebaseAnalyticsDispatcher(Firebase.analytics)
            // The Mixpanel instance uses the application context from androidApplication(), so
            // resolving Analytics needs an Android context registered with Koin.
            val mixpanelAnalyticsDispatcher =
                MixpanelAnalyticsDispatcher(MixpanelAPI.getInstance(androidApplication(), MIXPANEL_PROD_KEY))
            Analytics(listOf(firebaseAnalyticsDispatcher, mixpanelAnalyticsDispatcher))
        }

        single<IntercomDelegate> {
            // Intercom.client() is fetched when this singleton is first resolved, not when the
            // module is built.
            IntercomWrapper(androidApplication(), Intercom.client())
        }
    }
}
