/*
 * Models a protobuf oneof that tags a file with either a RawData or a CleanData enum value, or
 * with neither when kind is null. The sealed Kind subclasses carry the chosen value and the raw
 * and clean getters unwrap it by type. The companion descriptor maps those getters to wire fields
 * 1 and 2 for pbandk.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class FileType(
    val kind: FileType.Kind<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Only one subclass instance fits in kind, so setting one branch always replaces the other.
     */
    sealed class Kind<V>(value: V): pbandk.Message.OneOf<V>(value) {
        /**
         * Without an argument the branch holds the enum entry numbered 0.
         */
        class Raw(raw: com.talmetro.carv.proto.carv_v2.RawData = com.talmetro.carv.proto.carv_v2.RawData.fromValue(0)): Kind<com.talmetro.carv.proto.carv_v2.RawData>(raw)
        class Clean(clean: com.talmetro.carv.proto.carv_v2.CleanData = com.talmetro.carv.proto.carv_v2.CleanData.fromValue(0)): Kind<com.talmetro.carv.proto.carv_v2.CleanData>(clean)
    }

    /**
     * Yields null both when kind is null and when the Clean branch is set, so null alone does not
     * tell which case applies.
     */
    val raw: com.talmetro.carv.proto.carv_v2.RawData?
        get() = (kind as? com.talmetro.carv.proto.carv_v2.FileType.Kind.Raw)?.value

    val clean: com.talmetro.carv.proto.carv_v2.CleanData?
        get() = (kind as? com.talmetro.carv.proto.carv_v2.FileType.Kind.Clean)?.value

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached after the first read, relying on the properties never changing.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.carv_v2.FileType> {
        val defaultInstance: com.talmetro.carv.proto.carv_v2.FileType by lazy { com.talmetro.carv.proto.carv_v2.FileType() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.FileType = com.talmetro.carv.proto.carv_v2.FileType.decodeWithImpl(u)

        /**
         * Both fields are marked oneofMember with hasPresence set, so a chosen branch counts as
         * present even when its enum value is 0.
         */
        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.carv_v2.FileType> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.FileType::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "raw",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.carv_v2.RawData, hasPresence = true),
                        oneofMember = true,
                        jsonName = "raw",
                        value = com.talmetro.carv.proto.carv_v2.FileType::raw
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "clean",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.carv_v2.CleanData, hasPresence = true),
                        oneofMember = true,
                        jsonName = "clean",
                        value = com.talmetro.carv.proto.carv_v2.FileType::clean
                    )
                )
            )
        }
    }
}
