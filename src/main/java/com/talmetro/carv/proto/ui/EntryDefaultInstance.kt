/*
 * Supplies an Entry built entirely from constructor defaults, as a no-argument function.
 */
package com.talmetro.carv.proto.ui

private object EntryDefaultInstance : () -> TrainingPack.Entry {
    override operator fun invoke() = TrainingPack.Entry()
}
