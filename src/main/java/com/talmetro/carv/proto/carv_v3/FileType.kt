/*
 * Models a protobuf oneof: the message carries at most one of two enum values, raw (field 1) or
 * clean (field 2), held in kind, and a null kind means neither is set. The raw and clean accessors
 * unwrap kind only when it is the matching case. The descriptor marks both fields as oneof
 * members, so decoding fills kind from whichever field arrives.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FileType(
    val kind: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Returns null when kind is null or a Clean case; for example, FileType(kind =
     * Kind.Clean()).raw is null.
     */
    val raw: RawData?
        get() = (kind as? Kind.Raw)?.value

    val clean: CleanData?
        get() = (kind as? Kind.Clean)?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FileType> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    sealed class Kind<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * The default argument builds the enum from number 0 through fromValue.
         */
        class Raw(raw: RawData = RawData.fromValue(0)) : Kind<RawData>(raw)
        class Clean(clean: CleanData = CleanData.fromValue(0)) : Kind<CleanData>(clean)
    }

    companion object : Message.Companion<FileType> {
        val defaultInstance by lazy { FileType() }

        override fun decodeWith(u: MessageDecoder): FileType = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FileType> by lazy {
            MessageDescriptor(
                messageClass = FileType::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<FileType, *>>(2).apply {
                    // hasPresence = true lets a raw set to enum number 0 be told apart from no raw
                    // at all, which a oneof member needs.
                    add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "raw", number = 1, type = FieldDescriptor.Type.Enum(enumCompanion = RawData.Companion, hasPresence = true), value = FileType::raw, oneofMember = true, jsonName = "raw"))
                    add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "clean", number = 2, type = FieldDescriptor.Type.Enum(enumCompanion = CleanData.Companion, hasPresence = true), value = FileType::clean, oneofMember = true, jsonName = "clean"))
                }
            )
        }
    }
}
