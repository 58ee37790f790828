/*
 * Models a protobuf message that holds an ordered list of FittingGuideStep messages for the pbandk
 * runtime. One lazily built descriptor holds the field metadata, and both the instance and the
 * companion expose it. Decoding goes through decodeWithImpl and merging through protoMergeImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FittingGuideSteps(
    val steps: List<FittingGuideStep> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Delegates to protoMergeImpl and returns a FittingGuideSteps.
     */
    override operator fun plus(other: Message?): FittingGuideSteps = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FittingGuideSteps> get() = Companion.descriptor
    /**
     * The size is computed once, on first access; every property is a val, so the cached value
     * cannot go stale.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FittingGuideSteps> {
        val defaultInstance: FittingGuideSteps by lazy { FittingGuideSteps() }

        override fun decodeWith(u: MessageDecoder): FittingGuideSteps = FittingGuideSteps.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<FittingGuideSteps> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<FittingGuideSteps, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "steps",
                    number = 1,
                    type = FieldDescriptor.Type.Repeated<FittingGuideStep>(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = FittingGuideStep.Companion)
                    ),
                    jsonName = "steps",
                    value = FittingGuideSteps::steps
                )
            )
            MessageDescriptor(
                messageClass = FittingGuideSteps::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
