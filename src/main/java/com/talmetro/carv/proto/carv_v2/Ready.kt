/*
 * Defines a protobuf message named Ready with one string field, path, as field number 1, and keeps
 * any unknown fields met while decoding. The companion lazily builds a descriptor that maps field
 * 1 to the path property. The pbandk helpers decodeWithImpl and protoMergeImpl use that descriptor
 * to read bytes and merge two messages.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Ready(
  public val path: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * The encoded size is computed on first access and then cached.
   */
  override val protoSize: Int by lazy { super.protoSize }

  public override operator fun plus(other: Message?): Ready = protoMergeImpl(other)

  /**
   * Two messages with the same path but different unknown fields compare unequal.
   */
  override fun equals(other: Any?): Boolean = other is Ready && unknownFields == other.unknownFields
      && path == other.path

  /**
   * Combines the same two properties that equals compares, so equal messages hash alike.
   */
  override fun hashCode(): Int {
    var result = path.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "Ready(path=$path, unknownFields=$unknownFields)"

  override val descriptor: MessageDescriptor<Ready> get() = Companion.descriptor

  public companion object : Message.Companion<Ready> {
    /**
     * A shared instance with every field at its default, created on first use.
     */
    public val defaultInstance: Ready by lazy { Ready() }

    override val descriptor: MessageDescriptor<Ready> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<Ready, *>>(1)
      // Field 1 is read and written through the path property.
      fieldsList += FieldDescriptor(
        messageDescriptor = this::descriptor,
        name = "path",
        number = 1,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "path",
        value = Ready::path
      )
      MessageDescriptor<Ready>(
        messageClass = Ready::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }

    override fun decodeWith(u: MessageDecoder): Ready = decodeWithImpl(u)
  }
}
