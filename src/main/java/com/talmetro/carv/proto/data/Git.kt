/*
 * Defines an immutable protobuf message holding a hash (field 1) and a commit message (field 2),
 * both empty by default. The companion decodes instances and lazily assembles the field
 * descriptors pbandk needs for serialization.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Git(
    val hash: String = "",
    val commitMessage: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed on first read and reused, since no property can change.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<Git> {
        val defaultInstance by lazy { Git() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Git.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<Git> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Git, *>>(2)
            // Refers to descriptor by reference to avoid reading it during its own initialization.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "hash",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "hash",
                value = Git::hash
            )
            // The proto name stays snake_case, while JSON uses the lowerCamel form commitMessage.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "commit_message",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "commitMessage",
                value = Git::commitMessage
            )
            pbandk.MessageDescriptor(
                messageClass = Git::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
