/*
 * A pbandk protobuf message whose only payload is a oneof carrying raw bytes as field 1. The
 * companion's decodeWith builds instances, and the lazily built descriptor supplies field
 * metadata, reading the value through insertInfo.
 */
package com.talmetro.carv.proto.ble

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@pbandk.Export
data class Action(
    val data: Data<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    sealed class Data<V> private constructor(value: V) : Message.OneOf<V>(value) {
        /**
         * The default of empty bytes is still a selected case, so presence of the field differs
         * from data being null.
         */
        class InsertInfo(insertInfo: ByteArr = ByteArr.empty) : Data<ByteArr>(insertInfo)
    }

    /**
     * as? turns both a null data and any non-matching case into null, so callers get the bytes
     * only when this case is set.
     */
    val insertInfo: ByteArr? get() = data.let { it as? Data.InsertInfo }?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Action> {
        val defaultInstance by lazy { Action() }
        override fun decodeWith(u: MessageDecoder) = Action.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Action> by lazy {
            // Fields point back through the this::descriptor reference because the descriptor is
            // not built yet while its field list is being constructed.
            MessageDescriptor(
                messageClass = Action::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "insert_info",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "insertInfo",
                        value = Action::insertInfo,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
