// Stand-in for the pbandk protobuf runtime (pbandk 0.12.1 API shape): unknown fields, bytes, repeated and map field holders.
package pbandk

data class UnknownField(val fieldNum: Int, val values: List<Value>) {
    data class Value(val wireType: Int, val rawBytes: ByteArr)
}

class ByteArr(val array: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteArr && array.contentEquals(other.array)
    override fun hashCode(): Int = array.contentHashCode()
    override fun toString(): String = "ByteArr(size=${array.size})"

    companion object {
        val empty = ByteArr(ByteArray(0))
    }
}

class ListWithSize<T>(private val list: List<T>) : List<T> by list {
    override fun equals(other: Any?): Boolean = list == other
    override fun hashCode(): Int = list.hashCode()
    override fun toString(): String = list.toString()

    class Builder<T> : ArrayList<T>() {
        companion object {
            fun <T> fixed(bldr: Builder<T>?): ListWithSize<T> = ListWithSize(bldr ?: emptyList())
        }
    }
}

class MessageMap<K, V>(private val map: Map<K, V>) : Map<K, V> by map {
    override fun equals(other: Any?): Boolean = map == other
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()

    data class Entry<K, V>(override val key: K, override val value: V) : Map.Entry<K, V>

    class Builder<K, V> {
        val entries: MutableList<Map.Entry<K, V?>> = ArrayList()

        companion object {
            @Suppress("UNCHECKED_CAST")
            fun <K, V> fixed(bldr: Builder<K, V>?): MessageMap<K, V> = MessageMap(bldr?.entries.orEmpty().associate { it.key to it.value as V })
        }
    }
}
