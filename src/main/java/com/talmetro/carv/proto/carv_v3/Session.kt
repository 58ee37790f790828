package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Container for the nested message types; it holds no state of its own.
 */
public class Session {
    /**
     * Immutable message of one debug sample. A field left at 0.0, or a null state, is its unset
     * default.
     */
    public data class StateDebug(
        val time: Double = 0.0,
        val state: Activity? = null,
        val altitude: Double = 0.0,
        val lat: Double = 0.0,
        val speed: Double = 0.0,
        val bearing: Double = 0.0,
        val lon: Double = 0.0,
        val altitudeDiffMean: Double = 0.0,
        val bearingDiff: Double = 0.0,
        val bearingDiffStd: Double = 0.0,
        val bearingStd: Double = 0.0,
        val speedMean: Double = 0.0,
        val speedStd: Double = 0.0,
        public override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Merges another message into this one and returns a new StateDebug. other may be null.
         */
        override operator fun plus(other: Message?): StateDebug = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<StateDebug> get() = Companion.descriptor

        /**
         * Computed on first access and then cached. This holds only because every property is a
         * val, so the encoded size cannot change later.
         */
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * unknownFields takes part in equality, so two decodes with the same known values but
         * different unrecognised fields are not equal.
         */
        override fun equals(other: Any?): Boolean = other is StateDebug && unknownFields == other.unknownFields && time == other.time && state == other.state && altitude == other.altitude && lat == other.lat && speed == other.speed && bearing == other.bearing && lon == other.lon && altitudeDiffMean == other.altitudeDiffMean && bearingDiff == other.bearingDiff && bearingDiffStd == other.bearingDiffStd && bearingStd == other.bearingStd && speedMean == other.speedMean && speedStd == other.speedStd

        /**
         * The sum covers the same properties as equals, so equal messages hash alike.
         */
        override fun hashCode(): Int = unknownFields.hashCode() + time.hashCode() + state.hashCode() + altitude.hashCode() + lat.hashCode() + speed.hashCode() + bearing.hashCode() + lon.hashCode() + altitudeDiffMean.hashCode() + bearingDiff.hashCode() + bearingDiffStd.hashCode() + bearingStd.hashCode() + speedMean.hashCode() + speedStd.hashCode()

        override fun toString(): String = "Session.StateDebug(time=$time, state=$state, altitude=$altitude, lat=$lat, speed=$speed, bearing=$bearing, lon=$lon, altitudeDiffMean=$altitudeDiffMean, bearingDiff=$bearingDiff, bearingDiffStd=$bearingDiffStd, bearingStd=$bearingStd, speedMean=$speedMean, speedStd=$speedStd, unknownFields=$unknownFields)"

        public companion object : Message.Companion<StateDebug> {
          override fun decodeWith(u: MessageDecoder): StateDebug = StateDebug.decodeWithImpl(u)

          /**
           * Built lazily because every FieldDescriptor refers back through this::descriptor.
           * Reading it eagerly during companion initialisation would recurse.
           */
          override val descriptor: MessageDescriptor<StateDebug> by lazy {
            // The capacity of 13 matches the number of fields added below.
            val fields=ArrayList<FieldDescriptor<StateDebug, *>>(13)
            // The number is the wire identity; renumbering breaks reading data already encoded.
            // name is the proto field name and jsonName its JSON key.
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="time",
          number=1,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="time",
          value=StateDebug::time
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="state",
          number=2,
          type=FieldDescriptor.Type.Enum(enumCompanion=Activity.Companion),
          jsonName="state",
          value=StateDebug::state
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="altitude",
          number=3,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="altitude",
          value=StateDebug::altitude
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="lat",
          number=4,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="lat",
          value=StateDebug::lat
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed",
          number=5,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speed",
          value=StateDebug::speed
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing",
          number=6,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearing",
          value=StateDebug::bearing
          ) 
            // lon keeps wire number 7 even though it is declared after bearing. The number is what
            // identifies the field in encoded data, not its position in the constructor.
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="lon",
          number=7,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="lon",
          value=StateDebug::lon
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="altitude_diff_mean",
          number=8,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="altitudeDiffMean",
          value=StateDebug::altitudeDiffMean
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_diff",
          number=9,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingDiff",
          value=StateDebug::bearingDiff
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_diff_std",
          number=10,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingDiffStd",
          value=StateDebug::bearingDiffStd
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_std",
          number=11,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingStd",
          value=StateDebug::bearingStd
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed_mean",
          number=12,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speedMean",
          value=StateDebug::speedMean
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed_std",
          number=13,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speedStd",
          value=StateDebug::speedStd
          ) 
            MessageDescriptor(
          messageClass=StateDebug::class,
          messageCompanion=this,
          fields=fields
          )
          }
        }
    }
}
