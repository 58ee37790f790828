/*
 * Results for video playback and streaming. Each concrete case also implements EventForAnalytics,
 * turning its own fields into an analytics event through the Analytics helpers.
 */
package com.talmetro.carv.redux.media

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.Result

sealed class MediaResults: Result {
    data class PlayVideo(val video: Asset, val videoTitle: String = "") : MediaResults(),
        EventForAnalytics {
        /**
         * The logged name joins asset name and extension with a dot, e.g. name intro and extension
         * mp4 give intro.mp4.
         */
        override fun analyticsEvent(): AnalyticsEvent = Analytics.playVideo("${video.name}.${video.extension}")
    }

    sealed class VideoStreamAnalytics : MediaResults() {
        data class VideoStreamed(val asset: Asset, val wait: Double, val percentage: Double, val wifi: Boolean) :
            VideoStreamAnalytics(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent = Analytics.streamVideo(asset, wait, percentage, wifi)
        }
        /**
         * Unlike VideoStreamed, a failure carries no watched percentage, only the wait and the
         * wifi flag.
         */
        data class VideoStreamingFailure(val asset: Asset, val wait: Double, val wifi: Boolean) :
            VideoStreamAnalytics(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent = Analytics.streamVideoFailure(asset, wait, wifi)
        }
    }
}
