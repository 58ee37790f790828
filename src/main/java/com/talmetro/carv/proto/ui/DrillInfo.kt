/*
 * Defines an immutable protobuf message, through the pbandk library, that pairs an optional drill
 * and its data-package info with a locked flag and a scoring string. The companion's lazily built
 * descriptor lists the four fields under wire numbers 1 to 4, and it ties each number to its
 * constructor property for reading and writing. Decoding goes through the companion's decodeWith
 * and merging through plus. Fields missing from the input keep the proto3 defaults set here: null,
 * false and the empty string.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DrillInfo(
    public val drill: com.talmetro.carv.proto.data.Drill? = null,
    public val info: com.talmetro.carv.proto.data.DrillInfo? = null,
    public val locked: Boolean = false,
    public val scoring: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    /**
     * Merging is delegated to protoMergeImpl and yields a new DrillInfo, because no property can
     * be reassigned.
     */
    public override operator fun plus(other: Message?): DrillInfo = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<DrillInfo> get() = Companion.descriptor

    /**
     * The size is computed on first access and then cached for the instance, which holds only
     * because every property is a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<DrillInfo> {
        public override fun decodeWith(u: MessageDecoder): DrillInfo = DrillInfo.decodeWithImpl(u)

        /**
         * Built lazily so that each FieldDescriptor can keep a reference back to this property
         * without reading it while the list is being built.
         */
        public override val descriptor: MessageDescriptor<DrillInfo> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<DrillInfo, *>>(4)
            fieldsList.apply {
                // Field numbers are the wire tags, so renumbering makes earlier encoded data land
                // in the wrong field or in unknownFields.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "drill",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Drill.Companion),
                        jsonName = "drill",
                        value = DrillInfo::drill
                    )
                )
                // The type is the fully qualified data-package DrillInfo, which is a different
                // class from this one despite the shared name.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "info",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.DrillInfo.Companion),
                        jsonName = "info",
                        value = DrillInfo::info
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "locked",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "locked",
                        value = DrillInfo::locked
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "scoring",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "scoring",
                        value = DrillInfo::scoring
                    )
                )
            }
            MessageDescriptor(
                messageClass = DrillInfo::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

        /**
         * A shared all-default instance, created on first use.
         */
        public val defaultInstance: DrillInfo by lazy { DrillInfo() }
    }
}
