/*
 * Hosts full-screen playback of one video URI in an ExoPlayer and reports how long the stream took
 * to start and how it ended. The player is built and started in onStart and released in onStop,
 * and the view binding lives from onCreateView to onDestroyView. The position reached at each stop
 * is kept in lastKnownPosition and saved in the instance state, so the next onStart clips the
 * media to resume there. An inner analytics listener records the first load time, the first play
 * time and an error flag, which onDestroy turns into a call to onVideoStreamed or
 * onVideoStreamedFailed for subclasses to report.
 */
package com.talmetro.carv.ui.main.video_player

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView.SHOW_BUFFERING_ALWAYS
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentFullScreenVideoBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.sync.isOnWifi
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.setToolbarTitle
import timber.log.Timber

abstract class BaseVideoPlayerFragment(
    screenName: String? = null,
) : BaseFragment(screenName) {

    /**
     * It is an inner class, so its callbacks update this fragment's timing and error fields
     * directly.
     */
    private val analyticsListener = BaseAnalyticsListener()

    private var _binding: FragmentFullScreenVideoBinding? = null

    /**
     * Absolute position in ms to resume from; C.TIME_UNSET means nothing is recorded yet, so
     * actualStartTime falls back to startTime.
     */
    private var lastKnownPosition: Long = C.TIME_UNSET

    /**
     * Elapsed-realtime ms of the first media load, or -1 until the listener sees one.
     */
    private var firstLoadingStartTime: Long = -1

    /**
     * Elapsed-realtime ms when playback first began, or -1 while it has never played.
     */
    private var firstPlayStartTime: Long = -1

    /**
     * Starts true, so a session that never reaches the playing state is reported as failed; the
     * first play clears it and any player error sets it again.
     */
    private var hasError: Boolean = true

    /**
     * Throws outside the span from onCreateView to onDestroyView, where _binding is null.
     */
    val binding: FragmentFullScreenVideoBinding get() = _binding!!

    /**
     * Rebuilt in every onStart and released in onStop; reading it before the first onStart throws.
     */
    lateinit var player: SimpleExoPlayer

    abstract val videoUri: String

    /**
     * Offset in ms where playback begins when no position has been restored.
     */
    open val startTime: Long get() = 0

    val actualStartTime: Long
        get() = if (lastKnownPosition == C.TIME_UNSET) startTime else lastKnownPosition

    open val videoName: String get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a saved position; on a fresh start lastKnownPosition stays
        // unset.
        savedInstanceState?.let {
            lastKnownPosition = it.getLong(LAST_PLAYER_POSITION, C.TIME_UNSET)
        }
    }

    override fun onStart() {
        super.onStart()

        player = SimpleExoPlayer.Builder(requireContext())
            .build()

        Timber.i("Playing video from $videoUri, time: $actualStartTime")

        // Clipping the item at actualStartTime makes the player's position count from that offset,
        // which onStop relies on when it adds the two.
        val mediaItem = MediaItem.Builder()
            .setUri(videoUri)
            .setClipStartPositionMs(actualStartTime)
            .build()

        player.setMediaItem(mediaItem)
        player.playWhenReady = true
        player.prepare()

        binding.videoFullscreen.player = player

        // The close button sits in the player view's own layout, so it is looked up there rather
        // than through the binding.
        val closeButton = binding.videoFullscreen.findViewById<View>(R.id.imageview_close_video)
        closeButton.setOnSingleClickListener {
            findNavController().popBackStack()
        }

        // The same listener instance goes onto each new player, and its -1 checks keep the first
        // timings across stop and start cycles.
        player.addAnalyticsListener(analyticsListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFullScreenVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(videoName)

        binding.videoFullscreen.setShowBuffering(SHOW_BUFFERING_ALWAYS)

        binding.videoFullscreen.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

        // Retry prepares the current player again and hides the error views, so it needs the
        // player built in onStart.
        binding.buttonRefresh.setOnSingleClickListener {
            player.prepare()
            hideError()
        }
    }

    override fun onStop() {
        super.onStop()

        // The position is read before release.
        val position = player.currentPosition
        player.release()

        // A zero position counts as no progress and keeps the earlier resume point; otherwise the
        // clip-relative position is made absolute, so starting at 10000 ms and stopping 5000 ms in
        // stores 15000.
        if (position != 0L) {
            lastKnownPosition = actualStartTime + position
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(LAST_PLAYER_POSITION, lastKnownPosition)
    }

    override fun onDestroy() {
        super.onDestroy()

        val waitingTime = calculateWaitingTime()
        val isOnWifi = requireContext().isOnWifi()
        if (hasError) {
            onVideoStreamedFailed(waitingTime, isOnWifi)
        } else {
            // viewedPercentage is a fraction, not a percent: 30000 ms reached of a 120000 ms video
            // gives 0.25.
            onVideoStreamed(
                waitingTime = waitingTime,
                viewedPercentage = player.currentPosition / player.duration.toDouble(),
                isOnWifi = isOnWifi,
            )
        }
    }

    /**
     * Returns whole seconds, truncated: a first load at 1000 ms and a first play at 3500 ms give
     * 2.
     */
    private fun calculateWaitingTime(): Long {
        return if (firstPlayStartTime > 0) {
            (firstPlayStartTime - firstLoadingStartTime) / 1_000
        } else {
            // If the video never started playing for the first time, consider the
            // start time to be the moment when the fragment was destroyed
            (SystemClock.elapsedRealtime() - firstLoadingStartTime) / 1_000
        }
    }

    /**
     * Called from onDestroy when hasError is clear; the default does nothing.
     */
    open fun onVideoStreamed(
        waitingTime: Long,
        viewedPercentage: Double,
        isOnWifi: Boolean,
    ) = Unit

    /**
     * Called from onDestroy when hasError is still set; the default does nothing.
     */
    open fun onVideoStreamedFailed(
        waitingTime: Long,
        isOnWifi: Boolean,
    ) = Unit

    /**
     * Goes through _binding, so an error that arrives while there is no view does nothing instead
     * of throwing.
     */
    private fun showError() {
        _binding?.textviewErrorDescription?.isVisible = true
        _binding?.buttonRefresh?.isVisible = true
    }

    private fun hideError() {
        _binding?.textviewErrorDescription?.isVisible = false
        _binding?.buttonRefresh?.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class BaseAnalyticsListener : AnalyticsListener {

        override fun onLoadStarted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
        ) {
            // If the firstLoadingStartTime has been initialized already, don't do it again;
            // otherwise it will be overridden each time an extra request for more data is
            // needed.
            if (firstLoadingStartTime == -1L) {
                firstLoadingStartTime = loadEventInfo.elapsedRealtimeMs
            }
        }

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            if (firstPlayStartTime == -1L && isPlaying) {
                firstPlayStartTime = eventTime.realtimeMs
            }
            if (isPlaying && hasError) {
                hasError = false
            }
            // The screen is kept awake only while the video is actually playing.
            binding.videoFullscreen.keepScreenOn = isPlaying
        }

        /**
         * Marks the session as failed and shows the retry views; a later successful play clears
         * the flag again.
         */
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            hasError = true
            showError()
        }
    }

    companion object {
        private const val LAST_PLAYER_POSITION = "last_player_position"
    }
}
