/*
 * Plays one video asset full screen in portrait, giving the base player fragment the content URI,
 * start offset and display name it asks for, all read from navigation arguments. Analytics report
 * the video's name under the "video" key. The status bar is made transparent with light text once
 * the view exists, and the player is released in onStop.
 */
package com.talmetro.carv.ui.main.video_player

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.talmetro.carv.toAsset
import com.talmetro.carv.engine.ktx.contentUriWithFallback
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText

class PortraitFullScreenVideoFragment : BaseVideoPlayerFragment(Analytics.screenName(Screen.PORTRAIT_VIDEO)) {

    private val args: PortraitFullScreenVideoFragmentArgs by navArgs()

    /**
     * The argument-backed values are lazy, so the arguments are read on first use rather than when
     * the fragment is constructed.
     */
    private val video: Asset by lazy { args.video.toAsset() }
    private val title: String by lazy { args.title }
    private val startSeconds: Int by lazy { args.startSeconds }

    /**
     * This is resolved on every read because it needs a Context, and requireContext throws if the
     * fragment is not attached.
     */
    override val videoUri: String get() = video.contentUriWithFallback(requireContext())
    /**
     * Multiplying by 1000L makes the product a Long, which avoids Int overflow; for example,
     * startSeconds 90 gives 90000 ms.
     */
    override val startTime: Long get() = startSeconds * 1000L
    override val videoName: String get() = title
    override fun analyticsProperties(): Map<String, AnalyticsProperty> {
        return mapOf("video" to AnalyticsEvents.textProperty(video.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transparentStatusBarWithLightText()
    }

    override fun onStart() {
        super.onStart()
        // Resize mode 1: fixed width
        binding.videoFullscreen.resizeMode = 1
    }

    override fun onStop() {
        super.onStop()
        // The release runs after super.onStop(), so the base class's stop handling still sees a
        // live player.
        player.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
