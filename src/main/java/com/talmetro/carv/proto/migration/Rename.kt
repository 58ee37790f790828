/*
 * Defines a protobuf message, through pbandk, that declares no fields, so anything decoded from
 * the wire lands in unknownFields. Its descriptor is built lazily in the companion from an empty
 * field list.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Rename(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): Rename = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<Rename> get() = Companion.descriptor
  override val protoSize: Int by lazy { super.protoSize }
  companion object : Message.Companion<Rename> {
    val defaultInstance: Rename by lazy { Rename() }
    override fun decodeWith(u: MessageDecoder): Rename = Rename.decodeWithImpl(u)

    override val descriptor: MessageDescriptor<Rename> by lazy {
      // The capacity is zero and the apply block adds nothing, because the message declares no
      // fields.
      val fieldsList = ArrayList<FieldDescriptor<Rename, *>>(0).apply {
      }
      MessageDescriptor(
          messageClass = Rename::class,
          messageCompanion = this,
          fields = fieldsList
      )
    }
  }
}
