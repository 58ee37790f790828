// Stand-in for the pbandk protobuf runtime (pbandk 0.12.1 API shape): message and field descriptors that drive the codec.
package pbandk

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

/**
 * Only fields is kept here, and messageClass, messageCompanion and fullName are taken and dropped,
 * unlike pbandk's MessageDescriptor, which exposes them as properties.
 */
class MessageDescriptor<M : Message>(
    messageClass: KClass<M>,
    messageCompanion: Message.Companion<M>,
    val fields: Collection<FieldDescriptor<M, *>>,
    fullName: String = ""
) {
    internal val fieldsByNumber: Map<Int, FieldDescriptor<M, *>> by lazy { fields.associateBy { it.number } }
    internal val sortedFields: List<FieldDescriptor<M, *>> by lazy { fields.sortedBy { it.number } }
}

/**
 * messageDescriptor, name, jsonName and options are taken and dropped in this stub, unlike
 * pbandk's FieldDescriptor, which exposes name and jsonName as properties.
 */
class FieldDescriptor<M : Message, T>(
    messageDescriptor: () -> MessageDescriptor<M>,
    name: String,
    val number: Int,
    val type: Type<*>,
    val value: KProperty1<M, T>,
    val oneofMember: Boolean = false,
    jsonName: String? = null,
    options: Any? = null
) {
    sealed class Type<out T> {
        internal abstract val wireType: Int
        internal open val hasPresence: Boolean get() = false

        sealed class Primitive<KotlinT : Any>(internal val defaultValue: KotlinT, override val hasPresence: Boolean) : Type<KotlinT>() {
            class Double(hasPresence: Boolean = false) : Primitive<kotlin.Double>(0.0, hasPresence) { override val wireType get() = 1 }
            class Float(hasPresence: Boolean = false) : Primitive<kotlin.Float>(0.0F, hasPresence) { override val wireType get() = 5 }
            class Int64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence) { override val wireType get() = 0 }
            class UInt64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence) { override val wireType get() = 0 }
            class Int32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence) { override val wireType get() = 0 }
            class UInt32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence) { override val wireType get() = 0 }
            class SInt32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence) { override val wireType get() = 0 }
            class SInt64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence) { override val wireType get() = 0 }
            class Fixed32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence) { override val wireType get() = 5 }
            class Fixed64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence) { override val wireType get() = 1 }
            class SFixed32(hasPresence: Boolean = false) : Primitive<Int>(0, hasPresence) { override val wireType get() = 5 }
            class SFixed64(hasPresence: Boolean = false) : Primitive<Long>(0L, hasPresence) { override val wireType get() = 1 }
            class Bool(hasPresence: Boolean = false) : Primitive<Boolean>(false, hasPresence) { override val wireType get() = 0 }
            class String(hasPresence: Boolean = false) : Primitive<kotlin.String>("", hasPresence) { override val wireType get() = 2 }
            class Bytes(hasPresence: Boolean = false) : Primitive<ByteArr>(ByteArr.empty, hasPresence) { override val wireType get() = 2 }
        }

        class Message<T : pbandk.Message>(val messageCompanion: pbandk.Message.Companion<T>) : Type<T>() {
            override val wireType get() = 2
        }

        class Enum<T : pbandk.Message.Enum>(
            val enumCompanion: pbandk.Message.Enum.Companion<T>,
            override val hasPresence: Boolean = false
        ) : Type<T>() {
            override val wireType get() = 0
        }

        class Repeated<T>(val valueType: Type<T>, val packed: Boolean = false) : Type<List<T>>() {
            override val wireType get() = 2
        }

        class Map<K, V>(val keyType: Type<K>, val valueType: Type<V>) : Type<kotlin.collections.Map<K, V>>() {
            override val wireType get() = 2
        }
    }
}
