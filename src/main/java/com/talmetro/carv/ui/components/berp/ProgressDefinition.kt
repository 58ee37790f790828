package com.talmetro.carv.ui.components.berp

/**
 * Since the progress bar is not entirely dependable on the progress value alone as in a standard
 * progress bar implementation, this class is used to define the progress bar's ranges, which are
 * defined by the lower and upper boundaries of the BERP.
 */
data class ProgressDefinition(
    val normalisedProgress: Double = 0.0,
    val normalisedLowerBoundary: Double = 0.5,
    val normalisedUpperBoundary: Double = 0.75,
) {
    val lowerRange = 0.0..normalisedLowerBoundary
    val middleRange = normalisedLowerBoundary..normalisedUpperBoundary
    val upperRange = normalisedUpperBoundary..1.0

    /**
     * Midpoint of the middle range; with the defaults 0.5 and 0.75 this is 0.625.
     */
    val middleMiddle: Double = normalisedLowerBoundary + ((normalisedUpperBoundary - normalisedLowerBoundary) / 2)
    /**
     * Midpoint of the upper range; with the default 0.75 this is 0.875.
     */
    val upperMiddle = normalisedUpperBoundary + ((1.0 - normalisedUpperBoundary) / 2)
}
