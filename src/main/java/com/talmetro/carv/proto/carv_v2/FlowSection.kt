/*
 * Protobuf message that holds at most one of three section kinds in the flow oneof. The drill,
 * challenge and monitor getters unwrap whichever case is set and return null for the rest. The
 * companion's lazily built descriptor maps field numbers 1 to 3 onto those getters, marks each as
 * a oneof member, and gives pbandk what it needs to encode, decode and merge the message.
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
data class FlowSection(
    val flow: Flow<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
  override operator fun plus(other: Message?) = protoMergeImpl(other)
  override val descriptor: MessageDescriptor<FlowSection>
    get() = Companion.descriptor
  /**
   * The size is computed on first access and cached for this instance, which holds because every
   * property of the class is a read-only val.
   */
  override val protoSize: Int by lazy { super.protoSize }
  @Suppress("UNCHECKED_CAST")
  val drill: DrillSection?
    get() = (flow as? Flow.Drill)?.value
  @Suppress("UNCHECKED_CAST")
  val challenge: ChallengeSection?
    get() = (flow as? Flow.Challenge)?.value
  @Suppress("UNCHECKED_CAST")
  val monitor: MonitorSection?
    get() = (flow as? Flow.Monitor)?.value
  /**
   * Each subclass wraps exactly one message type, and flow stores a single Flow value, so choosing
   * one case leaves the other two unset.
   */
  sealed class Flow<V>(value: V) : Message.OneOf<V>(value) {
    class Drill(drill: DrillSection) : Flow<DrillSection>(drill)
    class Challenge(challenge: ChallengeSection) : Flow<ChallengeSection>(challenge)
    class Monitor(monitor: MonitorSection) : Flow<MonitorSection>(monitor)
  }
  companion object : Message.Companion<FlowSection> {
    /**
     * Built once on first use with every field at its default, so its flow is null and all three
     * getters return null.
     */
    val defaultInstance by lazy { FlowSection() }
    override fun decodeWith(u: MessageDecoder): FlowSection = decodeWithImpl(u)
    override val descriptor: MessageDescriptor<FlowSection> by lazy {
      MessageDescriptor(
          messageClass = FlowSection::class,
          messageCompanion = this,
          fields = ArrayList<FieldDescriptor<FlowSection, *>>(3).apply {
          // With oneofMember set, pbandk treats fields 1 to 3 as one oneof, reading each value
          // through the matching getter, which is null unless that case is chosen.
          add(
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "drill",
              number = 1,
              type = Type.Message(messageCompanion = DrillSection),
              value = FlowSection::drill,
              oneofMember = true,
              jsonName = "drill"
          )
          )
          add(
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "challenge",
              number = 2,
              type = Type.Message(messageCompanion = ChallengeSection),
              value = FlowSection::challenge,
              oneofMember = true,
              jsonName = "challenge"
          )
          )
          add(
          FieldDescriptor(
              messageDescriptor = this@Companion::descriptor,
              name = "monitor",
              number = 3,
              type = Type.Message(messageCompanion = MonitorSection),
              value = FlowSection::monitor,
              oneofMember = true,
              jsonName = "monitor"
          )
          )
          }
      )
    }
  }
}
