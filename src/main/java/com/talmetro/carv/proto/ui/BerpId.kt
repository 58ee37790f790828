/*
 * BerpId is a protobuf message built on pbandk with three fields: a string uuid, an int32 index
 * and a Skill enum. Unknown fields are also carried so they are not lost. Its defaults are the
 * empty string, zero and the Skill with value 0. The companion's descriptor ties each property to
 * its field number and JSON name.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Skill
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class BerpId(
  val uuid: String = "",
  val index: Int = 0,
  val skill: Skill = com.talmetro.carv.proto.data.Skill.fromValue(0),
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?) = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<BerpId> get() = Companion.descriptor
  /**
   * Size is computed once on first read and then cached, which holds only because every property
   * is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  @Suppress("UNCHECKED_CAST")
  companion object : Message.Companion<BerpId> {
    /**
     * Shared all-defaults instance, created on first use.
     */
    val defaultInstance by lazy { BerpId() }
    override fun decodeWith(u: MessageDecoder): BerpId = BerpId.decodeWithImpl(u)
    /**
     * Built lazily on first access; each FieldDescriptor keeps a reference back to this property
     * rather than its value.
     */
    override val descriptor: MessageDescriptor<BerpId> by lazy {
      MessageDescriptor(
        messageClass = BerpId::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = BerpId.Companion::descriptor,
            name = "uuid",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "uuid",
            value = BerpId::uuid
          ),
          FieldDescriptor(
            messageDescriptor = BerpId.Companion::descriptor,
            name = "index",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "index",
            value = BerpId::index
          ),
          FieldDescriptor(
            messageDescriptor = BerpId.Companion::descriptor,
            name = "skill",
            number = 3,
            type = FieldDescriptor.Type.Enum(com.talmetro.carv.proto.data.Skill),
            jsonName = "skill",
            value = BerpId::skill
          )
        )
      )
    }
  }
}
