// Stand-in for the pbandk protobuf runtime (pbandk 0.12.1 API shape): the google.protobuf wrapper messages the app uses.
package pbandk.wkt

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.WrapperCompanion

data class DoubleValue(
    val value: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DoubleValue =
        (other as? DoubleValue)?.let { it.copy(unknownFields = unknownFields + it.unknownFields) } ?: this
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<DoubleValue>, WrapperCompanion {
        override fun decodeWith(u: MessageDecoder): DoubleValue {
            var value = 0.0
            val unknownFields = u.readMessage(this) { n, v -> if (n == 1) value = v as Double }
            return DoubleValue(value, unknownFields)
        }

        override val descriptor: MessageDescriptor<DoubleValue> by lazy {
            MessageDescriptor(DoubleValue::class, this, listOf(
                FieldDescriptor(this::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Double(), DoubleValue::value, jsonName = "value")
            ), fullName = "google.protobuf.DoubleValue")
        }

        override fun wrap(value: Any): Message = DoubleValue(value as Double)
        override fun unwrap(message: Message): Any = (message as DoubleValue).value
    }
}

data class Int32Value(
    val value: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Int32Value =
        (other as? Int32Value)?.let { it.copy(unknownFields = unknownFields + it.unknownFields) } ?: this
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Int32Value>, WrapperCompanion {
        override fun decodeWith(u: MessageDecoder): Int32Value {
            var value = 0
            val unknownFields = u.readMessage(this) { n, v -> if (n == 1) value = v as Int }
            return Int32Value(value, unknownFields)
        }

        override val descriptor: MessageDescriptor<Int32Value> by lazy {
            MessageDescriptor(Int32Value::class, this, listOf(
                FieldDescriptor(this::descriptor, "value", 1, FieldDescriptor.Type.Primitive.Int32(), Int32Value::value, jsonName = "value")
            ), fullName = "google.protobuf.Int32Value")
        }

        override fun wrap(value: Any): Message = Int32Value(value as Int)
        override fun unwrap(message: Message): Any = (message as Int32Value).value
    }
}
