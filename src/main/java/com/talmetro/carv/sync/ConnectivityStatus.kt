/*
 * Pairs preference-permitted sync with whether any network is available.
 */
package com.talmetro.carv.sync

data class ConnectivityStatus(val allowed: Boolean, val possible: Boolean)
