/*
 * Works out connectivity for sync in two ways. isOnWifi checks whether the active network has
 * Wi-Fi transport. getConnectivityStatus takes a one-off ReactiveNetwork snapshot and tests it
 * against a network-type predicate chosen by the wifiOnly preference, which gives "allowed". The
 * snapshot's availability gives "possible".
 */
package com.talmetro.carv.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.talmetro.carv.AppPreferences

fun Context.isOnWifi(): Boolean {
    val connectivityManager = getConnectivityManager()

    val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    // A null capabilities object, as when there is no active network, yields false.
    return capabilities != null &&
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

/** Helper to get connectivity manager */
private fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun getConnectivityStatus(
        prefs: AppPreferences,
        applicationContext: Context
): ConnectivityStatus {
    // Allow wifi only, or wifi and mobile data
    val predicate =
            if (prefs.wifiOnly)
                    ConnectivityPredicate.hasType(ConnectivityManager.TYPE_WIFI)
            else
                    ConnectivityPredicate.hasType(
                            ConnectivityManager.TYPE_WIFI,
                            ConnectivityManager.TYPE_MOBILE
                    )

    val connectivity = Connectivity.create(applicationContext)
    val allowed = predicate.test(connectivity)
    // possible ignores the preference, so on mobile data with wifiOnly set, allowed is false but
    // possible is true.
    val possible = connectivity.available()

    return ConnectivityStatus(allowed, possible)
}
