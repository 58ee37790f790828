/*
 * Holds six string fields as a protobuf message that pbandk encodes, decodes and merges. The
 * companion's lazily built descriptor lists each field's number, wire type, proto name and JSON
 * name, and pbandk drives serialization and size computation from it. Field numbers on the wire
 * that are not declared here end up in unknownFields rather than being dropped.
 */
package com.talmetro.carv.proto.ui

@pbandk.Export
data class Links(
    val video: String = "",
    val tracker: String = "",
    val force: String = "",
    val motion: String = "",
    val passwordReset: String = "",
    val sizeChart: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Links = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Links> get() = Companion.descriptor
    /**
     * All properties are vals, so the size computed on first access stays valid for this instance
     * and is not recomputed.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Links> {
        /**
         * Every string is empty here, which is the proto3 default, so such fields are not written
         * when encoding.
         */
        val defaultInstance: Links by lazy { Links() }
        override fun decodeWith(u: pbandk.MessageDecoder): Links = decodeWithImpl(u)

        /**
         * Each field descriptor points back at this property through a property reference rather
         * than its value, so the descriptor is not read while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Links> by lazy {
            // The capacity of 6 matches the six fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Links, *>>(6).apply {
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "video",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "video",
                    value = Links::video
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tracker",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "tracker",
                    value = Links::tracker
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "force",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "force",
                    value = Links::force
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "motion",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "motion",
                    value = Links::motion
                )
                // The proto name is snake_case while jsonName is lower camel case, so JSON output
                // uses passwordReset; size_chart below follows the same rule.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "password_reset",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "passwordReset",
                    value = Links::passwordReset
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "size_chart",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "sizeChart",
                    value = Links::sizeChart
                )
            }
            // Pairs the class and its companion, whose decodeWith pbandk calls to decode, with the
            // ordered field list.
            pbandk.MessageDescriptor(
                messageClass = Links::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
