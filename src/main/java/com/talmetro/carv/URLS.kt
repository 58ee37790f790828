/*
 * Holds the fixed web addresses the app opens, several built from the shop and blog prefixes.
 */
package com.talmetro.carv

import org.koin.core.component.KoinComponent

object URLS: KoinComponent {
    const val shop = "https://vendor.example"
    const val blog = "$shop/blog/"
    const val forgotPassword = "https://beta.service.example/password_reset/"


    const val androidLocking = "https://help.vendor.example/en/articles/4622120-battery-whitelist-and-app-locking"
    const val androidHelp = "https://help.vendor.example/en/articles/4499116-i-am-having-issues-with-the-app-on-my-android-device"
    const val gpsDebug = "$shop/lp/debug-gps"

    /**
     * blog already ends in a slash, so the path joins without doubling it.
     */
    const val skiBootSizeChart = "${blog}ski-boot-size-chart"

    /**
     * Fills objId into the query string when called, so it cannot be a const.
     */
    fun openStreetMap(objId: String) = "https://openskimap.org/?obj=${objId}"
}
