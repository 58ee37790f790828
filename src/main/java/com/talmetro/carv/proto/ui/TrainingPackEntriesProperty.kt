/*
 * Unbound reference to TrainingPack.entries, which the descriptor uses to read repeated field 4.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackEntriesProperty : PropertyReference1Impl(TrainingPack::class.java, "entries", "getEntries()Ljava/util/List;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack).entries
}
