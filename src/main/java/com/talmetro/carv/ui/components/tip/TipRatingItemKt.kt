/*
 * Gives tap feedback on an image. An animatable drawable is started, and the view grows by 20% and
 * back on both axes at once.
 */
@file:JvmName("TipRatingItemKt")

package com.talmetro.carv.ui.components.tip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

fun ImageView.animateWithZoom() {
    (drawable as? Animatable)?.start()
    AnimatorSet().apply {
        val scaleX = ObjectAnimator.ofFloat(
            this@animateWithZoom,
            View.SCALE_X, 1f, 1.2f, 1f
        )
        val scaleY = ObjectAnimator.ofFloat(
            this@animateWithZoom,
            View.SCALE_Y, 1f, 1.2f, 1f
        )
        play(scaleX).with(scaleY)
        // The 400 ms span covers the whole 1 to 1.2 to 1 path. The interpolator maps the midpoint
        // to 0.5, so the 1.2 peak lands at 200 ms.
        duration = 400
        interpolator = AccelerateDecelerateInterpolator()
    }.start()
}
