/*
 * Tip is a pbandk protobuf message with an id, a Skill enum and three text fields, all defaulting
 * to empty or enum value 0. The companion decodes bytes through decodeWith, while the lazily built
 * descriptor maps wire field numbers 1 to 5 onto the properties for encoding and JSON.
 * Unrecognised fields are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Tip(
  val id: String = "",
  val skill: Skill = Skill.fromValue(0),
  val text: String = "",
  val label: String = "",
  val concept: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Merging is delegated to pbandk's protoMergeImpl helper, passing the other message through
   * unchanged.
   */
  override operator fun plus(other: Message?): Tip = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<Tip>
    get() = Companion.descriptor

  /**
   * The size is computed once on first access, which holds because every property is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<Tip> {
    /**
     * A Tip with every field at its default, created on first use.
     */
    val defaultInstance: Tip by lazy { Tip() }

    override fun decodeWith(u: MessageDecoder): Tip = decodeWithImpl(u)

    /**
     * Each field entry holds a reference to this property rather than its value, so the entries
     * can be built inside the lazy block. Field numbers are the protobuf wire tags, so changing
     * them breaks reading existing data.
     */
    override val descriptor: MessageDescriptor<Tip> by lazy {
        MessageDescriptor(
            Tip::class,
            Companion,
            listOf(
              FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="id",
          number=1,
          type=FieldDescriptor.Type.Primitive.String(),
          jsonName="id",
          value=Tip::id
        ),
        FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="skill",
          number=2,
          type=FieldDescriptor.Type.Enum(Skill),
          jsonName="skill",
          value=Tip::skill
        ),
        FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="text",
          number=3,
          type=FieldDescriptor.Type.Primitive.String(),
          jsonName="text",
          value=Tip::text
        ),
        FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="label",
          number=4,
          type=FieldDescriptor.Type.Primitive.String(),
          jsonName="label",
          value=Tip::label
        ),
        FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="concept",
          number=5,
          type=FieldDescriptor.Type.Primitive.String(),
          jsonName="concept",
          value=Tip::concept
        )
            )
        )
      }
  }
}
