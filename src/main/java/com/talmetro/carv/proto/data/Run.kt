/*
 * Defines an immutable protobuf message, built on pbandk, that holds one recorded run: where it
 * took place, its metrics, lists of turns, jumps and path points, timed state changes, slope
 * samples, a block of numeric scores and tip text. Two nested messages, StateChange and
 * DebugSlope, appear as repeated entries inside it. Each of the three classes pairs its
 * constructor properties with a lazily built companion descriptor that gives each field's number,
 * wire type, proto name, JSON name and getter. pbandk's generic encode, decode, merge and size
 * routines walk that descriptor, so a property and its descriptor entry must always be changed
 * together.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every default is the proto3 zero value for its type, or null for message-typed fields, so Run()
 * is the empty message and equals defaultInstance. unknownFields keeps fields read from input
 * whose numbers this descriptor does not list, keyed by field number.
 */
@Export
data class Run(
	val resort: Resort? = null,
	val piste: Piste? = null,
	val difficulty: PisteDifficulty = PisteDifficulty.fromValue(0),
	val metrics: Metrics? = null,
	val turns: List<YawTurn> = emptyList(),
	val turnsOther: List<Turn> = emptyList(),
	val jumps: List<Jump> = emptyList(),
	val path: List<Coordinate> = emptyList(),
	val runIndex: Int = 0,
	val states: List<StateChange> = emptyList(),
	val inDrill: Boolean = false,
	val isCarRide: Boolean = false,
	val debugSlope: List<DebugSlope> = emptyList(),
	val copYScore: Double = 0.0,
	val rollCorrAvg: Double = 0.0,
	val rollPeakScore: Double = 0.0,
	val turnPctWhileEdgeTopsScore: Double = 0.0,
	val smoothnessAvg: Double = 0.0,
	val yawCorrScore: Double = 0.0,
	val forceConsistencyScore: Double = 0.0,
	val forceOutInScore: Double = 0.0,
	val frontBackAllAvg: Double = 0.0,
	val frontBackMidAvg: Double = 0.0,
	val tip: String = "",
	val tipInfo: TipInfo? = null,
	val tipAudio: String = "",
	val tipId: String = "",
	val tipShort: String = "",
	val tipFlow: TipFlowKind? = null,
	override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
	/**
	 * One entry of Run.states: an Activity enum value paired with a start time as a double,
	 * defaulting to enum value 0 and 0.0.
	 */
	data class StateChange(
		val state: Activity = Activity.fromValue(0),
		val startTime: Double = 0.0,
		override val unknownFields: Map<Int, UnknownField> = mapOf(),
	) : Message {
		/**
		 * Merging is done by protoMergeImpl, which returns a new StateChange; the receiver cannot
		 * change because all its properties are vals.
		 */
		override operator fun plus(other: Message?): StateChange = protoMergeImpl(other)

		/**
		 * Delegating to the companion means every instance shares one descriptor object instead of
		 * each building its own.
		 */
		override val descriptor: MessageDescriptor<StateChange> get() = Companion.descriptor

		/**
		 * The superclass computes the encoded size from the descriptor on first read, and the
		 * result is cached per instance; caching is valid only because no property can be
		 * reassigned.
		 */
		override val protoSize: Int by lazy { super.protoSize }

		companion object : Message.Companion<StateChange> {
			/**
			 * Shared empty instance, created on first use; by data-class equality it equals
			 * StateChange().
			 */
			val defaultInstance: StateChange by lazy { StateChange() }

			/**
			 * Entry point pbandk calls to read a StateChange from a decoder; decodeWithImpl reads
			 * the fields one by one.
			 */
			override fun decodeWith(u: MessageDecoder): StateChange = StateChange.decodeWithImpl(u)

			/**
			 * Built once, on first access. Each field entry points back to this descriptor through
			 * the property reference this@Companion::descriptor rather than its value, so nothing
			 * reads descriptor while this initializer is still running.
			 */
			override val descriptor: MessageDescriptor<StateChange> by lazy {
				// Capacity 2 matches the two entries added below.
				val fieldsList = ArrayList<FieldDescriptor<StateChange, *>>(2)
				fieldsList.apply {
					// Field 1 is decoded as an enum through Activity.Companion. The number is what
					// goes on the wire, so renumbering a field breaks reading data that was
					// encoded earlier.
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "state",
							number = 1,
							type = FieldDescriptor.Type.Enum(enumCompanion = Activity.Companion),
							jsonName = "state",
							value = StateChange::state
						)
					)
					// name is the proto field name and jsonName is its camel-case form used for
					// JSON; the Kotlin getter is what encoding actually reads.
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "start_time",
							number = 2,
							type = FieldDescriptor.Type.Primitive.Double(),
							jsonName = "startTime",
							value = StateChange::startTime
						)
					)
				}
				// fullName marks this type as nested inside Run; passing this as messageCompanion
				// lets generic code reach decodeWith and the descriptor.
				MessageDescriptor(
					fullName = "Run.StateChange",
					messageClass = StateChange::class,
					messageCompanion = this,
					fields = fieldsList
				)
			}
		}
	}

	/**
	 * One slope sample kept in Run.debugSlope: time, latitude, longitude and slope, each a double
	 * defaulting to 0.0.
	 */
	data class DebugSlope(
		val time: Double = 0.0,
		val latitude: Double = 0.0,
		val longitude: Double = 0.0,
		val slope: Double = 0.0,
		override val unknownFields: Map<Int, UnknownField> = mapOf(),
	) : Message {
		/**
		 * Returns a new DebugSlope produced by protoMergeImpl; neither operand is altered.
		 */
		override operator fun plus(other: Message?): DebugSlope = protoMergeImpl(other)

		override val descriptor: MessageDescriptor<DebugSlope> get() = Companion.descriptor

		/**
		 * Cached after the first read, as in StateChange; four doubles is a small message, but the
		 * cache avoids walking the descriptor again.
		 */
		override val protoSize: Int by lazy { super.protoSize }

		companion object : Message.Companion<DebugSlope> {
			val defaultInstance: DebugSlope by lazy { DebugSlope() }

			override fun decodeWith(u: MessageDecoder): DebugSlope = DebugSlope.decodeWithImpl(u)

			/**
			 * Same lazy self-referencing construction as StateChange's descriptor, holding fields
			 * 1 through 4 in order.
			 */
			override val descriptor: MessageDescriptor<DebugSlope> by lazy {
				// Capacity 4 matches the four entries added below.
				val fieldsList = ArrayList<FieldDescriptor<DebugSlope, *>>(4)
				fieldsList.apply {
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "time",
							number = 1,
							type = FieldDescriptor.Type.Primitive.Double(),
							jsonName = "time",
							value = DebugSlope::time
						)
					)
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "latitude",
							number = 2,
							type = FieldDescriptor.Type.Primitive.Double(),
							jsonName = "latitude",
							value = DebugSlope::latitude
						)
					)
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "longitude",
							number = 3,
							type = FieldDescriptor.Type.Primitive.Double(),
							jsonName = "longitude",
							value = DebugSlope::longitude
						)
					)
					add(
						FieldDescriptor(
							messageDescriptor = this@Companion::descriptor,
							name = "slope",
							number = 4,
							type = FieldDescriptor.Type.Primitive.Double(),
							jsonName = "slope",
							value = DebugSlope::slope
						)
					)
				}
				// Registered as Run.DebugSlope so it resolves as a message nested in Run.
				MessageDescriptor(
					fullName = "Run.DebugSlope",
					messageClass = DebugSlope::class,
					messageCompanion = this,
					fields = fieldsList
				)
			}
		}
	}

	/**
	 * Returns a new Run built by protoMergeImpl from this message and other, covering every field
	 * listed in the descriptor below.
	 */
	override operator fun plus(other: Message?): Run = protoMergeImpl(other)

	override val descriptor: MessageDescriptor<Run> get() = Companion.descriptor

	/**
	 * The size covers every nested list, so computing it once per instance saves walking all
	 * repeated fields each time protoSize is read.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	companion object : Message.Companion<Run> {
		/**
		 * Shared empty Run, created lazily on first use.
		 */
		val defaultInstance: Run by lazy { Run() }

		/**
		 * Decoding goes through decodeWithImpl, which uses the field numbers below to route each
		 * wire entry to its property.
		 */
		override fun decodeWith(u: MessageDecoder): Run = Run.decodeWithImpl(u)

		/**
		 * Lazily built, like the nested descriptors, so it is created only once and only when
		 * first needed.
		 */
		override val descriptor: MessageDescriptor<Run> by lazy {
			// Capacity 29 matches the entries added below, which run in field-number order from 1
			// to 29.
			val fieldsList = ArrayList<FieldDescriptor<Run, *>>(29)
			fieldsList.apply {
				// Message-typed field: the property is nullable and null stands for the field
				// being absent.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "resort",
						number = 1,
						type = FieldDescriptor.Type.Message(messageCompanion = Resort.Companion),
						jsonName = "resort",
						value = Run::resort
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "piste",
						number = 2,
						type = FieldDescriptor.Type.Message(messageCompanion = Piste.Companion),
						jsonName = "piste",
						value = Run::piste
					)
				)
				// Enum field whose zero value comes from PisteDifficulty.fromValue(0), matching
				// the constructor default.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "difficulty",
						number = 3,
						type = FieldDescriptor.Type.Enum(enumCompanion = PisteDifficulty.Companion),
						jsonName = "difficulty",
						value = Run::difficulty
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "metrics",
						number = 4,
						type = FieldDescriptor.Type.Message(messageCompanion = Metrics.Companion),
						jsonName = "metrics",
						value = Run::metrics
					)
				)
				// Repeated message field: each YawTurn element is written as its own field-5
				// entry.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "turns",
						number = 5,
						type = FieldDescriptor.Type.Repeated<YawTurn>(valueType = FieldDescriptor.Type.Message(messageCompanion = YawTurn.Companion)),
						jsonName = "turns",
						value = Run::turns
					)
				)
				// Proto name turns_other maps to Kotlin turnsOther, and its elements are Turn
				// rather than the YawTurn used by field 5.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "turns_other",
						number = 6,
						type = FieldDescriptor.Type.Repeated<Turn>(valueType = FieldDescriptor.Type.Message(messageCompanion = Turn.Companion)),
						jsonName = "turnsOther",
						value = Run::turnsOther
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "jumps",
						number = 7,
						type = FieldDescriptor.Type.Repeated<Jump>(valueType = FieldDescriptor.Type.Message(messageCompanion = Jump.Companion)),
						jsonName = "jumps",
						value = Run::jumps
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "path",
						number = 8,
						type = FieldDescriptor.Type.Repeated<Coordinate>(valueType = FieldDescriptor.Type.Message(messageCompanion = Coordinate.Companion)),
						jsonName = "path",
						value = Run::path
					)
				)
				// Int32 is varint-encoded in protobuf, so a negative runIndex takes ten bytes on
				// the wire.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "run_index",
						number = 9,
						type = FieldDescriptor.Type.Primitive.Int32(),
						jsonName = "runIndex",
						value = Run::runIndex
					)
				)
				// Elements are the nested StateChange type, decoded through its own companion.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "states",
						number = 10,
						type = FieldDescriptor.Type.Repeated<StateChange>(valueType = FieldDescriptor.Type.Message(messageCompanion = StateChange.Companion)),
						jsonName = "states",
						value = Run::states
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "in_drill",
						number = 11,
						type = FieldDescriptor.Type.Primitive.Bool(),
						jsonName = "inDrill",
						value = Run::inDrill
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "is_car_ride",
						number = 12,
						type = FieldDescriptor.Type.Primitive.Bool(),
						jsonName = "isCarRide",
						value = Run::isCarRide
					)
				)
				// Elements are the nested DebugSlope type, decoded through its own companion.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "debug_slope",
						number = 13,
						type = FieldDescriptor.Type.Repeated<DebugSlope>(valueType = FieldDescriptor.Type.Message(messageCompanion = DebugSlope.Companion)),
						jsonName = "debugSlope",
						value = Run::debugSlope
					)
				)
				// Fields 14 through 23 are all doubles, each stored on the wire as a fixed 64-bit
				// value.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "cop_y_score",
						number = 14,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "copYScore",
						value = Run::copYScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "roll_corr_avg",
						number = 15,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "rollCorrAvg",
						value = Run::rollCorrAvg
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "roll_peak_score",
						number = 16,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "rollPeakScore",
						value = Run::rollPeakScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "turn_pct_while_edge_tops_score",
						number = 17,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "turnPctWhileEdgeTopsScore",
						value = Run::turnPctWhileEdgeTopsScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "smoothness_avg",
						number = 18,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "smoothnessAvg",
						value = Run::smoothnessAvg
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "yaw_corr_score",
						number = 19,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "yawCorrScore",
						value = Run::yawCorrScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "force_consistency_score",
						number = 20,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "forceConsistencyScore",
						value = Run::forceConsistencyScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "force_out_in_score",
						number = 21,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "forceOutInScore",
						value = Run::forceOutInScore
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "front_back_all_avg",
						number = 22,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "frontBackAllAvg",
						value = Run::frontBackAllAvg
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "front_back_mid_avg",
						number = 23,
						type = FieldDescriptor.Type.Primitive.Double(),
						jsonName = "frontBackMidAvg",
						value = Run::frontBackMidAvg
					)
				)
				// String field whose empty default marks it as unset; fields 26, 27 and 28 follow
				// the same pattern.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip",
						number = 24,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "tip",
						value = Run::tip
					)
				)
				// tip_info holds a nested message that stays null when absent, unlike the plain
				// string fields around it.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip_info",
						number = 25,
						type = FieldDescriptor.Type.Message(messageCompanion = TipInfo.Companion),
						jsonName = "tipInfo",
						value = Run::tipInfo
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip_audio",
						number = 26,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "tipAudio",
						value = Run::tipAudio
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip_id",
						number = 27,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "tipId",
						value = Run::tipId
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip_short",
						number = 28,
						type = FieldDescriptor.Type.Primitive.String(),
						jsonName = "tipShort",
						value = Run::tipShort
					)
				)
				// Declared as a message type through TipFlowKind.Companion, so that companion must
				// be able to decode it as a message.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "tip_flow",
						number = 29,
						type = FieldDescriptor.Type.Message(messageCompanion = TipFlowKind.Companion),
						jsonName = "tipFlow",
						value = Run::tipFlow
					)
				)
			}
			// The name "Run" here is what the nested types' names "Run.StateChange" and
			// "Run.DebugSlope" are prefixed with.
			MessageDescriptor(
				fullName = "Run",
				messageClass = Run::class,
				messageCompanion = this,
				fields = fieldsList
			)
		}
	}
}
