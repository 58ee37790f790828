/*
 * Plays a generated two-second WAV clip through the app's full-screen video player. A PlayVideo
 * event dispatched to the store navigates to the landscape fragment and requests landscape
 * orientation. The player must reach its end at 2000 ms with no error and no error text shown. The
 * close button then returns to the training tab in portrait.
 */
package com.talmetro.carv.video

import android.content.pm.ActivityInfo
import android.view.View
import com.google.android.exoplayer2.Player
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.main.video_player.LandscapeFullScreenVideoFragment
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VideoTest : AppTest() {
    /** Two seconds of silence as a WAV file (16-bit mono, 8 kHz). */
    private fun clip(): File = File.createTempFile("clip", ".wav").apply {
        deleteOnExit()
        // 2 seconds × 8000 samples × 2 bytes = 32000 bytes of zeros, which is silence in 16-bit
        // PCM.
        val data = ByteArray(2 * 8000 * 2)
        // The standard 44-byte RIFF header: the RIFF size is 36 plus the data. A 16-byte fmt chunk
        // follows, with PCM format 1, one channel, 8000 Hz, 16000 bytes per second (8000 × 2), a
        // block align of 2 and 16 bits per sample. Last comes the data chunk's size.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data.size)
        }
        DataOutputStream(outputStream()).use { it.write(header.array()); it.write(data) }
    }

    @Test
    fun `a video plays a local file full screen in landscape and closes back to portrait`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_training))
        // What a training card's video button sends, with a local file as the video.
        Dispatcher.dispatch(MediaEvents.PlayVideo(Asset(name = "clip", extension = "wav", source = "file://${clip().path}"), "Clip"))
        waitFor("video screen") { main.destination() == R.id.nav_landscapeFullScreenVideoFragment }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        val video = main.screen() as LandscapeFullScreenVideoFragment
        waitFor("played to the end") { video.player.playbackState == Player.STATE_ENDED }
        assertNull(video.player.playerError)
        // The end position matches the clip's two-second length.
        assertEquals(2000L, video.player.currentPosition)
        assertEquals(View.GONE, main.findViewById<View>(R.id.textview_error_description).visibility)

        tap(main.findViewById(R.id.imageview_close_video))
        assertEquals(R.id.nav_training, main.destination())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }
}
