/*
 * Supplies a new TrainingPack built with its constructor defaults on every invoke.
 */
package com.talmetro.carv.proto.ui

internal object TrainingPackDefaultInstance : Function0<TrainingPack> {
    override fun invoke() = TrainingPack()
}
