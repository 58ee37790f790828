package com.talmetro.carv.ui.main.ski.record.pages.recording

import android.view.View

/**
 * A helper function to re-measure and re-layout a card.
 */
fun measureAndLayout(view: View): Boolean = view.post {
    // Posted so the view already has its laid-out width; the height is left unbounded to fit the
    // content.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    view.requestLayout()
}
