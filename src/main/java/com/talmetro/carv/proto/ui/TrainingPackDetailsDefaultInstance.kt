/*
 * Supplies a new TrainingPack.Details with constructor defaults on every invoke.
 */
package com.talmetro.carv.proto.ui

internal object TrainingPackDetailsDefaultInstance : Function0<TrainingPack.Details> {
    override fun invoke() = TrainingPack.Details()
}
