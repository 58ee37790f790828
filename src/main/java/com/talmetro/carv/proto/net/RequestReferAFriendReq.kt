/*
 * Defines an immutable pbandk protobuf message holding a URL and a user's email, first name and
 * last name, each a string that defaults to empty. The companion's lazily built descriptor maps
 * each property to its wire number and JSON name for encoding. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class RequestReferAFriendReq(
  val url: String = "",
  val userEmail: String = "",
  val userFirstName: String = "",
  val userLastName: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?): RequestReferAFriendReq = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<RequestReferAFriendReq>
    get() = Companion.descriptor

  /**
   * Caching the size with lazy works because every property is a val, so the encoded size cannot
   * change after construction.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<RequestReferAFriendReq> {
    /**
     * Built once on first access and shared, with every field empty.
     */
    val defaultInstance: RequestReferAFriendReq by lazy { RequestReferAFriendReq() }

    override val descriptor: MessageDescriptor<RequestReferAFriendReq> by lazy {
      MessageDescriptor(
        RequestReferAFriendReq::class, this, listOf(
          FieldDescriptor(this::descriptor, "url", 1, FieldDescriptor.Type.Primitive.String(), RequestReferAFriendReq::url, jsonName = "url"),
          FieldDescriptor(this::descriptor, "user_email", 2, FieldDescriptor.Type.Primitive.String(), RequestReferAFriendReq::userEmail, jsonName = "userEmail"),
          FieldDescriptor(this::descriptor, "user_first_name", 3, FieldDescriptor.Type.Primitive.String(), RequestReferAFriendReq::userFirstName, jsonName = "userFirstName"),
          FieldDescriptor(this::descriptor, "user_last_name", 4, FieldDescriptor.Type.Primitive.String(), RequestReferAFriendReq::userLastName, jsonName = "userLastName")
        )
      )
    }

    override fun decodeWith(u: MessageDecoder): RequestReferAFriendReq = RequestReferAFriendReq.decodeWithImpl(u)

  }
}
