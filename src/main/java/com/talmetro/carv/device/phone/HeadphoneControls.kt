/*
 * Turns headphone media-button presses into a stream of MediaEvent values through a
 * MediaSessionCompat. mediaSession() creates the session lazily, marks it playing with play, pause
 * and skip actions, and keeps it until destroy(). headphoneEvents() wraps the session in an
 * Observable. On subscribe, that Observable installs a Listener as the session callback and
 * removes it on dispose. Listener maps key-up presses to PlayPause, Next or Previous.
 */
package com.talmetro.carv.device.phone

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

private const val SUPPORTED_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE or
    PlaybackStateCompat.ACTION_PAUSE or
    PlaybackStateCompat.ACTION_PLAY or
    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
    PlaybackStateCompat.ACTION_SKIP_TO_NEXT

private const val CHANNEL = "SESSION_RECORDER"

class HeadphoneControls(val context: Context) {
  private var destroyed = false
  private var mediaSession: MediaSessionCompat? = null

  // Creates the session on first use and keeps it until destroy().
  internal fun mediaSession(): MediaSessionCompat = mediaSession ?: MediaSessionCompat(context, CHANNEL).apply {
    setPlaybackState(
        PlaybackStateCompat.Builder()
            .setActions(SUPPORTED_ACTIONS.toLong())
            .setState(PlaybackStateCompat.STATE_PLAYING, -1, 1f)
            .build()
    )
    // The session must be active to receive media button events.
    isActive = true
  }.also {
    this.mediaSession = it
  }

  fun destroy() {
    mediaSession?.release()
    mediaSession = null
  }

  fun headphoneEvents(): Observable<MediaEvent> {
    if (destroyed) {
      throw IllegalStateException("media session destroyed")
    }

    // The method reference defers fetching the session to each subscription, so a session released
    // by destroy() is created again on the next subscribe. subscribeOn runs that creation and the
    // setCallback on the main thread.
    return MediaEventObservable(this::mediaSession)
        .subscribeOn(AndroidSchedulers.mainThread())
  }

  private class MediaEventObservable(
      private val mediaSession: () -> MediaSessionCompat
  ) : Observable<MediaEvent>() {
    override fun subscribeActual(observer: Observer<in MediaEvent>) {
      val m = mediaSession()
      // The session holds one callback at a time, so a newer subscriber replaces an earlier one's
      // Listener.
      m.setCallback(Listener(observer))
      observer.onSubscribe(Disposables.fromAction {
        m.setCallback(null)
      })
    }
  }


  class Listener(private val observer: Observer<in MediaEvent>) : MediaSessionCompat.Callback() {

    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
      val event: KeyEvent? = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
      // Only key-up is handled, so each press emits once and not for both down and up.
      if (event != null && event.action == KeyEvent.ACTION_UP) {
        when (event.keyCode) {
          KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
          KeyEvent.KEYCODE_MEDIA_PLAY,
          KeyEvent.KEYCODE_MEDIA_PAUSE -> observer.onNext(MediaEvent.PlayPause)

          KeyEvent.KEYCODE_MEDIA_NEXT -> observer.onNext(MediaEvent.Next)
          KeyEvent.KEYCODE_MEDIA_PREVIOUS -> observer.onNext(MediaEvent.Previous)
        }
      }

      // The base callback still runs after emitting, and its result goes back to the session.
      return super.onMediaButtonEvent(mediaButtonEvent)
    }
  }
}
