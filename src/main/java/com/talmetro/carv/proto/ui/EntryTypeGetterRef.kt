/*
 * Unbound reference to Entry.entryType, whose signature names the nested Entry.Type enum; get
 * casts the receiver to Entry first.
 */
package com.talmetro.carv.proto.ui

private object EntryTypeGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java,
    "entryType", "getEntryType()Lcom/talmetro/carv/proto/ui/TrainingPack\$Entry\$Type;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).entryType
}
