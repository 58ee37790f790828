// Stand-in for the pbandk protobuf runtime (pbandk 0.12.1 API shape): the descriptor-driven binary protobuf writer and reader.
package pbandk

import kotlin.reflect.KProperty1
import pbandk.FieldDescriptor.Type

/** Companions of the well-known wrapper messages: their fields hold the bare value, the wire carries the wrapper. */
interface WrapperCompanion {
    fun wrap(value: Any): Message
    fun unwrap(message: Message): Any
}

private fun Type<*>.isPackable() = this is Type.Enum<*> || (this is Type.Primitive<*> && wireType != 2)

internal class ProtoWriter {
    private var buf = ByteArray(64)
    private var size = 0

    fun toByteArray(): ByteArray = buf.copyOf(size)

    private fun ensure(n: Int) {
        if (size + n > buf.size) buf = buf.copyOf(maxOf(buf.size * 2, size + n))
    }

    fun writeByte(b: Int) { ensure(1); buf[size++] = b.toByte() }

    fun writeBytes(b: ByteArray) { ensure(b.size); b.copyInto(buf, size); size += b.size }

    fun writeVarint(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) { writeByte(((v and 0x7F) or 0x80).toInt()); v = v ushr 7 }
        writeByte(v.toInt())
    }

    fun writeFixed32(v: Int) { for (i in 0 until 4) writeByte(v ushr (8 * i)) }

    fun writeFixed64(v: Long) { for (i in 0 until 8) writeByte((v ushr (8 * i)).toInt()) }

    fun writeTag(number: Int, wireType: Int) = writeVarint(((number shl 3) or wireType).toLong())

    fun writeLengthDelimited(b: ByteArray) { writeVarint(b.size.toLong()); writeBytes(b) }

    fun writeMessage(m: Message) {
        @Suppress("UNCHECKED_CAST")
        for (f in m.descriptor.sortedFields as List<FieldDescriptor<Message, *>>) {
            val v = (f.value as KProperty1<Message, Any?>).get(m) ?: continue
            writeField(f.number, f.type, v, f.oneofMember || f.type.hasPresence)
        }
        for (u in m.unknownFields.values) for (v in u.values) {
            writeTag(u.fieldNum, v.wireType)
            writeBytes(v.rawBytes.array)
        }
    }

    private fun isDefault(v: Any): Boolean = when (v) {
        is Double -> v.toRawBits() == 0L
        is Float -> v.toRawBits() == 0
        is Number -> v.toLong() == 0L
        is Boolean -> !v
        is String -> v.isEmpty()
        is ByteArr -> v.array.isEmpty()
        is Message.Enum -> v.value == 0
        else -> false
    }

    private fun writeField(number: Int, type: Type<*>, v: Any, presence: Boolean) {
        when (type) {
            is Type.Repeated<*> -> {
                val list = v as Collection<*>
                if (list.isEmpty()) return
                if (type.packed && type.valueType.isPackable()) {
                    val inner = ProtoWriter()
                    list.forEach { inner.writeValue(type.valueType, it!!) }
                    writeTag(number, 2)
                    writeLengthDelimited(inner.toByteArray())
                } else list.forEach { if (it != null) writeField(number, type.valueType, it, true) }
            }
            is Type.Map<*, *> -> (v as Map<*, *>).forEach { (key, value) ->
                val inner = ProtoWriter()
                if (key != null) inner.writeField(1, type.keyType, key, true)
                if (value != null) inner.writeField(2, type.valueType, value, true)
                writeTag(number, 2)
                writeLengthDelimited(inner.toByteArray())
            }
            else -> {
                if (!presence && type !is Type.Message<*> && isDefault(v)) return
                writeTag(number, type.wireType)
                writeValue(type, v)
            }
        }
    }

    /** Writes one value without its tag. */
    private fun writeValue(type: Type<*>, v: Any) {
        when (type) {
            is Type.Primitive.Double -> writeFixed64((v as Double).toRawBits())
            is Type.Primitive.Float -> writeFixed32((v as Float).toRawBits())
            is Type.Primitive.Int32, is Type.Primitive.Int64, is Type.Primitive.UInt64 -> writeVarint((v as Number).toLong())
            is Type.Primitive.UInt32 -> writeVarint((v as Number).toLong() and 0xFFFFFFFFL)
            is Type.Primitive.SInt32 -> (v as Number).toInt().let { writeVarint(((it shl 1) xor (it shr 31)).toLong() and 0xFFFFFFFFL) }
            is Type.Primitive.SInt64 -> (v as Number).toLong().let { writeVarint((it shl 1) xor (it shr 63)) }
            is Type.Primitive.Fixed32, is Type.Primitive.SFixed32 -> writeFixed32((v as Number).toInt())
            is Type.Primitive.Fixed64, is Type.Primitive.SFixed64 -> writeFixed64((v as Number).toLong())
            is Type.Primitive.Bool -> writeVarint(if (v as Boolean) 1 else 0)
            is Type.Primitive.String -> writeLengthDelimited((v as String).encodeToByteArray())
            is Type.Primitive.Bytes -> writeLengthDelimited((v as ByteArr).array)
            is Type.Enum<*> -> writeVarint((v as Message.Enum).value.toLong())
            is Type.Message<*> -> {
                val companion = type.messageCompanion
                val m = if (v !is Message && companion is WrapperCompanion) companion.wrap(v) else v as Message
                writeLengthDelimited(m.encodeToByteArray())
            }
            is Type.Repeated<*>, is Type.Map<*, *> -> error("nested repeated/map value")
        }
    }
}

internal class BinaryMessageDecoder(private val buf: ByteArray, private var pos: Int, private val end: Int) : MessageDecoder {

    override fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
        val fields = messageCompanion.descriptor.fieldsByNumber
        var unknown: MutableMap<Int, UnknownField>? = null
        while (pos < end) {
            val tag = readVarint().toInt()
            val number = tag ushr 3
            val wireType = tag and 7
            // Malformed input makes this stub throw IllegalArgumentException, from this check and
            // from readByte, readVarint, readLength and skip, where pbandk's decoder throws its
            // InvalidProtocolBufferException, so a catch written for that type does not see these.
            if (number == 0) throw IllegalArgumentException("Invalid protobuf tag 0")
            val type = fields[number]?.type
            if (type != null && (wireType == type.wireType || (type is Type.Repeated<*> && wireType == type.valueType.wireType))) {
                fieldFn(number, readValue(type, wireType))
            } else {
                val start = pos
                skip(wireType, number)
                val value = UnknownField.Value(wireType, ByteArr(buf.copyOfRange(start, pos)))
                val map = unknown ?: LinkedHashMap<Int, UnknownField>().also { unknown = it }
                map[number] = UnknownField(number, (map[number]?.values ?: emptyList()) + value)
            }
        }
        return unknown ?: emptyMap()
    }

    private fun readByte(): Int {
        if (pos >= end) throw IllegalArgumentException("Truncated protobuf message")
        return buf[pos++].toInt() and 0xFF
    }

    private fun readVarint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw IllegalArgumentException("Malformed varint")
    }

    private fun readFixed32(): Int { var v = 0; for (i in 0 until 4) v = v or (readByte() shl (8 * i)); return v }

    private fun readFixed64(): Long { var v = 0L; for (i in 0 until 8) v = v or (readByte().toLong() shl (8 * i)); return v }

    private fun readLength(): Int {
        val len = readVarint().toInt()
        if (len < 0 || len > end - pos) throw IllegalArgumentException("Truncated protobuf message")
        return len
    }

    private fun readRaw(): ByteArray { val len = readLength(); return buf.copyOfRange(pos, pos + len).also { pos += len } }

    private fun skip(wireType: Int, number: Int) {
        when (wireType) {
            0 -> readVarint()
            1 -> readFixed64()
            2 -> readLength().let { pos += it }
            3 -> while (true) {
                val tag = readVarint().toInt()
                if (tag and 7 == 4) { if (tag ushr 3 != number) throw IllegalArgumentException("Mismatched end group"); break }
                skip(tag and 7, tag ushr 3)
            }
            5 -> readFixed32()
            else -> throw IllegalArgumentException("Unknown wire type $wireType")
        }
    }

    /** Reads the value of a field whose tag was just read, as the generated decodeWith code casts it. */
    private fun readValue(type: Type<*>, wireType: Int): Any = when (type) {
        is Type.Repeated<*> ->
            if (wireType == 2 && type.valueType.isPackable()) {
                val limit = readLength() + pos
                val items = ArrayList<Any>()
                val sub = BinaryMessageDecoder(buf, pos, limit)
                while (sub.pos < limit) items += sub.readSingle(type.valueType)
                pos = limit
                items.asSequence()
            } else sequenceOf(readSingle(type.valueType))
        is Type.Map<*, *> -> {
            val limit = readLength() + pos
            val sub = BinaryMessageDecoder(buf, pos, limit)
            var key: Any? = null
            var value: Any? = null
            while (sub.pos < limit) {
                val tag = sub.readVarint().toInt()
                when {
                    tag ushr 3 == 1 && tag and 7 == type.keyType.wireType -> key = sub.readSingle(type.keyType)
                    tag ushr 3 == 2 && tag and 7 == type.valueType.wireType -> value = sub.readSingle(type.valueType)
                    else -> sub.skip(tag and 7, tag ushr 3)
                }
            }
            pos = limit
            sequenceOf(MessageMap.Entry(key ?: defaultOf(type.keyType), value ?: defaultOf(type.valueType)))
        }
        else -> readSingle(type)
    }

    private fun readSingle(type: Type<*>): Any = when (type) {
        is Type.Primitive.Double -> Double.fromBits(readFixed64())
        is Type.Primitive.Float -> Float.fromBits(readFixed32())
        is Type.Primitive.Int64, is Type.Primitive.UInt64 -> readVarint()
        is Type.Primitive.Int32, is Type.Primitive.UInt32 -> readVarint().toInt()
        is Type.Primitive.SInt32 -> readVarint().toInt().let { (it ushr 1) xor -(it and 1) }
        is Type.Primitive.SInt64 -> readVarint().let { (it ushr 1) xor -(it and 1) }
        is Type.Primitive.Fixed32, is Type.Primitive.SFixed32 -> readFixed32()
        is Type.Primitive.Fixed64, is Type.Primitive.SFixed64 -> readFixed64()
        is Type.Primitive.Bool -> readVarint() != 0L
        is Type.Primitive.String -> readRaw().decodeToString()
        is Type.Primitive.Bytes -> ByteArr(readRaw())
        is Type.Enum<*> -> type.enumCompanion.fromValue(readVarint().toInt())
        is Type.Message<*> -> {
            val limit = readLength() + pos
            val m = type.messageCompanion.decodeWith(BinaryMessageDecoder(buf, pos, limit))
            pos = limit
            (type.messageCompanion as? WrapperCompanion)?.unwrap(m) ?: m
        }
        is Type.Repeated<*>, is Type.Map<*, *> -> error("nested repeated/map value")
    }

    private fun defaultOf(type: Type<*>): Any = when (type) {
        is Type.Primitive<*> -> type.defaultValue
        is Type.Enum<*> -> type.enumCompanion.fromValue(0)
        is Type.Message<*> -> type.messageCompanion.decodeWith(BinaryMessageDecoder(ByteArray(0), 0, 0)).let { m ->
            (type.messageCompanion as? WrapperCompanion)?.unwrap(m) ?: m
        }
        else -> error("no default for $type")
    }
}
