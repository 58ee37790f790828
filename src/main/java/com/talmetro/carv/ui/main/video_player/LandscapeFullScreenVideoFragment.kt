/*
 * Full-screen landscape variant of the base player that plays the video asset passed as a
 * navigation argument. It announces through Dispatcher that full screen is entered on each start
 * and left on destroy. It forwards the base class's streaming results as MediaResults analytics
 * actions that carry the asset.
 */
package com.talmetro.carv.ui.main.video_player

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView.SHOW_BUFFERING_ALWAYS
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.contentUriWithFallback
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.toAsset
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.redux.ui.UiEvent
import com.zenreria.rxredux.core.Dispatcher

class LandscapeFullScreenVideoFragment : BaseVideoPlayerFragment() {

    private val args by navArgs<LandscapeFullScreenVideoFragmentArgs>()

    /**
     * Lazy, so the argument is converted only once, on first use, which is the base onStart
     * reading videoUri.
     */
    private val asset: Asset by lazy { args.video.toAsset() }

    /**
     * The base onStart reads this each time it builds a player.
     */
    override val videoUri: String get() = asset.run { contentUriWithFallback(requireContext()) }

    override fun onStart() {
        super.onStart()
        Dispatcher.dispatch(UiEvent.EnterFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoFullscreen.background = ContextCompat.getDrawable(requireContext(), R.color.grey10)

        binding.videoFullscreen.setShowBuffering(SHOW_BUFFERING_ALWAYS)

        // Runs after the base onViewCreated, so fixed height replaces the fixed width set there.
        binding.videoFullscreen.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    }

    override fun onDestroy() {
        // Dispatched before super.onDestroy, which is where the streaming result hooks below are
        // called.
        Dispatcher.dispatch(UiEvent.ExitFullScreen)
        super.onDestroy()
    }

    override fun onVideoStreamed(
        waitingTime: Long,
        viewedPercentage: Double,
        isOnWifi: Boolean,
    ) {
        // The waiting time, in whole seconds, is sent as a Double.
        store
            .dispatch(
                MediaResults.VideoStreamAnalytics.VideoStreamed(
                    asset,
                    waitingTime.toDouble(),
                    viewedPercentage,
                    isOnWifi,
                ),
            )
    }

    override fun onVideoStreamedFailed(
        waitingTime: Long,
        isOnWifi: Boolean,
    ) {
        Dispatcher.dispatch(
            MediaResults.VideoStreamAnalytics.VideoStreamingFailure(
                asset,
                waitingTime.toDouble(),
                isOnWifi,
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
