/*
 * Supplies a ContentDescriptor built entirely from constructor defaults, as a no-argument
 * function.
 */
package com.talmetro.carv.proto.ui

private object ContentDescriptorDefaultInstance : () -> TrainingPack.Details.ContentDescriptor {
    override operator fun invoke() = TrainingPack.Details.ContentDescriptor()
}
