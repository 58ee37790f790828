/*
 * Converts common dp sizes to pixels once, when the object is first used, and keeps them for
 * layout code.
 */
package com.talmetro.carv.ui.util

import com.talmetro.carv.utils.dp2px

object Dimensions {
    val dp1 = 1.dp2px
    val dp2 = 2.dp2px
    val dp3 = 3.dp2px
    val dp4 = 4.dp2px
    val dp6 = 6.dp2px
    val dp8 = 8.dp2px
    val dp10 = 10.dp2px
    val dp12 = 12.dp2px
    val dp16 = 16.dp2px
    val dp24 = 24.dp2px
    val dp28 = 28.dp2px
    val dp32 = 32.dp2px
    val dp40 = 40.dp2px
    val dp48 = 48.dp2px


    /**
     * The float copies are converted from the Int results above rather than computed again from
     * dp, so they match the Int values exactly.
     */
    val dp1f = dp1.toFloat()
    val dp2f = dp2.toFloat()
    val dp3f = dp3.toFloat()
    val dp4f = dp4.toFloat()
    val dp6f = dp6.toFloat()
    val dp8f = dp8.toFloat()
    val dp10f = dp10.toFloat()
    val dp12f = dp12.toFloat()
    val dp16f = dp16.toFloat()
    val dp24f = dp24.toFloat()
    val dp28f = dp28.toFloat()
    val dp32f = dp32.toFloat()
    val dp40f = dp40.toFloat()
    val dp48f = dp48.toFloat()
}
