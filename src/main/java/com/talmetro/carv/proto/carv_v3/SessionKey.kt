/*
 * Defines a protobuf message that holds one string id, plus any unknown fields kept during
 * decoding. Merging and decoding go through pbandk helpers, which read the descriptor that the
 * companion builds lazily.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
public data class SessionKey(
  public val id: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): SessionKey = protoMergeImpl(other)

  /**
   * The size is computed on first access and then cached. Both properties are vals, so the cached
   * value cannot go stale.
   */
  override val protoSize: Int by lazy { super.protoSize }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionKey) return false

    // Two keys are equal only when both the id and the preserved unknown fields match, so keys
    // that share an id but carry different unknown fields are not equal.
    return this.id == other.id &&
        this.unknownFields == other.unknownFields
  }

  override fun hashCode(): Int {
    // The hash mixes id and unknownFields with the multiplier 31, the same two values equals
    // compares, so equal keys always hash alike.
    var result = id.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override val descriptor: MessageDescriptor<SessionKey>
    get() = SessionKey.descriptor

  public companion object : Message.Companion<SessionKey> {
    /**
     * This instance has an empty id and is created once, on first access.
     */
    public val defaultInstance: SessionKey by lazy { SessionKey() }

    /**
     * The descriptor is built once, on first use, with one entry for field number 1.
     */
    public override val descriptor: MessageDescriptor<SessionKey> by lazy {
      val fields = ArrayList<FieldDescriptor<SessionKey, *>>(1)
      fields.add(
        FieldDescriptor(
          messageDescriptor = SessionKey.Companion::descriptor,
          name = "id",
          number = 1,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "id",
          value = SessionKey::id
        )
      )
      MessageDescriptor(
        messageClass = SessionKey::class,
        messageCompanion = this,
        fields = fields
      )
    }

    public override fun decodeWith(u: MessageDecoder): SessionKey = decodeWithImpl(u)
  }
}
