/*
 * Models a protobuf request whose one string field, uuid, is field number 1, using the pbandk
 * runtime. The companion builds the descriptor lazily and hands decoding to decodeWithImpl, while
 * plus merges through protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class IssuesDetailedReq(
  val uuid: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): IssuesDetailedReq = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<IssuesDetailedReq>
    get() = Companion.descriptor

  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<IssuesDetailedReq> {
    public val defaultInstance: IssuesDetailedReq by lazy { IssuesDetailedReq() }
    override fun decodeWith(u: MessageDecoder): IssuesDetailedReq = IssuesDetailedReq.decodeWithImpl(u)

    override val descriptor: MessageDescriptor<IssuesDetailedReq> by lazy {
      MessageDescriptor(
        messageClass = IssuesDetailedReq::class,
        messageCompanion = this,
        fields = listOf(
          FieldDescriptor(
            messageDescriptor = this::descriptor,
            name = "uuid",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "uuid",
            value = IssuesDetailedReq::uuid
          )
        )
      )
    }
  }
}
