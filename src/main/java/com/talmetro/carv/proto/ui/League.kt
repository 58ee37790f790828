/*
 * Defines protobuf message types for a league leaderboard, built on the pbandk runtime: an empty
 * League container with nested Leaderboard and User messages. Each class keeps its values in
 * immutable data-class properties. Its companion object builds a MessageDescriptor once, lazily,
 * listing each field's name, wire number, type, JSON name and getter. Merging and decoding both go
 * through the shared pbandk helpers protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.Run
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * League declares no fields of its own, so a decoded instance holds only unknownFields; its
 * descriptor's field list is empty.
 */
@Export
data class League(
  override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
  /**
   * Merging goes through protoMergeImpl with this message's descriptor.
   */
  override operator fun plus(other: Message?): League = protoMergeImpl(other)
  /**
   * Every instance returns the one descriptor held by the companion, so it is built once and
   * shared by all instances.
   */
  override val descriptor get() = Companion.descriptor
  /**
   * Since every property is immutable, the encoded size is computed once on first access and then
   * reused.
   */
  override val protoSize by lazy { super.protoSize }
  
  /**
   * Holds the ranked entries as a repeated User field with wire number 1; an empty list is the
   * default.
   */
  data class Leaderboard(
    val users: List<User> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
  ): Message {
    override operator fun plus(other: Message?): Leaderboard = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    companion object: Message.Companion<Leaderboard> {
      val defaultInstance by lazy { Leaderboard() }
      
      override fun decodeWith(u: MessageDecoder): Leaderboard = Leaderboard.decodeWithImpl(u)
      
      override val descriptor: MessageDescriptor<Leaderboard> by lazy {
        // The capacity of 1 matches the one field added below.
        val fields = ArrayList<FieldDescriptor<Leaderboard, *>>(1)
        // The field keeps a reference to the descriptor property rather than its value, so nothing
        // reads the descriptor while its lazy initializer is still running.
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "users",
          number = 1,
          type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(User)),
          jsonName = "users",
          value = Leaderboard::users
        )
        MessageDescriptor(
          messageClass = Leaderboard::class,
          messageCompanion = this@Companion,
          fields = fields
        )
      }
      
    }
  }
  
  /**
   * Each property's default is the proto3 zero value: null for nested messages, an empty string,
   * false, 0, or the enum entry for number 0.
   */
  data class User(
    val run: Run? = null,
    val name: String = "",
    val metric: Metric? = null,
    val anonymous: Boolean = false,
    val currentUser: Boolean = false,
    val photo: String = "",
    val rank: Long = 0,
    val kind: LeaderboardMetric = LeaderboardMetric.fromValue(0),
    val uuid: String = "",
    val favourite: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
  ): Message {
    override operator fun plus(other: Message?): User = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    
    companion object: Message.Companion<User> {
      val defaultInstance by lazy { User() }
      
      override fun decodeWith(u: MessageDecoder): User = User.decodeWithImpl(u)
      
      override val descriptor: MessageDescriptor<User> by lazy {
        // The capacity of 10 equals the number of descriptors appended below, numbered 1 through
        // 10.
        val fields = ArrayList<FieldDescriptor<User, *>>(10)
        // Field numbers identify values on the wire, so renumbering one would break reading of
        // data already encoded.
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "run",
          number = 1,
          type = FieldDescriptor.Type.Message(Run),
          jsonName = "run",
          value = User::run
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "name",
          number = 2,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "name",
          value = User::name
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "metric",
          number = 3,
          type = FieldDescriptor.Type.Message(Metric),
          jsonName = "metric",
          value = User::metric
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "anonymous",
          number = 4,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "anonymous",
          value = User::anonymous
        )
        // The proto name keeps its underscore, while jsonName uses camelCase, so JSON output
        // carries the key currentUser.
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "current_user",
          number = 5,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "currentUser",
          value = User::currentUser
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "photo",
          number = 6,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "photo",
          value = User::photo
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "rank",
          number = 7,
          type = FieldDescriptor.Type.Primitive.Int64(),
          jsonName = "rank",
          value = User::rank
        )
        // The field is typed as Enum with the LeaderboardMetric companion, which maps between enum
        // entries and their wire numbers.
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "kind",
          number = 8,
          type = FieldDescriptor.Type.Enum(LeaderboardMetric),
          jsonName = "kind",
          value = User::kind
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "uuid",
          number = 9,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "uuid",
          value = User::uuid
        )
        fields += FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "favourite",
          number = 10,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "favourite",
          value = User::favourite
        )
        MessageDescriptor(
          messageClass = User::class,
          messageCompanion = this@Companion,
          fields = fields
        )
      }
      
    }
  }
  
  companion object: Message.Companion<League> {
    /**
     * This instance is created lazily on first use and holds every default value with no unknown
     * fields.
     */
    val defaultInstance by lazy { League() }
    
    /**
     * Reading comes from the MessageDecoder through decodeWithImpl, driven by this companion's
     * descriptor.
     */
    override fun decodeWith(u: MessageDecoder): League = League.decodeWithImpl(u)
    
    override val descriptor: MessageDescriptor<League> by lazy {
      // The list is created with capacity 0 and stays empty because League has no fields.
      val fields = ArrayList<FieldDescriptor<League, *>>(0)
      MessageDescriptor(
        messageClass = League::class,
        messageCompanion = this@Companion,
        fields = fields
      )
    }
    
  }
}
