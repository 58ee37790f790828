/*
 * Builds the pbandk message descriptor for Technique when invoked. It lists 23 field descriptors,
 * and each one ties a protobuf field name, number, type and JSON name to the Technique property
 * holding its value. The list is then wrapped together with Technique's class and companion. The
 * numbers and types set here decide how Technique is encoded and decoded, so they must match the
 * schema used by any other reader. Each call builds a new list and a new descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * As a Function0, this build runs only when invoke is called, not when the class is loaded.
 */
internal class TechniqueDescriptorLambda : Function0<MessageDescriptor<Technique>> {
  override fun invoke(): MessageDescriptor<Technique> {
    // Capacity 23 matches the number of add calls below, so the list fills without regrowing;
    // adding a field still works, but the list grows.
    val fieldsList: MutableList<FieldDescriptor<Technique, *>> = ArrayList<FieldDescriptor<Technique, *>>(23).apply {
        // Every field points back to Technique's descriptor through a property reference rather
        // than its value, so building this list never reads the descriptor it belongs to. For a
        // nested message, the companion lets the codec build a Balance18 when decoding. The tag
        // byte is (1 << 3) | 2 = 10, for the length-delimited wire type.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "balance_18",
            number = 1,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Balance18.Companion),
            jsonName = "balance18",
            value = Technique::balance18
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "edging_18",
            number = 2,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Edging18.Companion),
            jsonName = "edging18",
            value = Technique::edging18
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "rotary_18",
            number = 3,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary18.Companion),
            jsonName = "rotary18",
            value = Technique::rotary18
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "pressure_18",
            number = 4,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure18.Companion),
            jsonName = "pressure18",
            value = Technique::pressure18
          ))
        // Counts are plain Int32 varints, so a negative count would be sign-extended to a ten-byte
        // varint.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "left_turn_count",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "leftTurnCount",
            value = Technique::leftTurnCount
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "right_turn_count",
            number = 6,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "rightTurnCount",
            value = Technique::rightTurnCount
          ))
        // Packed doubles go out as one length-delimited record: tag (7 << 3) | 2 = 58, then the
        // byte length, then 8 bytes per value. Three coordinates therefore take 1 + 1 + 24 = 26
        // bytes.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "xcoords",
            number = 7,
            type = FieldDescriptor.Type.Repeated<Double>(
              valueType = FieldDescriptor.Type.Primitive.Double(),
              packed = true
            ),
            jsonName = "xcoords",
            value = Technique::xcoords
          ))
        // Fields 8 to 11 cover each pairing of turn side and ski, all sharing one nested type,
        // TurnDirLegSide.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "left_turn_left_ski",
            number = 8,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "leftTurnLeftSki",
            value = Technique::leftTurnLeftSki
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "left_turn_right_ski",
            number = 9,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "leftTurnRightSki",
            value = Technique::leftTurnRightSki
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "right_turn_left_ski",
            number = 10,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "rightTurnLeftSki",
            value = Technique::rightTurnLeftSki
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "right_turn_right_ski",
            number = 11,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "rightTurnRightSki",
            value = Technique::rightTurnRightSki
          ))
        // Fields 12 to 15 repeat those four pairings with the same type under unscaled names; on
        // the wire, only the numbers tell the two sets apart.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "left_turn_left_ski_unscaled",
            number = 12,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "leftTurnLeftSkiUnscaled",
            value = Technique::leftTurnLeftSkiUnscaled
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "left_turn_right_ski_unscaled",
            number = 13,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "leftTurnRightSkiUnscaled",
            value = Technique::leftTurnRightSkiUnscaled
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "right_turn_left_ski_unscaled",
            number = 14,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "rightTurnLeftSkiUnscaled",
            value = Technique::rightTurnLeftSkiUnscaled
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "right_turn_right_ski_unscaled",
            number = 15,
            type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide.Companion),
            jsonName = "rightTurnRightSkiUnscaled",
            value = Technique::rightTurnRightSkiUnscaled
          ))
        // From number 16 on, each tag needs two varint bytes, since (16 << 3) | 2 = 130 is above
        // 127. Fields 16 to 19 repeat the balance, edging, rotary and pressure group with their 19
        // types.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "balance_19",
            number = 16,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Balance19.Companion),
            jsonName = "balance19",
            value = Technique::balance19
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "edging_19",
            number = 17,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Edging19.Companion),
            jsonName = "edging19",
            value = Technique::edging19
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "rotary_19",
            number = 18,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary19.Companion),
            jsonName = "rotary19",
            value = Technique::rotary19
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "pressure_19",
            number = 19,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure19.Companion),
            jsonName = "pressure19",
            value = Technique::pressure19
          ))
        // Fields 20 to 23 add the same group again with the 20 types, keeping the numbers
        // contiguous.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "balance_20",
            number = 20,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Balance20.Companion),
            jsonName = "balance20",
            value = Technique::balance20
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "edging_20",
            number = 21,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Edging20.Companion),
            jsonName = "edging20",
            value = Technique::edging20
          ))
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "rotary_20",
            number = 22,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Rotary20.Companion),
            jsonName = "rotary20",
            value = Technique::rotary20
          ))
        // A new field needs an unused number, because reusing one would decode old data into the
        // wrong property.
        add(FieldDescriptor(
            messageDescriptor = Technique.Companion::descriptor,
            name = "pressure_20",
            number = 23,
            type = FieldDescriptor.Type.Message(messageCompanion = Technique.Pressure20.Companion),
            jsonName = "pressure20",
            value = Technique::pressure20
          ))
      }

    // The class and companion tell pbandk which type this describes and how to decode it, while
    // fieldsList supplies what it uses to read and write each field.
    return MessageDescriptor(messageClass = Technique::class,
        messageCompanion = Technique.Companion, fields = fieldsList)
  }
}
