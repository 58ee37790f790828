/*
 * Returns the ContentDescriptor icon constants UNSET, VIDEO and STOPWATCH, in that order, as a new
 * list on each call.
 */
package com.talmetro.carv.proto.ui

private object ContentDescriptorIconValues : () -> List<TrainingPack.Details.ContentDescriptor.Icon> {
    override operator fun invoke(): List<TrainingPack.Details.ContentDescriptor.Icon> = listOf(
        TrainingPack.Details.ContentDescriptor.Icon.UNSET,
        TrainingPack.Details.ContentDescriptor.Icon.VIDEO,
        TrainingPack.Details.ContentDescriptor.Icon.STOPWATCH
    )
}
