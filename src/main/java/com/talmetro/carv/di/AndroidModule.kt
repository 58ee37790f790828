/*
 * Registers shared app-wide objects in a Koin module; Koin creates each one lazily from the
 * application context on first request and reuses it afterwards.
 */
package com.talmetro.carv.di

import android.content.Context.MODE_PRIVATE
import androidx.work.WorkManager
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.provider.device.DeviceInfoProvider
import com.talmetro.carv.provider.resource.AndroidColorResourceProvider
import com.talmetro.carv.provider.resource.AndroidDrawableResourceProvider
import com.talmetro.carv.provider.resource.AndroidStringResourceProvider
import com.talmetro.carv.provider.resource.ColorResourceProvider
import com.talmetro.carv.provider.resource.DrawableResourceProvider
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.provider.settings.SecureSettingsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun androidModule() = module {
    // Resource providers, one shared instance each
    single<StringResourceProvider> { AndroidStringResourceProvider(androidContext()) }
    single<ColorResourceProvider> { AndroidColorResourceProvider(androidContext()) }
    single<DrawableResourceProvider> { AndroidDrawableResourceProvider(androidContext()) }

    single<AppPreferences> {
        // Renaming "APP_PREF" would point at a different, empty preferences file, so previously
        // saved values would no longer be read.
        val sharedPreferences = androidContext().getSharedPreferences("APP_PREF", MODE_PRIVATE)
        // Resolved from the running Koin container; if no DeviceInfoProvider definition is
        // registered, creating AppPreferences fails at first use.
        val deviceInfo: DeviceInfoProvider = get()
        AppPreferences(sharedPreferences, deviceInfo)
    }

    single<WorkManager> {
        WorkManager.getInstance(androidContext())
    }

    // With no explicit type, this is bound to SecureSettingsProvider itself, so consumers must
    // request that concrete class.
    single {
        val contentResolver = androidContext().contentResolver
        SecureSettingsProvider(contentResolver)
    }
}
