/*
 * Defines the RecordRequest protobuf message: a single string path as field 1, plus unknown fields
 * kept from decoding. The companion's lazy descriptor ties field 1 to the path property. pbandk's
 * decodeWithImpl relies on that descriptor to build instances from bytes, and protoMergeImpl
 * relies on it to combine instances in plus. The shape matches Ready, but the two types stay
 * distinct, because equals checks the concrete class.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class RecordRequest(
  public val path: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  /**
   * Cached after the first read.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Merges another message into this one through the descriptor and returns a new RecordRequest.
   */
  public override operator fun plus(other: Message?): RecordRequest = protoMergeImpl(other)

  /**
   * Unknown fields count toward equality along with path.
   */
  override fun equals(other: Any?): Boolean = other is RecordRequest && unknownFields ==
      other.unknownFields && path == other.path

  override fun hashCode(): Int {
    var result = path.hashCode()
    result = 31 * result + unknownFields.hashCode()
    return result
  }

  override fun toString(): String = "RecordRequest(path=$path, unknownFields=$unknownFields)"

  override val descriptor: MessageDescriptor<RecordRequest> get() = Companion.descriptor

  public companion object : Message.Companion<RecordRequest> {
    public val defaultInstance: RecordRequest by lazy { RecordRequest() }

    /**
     * Built once on first access, and the per-field descriptor points back to it through
     * this::descriptor.
     */
    override val descriptor: MessageDescriptor<RecordRequest> by lazy {
      val fieldsList = ArrayList<FieldDescriptor<RecordRequest, *>>(1)
      fieldsList += FieldDescriptor(
        messageDescriptor = this::descriptor,
        name = "path",
        number = 1,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "path",
        value = RecordRequest::path
      )
      MessageDescriptor<RecordRequest>(
        messageClass = RecordRequest::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }

    /**
     * Decoding is handed to pbandk, which fills fields according to the descriptor above.
     */
    override fun decodeWith(u: MessageDecoder): RecordRequest = decodeWithImpl(u)
  }
}
