/*
 * Defines a protobuf message, through pbandk, that holds a repeated list of Migration messages
 * under field number 1 and keeps any fields the decoder did not recognise. The companion builds
 * the message descriptor lazily on first access, and every instance's descriptor getter returns
 * that shared companion descriptor. Decoding goes through decodeWithImpl, and merging through
 * protoMergeImpl.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Migrations(
    val all: List<Migration> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): Migrations = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<Migrations> get() = Companion.descriptor
  override val protoSize: Int by lazy { super.protoSize }
  companion object : Message.Companion<Migrations> {
    val defaultInstance: Migrations by lazy { Migrations() }
    override fun decodeWith(u: MessageDecoder): Migrations = Migrations.decodeWithImpl(u)

    override val descriptor: MessageDescriptor<Migrations> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<Migrations, *>>(1).apply {
        // The field's messageDescriptor is passed as a property reference, so it can point back to
        // the descriptor that is still being built without reading it.
        this += FieldDescriptor(
            messageDescriptor = this@Companion::descriptor,
            name = "all",
            number = 1,
            type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Migration)),
            jsonName = "all",
            value = Migrations::all
        )
      }
      MessageDescriptor(
          messageClass = Migrations::class,
          messageCompanion = this,
          fields = fieldsList
      )
    }
  }
}
