/*
 * Defines a protobuf log record for the pbandk runtime: a timestamped entry with a level, source
 * file, function and line number, plus a oneof payload that is either plain text or a Ble message.
 * The data class holds the values with proto3 defaults. The companion lazily builds a descriptor
 * that maps each of the seven field numbers to a property, and the pbandk runtime reads that
 * descriptor through decodeWithImpl and protoMergeImpl. The text and ble accessors unwrap the
 * oneof so each descriptor entry can read its own field as a nullable value.
 */
package com.talmetro.carv.proto.log

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Record(
    val time: Double = 0.0,
    val level: LogLevel = LogLevel.fromValue(0),
    val file: String = "",
    val function: String = "",
    val line: Long = 0L,
    val message: Message<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Record = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Record> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached; this holds because every property of
     * the data class is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Returns null when no payload is set or when the payload is Ble, so the text field reads as
     * absent rather than as an empty string.
     */
    public val text: String?
        get() = (message as? Message.Text)?.value
    public val ble: com.talmetro.carv.proto.log.Ble?
        get() = (message as? Message.Ble)?.value

    /**
     * The single message property means at most one variant is held at a time, and null means
     * neither is set.
     */
    public sealed class Message<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        public class Text(text: String = "") : Message<String>(text)

        public class Ble(ble: com.talmetro.carv.proto.log.Ble) :
            Message<com.talmetro.carv.proto.log.Ble>(ble)
    }

    public companion object : pbandk.Message.Companion<Record> {
        public val defaultInstance: Record by lazy { Record() }
        override fun decodeWith(u: MessageDecoder): Record = Record.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Record> by lazy {
            // The capacity of 7 matches the seven fields added below.
            val fields = ArrayList<FieldDescriptor<Record, *>>(7)
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "time",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = Record::time
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "level",
                    number = 2,
                    type = FieldDescriptor.Type.Enum(LogLevel.Companion),
                    jsonName = "level",
                    value = Record::level
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "file",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "file",
                    value = Record::file
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "function",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "function",
                    value = Record::function
                )
            )
            // The wire type is unsigned 64-bit, while the Kotlin property is a signed Long.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "line",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.UInt64(),
                    jsonName = "line",
                    value = Record::line
                )
            )
            // With hasPresence, Text("") still counts as set, so it stays distinct from having no
            // payload at all.
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    oneofMember = true,
                    name = "text",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.String(
                        hasPresence = true
                    ),
                    jsonName = "text",
                    value = Record::text
                )
            )
            fields.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    oneofMember = true,
                    name = "ble",
                    number = 7,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.talmetro.carv.proto.log.Ble.Companion
                    ),
                    jsonName = "ble",
                    value = Record::ble
                )
            )
            // Each field refers to the descriptor through a property reference rather than its
            // value, so building this list does not re-enter the lazy initializer.
            MessageDescriptor(
                messageClass = Record::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
