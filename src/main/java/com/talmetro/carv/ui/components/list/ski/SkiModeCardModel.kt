/*
 * Marker type that SkiModeCardItem.Model implements for ski-mode card models.
 */
package com.talmetro.carv.ui.components.list.ski

sealed interface SkiModeCardModel
