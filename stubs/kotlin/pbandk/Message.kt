// Stand-in for the pbandk protobuf runtime (pbandk 0.12.1 API shape), which Maven does not serve: messages and their binary codec entry points.
package pbandk

interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<out Message>
        get() = (javaClass.getField("Companion").get(null) as Companion<*>).descriptor
    val protoSize: Int get() = encodeToByteArray().size

    operator fun plus(other: Message?): Message

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun decodeWith(u: MessageDecoder): T
    }

    abstract class OneOf<V>(open val value: V) {
        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as OneOf<*>).value == value
        override fun hashCode(): Int = value?.hashCode() ?: 0
        override fun toString(): String = "${this::class.simpleName}(value=$value)"
    }

    interface Enum {
        val value: Int
        val name: String?

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
            fun fromName(name: String): T
        }
    }
}

interface MessageDecoder {
    fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField>
}

fun Message.encodeToByteArray(): ByteArray = ProtoWriter().also { it.writeMessage(this) }.toByteArray()

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T = decodeWith(BinaryMessageDecoder(arr, 0, arr.size))

annotation class Export

annotation class JsName(val name: String)

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class PublicForGeneratedCode
