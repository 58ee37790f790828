/*
 * Protobuf wrapper that carries a repeated list of FlowSection messages under field number 1. The
 * companion's lazy descriptor tells pbandk how to encode, decode and merge this list, and each
 * element is handled through FlowSection's own companion.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FlowSections(
    val all: List<FlowSection> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): FlowSections = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<FlowSections>
    get() = Companion.descriptor
  override val protoSize: Int by lazy { super.protoSize }
  companion object : Message.Companion<FlowSections> {
    /**
     * Created lazily on first use with an empty list and no unknown fields.
     */
    val defaultInstance by lazy { FlowSections() }
    override fun decodeWith(u: MessageDecoder): FlowSections = decodeWithImpl(u)
    override val descriptor: MessageDescriptor<FlowSections> by lazy {
      MessageDescriptor(
          messageClass = FlowSections::class,
          messageCompanion = this,
          fields = ArrayList<FieldDescriptor<FlowSections, *>>(1).apply {
          // Repeated message field: each element is decoded through the FlowSection companion, and
          // the list defaults to empty when no entries are present.
          add(
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "all",
              number = 1,
              type = Type.Repeated<FlowSection>(
                  valueType = Type.Message(
                      messageCompanion = FlowSection
                  )
              ),
              value = FlowSections::all,
              jsonName = "all"
          )
          )
          }
      )
    }
  }
}
