/*
 * Defines a protobuf message that holds a repeated list of MapLift messages under field number 1,
 * built on the pbandk runtime. The companion supplies the default instance, hands decoding to
 * decodeWithImpl and lazily builds the descriptor that ties the field's name, number and JSON name
 * to the all property. The plus operator hands merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class LiftList(
    val all: List<com.talmetro.carv.proto.data.MapLift> = listOf(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.LiftList = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.LiftList>
        get() = Companion.descriptor

    /**
     * Cached after the first read, so repeated size queries reuse one computed value.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.LiftList> {
        val defaultInstance: com.talmetro.carv.proto.data.LiftList by lazy { com.talmetro.carv.proto.data.LiftList() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.LiftList = LiftList.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.LiftList> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<com.talmetro.carv.proto.data.LiftList, *>>(1)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated<com.talmetro.carv.proto.data.MapLift>(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.data.MapLift.Companion)),
                        jsonName = "all",
                        value = com.talmetro.carv.proto.data.LiftList::all
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.LiftList::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
