package com.talmetro.carv.ui.components.badge

/**
 * All possible variation of Badge colors
 */
enum class BadgeColor {
    /**
     * Green through Black follow skill order; the two greys are fallbacks.
     */
    Green, Blue, Red, Purple, Yellow, Silver, Black, GreyLight, GreyDark
}
