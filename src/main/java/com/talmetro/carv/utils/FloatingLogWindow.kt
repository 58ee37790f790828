/*
 * Shows the app's structured log buffer as coloured, timestamped lines in a draggable overlay
 * window drawn over other apps. The constructor wires the close, refresh, zoom and move controls
 * and fills the text once. `refresh` rebuilds the whole text from the buffer and scrolls to the
 * end. `show` and `dismiss` share the `isShowing` flag, so the one inflated view is attached to
 * the WindowManager at most once at a time.
 */
package com.talmetro.carv.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.talmetro.carv.R
import com.talmetro.carv.databinding.LayoutFloatingLogWindowBinding
import com.talmetro.carv.proto.log.LogLevel
import com.talmetro.carv.proto.log.Record
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.util.color

import kotlin.math.abs

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class FloatingLogWindow(private val context: Context, val app: App) {

  /**
   * Timestamps use an abbreviated month name and one fraction-of-second digit, in the device's
   * default zone.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MMM-dd HH:mm:ss.S")

  private val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
  /**
   * Inflated once and reused across every show/dismiss cycle, so text, size and position survive
   * being hidden.
   */
  private var floatView: LayoutFloatingLogWindowBinding = LayoutFloatingLogWindowBinding.inflate(LayoutInflater.from(context))
  private var isShowing = false
  /**
   * The window is not focusable, so key input keeps going to whatever is underneath. A width of -1
   * is MATCH_PARENT.
   */
  private val layoutParams = WindowManager.LayoutParams().apply {
    format = PixelFormat.TRANSLUCENT
    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    // The overlay type is required from Android O onward; older releases use the phone window
    // type.
    type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
      WindowManager.LayoutParams.TYPE_PHONE
    }
    gravity = Gravity.CENTER
    width = -1
    horizontalMargin = 4.dp2px.toFloat()
    height = 300.dp2px
  }

  private var textSize = 8f
  /**
   * Raw screen coordinates: `last*` is the previous touch position, and `first*` is where the
   * current press began.
   */
  private var lastX = 0
  private var lastY = 0
  private var firstX = 0
  private var firstY = 0
  private var touchConsumedByMove = false

  /**
   * Drags the window by the move handle, and reports the touch as consumed only while it is
   * actually moving the window.
   */
  @SuppressLint("ClickableViewAccessibility")
  private val moveTouchListener = View.OnTouchListener { view, event ->
    val xl = lastX - firstX
    val yl = lastY - firstY
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        lastX = event.rawX.toInt()
        lastY = event.rawY.toInt()
        firstX = lastX
        firstY = lastY
      }
      MotionEvent.ACTION_MOVE -> {
        val dx = event.rawX.toInt() - lastX
        val dy = event.rawY.toInt() - lastY
        lastX = event.rawX.toInt()
        lastY = event.rawY.toInt()
        // The distance is measured from the press point to the position stored at the previous
        // event. A press at (100,100) with a previous move at (103,108) gives yl=8, so the window
        // starts moving.
        if (abs(xl) < 5 && abs(yl) < 5) {
          touchConsumedByMove = false
        } else {
          // Multi-finger gestures do not move the window.
          if (event.pointerCount == 1) {
            // With CENTER gravity these offsets are measured from the screen centre, so adding the
            // raw finger delta keeps the window under the finger.
            layoutParams.x += dx
            layoutParams.y += dy
            touchConsumedByMove = true
            windowManager.updateViewLayout(floatView.root, layoutParams)
          } else {
            touchConsumedByMove = false
          }
        }
      }
      MotionEvent.ACTION_UP -> {
        // Keeps click handling and accessibility consistent, while the return value still reflects
        // whether a drag happened.
        view.performClick()
      }
    }
    return@OnTouchListener touchConsumedByMove
  }

  init {
    floatView.closeImageButton.setOnClickListener {
      dismiss()
    }

    floatView.refresh.setOnClickListener {
      refresh()
    }

    floatView.zoomIn.setOnClickListener {
      // The value is in sp, because the TextView setter takes scaled pixels.
      textSize += 1f
      floatView.textView.textSize = textSize
    }

    floatView.zoomOut.setOnClickListener {
      textSize += -1f
      floatView.textView.textSize = textSize
    }

    floatView.move.setOnTouchListener(moveTouchListener)

    refresh()
  }

  fun refresh() {
    // Reads every buffered record on each call and rebuilds the text from scratch rather than
    // appending.
    val logs = app.logger().structuredBuffer().all
    floatView.textView.text = SpannableStringBuilder().apply {
      logs.forEach { log ->
        val fontColor = ForegroundColorSpan(context.color(log.logColor()))
        // Color the whole entry by its log level
        val beforeLength = this.length
        // log details
        val text = when (val message = log.message) {
          is Record.Message.Ble -> {
            "${message.value.side} BLE: ${message.value.event}"
          }
          is Record.Message.Text -> {
            // A text record with no text shows the literal "NULL".
            log.text ?: "NULL"
          }
          else -> "UNKNOWN"
        }
        // The timestamp is followed directly by the message, with no separator, and each entry
        // ends with a newline.
        append(
          Instant.ofEpochSecond(log.time.toLong())
            .atZone(ZoneId.systemDefault())
            .format(dateFormatter),
          "$text\n"
        )
        // The span runs from where this entry began to the current end, so it covers the
        // timestamp, the message and the newline.
        setSpan(fontColor, beforeLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    }
    // Posted so the scroll runs after the new text has been laid out; otherwise it would stop at
    // the old bottom.
    floatView.scroller.post { floatView.scroller.fullScroll(View.FOCUS_DOWN) }
  }

  /**
   * Any level other than the four listed, including unrecognised values, is shown in red.
   */
  private fun Record.logColor(): Int {
      return when (level) {
          LogLevel.VERBOSE -> R.color.purple05
          LogLevel.DEBUG -> R.color.blue05
          LogLevel.INFO -> R.color.green05
          LogLevel.WARNING -> R.color.orangeish
          else -> R.color.red08
      }
  }

  /**
   * Shows a floating view.
   */
  fun show() {
    // Without overlay permission the call does nothing.
    if (Settings.canDrawOverlays(context)) {
      // Detaching first means calling `show` twice never adds an already attached view, which the
      // WindowManager rejects.
      dismiss()
      isShowing = true
      windowManager.addView(floatView.root, layoutParams)
    }
  }

  /**
   * Dismiss the floating view.
   */
  fun dismiss() {
    // The flag guards against removing a view that was never added.
    if (isShowing) {
      windowManager.removeView(floatView.root)
      isShowing = false
    }
  }

}
