/*
 * Defines an immutable protobuf message on the pbandk runtime that pairs a run count with a text
 * form of that count. The companion's lazily built descriptor lists both wire fields, and the
 * runtime uses it to encode, decode, merge and size instances. Fields this schema does not know
 * are kept in unknownFields so that they are carried along with the message.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class RunMilestone(
    val runs: Int = 0,
    val runsFmt: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging through + returns a RunMilestone and leaves this instance unchanged, because every
     * property is a val.
     */
    override operator fun plus(other: Message?): RunMilestone = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<RunMilestone> get() = Companion.descriptor
    /**
     * Size is computed once on first access and then cached, which stays correct only because the
     * message cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    
    public companion object : Message.Companion<RunMilestone> {
        /**
         * The default instance has runs 0 and an empty runsFmt, and it is created only once on
         * first use.
         */
        public val defaultInstance: RunMilestone by lazy { RunMilestone() }
        override fun decodeWith(u: MessageDecoder): RunMilestone = RunMilestone.decodeWithImpl(u)
        
        override val descriptor: MessageDescriptor<RunMilestone> by lazy {
            // Numbers 1 and 2 are the wire tags, so renumbering them breaks compatibility with
            // data that is already encoded. Each field refers back through the property reference
            // this::descriptor, so building this lazy value never reads the value itself.
            MessageDescriptor(
                messageClass = RunMilestone::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "runs",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "runs",
                        value = RunMilestone::runs
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "runs_fmt",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "runsFmt",
                        value = RunMilestone::runsFmt
                    )
                )
            )
        }
    }
}
