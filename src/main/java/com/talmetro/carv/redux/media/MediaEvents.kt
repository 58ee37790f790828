/*
 * Defines the two playback requests; only the members-only one allows a missing asset or title.
 */
package com.talmetro.carv.redux.media

import com.talmetro.carv.proto.data.Asset
import com.zenreria.rxredux.core.Event

sealed class MediaEvents : Event {
    data class PlayVideo(val video: Asset, val videoTitle: String) : MediaEvents()
    data class PlayMembersOnlyVideo(val asset: Asset?, val videoTitle: String? = "") : MediaEvents()
}
