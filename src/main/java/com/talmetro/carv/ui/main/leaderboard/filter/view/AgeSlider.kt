/*
 * A titled two-thumb MultiSlider for the leaderboard age filter, with a text label showing the
 * current range. When the user drags a thumb, the component reads both thumb values and dispatches
 * a ChangeAgeFilter event through the global Dispatcher. setRange pushes a stored range back into
 * the thumbs and the label with the listener detached, so state updates do not come back as new
 * events.
 */
package com.talmetro.carv.ui.main.leaderboard.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.talmetro.carv.R
import com.talmetro.carv.proto.net.AgeRange
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.zenreria.rxredux.core.Dispatcher

import io.apptik.widget.MultiSlider

class AgeSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Declared before init so the listener attached there is not null
    private val onThumbValueChanged: (MultiSlider, MultiSlider.Thumb, Int, Int) -> Unit = { multiSlider, _, _, _ ->
        val lower = multiSlider.getThumb(0).value
        val upper = multiSlider.getThumb(1).value
        Dispatcher.dispatch(LeaderboardEvents.Filter.ChangeAgeFilter(AgeRange(lower, upper)))
    }

    /**
     * The title attribute is read and the TypedArray recycled before inflating, since only the
     * string is needed afterward.
     */
    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AgeSlider, defStyleAttr, defStyleRes)
        val titleText = styledAttrs.getString(R.styleable.AgeSlider_title)
        styledAttrs.recycle()

        // Inflating with this as root attaches the layout to this FrameLayout, so the later
        // findViewById calls search it.
        inflate(context, R.layout.view_age_slider, this).apply {
            findViewById<TextView>(R.id.title).text = titleText

            findViewById<MultiSlider>(R.id.slider).background = null

            findViewById<MultiSlider>(R.id.slider).setOnThumbValueChangeListener(onThumbValueChanged)
        }
    }

    /**
     * A null range falls back to the companion defaults, so the thumbs go to 0 and 100 and the
     * label reads "0-100".
     */
    fun setRange(range: AgeRange?) {
        val lower = range?.lower ?: defaultLower
        val upper = range?.upper ?: defaultUpper

        // Detach the listener so setting the thumbs programmatically does not dispatch a filter change
        findViewById<MultiSlider>(R.id.slider).setOnThumbValueChangeListener(null)
        // Thumb 0 is treated as the lower bound and thumb 1 as the upper, matching the listener.
        findViewById<MultiSlider>(R.id.slider).getThumb(0).value = lower
        findViewById<MultiSlider>(R.id.slider).getThumb(1).value = upper
        // The same lambda instance is reattached, so user drags dispatch again after this call.
        findViewById<MultiSlider>(R.id.slider).setOnThumbValueChangeListener(onThumbValueChanged)

        findViewById<TextView>(R.id.rightText).text = "$lower-$upper"
    }

    companion object {
        const val defaultLower = 0
        const val defaultUpper = 100
    }
}
