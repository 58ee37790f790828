/*
 * Models a protobuf message whose single oneof, kind, holds either a RawData or a CleanData enum
 * value, or nothing at all. The raw and clean getters read that oneof back by type. The
 * companion's descriptor maps each branch to its field number, and pbandk uses it for encoding,
 * decoding, JSON and merging.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class FileType(
    val kind: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each subclass wraps one enum value; when built without an argument, the wrapped value is the
     * enum entry for 0.
     */
    sealed class Kind<V>(value: V) : Message.OneOf<V>(value) {
        class Raw(raw: RawData = RawData.fromValue(0)) : Kind<RawData>(raw)
        class Clean(clean: CleanData = CleanData.fromValue(0)) : Kind<CleanData>(clean)
    }

    /**
     * Null when kind is unset and also when kind holds Clean, so a null here alone does not show
     * which of those cases applies.
     */
    val raw: RawData? get() = (kind as? Kind.Raw)?.value

    val clean: CleanData? get() = (kind as? Kind.Clean)?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FileType> get() = Companion.descriptor

    /**
     * Computed once per instance on first access; every field is a val, so the cached size stays
     * correct.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun toString() = "FileType(kind=$kind, unknownFields=$unknownFields)"

    companion object : Message.Companion<FileType> {
        val defaultInstance by lazy { FileType() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<FileType> by lazy {
            // Both fields are oneof members with presence, so a chosen branch is kept even when
            // its enum value is 0, and that is how the chosen branch is recorded.
            MessageDescriptor(
                messageClass = FileType::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "raw",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = RawData, hasPresence = true),
                        oneofMember = true,
                        jsonName = "raw",
                        value = FileType::raw
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "clean",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = CleanData, hasPresence = true),
                        oneofMember = true,
                        jsonName = "clean",
                        value = FileType::clean
                    )
                )
            )
        }
    }
}
