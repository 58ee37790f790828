package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor

/**
 * Field numbers in the descriptor below identify each field on the wire, so renumbering or reusing
 * one breaks reading of data already encoded. A null message field means the field is absent.
 */
data class Technique(
	val oldBalance: OldBalance? = null,
	val oldEdging: OldEdging? = null,
	val oldRotary: OldRotary? = null,
	val oldPressure: OldPressure? = null,
	val leftTurnCount: Int = 0,
	val rightTurnCount: Int = 0,
	val xcoords: List<Double> = emptyList(),
	val leftTurnLeftSki: TurnDirLegSide? = null,
	val leftTurnRightSki: TurnDirLegSide? = null,
	val rightTurnLeftSki: TurnDirLegSide? = null,
	val rightTurnRightSki: TurnDirLegSide? = null,
	val leftTurnLeftSkiUnscaled: TurnDirLegSide? = null,
	val leftTurnRightSkiUnscaled: TurnDirLegSide? = null,
	val rightTurnLeftSkiUnscaled: TurnDirLegSide? = null,
	val rightTurnRightSkiUnscaled: TurnDirLegSide? = null,
	val newBalance: Balance? = null,
	val newEdging: Edging? = null,
	val newRotary: Rotary? = null,
	val newPressure: Pressure? = null
) : Message {
	/**
	 * Merging is handed to protoMergeImpl with the incoming message.
	 */
	override operator fun plus(other: Message?) = protoMergeImpl(other)

	companion object : Message.Companion<Technique> {

		// Each field refers to this::descriptor as a property reference rather than reading its
		// value, so building this lazy list does not recurse into itself.
		override val descriptor: MessageDescriptor<Technique> by lazy {
				MessageDescriptor<Technique>(
					messageClass = Technique::class,
					messageCompanion = this,
					fields = listOf(
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "old_balance",
							number = 1,
							type = FieldDescriptor.Type.Message(messageCompanion = OldBalance),
							jsonName = "oldBalance",
							value = Technique::oldBalance
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "old_edging",
							number = 2,
							type = FieldDescriptor.Type.Message(messageCompanion = OldEdging),
							jsonName = "oldEdging",
							value = Technique::oldEdging
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "old_rotary",
							number = 3,
							type = FieldDescriptor.Type.Message(messageCompanion = OldRotary),
							jsonName = "oldRotary",
							value = Technique::oldRotary
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "old_pressure",
							number = 4,
							type = FieldDescriptor.Type.Message(messageCompanion = OldPressure),
							jsonName = "oldPressure",
							value = Technique::oldPressure
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "left_turn_count",
							number = 5,
							type = FieldDescriptor.Type.Primitive.Int32(),
							jsonName = "leftTurnCount",
							value = Technique::leftTurnCount
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "right_turn_count",
							number = 6,
							type = FieldDescriptor.Type.Primitive.Int32(),
							jsonName = "rightTurnCount",
							value = Technique::rightTurnCount
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "xcoords",
							number = 7,
							type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Primitive.Double(), packed = true),
							jsonName = "xcoords",
							value = Technique::xcoords
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "left_turn_left_ski",
							number = 8,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "leftTurnLeftSki",
							value = Technique::leftTurnLeftSki
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "left_turn_right_ski",
							number = 9,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "leftTurnRightSki",
							value = Technique::leftTurnRightSki
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "right_turn_left_ski",
							number = 10,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "rightTurnLeftSki",
							value = Technique::rightTurnLeftSki
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "right_turn_right_ski",
							number = 11,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "rightTurnRightSki",
							value = Technique::rightTurnRightSki
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "left_turn_left_ski_unscaled",
							number = 12,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "leftTurnLeftSkiUnscaled",
							value = Technique::leftTurnLeftSkiUnscaled
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "left_turn_right_ski_unscaled",
							number = 13,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "leftTurnRightSkiUnscaled",
							value = Technique::leftTurnRightSkiUnscaled
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "right_turn_left_ski_unscaled",
							number = 14,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "rightTurnLeftSkiUnscaled",
							value = Technique::rightTurnLeftSkiUnscaled
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "right_turn_right_ski_unscaled",
							number = 15,
							type = FieldDescriptor.Type.Message(messageCompanion = TurnDirLegSide),
							jsonName = "rightTurnRightSkiUnscaled",
							value = Technique::rightTurnRightSkiUnscaled
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "new_balance",
							number = 16,
							type = FieldDescriptor.Type.Message(messageCompanion = Balance),
							jsonName = "newBalance",
							value = Technique::newBalance
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "new_edging",
							number = 17,
							type = FieldDescriptor.Type.Message(messageCompanion = Edging),
							jsonName = "newEdging",
							value = Technique::newEdging
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "new_rotary",
							number = 18,
							type = FieldDescriptor.Type.Message(messageCompanion = Rotary),
							jsonName = "newRotary",
							value = Technique::newRotary
						),
						FieldDescriptor(
							messageDescriptor = this::descriptor,
							name = "new_pressure",
							number = 19,
							type = FieldDescriptor.Type.Message(messageCompanion = Pressure),
							jsonName = "newPressure",
							value = Technique::newPressure
						)
					)
				)
		}
	}

	/**
	 * Declares no fields. Inside Technique, only whether the field is set or null carries
	 * information.
	 */
	class OldBalance : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<OldBalance>
	}

	class OldEdging : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<OldEdging>
	}

	class OldRotary : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<OldRotary>
	}

	class OldPressure : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<OldPressure>
	}

	/**
	 * Declares no fields, like the Old* types. It is set apart from them only by its own field
	 * number, 16 versus 1.
	 */
	class Balance : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<Balance>
	}

	data class Edging(
		val score: Double = 0.0
	) : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<Edging> {

			// This equals Edging(), because score defaults to 0.0. An all-default message writes
			// no bytes for score.
			val defaultInstance: Edging by lazy { Edging(score = 0.0) }

			override val descriptor: MessageDescriptor<Edging> by lazy {
					MessageDescriptor<Edging>(
						messageClass = Edging::class,
						messageCompanion = this,
						fields = listOf(
							FieldDescriptor(
								messageDescriptor = this::descriptor,
								name = "score",
								number = 1,
								type = FieldDescriptor.Type.Primitive.Double(),
								jsonName = "score",
								value = Edging::score
							)
						)
					)
			}
		}
	}

	class Rotary : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<Rotary>
	}

	class Pressure : Message {
		override operator fun plus(other: Message?) = protoMergeImpl(other)

		companion object : Message.Companion<Pressure>
	}
}
