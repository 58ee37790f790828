/*
 * Assembles the pbandk MessageDescriptor for Technique from its companion, its Kotlin class and 27
 * field descriptors, numbered 1 to 27 in list order. Each entry ties a protobuf field name and
 * number to its wire type, its lowerCamelCase JSON name and the Technique property it is read
 * from. Numbers 1–4 hold the balance, edging, rotary and pressure group with suffix 18. Numbers
 * 5–6 are the turn counts, 7 is the packed xcoords and 8–15 are eight TurnDirLegSide fields. The
 * same four-field group repeats for suffixes 19, 20 and 21 at 16–19, 20–23 and 24–27.
 */
package com.talmetro.carv.proto.data

/**
 * Invoking builds a new descriptor and a new field list on every call, so code that wants one
 * shared instance has to keep the result. Each field's messageDescriptor is the
 * Technique.Companion::descriptor property reference rather than a descriptor value. That lets
 * every field point back at its owning descriptor even though that descriptor does not exist yet
 * while the list is being built.
 */
internal object TechniqueDescriptorProvider : () -> pbandk.MessageDescriptor<Technique> {
    /**
     * Field numbers are the protobuf tags written into encoded bytes as key = (number shl 3) or
     * wireType, and the binary form carries numbers, not names. Renumbering a field or changing
     * its type therefore breaks the reading of data that was encoded earlier. Example:
     * leftTurnCount, number 5 as an Int32 varint, has key 40, which fits in one byte. xcoords,
     * number 7 packed, has key 58 followed by a length of 8 bytes per double, so three values give
     * 24. balance19, number 16, has key 130, which needs two varint bytes, 0x82 0x01, as do fields
     * 16 through 27.
     */
    override operator fun invoke(): pbandk.MessageDescriptor<Technique> = pbandk.MessageDescriptor(
        messageCompanion = Technique.Companion,
        messageClass = Technique::class,
        fields = listOf(
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "balance_18",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance18.Companion),
                jsonName = "balance18",
                value = Technique::balance18
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "edging_18",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging18.Companion),
                jsonName = "edging18",
                value = Technique::edging18
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "rotary_18",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary18.Companion),
                jsonName = "rotary18",
                value = Technique::rotary18
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "pressure_18",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure18.Companion),
                jsonName = "pressure18",
                value = Technique::pressure18
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "left_turn_count",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "leftTurnCount",
                value = Technique::leftTurnCount
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "right_turn_count",
                number = 6,
                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                jsonName = "rightTurnCount",
                value = Technique::rightTurnCount
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "xcoords",
                number = 7,
                type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Primitive.Double(), packed = true),
                jsonName = "xcoords",
                value = Technique::xcoords
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "left_turn_left_ski",
                number = 8,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "leftTurnLeftSki",
                value = Technique::leftTurnLeftSki
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "left_turn_right_ski",
                number = 9,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "leftTurnRightSki",
                value = Technique::leftTurnRightSki
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "right_turn_left_ski",
                number = 10,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "rightTurnLeftSki",
                value = Technique::rightTurnLeftSki
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "right_turn_right_ski",
                number = 11,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "rightTurnRightSki",
                value = Technique::rightTurnRightSki
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "left_turn_left_ski_unscaled",
                number = 12,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "leftTurnLeftSkiUnscaled",
                value = Technique::leftTurnLeftSkiUnscaled
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "left_turn_right_ski_unscaled",
                number = 13,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "leftTurnRightSkiUnscaled",
                value = Technique::leftTurnRightSkiUnscaled
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "right_turn_left_ski_unscaled",
                number = 14,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "rightTurnLeftSkiUnscaled",
                value = Technique::rightTurnLeftSkiUnscaled
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "right_turn_right_ski_unscaled",
                number = 15,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
                jsonName = "rightTurnRightSkiUnscaled",
                value = Technique::rightTurnRightSkiUnscaled
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "balance_19",
                number = 16,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance19.Companion),
                jsonName = "balance19",
                value = Technique::balance19
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "edging_19",
                number = 17,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging19.Companion),
                jsonName = "edging19",
                value = Technique::edging19
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "rotary_19",
                number = 18,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary19.Companion),
                jsonName = "rotary19",
                value = Technique::rotary19
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "pressure_19",
                number = 19,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure19.Companion),
                jsonName = "pressure19",
                value = Technique::pressure19
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "balance_20",
                number = 20,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance20.Companion),
                jsonName = "balance20",
                value = Technique::balance20
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "edging_20",
                number = 21,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging20.Companion),
                jsonName = "edging20",
                value = Technique::edging20
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "rotary_20",
                number = 22,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary20.Companion),
                jsonName = "rotary20",
                value = Technique::rotary20
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "pressure_20",
                number = 23,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure20.Companion),
                jsonName = "pressure20",
                value = Technique::pressure20
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "balance_21",
                number = 24,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Balance21.Companion),
                jsonName = "balance21",
                value = Technique::balance21
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "edging_21",
                number = 25,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Edging21.Companion),
                jsonName = "edging21",
                value = Technique::edging21
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "rotary_21",
                number = 26,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary21.Companion),
                jsonName = "rotary21",
                value = Technique::rotary21
            ),
            pbandk.FieldDescriptor(
                messageDescriptor = Technique.Companion::descriptor,
                name = "pressure_21",
                number = 27,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure21.Companion),
                jsonName = "pressure21",
                value = Technique::pressure21
            )
        )
    )
}
