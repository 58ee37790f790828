/*
 * Defines a protobuf message, built on pbandk, that holds an ordered list of Coordinate messages
 * under field number 1. Encoding, decoding, merging and size all run through pbandk's generic
 * helpers, which read the lazily built descriptor in the companion. Unrecognised fields are kept
 * in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class Path(
    val coordinates: List<Coordinate> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

  override operator fun plus(other: Message?): Path = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<Path>
    get() = Path.descriptor

  /**
   * The size is worked out once, on first access, by the inherited calculation, and then cached
   * for this instance.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<Path> {

    val defaultInstance: Path by lazy { Path() }

    override fun decodeWith(u: MessageDecoder): Path = Path.decodeWithImpl(u)

    override val descriptor: MessageDescriptor<Path> by lazy {
      // Each field descriptor points back through the property reference this::descriptor, so
      // building the list does not read the descriptor while it is still being built.
      MessageDescriptor(
          messageClass = com.talmetro.carv.proto.data.Path::class,
          messageCompanion = this,
          fields = listOf(
              FieldDescriptor(
                  messageDescriptor = this::descriptor,
                  name = "coordinates",
                  number = 1,
                  type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(com.talmetro.carv.proto.data.Coordinate)),
                  jsonName = "coordinates",
                  value = com.talmetro.carv.proto.data.Path::coordinates
              )
          )
      )
    }
  }
}
