/*
 * Holds the fitting-guide steps, one looping video player per distinct video name, and the state
 * of the displayed step. preloadVideos must run before playerFor or onStepChange can find any
 * player. onStepChange pauses and rewinds the previous player, starts the new one and publishes a
 * state that the fragments observe. A player is released when a later preload replaces it under
 * the same name, or when the view model is cleared.
 */
package com.talmetro.carv.ui.setup.instructions

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.contentUriWithFallback
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.FittingGuideStep
import com.talmetro.carv.proto.ui.FittingGuideSteps
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.zenreria.rxredux.android.AutoDisposeViewModel

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class InstructionsViewModel(
    private val steps: FittingGuideSteps,
    private val stringResourceProvider: StringResourceProvider,
) : AutoDisposeViewModel() {

    /**
     * Keyed by video name, so steps that share a name share one player.
     */
    private val exoPlayers: MutableMap<String, ExoPlayer> = mutableMapOf()
    /**
     * Remembered so the next step change can pause and rewind it.
     */
    private var activePlayer: ExoPlayer? = null

    /**
     * Replays the latest state to new subscribers and stays empty until the first in-range
     * onStepChange.
     */
    val state = BehaviorSubject.create<InstructionsViewState>()

    fun steps(): Int = steps.steps.size

    /**
     * Only indices 0 to 6 map to a screen; any other index, for example 7 or -1, yields null.
     */
    fun screenNameFor(index: Int): Screen? {
        return when (index) {
            0 -> Screen.FITTING_GUIDE_1
            1 -> Screen.FITTING_GUIDE_2
            2 -> Screen.FITTING_GUIDE_3
            3 -> Screen.FITTING_GUIDE_4
            4 -> Screen.FITTING_GUIDE_5
            5 -> Screen.FITTING_GUIDE_6
            6 -> Screen.FITTING_GUIDE_7
            else -> null
        }
    }

    /**
     * Null when the step has no video or when videos have not been preloaded yet.
     */
    fun playerFor(step: FittingGuideStep) = exoPlayers[step.video?.name]

    fun onStepChange(stepIndex: Int) {
        // An out-of-range index is ignored entirely: no player change and no state emission.
        steps.steps.getOrNull(stepIndex)?.let { step ->
            activePlayer?.pause()
            activePlayer?.seekTo(0)

            val exoPlayer = playerFor(step)
            if (exoPlayer == null) {
                Timber.w("No player for ${step.video?.name}")
            } else {
                exoPlayer.play()
                activePlayer = exoPlayer
            }

            // The title is one-based, so stepIndex 0 is formatted with 1.
            val title = stringResourceProvider.getString(
                R.string.fitting_instructions_title,
                stepIndex + 1
            )

            state.onNext(
                InstructionsViewState(
                    stepTitle = title,
                    step = step
                )
            )
        }
    }

    data class InstructionsViewState(
        val stepTitle: String,
        val step: FittingGuideStep,
    )

    /**
     * Builds and prepares a player for each step video on the calling thread; steps without a
     * video are skipped.
     */
    fun preloadVideos(context: Context) {
        val start = System.nanoTime()
        val videos = steps.steps.mapNotNull { it.video }
        for (video in videos) {
            val contentUri = video.contentUriWithFallback(context)

            val start1 = System.nanoTime()
            val exoPlayer = SimpleExoPlayer.Builder(context).build()
            Timber.v("Took ${(System.nanoTime() - start1) / 1_000_000.0} ms to build exo on thread ${Thread.currentThread().name}")

            val mediaItem = MediaItem.fromUri(contentUri)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.prepare()

            // put returns the player it replaced, for example on a second preload after the view
            // is recreated. That player is released, and if it was active, activePlayer is cleared
            // so onStepChange does not pause a released player.
            this.exoPlayers.put(video.name, exoPlayer)?.let { previous ->
                if (previous === activePlayer) activePlayer = null
                previous.release()
            }
        }
        Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to preload setup videos on thread ${Thread.currentThread().name}")
    }

    override fun onCleared() {
        super.onCleared()
        val start = System.nanoTime()
        // Releases every cached player and empties the map so playerFor cannot return a released
        // one.
        exoPlayers.values.forEach { it.release() }
        exoPlayers.clear()
        Timber.v("Took ${(System.nanoTime() - start) / 1_000_000.0} ms to release setup video players on thread ${Thread.currentThread().name}")
    }
}
