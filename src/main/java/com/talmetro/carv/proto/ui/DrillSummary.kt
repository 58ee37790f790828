/*
 * Defines an immutable protobuf message that summarizes a set of drills: a name, attempt and pass
 * counts, a lower and upper level, and the list of Drill entries. Encoding, decoding and merging
 * are handed off to pbandk, which learns the field layout from the lazily built companion
 * descriptor. The descriptor maps each Kotlin property to a field number and wire type. Any field
 * the descriptor does not list is kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export

/**
 * Every property defaults to its empty or zero value, so DrillSummary() matches a message with no
 * fields set.
 */
@Export
data class DrillSummary(
    val name: String = "",
    val attempts: Int = 0,
    val passed: Int = 0,
    val levelLower: Int = 0,
    val levelUpper: Int = 0,
    val all: List<Drill> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl, and a new DrillSummary is returned because all
     * properties are read-only.
     */
    override operator fun plus(other: pbandk.Message?): DrillSummary = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<DrillSummary> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds because no property can
     * change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<DrillSummary> {
        val defaultInstance: DrillSummary by lazy { DrillSummary() }
        override fun decodeWith(u: pbandk.MessageDecoder): DrillSummary = DrillSummary.decodeWithImpl(u)

        /**
         * Each field descriptor stores a reference to this property instead of reading it, so
         * building the list does not recurse into the lazy initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<DrillSummary> by lazy {
            // The initial capacity of 6 matches the six fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<DrillSummary, *>>(6)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = DrillSummary::name
                    )
                )
                // This field is typed uint32 on the wire while the Kotlin property is an Int.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "attempts",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "attempts",
                        value = DrillSummary::attempts
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "passed",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "passed",
                        value = DrillSummary::passed
                    )
                )
                // The proto name keeps snake_case, while jsonName gives the camelCase key used in
                // JSON.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "level_lower",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "levelLower",
                        value = DrillSummary::levelLower
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "level_upper",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                        jsonName = "levelUpper",
                        value = DrillSummary::levelUpper
                    )
                )
                // The field is repeated, and each element is read and written through
                // Drill.Companion.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "all",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Repeated<Drill>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Drill.Companion)),
                        jsonName = "all",
                        value = DrillSummary::all
                    )
                )
            }
            // Binds the field list to this class and companion, so pbandk can build and read
            // DrillSummary values.
            pbandk.MessageDescriptor(
                messageClass = DrillSummary::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
