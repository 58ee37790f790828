/*
 * Four turn-and-ski combinations that select an Arc's box, side and gradient.
 */
package com.talmetro.carv.ui.main.activity.berp

sealed class ArcType {
    object RightTurnRightSki : ArcType()
    object RightTurnLeftSki : ArcType()
    object LeftTurnLeftSki : ArcType()
    object LeftTurnRightSki : ArcType()
}
