/*
 * Plays short feedback sounds for Command.Sound values, using one Android MediaPlayer per sound.
 * The sounds table links each sound to a raw resource. setup builds a player for every entry into
 * players, play starts the player stored for a sound, and cleanUp releases and forgets them all.
 * setup must run before play does anything. After cleanUp, play only logs a warning until setup
 * runs again.
 */
package com.talmetro.carv.device.phone

import android.content.Context
import android.media.MediaPlayer
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Command
import timber.log.Timber

class AudioFeedback(val context: Context) {
  val players: MutableMap<Command.Sound, MediaPlayer> = mutableMapOf()
  /**
   * Several sounds share a resource, for example GOOD and TURN_PASS, but setup still creates a
   * separate player for each.
   */
  val sounds = mapOf<Command.Sound, Int>(
      Command.Sound.GOOD to R.raw.cv03sounds001_01_turn_good,
      Command.Sound.BAD to R.raw.cv03sounds002_01_turn_bad,
      Command.Sound.LEVEL_UP to R.raw.cv03sounds003_02_level_up,
      Command.Sound.LEVEL_DOWN to R.raw.cv03sounds005_01_level_down,
      Command.Sound.AUTO_LEVEL_UP to R.raw.sound_grade_pass_three_star,
      Command.Sound.FINAL_LEVEL_COMPLETE to R.raw.sound_grade_pass_three_star,
      Command.Sound.PRESTART_QUALIFY to R.raw.sound_turn_pass,
      Command.Sound.PRESTART_NO_QUALIFY to R.raw.sound_turn_prestart_not_qualify,
      Command.Sound.SKIING_START to R.raw.sound_skiing_start,
      Command.Sound.DRILL_START to R.raw.sound_start_drill,
      Command.Sound.TURN_PASS to R.raw.cv03sounds001_01_turn_good,
      Command.Sound.TURN_FAIL to R.raw.turnfail,
      Command.Sound.DRILL_PASS to R.raw.sound_grade_pass_one_star,
      Command.Sound.STEP to R.raw.step,
      Command.Sound.RHYTHM_ONE to R.raw.sound_turn_pass,
      Command.Sound.RHYTHM_TWO to R.raw.sound_turn_perfect,
      Command.Sound.RHYTHM_COUNT to R.raw.sound_carv_correctly_configured,
      Command.Sound.DRILL_INTRO to R.raw.sound_intro,
      Command.Sound.PASS_ONE to R.raw.passone,
      Command.Sound.PASS_TWO to R.raw.passtwo,
      Command.Sound.PASS_THREE to R.raw.passthree,
      Command.Sound.STAR_ONE to R.raw.s_1_star,
      Command.Sound.STAR_TWO to R.raw.s_2_stars,
      Command.Sound.STAR_THREE to R.raw.s_3_stars,
      Command.Sound.DRILL_FAIL to R.raw._drill_failed
  )

  fun play(sound: Command.Sound) {
    // A missing player, whether from no setup, a failed create or a prior cleanUp, is logged as a
    // warning and not thrown.
    players[sound]?.start() ?: Timber.w("Tried to play sound $sound, but no MediaPlayer exists to play this!")
  }

  fun cleanUp() {
    Timber.d("Cleaning up Audio Feedback")
    // Releasing frees each player's native resources, and the clear below stops play from reaching
    // a released player.
    players.forEach { it.value.release() }
    players.clear()
  }

  fun setup() {
    Timber.d("Setting up Audio Feedback")

    sounds.toList().forEach { (sound, id) ->
      try {
        players.put(sound, MediaPlayer.create(context, id))
      } catch (t: Throwable) {
        Timber.e(t, "Error initialising media player for res $id: $sound")
      }
    }
  }
}
