/*
 * States of a sync bar: fixed ones without data, counted ones for uploading, downloading or
 * waiting for internet, and an error carrying a network Status.
 */
package com.talmetro.carv.redux.activity.types

import com.talmetro.carv.proto.net.Status

sealed class SyncBarState {
    object Hidden : SyncBarState()
    object RequiresAppUpdate : SyncBarState()
    object Complete : SyncBarState()
    data class Uploading(val count: Int) : SyncBarState()
    data class Downloading(val count: Int) : SyncBarState()
    data class NeedsInternet(val count: Int) : SyncBarState()
    data class Error(val status: Status) : SyncBarState()
}
