/*
 * Lets protobuf messages travel through Android Bundles and Intents by storing their encoded bytes
 * in a Parcelable wrapper. Each supported message type gets a pair of extension functions:
 * toProtoParcel encodes the message with pbandk's encodeToByteArray, and a matching
 * ProtoParcel.toX decodes it with that type's decodeFromByteArray. The parcel does not record
 * which type it holds, so the receiver must call the decoder for the same type the sender encoded.
 * That pairing exists only at the call sites. Adding a type means adding both functions, with a
 * decoder name no other pair uses.
 */
package com.talmetro.carv

import android.os.Parcelable
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.Challenge
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.proto.net.AgeRange
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.DrillSummary
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.proto.ui.Lift
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.proto.ui.TrainingEntry

import kotlinx.parcelize.Parcelize
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * The encoded bytes of one protobuf message, carried through Bundles and Intents (navigation
 * arguments, notification extras).
 */
@Parcelize
class ProtoParcel(val byteArray: ByteArray) : Parcelable

/**
 * All encoders can share the name toProtoParcel because Kotlin picks them by receiver type, but
 * every decoder extends ProtoParcel with no parameters, so each one needs its own name.
 */
fun ChallengeInfo.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
/**
 * Decodes the bytes again on every call, so reading one parcel twice builds two separate message
 * objects.
 */
fun ProtoParcel.toChallengeInfo() = ChallengeInfo.decodeFromByteArray(this.byteArray)

fun Drills.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
/**
 * Drills from the ui package and Drill from the data package are different messages, so keep
 * toDrills and toDrill matched to whichever type was encoded.
 */
fun ProtoParcel.toDrills() = Drills.decodeFromByteArray(this.byteArray)

fun Drill.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toDrill() = Drill.decodeFromByteArray(this.byteArray)

fun Challenge.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toChallenge() = Challenge.decodeFromByteArray(this.byteArray)

fun Monitor.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toMonitor() = Monitor.decodeFromByteArray(this.byteArray)

fun TestDrill.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
/**
 * Pairs with TestDrill.toProtoParcel, even though it is named toTest rather than toTestDrill.
 */
fun ProtoParcel.toTest() = TestDrill.decodeFromByteArray(this.byteArray)

fun Flow.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toFlow() = Flow.decodeFromByteArray(this.byteArray)

fun DateComponents.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toDateComponents() = DateComponents.decodeFromByteArray(this.byteArray)

fun Asset.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toAsset() = Asset.decodeFromByteArray(this.byteArray)

fun Day.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toDay() = Day.decodeFromByteArray(this.byteArray)

fun Run.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toRun() = Run.decodeFromByteArray(this.byteArray)

fun Lift.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toLift() = Lift.decodeFromByteArray(this.byteArray)

fun DrillSummary.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toDrillSummary() = DrillSummary.decodeFromByteArray(this.byteArray)

/**
 * ui.Challenge has the same simple name as the imported data Challenge, so it is written fully
 * qualified here.
 */
fun com.talmetro.carv.proto.ui.Challenge.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
/**
 * Named toUi_Challenge because toChallenge already decodes the data-package Challenge, and Kotlin
 * cannot overload on return type alone.
 */
fun ProtoParcel.toUi_Challenge() = com.talmetro.carv.proto.ui.Challenge.decodeFromByteArray(this.byteArray)

fun com.talmetro.carv.proto.ui.Monitor.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
/**
 * Same clash as the Challenge pair: toMonitor already returns the data-package Monitor.
 */
fun ProtoParcel.toUi_Monitor() = com.talmetro.carv.proto.ui.Monitor.decodeFromByteArray(this.byteArray)

fun Berp.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toBerp() = Berp.decodeFromByteArray(this.byteArray)

/**
 * Covers the User message nested in League, and its decoder is simply called toUser.
 */
fun League.User.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toUser() = League.User.decodeFromByteArray(this.byteArray)

fun AgeRange.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toAgeRange() = AgeRange.decodeFromByteArray(this.byteArray)

fun Country.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toCountry() = Country.decodeFromByteArray(this.byteArray)

fun Resort.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toResort() = Resort.decodeFromByteArray(this.byteArray)

fun Piste.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toPiste() = Piste.decodeFromByteArray(this.byteArray)

fun PerformanceMetric.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toPerformanceMetric() = PerformanceMetric.decodeFromByteArray(this.byteArray)

fun MetricInfo.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toMetricInfo() = MetricInfo.decodeFromByteArray(this.byteArray)

fun FreeskiLiveCard.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toFreeskiLiveCard() = FreeskiLiveCard.decodeFromByteArray(this.byteArray)

fun TipInfo.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toTipInfo() = TipInfo.decodeFromByteArray(this.byteArray)

/**
 * Written fully qualified even though AnalyticsEvent is imported above, and both names refer to
 * the same type.
 */
fun com.talmetro.carv.proto.analytics.AnalyticsEvent.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toAnalyticsEvent() = com.talmetro.carv.proto.analytics.AnalyticsEvent.decodeFromByteArray(this.byteArray)

fun TrainingEntry.toProtoParcel() = ProtoParcel(this.encodeToByteArray())
fun ProtoParcel.toTrainingEntry() = TrainingEntry.decodeFromByteArray(this.byteArray)
