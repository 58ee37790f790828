/*
 * Defines Berp, a protobuf message type for the pbandk library that holds four optional
 * sub-messages (balance, edging, rotary, pressure) and four optional TurnDirLegSide values, one
 * for each pairing of turn direction and ski. The companion object describes the fields and
 * decodes the message, and the instances merge, size and describe themselves by delegating to
 * helper functions and to that shared descriptor.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.TurnDirLegSide
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to null or an empty map, so Berp() has no fields set, and equality and
 * copy come from the data class; unknownFields is keyed by field number.
 */
@Export
data class Berp(
    val balance: Balance? = null,
    val edging: Edging? = null,
    val rotary: Rotary? = null,
    val pressure: Pressure? = null,
    val leftTurnLeftSki: TurnDirLegSide? = null,
    val leftTurnRightSki: TurnDirLegSide? = null,
    val rightTurnLeftSki: TurnDirLegSide? = null,
    val rightTurnRightSki: TurnDirLegSide? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<Berp> {
        /**
         * Built once on first access and then reused, so callers that want an empty message need
         * not allocate a new one.
         */
        val defaultInstance by lazy { Berp() }
        /**
         * Decoding is handed to Berp.decodeWithImpl with the decoder passed through unchanged.
         */
        override fun decodeWith(u: MessageDecoder): Berp = Berp.decodeWithImpl(u)

        /**
         * Each field refers back through the property reference this@Companion::descriptor rather
         * than through a value, so the fields can be created while this lazy initializer is still
         * running without reading the descriptor before it exists.
         */
        override val descriptor: MessageDescriptor<Berp> by lazy {
            // The capacity of 8 matches the eight add calls; number is the wire tag (1 through 8),
            // name is the snake_case proto name and jsonName is its camelCase form.
            val fields = buildList<FieldDescriptor<Berp, *>>(8) {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "balance",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Balance),
                        jsonName = "balance",
                        value = Berp::balance
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "edging",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Edging),
                        jsonName = "edging",
                        value = Berp::edging
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "rotary",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Rotary),
                        jsonName = "rotary",
                        value = Berp::rotary
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pressure",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Pressure),
                        jsonName = "pressure",
                        value = Berp::pressure
                    )
                )
                // Fields 5 to 8 all use the TurnDirLegSide companion, so only the field number and
                // the accessor tell the four turn and ski pairings apart; swapping two numbers
                // would silently exchange their data on the wire.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_left_ski",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
                        jsonName = "leftTurnLeftSki",
                        value = Berp::leftTurnLeftSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_turn_right_ski",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
                        jsonName = "leftTurnRightSki",
                        value = Berp::leftTurnRightSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_left_ski",
                        number = 7,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
                        jsonName = "rightTurnLeftSki",
                        value = Berp::rightTurnLeftSki
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_turn_right_ski",
                        number = 8,
                        type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
                        jsonName = "rightTurnRightSki",
                        value = Berp::rightTurnRightSki
                    )
                )
            }
            // Links the Kotlin class, this companion and the field list into the single descriptor
            // that the other members use.
            MessageDescriptor(
                messageClass = Berp::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }

    /**
     * Merging is delegated to protoMergeImpl, and other may be null.
     */
    override operator fun plus(other: Message?): Berp = this.protoMergeImpl(other)

    /**
     * Every property is a val, so the encoded size cannot change; it is computed once by the
     * inherited implementation and then cached.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each instance returns the companion's descriptor, so all Berp values share one descriptor
     * object.
     */
    override val descriptor: MessageDescriptor<Berp> get() = Companion.descriptor
}
