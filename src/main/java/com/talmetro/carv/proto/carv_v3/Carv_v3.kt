/*
 * Supplies three helpers for each carv_v3 protobuf message. orDefault swaps null for the shared
 * default instance. protoMergeImpl combines two messages, and decodeWithImpl builds one from a
 * pbandk MessageDecoder. Decoding seeds every field with its proto3 default and lets readMessage
 * pass each decoded field by number to a when. It collects repeated and map fields in builders
 * that are frozen at the end and stores the map readMessage returns as unknownFields. Merging
 * takes scalars and set oneof cases from the other message, merges nested messages field by field,
 * concatenates lists and joins maps. A null or foreign argument leaves the receiver unchanged.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.MessageMap

/**
 * A null receiver becomes the shared AppConfig.defaultInstance, and a non-null one is returned as
 * is. JsName gives this overload its own JavaScript name, since every message type here has an
 * orDefault with the same Kotlin name.
 */
@Export
@JsName("orDefaultForAppConfig")
public fun AppConfig?.orDefault(): AppConfig = this ?: AppConfig.defaultInstance

/**
 * When plus is an AppConfig, the result is a copy of plus. assetsDir, databaseDir, userDir and
 * appVersion therefore all take plus's values, including empty ones. Only unknownFields are
 * combined, and plus's entry wins for a field number both carry. A null plus, or a message of
 * another type, fails the as? cast and returns this.
 */
internal fun AppConfig.protoMergeImpl(plus: pbandk.Message?): AppConfig = (plus as? AppConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Builds an AppConfig: the four strings start empty, and readMessage calls the lambda once for
 * each field it decodes. If a number appears twice, the last value is kept. The when has no else,
 * so any other number leaves every variable untouched.
 */
@Suppress("UNCHECKED_CAST")
internal fun AppConfig.Companion.decodeWithImpl(u: MessageDecoder): AppConfig {
    var assetsDir: String = ""
    var databaseDir: String = ""
    var userDir: String = ""
    var appVersion: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The as String cast relies on the descriptor declaring number 1 as a string. A value
            // of another type would throw ClassCastException here, and the same holds for every
            // cast in this file.
            1 -> assetsDir = fieldValue as String
            2 -> databaseDir = fieldValue as String
            3 -> userDir = fieldValue as String
            4 -> appVersion = fieldValue as String
        }
    }

    return AppConfig(
        assetsDir = assetsDir,
        databaseDir = databaseDir,
        userDir = userDir,
        appVersion = appVersion,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAsset")
public fun Asset?.orDefault(): Asset = this ?: Asset.defaultInstance

/**
 * Scalar-only merge: name, extension and source come from plus even when plus leaves them empty.
 * Only the unknownFields maps are joined, with plus's entry replacing this one's for a shared
 * number.
 */
internal fun Asset.protoMergeImpl(plus: pbandk.Message?): Asset = (plus as? Asset)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the three Asset strings, numbers 1 to 3. Each defaults to empty when absent, and the
 * last occurrence of a number wins.
 */
@Suppress("UNCHECKED_CAST")
internal fun Asset.Companion.decodeWithImpl(u: MessageDecoder): Asset {
    var name: String = ""
    var extension: String = ""
    var source: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> extension = fieldValue as String
            3 -> source = fieldValue as String
        }
    }

    return Asset(
        name = name,
        extension = extension,
        source = source,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAssetCache")
public fun AssetCache?.orDefault(): AssetCache = this ?: AssetCache.defaultInstance

/**
 * signature and status are nested messages. When this holds one, it is merged with plus's through
 * its own plus; otherwise plus's is taken. Example: this.status set and plus.status null keeps
 * this.status, because merging with null returns the receiver. Both null stays null.
 */
internal fun AssetCache.protoMergeImpl(plus: pbandk.Message?): AssetCache = (plus as? AssetCache)?.let {
    it.copy(
        signature = signature?.plus(plus.signature) ?: plus.signature,
        status = status?.plus(plus.status) ?: plus.status,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the two nested messages, which stay null when absent rather than taking a default
 * instance. A repeated number keeps the last message the lambda receives.
 */
@Suppress("UNCHECKED_CAST")
internal fun AssetCache.Companion.decodeWithImpl(u: MessageDecoder): AssetCache {
    var signature: Signature? = null
    var status: AssetStatus? = null

    // The value arrives already decoded as a message, so the cast only narrows it to Signature.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> signature = fieldValue as Signature
            2 -> status = fieldValue as AssetStatus
        }
    }

    return AssetCache(
        signature = signature,
        status = status,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAssetStatus")
public fun AssetStatus?.orDefault(): AssetStatus = this ?: AssetStatus.defaultInstance

/**
 * value is a oneof and is replaced, not merged. Any case set in plus wins, and this's case
 * survives only when plus has none. Example: this Downloading and plus Ready give Ready; this
 * Ready and plus unset keep Ready.
 */
internal fun AssetStatus.protoMergeImpl(plus: pbandk.Message?): AssetStatus = (plus as? AssetStatus)?.let {
    it.copy(
        value = plus.value ?: value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the AssetStatus oneof. With no case present, value stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun AssetStatus.Companion.decodeWithImpl(u: MessageDecoder): AssetStatus {
    var value: AssetStatus.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Numbers 1 to 3 are the cases of the value oneof, and each wraps its message in the
            // matching AssetStatus.Value subclass. All three write the same variable, so when
            // several arrive the last one read is the case kept.
            1 -> value = AssetStatus.Value.Unavailable(fieldValue as com.talmetro.carv.proto.carv_v3.Unavailable)
            2 -> value = AssetStatus.Value.Downloading(fieldValue as com.talmetro.carv.proto.carv_v3.Downloading)
            3 -> value = AssetStatus.Value.Ready(fieldValue as com.talmetro.carv.proto.carv_v3.Ready)
        }
    }

    return AssetStatus(
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBinauralSound")
public fun BinauralSound?.orDefault(): BinauralSound = this ?: BinauralSound.defaultInstance

/**
 * Copies plus, so command, xPosition and yPosition all come from plus. Example: this xPosition 0.4
 * and plus xPosition 0.0 give 0.0, because the copy is not made field by field.
 */
internal fun BinauralSound.protoMergeImpl(plus: pbandk.Message?): BinauralSound = (plus as? BinauralSound)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * command starts as the enum entry for 0 and both positions at 0.0, the proto3 defaults. A message
 * with no fields therefore decodes to those values, not to nulls.
 */
@Suppress("UNCHECKED_CAST")
internal fun BinauralSound.Companion.decodeWithImpl(u: MessageDecoder): BinauralSound {
    var command: BinauralSound.Command = BinauralSound.Command.fromValue(0)
    var xPosition: Double = 0.0
    var yPosition: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The value is already the BinauralSound.Command enum, so no Int-to-enum conversion
            // happens here.
            1 -> command = fieldValue as BinauralSound.Command
            2 -> xPosition = fieldValue as Double
            3 -> yPosition = fieldValue as Double
        }
    }

    return BinauralSound(
        command = command,
        xPosition = xPosition,
        yPosition = yPosition,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBootRoom")
public fun BootRoom?.orDefault(): BootRoom = this ?: BootRoom.defaultInstance

/**
 * boots and skis become this's items followed by plus's, and skier merges field by field.
 * selectedBoots and selectedSkis take plus's Ints. Example: 2 boots in this and 1 in plus give 3
 * boots, while selectedBoots is plus's value unchanged.
 */
internal fun BootRoom.protoMergeImpl(plus: pbandk.Message?): BootRoom = (plus as? BootRoom)?.let {
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        boots = boots + plus.boots,
        skis = skis + plus.skis,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a BootRoom; the two repeated fields start as null builders and the two Ints at 0.
 * UNCHECKED_CAST is suppressed because casts such as fieldValue as Sequence<SkiBoots> cannot check
 * the element type at run time.
 */
@Suppress("UNCHECKED_CAST")
internal fun BootRoom.Companion.decodeWithImpl(u: MessageDecoder): BootRoom {
    var skier: SkierInfo? = null
    var boots: ListWithSize.Builder<SkiBoots>? = null
    var selectedBoots: Int = 0
    var skis: ListWithSize.Builder<Skis>? = null
    var selectedSkis: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skier = fieldValue as SkierInfo
            // The builder is created on the first occurrence of number 2, and each occurrence
            // appends the sequence it carries. Entries spread over several records therefore end
            // up in one list, in arrival order.
            2 -> boots = (boots ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiBoots> }
            3 -> selectedBoots = fieldValue as Int
            4 -> skis = (skis ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Skis> }
            5 -> selectedSkis = fieldValue as Int
        }
    }

    // Builder.fixed turns each builder into the final list. A builder still null, because its
    // number never appeared, yields an empty list, so the message never holds null there.
    return BootRoom(
        skier = skier,
        boots = ListWithSize.Builder.fixed(boots),
        selectedBoots = selectedBoots,
        skis = ListWithSize.Builder.fixed(skis),
        selectedSkis = selectedSkis,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBytes")
public fun Bytes?.orDefault(): Bytes = this ?: Bytes.defaultInstance

/**
 * Copies plus, so bytes is plus's array even when empty. The two byte arrays are not joined; only
 * unknownFields are combined.
 */
internal fun Bytes.protoMergeImpl(plus: pbandk.Message?): Bytes = (plus as? Bytes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * bytes starts as ByteArr.empty, and number 1 replaces it with the decoded array. A repeated
 * number 1 keeps the last array, not the two joined.
 */
@Suppress("UNCHECKED_CAST")
internal fun Bytes.Companion.decodeWithImpl(u: MessageDecoder): Bytes {
    var bytes: ByteArr = ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bytes = fieldValue as ByteArr
        }
    }

    return Bytes(
        bytes = bytes,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCacheKey")
public fun CacheKey?.orDefault(): CacheKey = this ?: CacheKey.defaultInstance

/**
 * Copies plus, so id comes from plus and only the unknownFields maps are joined.
 */
internal fun CacheKey.protoMergeImpl(plus: pbandk.Message?): CacheKey = (plus as? CacheKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the single string id, number 1, which defaults to empty when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun CacheKey.Companion.decodeWithImpl(u: MessageDecoder): CacheKey {
    var id: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
        }
    }

    return CacheKey(
        id = id,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCarvConfig")
public fun CarvConfig?.orDefault(): CarvConfig = this ?: CarvConfig.defaultInstance

/**
 * mapping merges field by field, and adOffsets and tare are concatenated with this's values first.
 * Every scalar from side to calibrationFitError comes from plus. Example: tare [1, 2] merged with
 * [3] gives [1, 2, 3], and plus's size replaces this one's.
 */
internal fun CarvConfig.protoMergeImpl(plus: pbandk.Message?): CarvConfig = (plus as? CarvConfig)?.let {
    it.copy(
        mapping = mapping?.plus(plus.mapping) ?: plus.mapping,
        adOffsets = adOffsets + plus.adOffsets,
        tare = tare + plus.tare,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a CarvConfig of 14 fields. The enum side starts at its 0 entry, calibrationFitError at
 * 0f and the two Int lists as null builders, and mapping stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun CarvConfig.Companion.decodeWithImpl(u: MessageDecoder): CarvConfig {
    var side: Side = Side.fromValue(0)
    var size: Int = 0
    var insertLayout: Int = 0
    var insertVersion: Int = 0
    var insertSerial: Int = 0
    var trackerVersion: String = ""
    var trackerSerial: Int = 0
    var trackerApplication: String = ""
    var trackerBootloader: String = ""
    var mapping: Mapping? = null
    var adOffsets: ListWithSize.Builder<Int>? = null
    var tare: ListWithSize.Builder<Int>? = null
    var forceZeroPointOffset: Int = 0
    var calibrationFitError: Float = 0f

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> size = fieldValue as Int
            3 -> insertLayout = fieldValue as Int
            // The cases follow declaration order, not numeric order (3, 21, 10, 15, 12, 13, 17,
            // 14, 16, 20, 18, 19), so each variable is bound to the wire by its number alone.
            // Numbers 4 to 9 and 11 are not handled.
            21 -> insertVersion = fieldValue as Int
            10 -> insertSerial = fieldValue as Int
            15 -> trackerVersion = fieldValue as String
            12 -> trackerSerial = fieldValue as Int
            13 -> trackerApplication = fieldValue as String
            17 -> trackerBootloader = fieldValue as String
            14 -> mapping = fieldValue as Mapping
            // adOffsets (16) and tare (20) grow one appended sequence at a time, so values from
            // several records are joined in arrival order.
            16 -> adOffsets = (adOffsets ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            20 -> tare = (tare ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            18 -> forceZeroPointOffset = fieldValue as Int
            // Read as Float, not Double. The cast must match the type the descriptor gives number
            // 19.
            19 -> calibrationFitError = fieldValue as Float
        }
    }

    return CarvConfig(
        side = side,
        size = size,
        insertLayout = insertLayout,
        insertVersion = insertVersion,
        insertSerial = insertSerial,
        trackerVersion = trackerVersion,
        trackerSerial = trackerSerial,
        trackerApplication = trackerApplication,
        trackerBootloader = trackerBootloader,
        mapping = mapping,
        adOffsets = ListWithSize.Builder.fixed(adOffsets),
        tare = ListWithSize.Builder.fixed(tare),
        forceZeroPointOffset = forceZeroPointOffset,
        calibrationFitError = calibrationFitError,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallenge")
public fun Challenge?.orDefault(): Challenge = this ?: Challenge.defaultInstance

/**
 * kind, video and image are nested messages merged field by field, and a null on one side takes
 * the other side's. name and summary are plain strings taken from plus.
 */
internal fun Challenge.protoMergeImpl(plus: pbandk.Message?): Challenge = (plus as? Challenge)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        video = video?.plus(plus.video) ?: plus.video,
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Challenge. kind (1), video (4) and image (5) stay null when absent, and name (2) and
 * summary (3) default to empty strings.
 */
@Suppress("UNCHECKED_CAST")
internal fun Challenge.Companion.decodeWithImpl(u: MessageDecoder): Challenge {
    var kind: Challenge.Kind? = null
    var name: String = ""
    var summary: String = ""
    var video: Asset? = null
    var image: Asset? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // kind is a nested Challenge.Kind message, not an enum; the enum sits one level down
            // in it.
            1 -> kind = fieldValue as Challenge.Kind
            2 -> name = fieldValue as String
            3 -> summary = fieldValue as String
            4 -> video = fieldValue as Asset
            5 -> image = fieldValue as Asset
        }
    }

    return Challenge(
        kind = kind,
        name = name,
        summary = summary,
        video = video,
        image = image,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeKind")
public fun Challenge.Kind?.orDefault(): Challenge.Kind = this ?: Challenge.Kind.defaultInstance

/**
 * Copies plus, so kind is plus's enum entry even when it is the 0 entry. Only unknownFields are
 * combined.
 */
internal fun Challenge.Kind.protoMergeImpl(plus: pbandk.Message?): Challenge.Kind = (plus as? Challenge.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * The single enum field starts at KindEnum.fromValue(0), so an empty message decodes to that
 * entry.
 */
@Suppress("UNCHECKED_CAST")
internal fun Challenge.Kind.Companion.decodeWithImpl(u: MessageDecoder): Challenge.Kind {
    var kind: Challenge.Kind.KindEnum = Challenge.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Challenge.Kind.KindEnum
        }
    }

    return Challenge.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeInfo")
public fun ChallengeInfo?.orDefault(): ChallengeInfo = this ?: ChallengeInfo.defaultInstance

/**
 * score merges as a nested message, and best is plus's Double. Example: this best 9.5 and plus
 * best 0.0 give 0.0, because the copy is taken from plus.
 */
internal fun ChallengeInfo.protoMergeImpl(plus: pbandk.Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
    it.copy(
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes best (1) as a Double that defaults to 0.0, and score (2) as a nested NamedMetric left
 * null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChallengeInfo.Companion.decodeWithImpl(u: MessageDecoder): ChallengeInfo {
    var best: Double = 0.0
    var score: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> best = fieldValue as Double
            2 -> score = fieldValue as NamedMetric
        }
    }

    return ChallengeInfo(
        best = best,
        score = score,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeLive")
public fun ChallengeLive?.orDefault(): ChallengeLive = this ?: ChallengeLive.defaultInstance

/**
 * current merges field by field, challenges are concatenated with this's first, and best comes
 * from plus. Example: 2 challenges in this and 3 in plus give 5, in that order.
 */
internal fun ChallengeLive.protoMergeImpl(plus: pbandk.Message?): ChallengeLive = (plus as? ChallengeLive)?.let {
    it.copy(
        current = current?.plus(plus.current) ?: plus.current,
        challenges = challenges + plus.challenges,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the live challenge state. Repeated number 2 appends to a builder created on first use,
 * and best defaults to 0.0.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChallengeLive.Companion.decodeWithImpl(u: MessageDecoder): ChallengeLive {
    var current: NamedMetric? = null
    var challenges: ListWithSize.Builder<ChallengeLiveScore>? = null
    var best: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> current = fieldValue as NamedMetric
            2 -> challenges = (challenges ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<ChallengeLiveScore> }
            3 -> best = fieldValue as Double
        }
    }

    return ChallengeLive(
        current = current,
        challenges = ListWithSize.Builder.fixed(challenges),
        best = best,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeLiveScore")
public fun ChallengeLiveScore?.orDefault(): ChallengeLiveScore = this ?: ChallengeLiveScore.defaultInstance

/**
 * score merges as a nested message, and new, a Boolean, comes from plus. false in plus therefore
 * clears true in this.
 */
internal fun ChallengeLiveScore.protoMergeImpl(plus: pbandk.Message?): ChallengeLiveScore = (plus as? ChallengeLiveScore)?.let {
    it.copy(
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and the Boolean new (2), which defaults to false.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChallengeLiveScore.Companion.decodeWithImpl(u: MessageDecoder): ChallengeLiveScore {
    var score: NamedMetric? = null
    var new: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as NamedMetric
            2 -> new = fieldValue as Boolean
        }
    }

    return ChallengeLiveScore(
        score = score,
        new = new,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeSection")
public fun ChallengeSection?.orDefault(): ChallengeSection = this ?: ChallengeSection.defaultInstance

/**
 * challenge, score and run merge as nested messages, each falling back to plus's when this has
 * none. start, end and best are Doubles taken from plus.
 */
internal fun ChallengeSection.protoMergeImpl(plus: pbandk.Message?): ChallengeSection = (plus as? ChallengeSection)?.let {
    it.copy(
        challenge = challenge?.plus(plus.challenge) ?: plus.challenge,
        score = score?.plus(plus.score) ?: plus.score,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes numbers 1 to 6 in order. The three message fields stay null when absent, and the three
 * Doubles default to 0.0.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChallengeSection.Companion.decodeWithImpl(u: MessageDecoder): ChallengeSection {
    var challenge: Challenge? = null
    var start: Double = 0.0
    var end: Double = 0.0
    var best: Double = 0.0
    var score: NamedMetric? = null
    var run: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> challenge = fieldValue as Challenge
            2 -> start = fieldValue as Double
            3 -> end = fieldValue as Double
            4 -> best = fieldValue as Double
            5 -> score = fieldValue as NamedMetric
            6 -> run = fieldValue as Run
        }
    }

    return ChallengeSection(
        challenge = challenge,
        start = start,
        end = end,
        best = best,
        score = score,
        run = run,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChunk")
public fun Chunk?.orDefault(): Chunk = this ?: Chunk.defaultInstance

/**
 * Copies plus, so data is plus's bytes. Two chunks are not joined by this merge; only
 * unknownFields are combined.
 */
internal fun Chunk.protoMergeImpl(plus: pbandk.Message?): Chunk = (plus as? Chunk)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the single bytes field, number 1, starting from ByteArr.empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun Chunk.Companion.decodeWithImpl(u: MessageDecoder): Chunk {
    var data: ByteArr = ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> data = fieldValue as ByteArr
        }
    }

    return Chunk(
        data = data,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoach")
public fun Coach?.orDefault(): Coach = this ?: Coach.defaultInstance

/**
 * The four lists are concatenated with this's items first. graphs is a map, so Kotlin's map plus
 * keeps every key and, for a key both hold, takes plus's Graph whole instead of merging the two.
 * Example: this {1: A} and plus {1: B, 2: C} give {1: B, 2: C}.
 */
internal fun Coach.protoMergeImpl(plus: pbandk.Message?): Coach = (plus as? Coach)?.let {
    it.copy(
        leftCarv = leftCarv + plus.leftCarv,
        rightCarv = rightCarv + plus.rightCarv,
        skiPath = skiPath + plus.skiPath,
        graphs = graphs + plus.graphs,
        upperBodyPath = upperBodyPath + plus.upperBodyPath,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four repeated fields and one map. Every collection starts as a null builder, is created
 * on first occurrence and is frozen when the message is built.
 */
@Suppress("UNCHECKED_CAST")
internal fun Coach.Companion.decodeWithImpl(u: MessageDecoder): Coach {
    var leftCarv: ListWithSize.Builder<com.talmetro.carv.proto.event.Carv>? = null
    var rightCarv: ListWithSize.Builder<com.talmetro.carv.proto.event.Carv>? = null
    var skiPath: ListWithSize.Builder<SkiPathPoint>? = null
    var graphs: MessageMap.Builder<Int, Graph>? = null
    var upperBodyPath: ListWithSize.Builder<Point>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // leftCarv and rightCarv hold Carv messages from the event package, named in full.
            1 -> leftCarv = (leftCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.event.Carv> }
            2 -> rightCarv = (rightCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.event.Carv> }
            3 -> skiPath = (skiPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiPathPoint> }
            // Map field 4 arrives as a sequence of entries, which is appended to the builder's
            // entries. MessageMap.Builder.fixed builds the map from them at the end.
            4 -> graphs = (graphs ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Graph>> }
            5 -> upperBodyPath = (upperBodyPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Point> }
        }
    }

    return Coach(
        leftCarv = ListWithSize.Builder.fixed(leftCarv),
        rightCarv = ListWithSize.Builder.fixed(rightCarv),
        skiPath = ListWithSize.Builder.fixed(skiPath),
        graphs = MessageMap.Builder.fixed(graphs),
        upperBodyPath = ListWithSize.Builder.fixed(upperBodyPath),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoachGraphsEntry")
public fun Coach.GraphsEntry?.orDefault(): Coach.GraphsEntry = this ?: Coach.GraphsEntry.defaultInstance

/**
 * Merges one graphs map entry: value merges as a nested Graph, and key comes from plus.
 */
internal fun Coach.GraphsEntry.protoMergeImpl(plus: pbandk.Message?): Coach.GraphsEntry = (plus as? Coach.GraphsEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes one map entry. key (1) defaults to 0 and value (2) stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Coach.GraphsEntry.Companion.decodeWithImpl(u: MessageDecoder): Coach.GraphsEntry {
    var key: Int = 0
    var value: Graph? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Int
            2 -> value = fieldValue as Graph
        }
    }

    return Coach.GraphsEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoachConfig")
public fun CoachConfig?.orDefault(): CoachConfig = this ?: CoachConfig.defaultInstance

/**
 * Copies plus, so appVersion, coachVideoStartTime and coachVideoDuration all take plus's values,
 * including zero and empty ones.
 */
internal fun CoachConfig.protoMergeImpl(plus: pbandk.Message?): CoachConfig = (plus as? CoachConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes only numbers 6, 7 and 9. Lower numbers and 8 are not handled, so the variables keep
 * their defaults unless those three appear.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoachConfig.Companion.decodeWithImpl(u: MessageDecoder): CoachConfig {
    var appVersion: String = ""
    var coachVideoStartTime: Double = 0.0
    var coachVideoDuration: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            6 -> appVersion = fieldValue as String
            7 -> coachVideoStartTime = fieldValue as Double
            9 -> coachVideoDuration = fieldValue as Double
        }
    }

    return CoachConfig(
        appVersion = appVersion,
        coachVideoStartTime = coachVideoStartTime,
        coachVideoDuration = coachVideoDuration,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForColour")
public fun Colour?.orDefault(): Colour = this ?: Colour.defaultInstance

/**
 * Copies plus, so all four channels come from plus. Example: this red 200 and plus red 0 give red
 * 0, because the copy is not made field by field.
 */
internal fun Colour.protoMergeImpl(plus: pbandk.Message?): Colour = (plus as? Colour)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the four Int channels, numbers 1 to 4, each defaulting to 0. No range check is applied,
 * so any Int the decoder yields is kept.
 */
@Suppress("UNCHECKED_CAST")
internal fun Colour.Companion.decodeWithImpl(u: MessageDecoder): Colour {
    var red: Int = 0
    var green: Int = 0
    var blue: Int = 0
    var alpha: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> red = fieldValue as Int
            2 -> green = fieldValue as Int
            3 -> blue = fieldValue as Int
            4 -> alpha = fieldValue as Int
        }
    }

    return Colour(
        red = red,
        green = green,
        blue = blue,
        alpha = alpha,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommand")
public fun Command?.orDefault(): Command = this ?: Command.defaultInstance

/**
 * prompt is a oneof: a case set in plus replaces this's case outright, and this's case survives
 * only if plus has none. time and kind come from plus.
 */
internal fun Command.protoMergeImpl(plus: pbandk.Message?): Command = (plus as? Command)?.let {
    it.copy(
        prompt = plus.prompt ?: prompt,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Command: time (1), kind (8) and at most one prompt case from numbers 2 to 7. With no
 * case present, prompt stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun Command.Companion.decodeWithImpl(u: MessageDecoder): Command {
    var time: Double = 0.0
    var kind: Command.Kind = Command.Kind.fromValue(0)
    var prompt: Command.Prompt<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            // kind uses number 8, above the prompt cases, so the when is not in numeric order.
            8 -> kind = fieldValue as Command.Kind
            // Numbers 2 to 7 are the six prompt cases, each wrapped in its Command.Prompt
            // subclass. All write prompt, so the last case read wins. Case 2 casts to the carv_v3
            // Message type, named in full.
            2 -> prompt = Command.Prompt.Message(fieldValue as com.talmetro.carv.proto.carv_v3.Message)
            3 -> prompt = Command.Prompt.Sound(fieldValue as com.talmetro.carv.proto.carv_v3.Command.Sound)
            4 -> prompt = Command.Prompt.BinauralSound(fieldValue as com.talmetro.carv.proto.carv_v3.BinauralSound)
            5 -> prompt = Command.Prompt.Action(fieldValue as com.talmetro.carv.proto.carv_v3.Command.Action)
            6 -> prompt = Command.Prompt.Oscillator(fieldValue as com.talmetro.carv.proto.carv_v3.Oscillator)
            // Case 7 wraps a whole Run message as NewRun.
            7 -> prompt = Command.Prompt.NewRun(fieldValue as Run)
        }
    }

    return Command(
        time = time,
        kind = kind,
        prompt = prompt,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommands")
public fun Commands?.orDefault(): Commands = this ?: Commands.defaultInstance

/**
 * all is a list concatenated with this's commands first, and nothing is deduplicated. Example: 2
 * commands and 2 commands give 4 even if some are equal.
 */
internal fun Commands.protoMergeImpl(plus: pbandk.Message?): Commands = (plus as? Commands)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the command list, number 1, appending each occurrence's sequence to one builder in
 * arrival order.
 */
@Suppress("UNCHECKED_CAST")
internal fun Commands.Companion.decodeWithImpl(u: MessageDecoder): Commands {
    var all: ListWithSize.Builder<Command>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Command> }
        }
    }

    return Commands(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoordinate")
public fun Coordinate?.orDefault(): Coordinate = this ?: Coordinate.defaultInstance

/**
 * Copies plus, so latitude and longitude both come from plus, even when they are 0.0.
 */
internal fun Coordinate.protoMergeImpl(plus: pbandk.Message?): Coordinate = (plus as? Coordinate)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes latitude (1) and longitude (2), each defaulting to 0.0, with no range check.
 */
@Suppress("UNCHECKED_CAST")
internal fun Coordinate.Companion.decodeWithImpl(u: MessageDecoder): Coordinate {
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> latitude = fieldValue as Double
            2 -> longitude = fieldValue as Double
        }
    }

    return Coordinate(
        latitude = latitude,
        longitude = longitude,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountries")
public fun Countries?.orDefault(): Countries = this ?: Countries.defaultInstance

/**
 * all is a String-keyed map joined with Kotlin's map plus. For a shared key, plus's Country
 * replaces this's instead of being merged into it.
 */
internal fun Countries.protoMergeImpl(plus: pbandk.Message?): Countries = (plus as? Countries)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the country map. Each occurrence of number 1 appends its entries to the builder, which
 * is frozen into the map at the end.
 */
@Suppress("UNCHECKED_CAST")
internal fun Countries.Companion.decodeWithImpl(u: MessageDecoder): Countries {
    var all: MessageMap.Builder<String, com.talmetro.carv.proto.carv_v3.Country>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Entries carry String keys and carv_v3 Country values, named in full.
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<String, com.talmetro.carv.proto.carv_v3.Country>> }
        }
    }

    return Countries(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountriesAllEntry")
public fun Countries.AllEntry?.orDefault(): Countries.AllEntry = this ?: Countries.AllEntry.defaultInstance

/**
 * Merges one countries map entry: value merges as a nested Country, and key comes from plus.
 */
internal fun Countries.AllEntry.protoMergeImpl(plus: pbandk.Message?): Countries.AllEntry = (plus as? Countries.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes key (1) as a string and value (2) as a Country, which is null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Countries.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Countries.AllEntry {
    var key: String = ""
    var value: com.talmetro.carv.proto.carv_v3.Country? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v3.Country
        }
    }

    return Countries.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountriesVec")
public fun CountriesVec?.orDefault(): CountriesVec = this ?: CountriesVec.defaultInstance

/**
 * all is a list of Country, concatenated with this's first. Countries keys the same kind of data
 * by string instead.
 */
internal fun CountriesVec.protoMergeImpl(plus: pbandk.Message?): CountriesVec = (plus as? CountriesVec)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the country list, number 1, into a builder created on first use.
 */
@Suppress("UNCHECKED_CAST")
internal fun CountriesVec.Companion.decodeWithImpl(u: MessageDecoder): CountriesVec {
    var all: ListWithSize.Builder<Country>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Country> }
        }
    }

    return CountriesVec(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountry")
public fun Country?.orDefault(): Country = this ?: Country.defaultInstance

/**
 * resortsId is concatenated with this's first, without removing repeats, so [1, 2] plus [2] gives
 * [1, 2, 2]. code and name come from plus.
 */
internal fun Country.protoMergeImpl(plus: pbandk.Message?): Country = (plus as? Country)?.let {
    it.copy(
        resortsId = resortsId + plus.resortsId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes code (1), name (2) and the Long list resortsId (3), which collects every occurrence in
 * arrival order.
 */
@Suppress("UNCHECKED_CAST")
internal fun Country.Companion.decodeWithImpl(u: MessageDecoder): Country {
    var code: String = ""
    var name: String = ""
    var resortsId: ListWithSize.Builder<Long>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
            2 -> name = fieldValue as String
            3 -> resortsId = (resortsId ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
        }
    }

    return Country(
        code = code,
        name = name,
        resortsId = ListWithSize.Builder.fixed(resortsId),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDaily")
public fun Daily?.orDefault(): Daily = this ?: Daily.defaultInstance

/**
 * Copies plus, so all 32 weather fields come from plus and only unknownFields are combined.
 */
internal fun Daily.protoMergeImpl(plus: pbandk.Message?): Daily = (plus as? Daily)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Daily record from numbers 1 to 32, one per field, each starting at 0, 0.0 or an empty
 * string.
 */
@Suppress("UNCHECKED_CAST")
internal fun Daily.Companion.decodeWithImpl(u: MessageDecoder): Daily {
    var apparentTemperatureHigh: Double = 0.0
    var apparentTemperatureHighTime: Double = 0.0
    var apparentTemperatureLow: Double = 0.0
    var apparentTemperatureLowTime: Double = 0.0
    var cloudCover: Double = 0.0
    var dewPoint: Double = 0.0
    var humidity: Double = 0.0
    var icon: String = ""
    var moonPhase: Double = 0.0
    var ozone: Double = 0.0
    var precipIntensity: Double = 0.0
    var precipIntensityMax: Double = 0.0
    var precipIntensityMaxTime: Int = 0
    var precipProbability: Double = 0.0
    var precipType: String = ""
    var precipAccumulation: Double = 0.0
    var pressure: Double = 0.0
    var summary: String = ""
    var sunriseTime: Int = 0
    var sunsetTime: Int = 0
    var temperatureHigh: Double = 0.0
    var temperatureHighTime: Int = 0
    var temperatureLow: Double = 0.0
    var temperatureLowTime: Int = 0
    var time: Int = 0
    var uvIndex: Int = 0
    var uvIndexTime: Int = 0
    var visibility: Double = 0.0
    var windBearing: Int = 0
    var windGust: Double = 0.0
    var windGustTime: Int = 0
    var windSpeed: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> apparentTemperatureHigh = fieldValue as Double
            // Numbers 2 and 4 are read as Double, while the other time fields (13, 19, 20, 22, 24,
            // 25, 27 and 31) are read as Int. Each cast must keep the type the descriptor gives
            // its number.
            2 -> apparentTemperatureHighTime = fieldValue as Double
            3 -> apparentTemperatureLow = fieldValue as Double
            4 -> apparentTemperatureLowTime = fieldValue as Double
            5 -> cloudCover = fieldValue as Double
            6 -> dewPoint = fieldValue as Double
            7 -> humidity = fieldValue as Double
            8 -> icon = fieldValue as String
            9 -> moonPhase = fieldValue as Double
            10 -> ozone = fieldValue as Double
            11 -> precipIntensity = fieldValue as Double
            12 -> precipIntensityMax = fieldValue as Double
            13 -> precipIntensityMaxTime = fieldValue as Int
            14 -> precipProbability = fieldValue as Double
            15 -> precipType = fieldValue as String
            16 -> precipAccumulation = fieldValue as Double
            17 -> pressure = fieldValue as Double
            18 -> summary = fieldValue as String
            19 -> sunriseTime = fieldValue as Int
            20 -> sunsetTime = fieldValue as Int
            21 -> temperatureHigh = fieldValue as Double
            22 -> temperatureHighTime = fieldValue as Int
            23 -> temperatureLow = fieldValue as Double
            24 -> temperatureLowTime = fieldValue as Int
            25 -> time = fieldValue as Int
            26 -> uvIndex = fieldValue as Int
            27 -> uvIndexTime = fieldValue as Int
            28 -> visibility = fieldValue as Double
            29 -> windBearing = fieldValue as Int
            30 -> windGust = fieldValue as Double
            31 -> windGustTime = fieldValue as Int
            32 -> windSpeed = fieldValue as Double
        }
    }

    return Daily(
        apparentTemperatureHigh = apparentTemperatureHigh,
        apparentTemperatureHighTime = apparentTemperatureHighTime,
        apparentTemperatureLow = apparentTemperatureLow,
        apparentTemperatureLowTime = apparentTemperatureLowTime,
        cloudCover = cloudCover,
        dewPoint = dewPoint,
        humidity = humidity,
        icon = icon,
        moonPhase = moonPhase,
        ozone = ozone,
        precipIntensity = precipIntensity,
        precipIntensityMax = precipIntensityMax,
        precipIntensityMaxTime = precipIntensityMaxTime,
        precipProbability = precipProbability,
        precipType = precipType,
        precipAccumulation = precipAccumulation,
        pressure = pressure,
        summary = summary,
        sunriseTime = sunriseTime,
        sunsetTime = sunsetTime,
        temperatureHigh = temperatureHigh,
        temperatureHighTime = temperatureHighTime,
        temperatureLow = temperatureLow,
        temperatureLowTime = temperatureLowTime,
        time = time,
        uvIndex = uvIndex,
        uvIndexTime = uvIndexTime,
        visibility = visibility,
        windBearing = windBearing,
        windGust = windGust,
        windGustTime = windGustTime,
        windSpeed = windSpeed,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDownloading")
public fun Downloading?.orDefault(): Downloading = this ?: Downloading.defaultInstance

/**
 * Downloading has no fields of its own, so the merge only joins the unknownFields maps.
 */
internal fun Downloading.protoMergeImpl(plus: pbandk.Message?): Downloading = (plus as? Downloading)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a message with no declared fields.
 */
@Suppress("UNCHECKED_CAST")
internal fun Downloading.Companion.decodeWithImpl(u: MessageDecoder): Downloading {

    // The callback ignores both arguments, so the result holds only what readMessage returns as
    // unknownFields.
    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return Downloading(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrill")
public fun Drill?.orDefault(): Drill = this ?: Drill.defaultInstance

/**
 * kind, video and image merge as nested messages. name, subtitle, summary and skills come from
 * plus.
 */
internal fun Drill.protoMergeImpl(plus: pbandk.Message?): Drill = (plus as? Drill)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        video = video?.plus(plus.video) ?: plus.video,
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Drill from numbers 1 to 7. The three message fields stay null when absent, and the
 * four strings default to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun Drill.Companion.decodeWithImpl(u: MessageDecoder): Drill {
    var kind: Drill.Kind? = null
    var name: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var video: Asset? = null
    var image: Asset? = null
    var skills: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Drill.Kind
            2 -> name = fieldValue as String
            3 -> subtitle = fieldValue as String
            4 -> summary = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> image = fieldValue as Asset
            7 -> skills = fieldValue as String
        }
    }

    return Drill(
        kind = kind,
        name = name,
        subtitle = subtitle,
        summary = summary,
        video = video,
        image = image,
        skills = skills,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillKind")
public fun Drill.Kind?.orDefault(): Drill.Kind = this ?: Drill.Kind.defaultInstance

/**
 * Copies plus, so the enum kind and the Int level both come from plus.
 */
internal fun Drill.Kind.protoMergeImpl(plus: pbandk.Message?): Drill.Kind = (plus as? Drill.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the enum kind (1), starting at its 0 entry, and level (2), starting at 0.
 */
@Suppress("UNCHECKED_CAST")
internal fun Drill.Kind.Companion.decodeWithImpl(u: MessageDecoder): Drill.Kind {
    var kind: Drill.Kind.KindEnum = Drill.Kind.KindEnum.fromValue(0)
    var level: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Drill.Kind.KindEnum
            2 -> level = fieldValue as Int
        }
    }

    return Drill.Kind(
        kind = kind,
        level = level,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillConfig")
public fun DrillConfig?.orDefault(): DrillConfig = this ?: DrillConfig.defaultInstance

/**
 * Copies plus, so id, time and level all take plus's values, including zeros.
 */
internal fun DrillConfig.protoMergeImpl(plus: pbandk.Message?): DrillConfig = (plus as? DrillConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes id (1), time (2) and level (3), which default to 0, 0.0 and 0.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillConfig.Companion.decodeWithImpl(u: MessageDecoder): DrillConfig {
    var id: Int = 0
    var time: Double = 0.0
    var level: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Int
            2 -> time = fieldValue as Double
            3 -> level = fieldValue as Int
        }
    }

    return DrillConfig(
        id = id,
        time = time,
        level = level,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillInfo")
public fun DrillInfo?.orDefault(): DrillInfo = this ?: DrillInfo.defaultInstance

/**
 * best merges as a nested Score and falls back to plus's when this has none.
 */
internal fun DrillInfo.protoMergeImpl(plus: pbandk.Message?): DrillInfo = (plus as? DrillInfo)?.let {
    it.copy(
        best = best?.plus(plus.best) ?: plus.best,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the single nested Score, number 1, which stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillInfo.Companion.decodeWithImpl(u: MessageDecoder): DrillInfo {
    var best: Score? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> best = fieldValue as Score
        }
    }

    return DrillInfo(
        best = best,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillLibrary")
public fun DrillLibrary?.orDefault(): DrillLibrary = this ?: DrillLibrary.defaultInstance

/**
 * Concatenates each of the five lists with this's items first. Example: one unassigned template on
 * each side gives two, even when they are equal.
 */
internal fun DrillLibrary.protoMergeImpl(plus: pbandk.Message?): DrillLibrary = (plus as? DrillLibrary)?.let {
    it.copy(
        unassigned = unassigned + plus.unassigned,
        skills = skills + plus.skills,
        monitors = monitors + plus.monitors,
        challenges = challenges + plus.challenges,
        cdc = cdc + plus.cdc,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes five repeated fields, numbers 1 to 5. unassigned, monitors and challenges hold
 * DrillTemplate; skills and cdc hold DrillSkills.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillLibrary.Companion.decodeWithImpl(u: MessageDecoder): DrillLibrary {
    var unassigned: ListWithSize.Builder<DrillTemplate>? = null
    var skills: ListWithSize.Builder<DrillSkills>? = null
    var monitors: ListWithSize.Builder<DrillTemplate>? = null
    var challenges: ListWithSize.Builder<DrillTemplate>? = null
    var cdc: ListWithSize.Builder<DrillSkills>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> unassigned = (unassigned ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillTemplate> }
            2 -> skills = (skills ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillSkills> }
            3 -> monitors = (monitors ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillTemplate> }
            4 -> challenges = (challenges ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillTemplate> }
            5 -> cdc = (cdc ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillSkills> }
        }
    }

    return DrillLibrary(
        unassigned = ListWithSize.Builder.fixed(unassigned),
        skills = ListWithSize.Builder.fixed(skills),
        monitors = ListWithSize.Builder.fixed(monitors),
        challenges = ListWithSize.Builder.fixed(challenges),
        cdc = ListWithSize.Builder.fixed(cdc),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillLive")
public fun DrillLive?.orDefault(): DrillLive = this ?: DrillLive.defaultInstance

/**
 * drills is concatenated with this's first, and levels comes from plus rather than being added.
 */
internal fun DrillLive.protoMergeImpl(plus: pbandk.Message?): DrillLive = (plus as? DrillLive)?.let {
    it.copy(
        drills = drills + plus.drills,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the drill tip list (1) and the Int levels (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillLive.Companion.decodeWithImpl(u: MessageDecoder): DrillLive {
    var drills: ListWithSize.Builder<DrillLiveTip>? = null
    var levels: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> drills = (drills ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillLiveTip> }
            2 -> levels = fieldValue as Int
        }
    }

    return DrillLive(
        drills = ListWithSize.Builder.fixed(drills),
        levels = levels,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillLiveTip")
public fun DrillLiveTip?.orDefault(): DrillLiveTip = this ?: DrillLiveTip.defaultInstance

/**
 * score merges as a nested Score, and tip and level come from plus.
 */
internal fun DrillLiveTip.protoMergeImpl(plus: pbandk.Message?): DrillLiveTip = (plus as? DrillLiveTip)?.let {
    it.copy(
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1), tip (2) and level (3); only score can be null.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillLiveTip.Companion.decodeWithImpl(u: MessageDecoder): DrillLiveTip {
    var score: Score? = null
    var tip: String = ""
    var level: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> tip = fieldValue as String
            3 -> level = fieldValue as Int
        }
    }

    return DrillLiveTip(
        score = score,
        tip = tip,
        level = level,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSection")
public fun DrillSection?.orDefault(): DrillSection = this ?: DrillSection.defaultInstance

/**
 * drill, score and run merge as nested messages. start, end and drillEndFeedback come from plus.
 */
internal fun DrillSection.protoMergeImpl(plus: pbandk.Message?): DrillSection = (plus as? DrillSection)?.let {
    it.copy(
        drill = drill?.plus(plus.drill) ?: plus.drill,
        score = score?.plus(plus.score) ?: plus.score,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a drill section from numbers 1 to 6. start and end default to 0.0 and the feedback
 * string to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillSection.Companion.decodeWithImpl(u: MessageDecoder): DrillSection {
    var drill: Drill? = null
    var start: Double = 0.0
    var end: Double = 0.0
    var score: Score? = null
    var run: Run? = null
    var drillEndFeedback: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> drill = fieldValue as Drill
            2 -> start = fieldValue as Double
            3 -> end = fieldValue as Double
            4 -> score = fieldValue as Score
            5 -> run = fieldValue as Run
            6 -> drillEndFeedback = fieldValue as String
        }
    }

    return DrillSection(
        drill = drill,
        start = start,
        end = end,
        score = score,
        run = run,
        drillEndFeedback = drillEndFeedback,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSkills")
public fun DrillSkills?.orDefault(): DrillSkills = this ?: DrillSkills.defaultInstance

/**
 * levels is concatenated with this's first, and the enum skill comes from plus.
 */
internal fun DrillSkills.protoMergeImpl(plus: pbandk.Message?): DrillSkills = (plus as? DrillSkills)?.let {
    it.copy(
        levels = levels + plus.levels,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the enum skill (1), starting at its 0 entry, and the DrillTemplate list levels (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillSkills.Companion.decodeWithImpl(u: MessageDecoder): DrillSkills {
    var skill: Skill = Skill.fromValue(0)
    var levels: ListWithSize.Builder<DrillTemplate>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skill = fieldValue as Skill
            2 -> levels = (levels ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillTemplate> }
        }
    }

    return DrillSkills(
        skill = skill,
        levels = ListWithSize.Builder.fixed(levels),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillTemplate")
public fun DrillTemplate?.orDefault(): DrillTemplate = this ?: DrillTemplate.defaultInstance

/**
 * otherLangauges is concatenated with this's first, and requirements merges as a nested message.
 * The other nine fields come from plus.
 */
internal fun DrillTemplate.protoMergeImpl(plus: pbandk.Message?): DrillTemplate = (plus as? DrillTemplate)?.let {
    it.copy(
        otherLangauges = otherLangauges + plus.otherLangauges,
        requirements = requirements?.plus(plus.requirements) ?: plus.requirements,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a template. skill, category and level are enums that start at their 0 entries, and
 * requirements stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillTemplate.Companion.decodeWithImpl(u: MessageDecoder): DrillTemplate {
    var id: Int = 0
    var instruction: String = ""
    var skill: Skill = Skill.fromValue(0)
    var category: DrillTemplate.Category = DrillTemplate.Category.fromValue(0)
    var level: DrillTemplate.Level = DrillTemplate.Level.fromValue(0)
    var name: String = ""
    var description: String = ""
    var terrain: String = ""
    var isDebug: Boolean = false
    var otherLangauges: ListWithSize.Builder<String>? = null
    var requirements: DrillTemplate.UnlockRequirements? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Int
            2 -> instruction = fieldValue as String
            // Number 3 is not handled: instruction is 2 and skill is 4.
            4 -> skill = fieldValue as Skill
            5 -> category = fieldValue as DrillTemplate.Category
            6 -> level = fieldValue as DrillTemplate.Level
            7 -> name = fieldValue as String
            8 -> description = fieldValue as String
            9 -> terrain = fieldValue as String
            10 -> isDebug = fieldValue as Boolean
            // Every string under number 11 is appended to otherLangauges in arrival order.
            11 -> otherLangauges = (otherLangauges ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            12 -> requirements = fieldValue as DrillTemplate.UnlockRequirements
        }
    }

    return DrillTemplate(
        id = id,
        instruction = instruction,
        skill = skill,
        category = category,
        level = level,
        name = name,
        description = description,
        terrain = terrain,
        isDebug = isDebug,
        otherLangauges = ListWithSize.Builder.fixed(otherLangauges),
        requirements = requirements,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillTemplateUnlockRequirements")
public fun DrillTemplate.UnlockRequirements?.orDefault(): DrillTemplate.UnlockRequirements = this ?: DrillTemplate.UnlockRequirements.defaultInstance

/**
 * Copies plus, so drill, iq and distance take plus's values.
 */
internal fun DrillTemplate.UnlockRequirements.protoMergeImpl(plus: pbandk.Message?): DrillTemplate.UnlockRequirements = (plus as? DrillTemplate.UnlockRequirements)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes drill (1) as an Int, and iq (2) and distance (3) as Doubles, all defaulting to zero.
 */
@Suppress("UNCHECKED_CAST")
internal fun DrillTemplate.UnlockRequirements.Companion.decodeWithImpl(u: MessageDecoder): DrillTemplate.UnlockRequirements {
    var drill: Int = 0
    var iq: Double = 0.0
    var distance: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> drill = fieldValue as Int
            2 -> iq = fieldValue as Double
            3 -> distance = fieldValue as Double
        }
    }

    return DrillTemplate.UnlockRequirements(
        drill = drill,
        iq = iq,
        distance = distance,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForEngineConfig")
public fun EngineConfig?.orDefault(): EngineConfig = this ?: EngineConfig.defaultInstance

/**
 * Copies plus, so version comes from plus.
 */
internal fun EngineConfig.protoMergeImpl(plus: pbandk.Message?): EngineConfig = (plus as? EngineConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes version (1), with the standard kotlin.String named explicitly.
 */
@Suppress("UNCHECKED_CAST")
internal fun EngineConfig.Companion.decodeWithImpl(u: MessageDecoder): EngineConfig {
    var version: kotlin.String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> version = fieldValue as kotlin.String
        }
    }

    return EngineConfig(
        version = version,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForError")
public fun Error?.orDefault(): Error = this ?: Error.defaultInstance

/**
 * Error here is the carv_v3 message, which takes precedence over kotlin.Error within this package.
 * The merge copies plus's code and msg.
 */
internal fun Error.protoMergeImpl(plus: pbandk.Message?): Error = (plus as? Error)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes code (1) as kotlin.Int and msg (2) as kotlin.String.
 */
@Suppress("UNCHECKED_CAST")
internal fun Error.Companion.decodeWithImpl(u: MessageDecoder): Error {
    var code: kotlin.Int = 0
    var msg: kotlin.String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as kotlin.Int
            2 -> msg = fieldValue as kotlin.String
        }
    }

    return Error(
        code = code,
        msg = msg,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForEventDrill")
public fun EventDrill?.orDefault(): EventDrill = this ?: EventDrill.defaultInstance

/**
 * Copies plus, so name and summary come from plus.
 */
internal fun EventDrill.protoMergeImpl(plus: pbandk.Message?): EventDrill = (plus as? EventDrill)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes name (1) and summary (2), both defaulting to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun EventDrill.Companion.decodeWithImpl(u: MessageDecoder): EventDrill {
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> summary = fieldValue as String
        }
    }

    return EventDrill(
        name = name,
        summary = summary,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFileType")
public fun FileType?.orDefault(): FileType = this ?: FileType.defaultInstance

/**
 * kind is a oneof of Raw and Clean: plus's case replaces this's when set, and this's case stays
 * otherwise.
 */
internal fun FileType.protoMergeImpl(plus: pbandk.Message?): FileType = (plus as? FileType)?.let {
    it.copy(
        kind = plus.kind ?: kind,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the FileType oneof. With neither number present, kind stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun FileType.Companion.decodeWithImpl(u: MessageDecoder): FileType {
    var kind: FileType.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Number 1 wraps RawData as Raw and number 2 wraps CleanData as Clean. Both write
            // kind, so the later one read wins.
            1 -> kind = FileType.Kind.Raw(fieldValue as RawData)
            2 -> kind = FileType.Kind.Clean(fieldValue as CleanData)
        }
    }

    return FileType(
        kind = kind,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFirmware")
public fun Firmware?.orDefault(): Firmware = this ?: Firmware.defaultInstance

/**
 * Copies plus, so app and bootloader take plus's values.
 */
internal fun Firmware.protoMergeImpl(plus: pbandk.Message?): Firmware = (plus as? Firmware)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes app (1) as a string and bootloader (2) as an Int.
 */
@Suppress("UNCHECKED_CAST")
internal fun Firmware.Companion.decodeWithImpl(u: MessageDecoder): Firmware {
    var app: String = ""
    var bootloader: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> app = fieldValue as String
            2 -> bootloader = fieldValue as Int
        }
    }

    return Firmware(
        app = app,
        bootloader = bootloader,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFlags")
public fun Flags?.orDefault(): Flags = this ?: Flags.defaultInstance

/**
 * sources is concatenated with this's first, and nearestStation and units come from plus.
 */
internal fun Flags.protoMergeImpl(plus: pbandk.Message?): Flags = (plus as? Flags)?.let {
    it.copy(
        sources = sources + plus.sources,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes nearestStation (1), the string list sources (2) and units (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Flags.Companion.decodeWithImpl(u: MessageDecoder): Flags {
    var nearestStation: Double = 0.0
    var sources: ListWithSize.Builder<String>? = null
    var units: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> nearestStation = fieldValue as Double
            2 -> sources = (sources ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            3 -> units = fieldValue as String
        }
    }

    return Flags(
        nearestStation = nearestStation,
        sources = ListWithSize.Builder.fixed(sources),
        units = units,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFlow")
public fun Flow?.orDefault(): Flow = this ?: Flow.defaultInstance

/**
 * flows is a oneof with six cases. plus's case replaces this's whenever one is set.
 */
internal fun Flow.protoMergeImpl(plus: pbandk.Message?): Flow = (plus as? Flow)?.let {
    it.copy(
        flows = plus.flows ?: flows,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Flow oneof; with no case present, flows stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    var flows: Flow.Flows<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Numbers 1 to 6 map to FreeSki, Monitor, Challenge, Drill, Event and Test, each
            // wrapping its message. Event wraps an EventDrill and Test a TestDrill, and the last
            // case read is the one kept.
            1 -> flows = Flow.Flows.FreeSki(fieldValue as com.talmetro.carv.proto.carv_v3.FreeSki)
            2 -> flows = Flow.Flows.Monitor(fieldValue as com.talmetro.carv.proto.carv_v3.Monitor)
            3 -> flows = Flow.Flows.Challenge(fieldValue as com.talmetro.carv.proto.carv_v3.Challenge)
            4 -> flows = Flow.Flows.Drill(fieldValue as com.talmetro.carv.proto.carv_v3.Drill)
            5 -> flows = Flow.Flows.Event(fieldValue as com.talmetro.carv.proto.carv_v3.EventDrill)
            6 -> flows = Flow.Flows.Test(fieldValue as com.talmetro.carv.proto.carv_v3.TestDrill)
        }
    }

    return Flow(
        flows = flows,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFlowKey")
public fun FlowKey?.orDefault(): FlowKey = this ?: FlowKey.defaultInstance

/**
 * Copies plus, so id and key come from plus. The key bytes are replaced, not joined.
 */
internal fun FlowKey.protoMergeImpl(plus: pbandk.Message?): FlowKey = (plus as? FlowKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes id (1) and the bytes key (2), which starts as ByteArr.empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun FlowKey.Companion.decodeWithImpl(u: MessageDecoder): FlowKey {
    var id: String = ""
    var key: ByteArr = ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> key = fieldValue as ByteArr
        }
    }

    return FlowKey(
        id = id,
        key = key,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFlowSection")
public fun FlowSection?.orDefault(): FlowSection = this ?: FlowSection.defaultInstance

/**
 * flow is a oneof of drill, challenge and monitor sections. plus's case replaces this's whenever
 * set.
 */
internal fun FlowSection.protoMergeImpl(plus: pbandk.Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
        flow = plus.flow ?: flow,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Numbers 1 to 3 wrap DrillSection, ChallengeSection and MonitorSection. The last case read wins,
 * and none leaves flow null.
 */
@Suppress("UNCHECKED_CAST")
internal fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var flow: FlowSection.Flow<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> flow = FlowSection.Flow.Drill(fieldValue as com.talmetro.carv.proto.carv_v3.DrillSection)
            2 -> flow = FlowSection.Flow.Challenge(fieldValue as com.talmetro.carv.proto.carv_v3.ChallengeSection)
            3 -> flow = FlowSection.Flow.Monitor(fieldValue as com.talmetro.carv.proto.carv_v3.MonitorSection)
        }
    }

    return FlowSection(
        flow = flow,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFlowSections")
public fun FlowSections?.orDefault(): FlowSections = this ?: FlowSections.defaultInstance

/**
 * all is concatenated with this's sections first.
 */
internal fun FlowSections.protoMergeImpl(plus: pbandk.Message?): FlowSections = (plus as? FlowSections)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the section list, number 1, from every occurrence in order.
 */
@Suppress("UNCHECKED_CAST")
internal fun FlowSections.Companion.decodeWithImpl(u: MessageDecoder): FlowSections {
    var all: ListWithSize.Builder<FlowSection>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FlowSection> }
        }
    }

    return FlowSections(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFootlift")
public fun Footlift?.orDefault(): Footlift = this ?: Footlift.defaultInstance

/**
 * Copies plus, so side, time and lifted come from plus. lifted false in plus therefore clears true
 * in this.
 */
internal fun Footlift.protoMergeImpl(plus: pbandk.Message?): Footlift = (plus as? Footlift)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes side (1), starting at its 0 entry, time (2) and the Boolean lifted (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Footlift.Companion.decodeWithImpl(u: MessageDecoder): Footlift {
    var side: Side = Side.fromValue(0)
    var time: Double = 0.0
    var lifted: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> time = fieldValue as Double
            3 -> lifted = fieldValue as Boolean
        }
    }

    return Footlift(
        side = side,
        time = time,
        lifted = lifted,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFormattedMetric")
public fun FormattedMetric?.orDefault(): FormattedMetric = this ?: FormattedMetric.defaultInstance

/**
 * Copies plus, so symbol, displayValue and displayStr come from plus.
 */
internal fun FormattedMetric.protoMergeImpl(plus: pbandk.Message?): FormattedMetric = (plus as? FormattedMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the three strings, numbers 1 to 3, each defaulting to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun FormattedMetric.Companion.decodeWithImpl(u: MessageDecoder): FormattedMetric {
    var symbol: String = ""
    var displayValue: String = ""
    var displayStr: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> symbol = fieldValue as String
            2 -> displayValue = fieldValue as String
            3 -> displayStr = fieldValue as String
        }
    }

    return FormattedMetric(
        symbol = symbol,
        displayValue = displayValue,
        displayStr = displayStr,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFreeSki")
public fun FreeSki?.orDefault(): FreeSki = this ?: FreeSki.defaultInstance

/**
 * FreeSki has no fields of its own, so the merge only joins unknownFields.
 */
internal fun FreeSki.protoMergeImpl(plus: pbandk.Message?): FreeSki = (plus as? FreeSki)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a message with no declared fields; the callback ignores its arguments.
 */
@Suppress("UNCHECKED_CAST")
internal fun FreeSki.Companion.decodeWithImpl(u: MessageDecoder): FreeSki {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return FreeSki(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFreeskiLive")
public fun FreeskiLive?.orDefault(): FreeskiLive = this ?: FreeskiLive.defaultInstance

/**
 * runs is concatenated with this's tips first.
 */
internal fun FreeskiLive.protoMergeImpl(plus: pbandk.Message?): FreeskiLive = (plus as? FreeskiLive)?.let {
    it.copy(
        runs = runs + plus.runs,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the run tip list, number 1, into one list.
 */
@Suppress("UNCHECKED_CAST")
internal fun FreeskiLive.Companion.decodeWithImpl(u: MessageDecoder): FreeskiLive {
    var runs: ListWithSize.Builder<FreeskiLiveTip>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> runs = (runs ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FreeskiLiveTip> }
        }
    }

    return FreeskiLive(
        runs = ListWithSize.Builder.fixed(runs),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFreeskiLiveTip")
public fun FreeskiLiveTip?.orDefault(): FreeskiLiveTip = this ?: FreeskiLiveTip.defaultInstance

/**
 * tipInfo and metric merge as nested messages. iq, tip, tipId and runIndexInSession come from
 * plus.
 */
internal fun FreeskiLiveTip.protoMergeImpl(plus: pbandk.Message?): FreeskiLiveTip = (plus as? FreeskiLiveTip)?.let {
    it.copy(
        tipInfo = tipInfo?.plus(plus.tipInfo) ?: plus.tipInfo,
        metric = metric?.plus(plus.metric) ?: plus.metric,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes numbers 1 to 6 in order; the two message fields stay null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun FreeskiLiveTip.Companion.decodeWithImpl(u: MessageDecoder): FreeskiLiveTip {
    var iq: Double = 0.0
    var tip: String = ""
    var tipInfo: TipInfo? = null
    var metric: PerformanceMetric? = null
    var tipId: String = ""
    var runIndexInSession: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> iq = fieldValue as Double
            2 -> tip = fieldValue as String
            3 -> tipInfo = fieldValue as TipInfo
            4 -> metric = fieldValue as PerformanceMetric
            5 -> tipId = fieldValue as String
            6 -> runIndexInSession = fieldValue as Int
        }
    }

    return FreeskiLiveTip(
        iq = iq,
        tip = tip,
        tipInfo = tipInfo,
        metric = metric,
        tipId = tipId,
        runIndexInSession = runIndexInSession,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGraph")
public fun Graph?.orDefault(): Graph = this ?: Graph.defaultInstance

/**
 * points is concatenated with this's first, so graphs of 3 and 4 points merge into one of 7.
 */
internal fun Graph.protoMergeImpl(plus: pbandk.Message?): Graph = (plus as? Graph)?.let {
    it.copy(
        points = points + plus.points,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Point list, number 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun Graph.Companion.decodeWithImpl(u: MessageDecoder): Graph {
    var points: ListWithSize.Builder<Point>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> points = (points ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Point> }
        }
    }

    return Graph(
        points = ListWithSize.Builder.fixed(points),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForHeatmap")
public fun Heatmap?.orDefault(): Heatmap = this ?: Heatmap.defaultInstance

/**
 * total is concatenated while count comes from plus, so the two counts are not summed. Example:
 * this count 3 with total [1.0, 2.0] and plus count 2 with total [4.0] give count 2 and total
 * [1.0, 2.0, 4.0].
 */
internal fun Heatmap.protoMergeImpl(plus: pbandk.Message?): Heatmap = (plus as? Heatmap)?.let {
    it.copy(
        total = total + plus.total,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes count (1) as a Long and the Double list total (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun Heatmap.Companion.decodeWithImpl(u: MessageDecoder): Heatmap {
    var count: Long = 0L
    var total: ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Long
            2 -> total = (total ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
        }
    }

    return Heatmap(
        count = count,
        total = ListWithSize.Builder.fixed(total),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForHeatmaps")
public fun Heatmaps?.orDefault(): Heatmaps = this ?: Heatmaps.defaultInstance

/**
 * left and right merge as nested Heatmaps through Heatmap's own plus, each falling back to plus's
 * when this has none.
 */
internal fun Heatmaps.protoMergeImpl(plus: pbandk.Message?): Heatmaps = (plus as? Heatmaps)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes left (1) and right (2), each null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Heatmaps.Companion.decodeWithImpl(u: MessageDecoder): Heatmaps {
    var left: Heatmap? = null
    var right: Heatmap? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> left = fieldValue as Heatmap
            2 -> right = fieldValue as Heatmap
        }
    }

    return Heatmaps(
        left = left,
        right = right,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForHourly")
public fun Hourly?.orDefault(): Hourly = this ?: Hourly.defaultInstance

/**
 * Copies plus, so all 19 hourly fields come from plus.
 */
internal fun Hourly.protoMergeImpl(plus: pbandk.Message?): Hourly = (plus as? Hourly)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes numbers 1 to 19, one per field. uvIndex is read as a Double here but as an Int in Daily,
 * so each cast follows its own descriptor.
 */
@Suppress("UNCHECKED_CAST")
internal fun Hourly.Companion.decodeWithImpl(u: MessageDecoder): Hourly {
    var apparentTemperature: Double = 0.0
    var cloudCover: Double = 0.0
    var dewPoint: Double = 0.0
    var humidity: Double = 0.0
    var icon: kotlin.String = ""
    var ozone: Double = 0.0
    var precipIntensity: Double = 0.0
    var precipProbability: Double = 0.0
    var precipType: kotlin.String = ""
    var precipAccumulation: Double = 0.0
    var pressure: Double = 0.0
    var summary: kotlin.String = ""
    var temperature: Double = 0.0
    var time: Int = 0
    var uvIndex: Double = 0.0
    var visibility: Double = 0.0
    var windBearing: Int = 0
    var windGust: Double = 0.0
    var windSpeed: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> apparentTemperature = fieldValue as Double
            2 -> cloudCover = fieldValue as Double
            3 -> dewPoint = fieldValue as Double
            4 -> humidity = fieldValue as Double
            5 -> icon = fieldValue as kotlin.String
            6 -> ozone = fieldValue as Double
            7 -> precipIntensity = fieldValue as Double
            8 -> precipProbability = fieldValue as Double
            9 -> precipType = fieldValue as kotlin.String
            10 -> precipAccumulation = fieldValue as Double
            11 -> pressure = fieldValue as Double
            12 -> summary = fieldValue as kotlin.String
            13 -> temperature = fieldValue as Double
            14 -> time = fieldValue as Int
            15 -> uvIndex = fieldValue as Double
            16 -> visibility = fieldValue as Double
            17 -> windBearing = fieldValue as Int
            18 -> windGust = fieldValue as Double
            19 -> windSpeed = fieldValue as Double
        }
    }

    return Hourly(
        apparentTemperature = apparentTemperature,
        cloudCover = cloudCover,
        dewPoint = dewPoint,
        humidity = humidity,
        icon = icon,
        ozone = ozone,
        precipIntensity = precipIntensity,
        precipProbability = precipProbability,
        precipType = precipType,
        precipAccumulation = precipAccumulation,
        pressure = pressure,
        summary = summary,
        temperature = temperature,
        time = time,
        uvIndex = uvIndex,
        visibility = visibility,
        windBearing = windBearing,
        windGust = windGust,
        windSpeed = windSpeed,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForInsertInfo")
public fun InsertInfo?.orDefault(): InsertInfo = this ?: InsertInfo.defaultInstance

/**
 * Copies plus, so side, size, layout, serial and version come from plus.
 */
internal fun InsertInfo.protoMergeImpl(plus: pbandk.Message?): InsertInfo = (plus as? InsertInfo)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes side (1) as an enum starting at its 0 entry, then four Ints, numbers 2 to 5.
 */
@Suppress("UNCHECKED_CAST")
internal fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
    var side: Side = Side.fromValue(0)
    var size: Int = 0
    var layout: Int = 0
    var serial: Int = 0
    var version: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> size = fieldValue as Int
            3 -> layout = fieldValue as Int
            4 -> serial = fieldValue as Int
            5 -> version = fieldValue as Int
        }
    }

    return InsertInfo(
        side = side,
        size = size,
        layout = layout,
        serial = serial,
        version = version,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForIssues")
public fun Issues?.orDefault(): Issues = this ?: Issues.defaultInstance

/**
 * The left and right string lists are concatenated with this's first. Each of the 15 Timing fields
 * merges as a nested message, falling back to plus's when this has none.
 */
internal fun Issues.protoMergeImpl(plus: pbandk.Message?): Issues = (plus as? Issues)?.let {
    it.copy(
        left = left + plus.left,
        right = right + plus.right,
        gps = gps?.plus(plus.gps) ?: plus.gps,
        pressure = pressure?.plus(plus.pressure) ?: plus.pressure,
        leftCarv = leftCarv?.plus(plus.leftCarv) ?: plus.leftCarv,
        rightCarv = rightCarv?.plus(plus.rightCarv) ?: plus.rightCarv,
        leftRawCarv = leftRawCarv?.plus(plus.leftRawCarv) ?: plus.leftRawCarv,
        rightRawCarv = rightRawCarv?.plus(plus.rightRawCarv) ?: plus.rightRawCarv,
        leftRssi = leftRssi?.plus(plus.leftRssi) ?: plus.leftRssi,
        rightRssi = rightRssi?.plus(plus.rightRssi) ?: plus.rightRssi,
        accelerometer = accelerometer?.plus(plus.accelerometer) ?: plus.accelerometer,
        orientation = orientation?.plus(plus.orientation) ?: plus.orientation,
        batteryLevel = batteryLevel?.plus(plus.batteryLevel) ?: plus.batteryLevel,
        leftTemperature = leftTemperature?.plus(plus.leftTemperature) ?: plus.leftTemperature,
        rightTemperature = rightTemperature?.plus(plus.rightTemperature) ?: plus.rightTemperature,
        rawLeftCarv = rawLeftCarv?.plus(plus.rawLeftCarv) ?: plus.rawLeftCarv,
        rawRightCarv = rawRightCarv?.plus(plus.rawRightCarv) ?: plus.rawRightCarv,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes numbers 1 to 17: two repeated strings, then 15 nested Timing messages that stay null
 * when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Issues.Companion.decodeWithImpl(u: MessageDecoder): Issues {
    var left: ListWithSize.Builder<String>? = null
    var right: ListWithSize.Builder<String>? = null
    var gps: Timing? = null
    var pressure: Timing? = null
    var leftCarv: Timing? = null
    var rightCarv: Timing? = null
    var leftRawCarv: Timing? = null
    var rightRawCarv: Timing? = null
    var leftRssi: Timing? = null
    var rightRssi: Timing? = null
    var accelerometer: Timing? = null
    var orientation: Timing? = null
    var batteryLevel: Timing? = null
    var leftTemperature: Timing? = null
    var rightTemperature: Timing? = null
    var rawLeftCarv: Timing? = null
    var rawRightCarv: Timing? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each string under number 1 is appended to left in arrival order; number 2 does the
            // same for right.
            1 -> left = (left ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            2 -> right = (right ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            3 -> gps = fieldValue as Timing
            4 -> pressure = fieldValue as Timing
            5 -> leftCarv = fieldValue as Timing
            6 -> rightCarv = fieldValue as Timing
            7 -> leftRawCarv = fieldValue as Timing
            8 -> rightRawCarv = fieldValue as Timing
            9 -> leftRssi = fieldValue as Timing
            10 -> rightRssi = fieldValue as Timing
            11 -> accelerometer = fieldValue as Timing
            12 -> orientation = fieldValue as Timing
            13 -> batteryLevel = fieldValue as Timing
            14 -> leftTemperature = fieldValue as Timing
            15 -> rightTemperature = fieldValue as Timing
            16 -> rawLeftCarv = fieldValue as Timing
            17 -> rawRightCarv = fieldValue as Timing
        }
    }

    return Issues(
        left = ListWithSize.Builder.fixed(left),
        right = ListWithSize.Builder.fixed(right),
        gps = gps,
        pressure = pressure,
        leftCarv = leftCarv,
        rightCarv = rightCarv,
        leftRawCarv = leftRawCarv,
        rightRawCarv = rightRawCarv,
        leftRssi = leftRssi,
        rightRssi = rightRssi,
        accelerometer = accelerometer,
        orientation = orientation,
        batteryLevel = batteryLevel,
        leftTemperature = leftTemperature,
        rightTemperature = rightTemperature,
        rawLeftCarv = rawLeftCarv,
        rawRightCarv = rawRightCarv,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForJump")
public fun Jump?.orDefault(): Jump = this ?: Jump.defaultInstance

/**
 * Copies plus, so all 12 jump figures come from plus.
 */
internal fun Jump.protoMergeImpl(plus: pbandk.Message?): Jump = (plus as? Jump)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes twelve Doubles, numbers 1 to 12, each defaulting to 0.0.
 */
@Suppress("UNCHECKED_CAST")
internal fun Jump.Companion.decodeWithImpl(u: MessageDecoder): Jump {
    var startTime: Double = 0.0
    var endTime: Double = 0.0
    var height: Double = 0.0
    var distance: Double = 0.0
    var airtime: Double = 0.0
    var bodyImpact: Double = 0.0
    var bootsImpact: Double = 0.0
    var leftRightForceRatioAtTakeoff: Double = 0.0
    var leftRightForceRatioAtLanding: Double = 0.0
    var pitchRotation: Double = 0.0
    var yawRotation: Double = 0.0
    var rollRotation: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> height = fieldValue as Double
            4 -> distance = fieldValue as Double
            5 -> airtime = fieldValue as Double
            6 -> bodyImpact = fieldValue as Double
            7 -> bootsImpact = fieldValue as Double
            8 -> leftRightForceRatioAtTakeoff = fieldValue as Double
            9 -> leftRightForceRatioAtLanding = fieldValue as Double
            10 -> pitchRotation = fieldValue as Double
            11 -> yawRotation = fieldValue as Double
            12 -> rollRotation = fieldValue as Double
        }
    }

    return Jump(
        startTime = startTime,
        endTime = endTime,
        height = height,
        distance = distance,
        airtime = airtime,
        bodyImpact = bodyImpact,
        bootsImpact = bootsImpact,
        leftRightForceRatioAtTakeoff = leftRightForceRatioAtTakeoff,
        leftRightForceRatioAtLanding = leftRightForceRatioAtLanding,
        pitchRotation = pitchRotation,
        yawRotation = yawRotation,
        rollRotation = rollRotation,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLift")
public fun Lift?.orDefault(): Lift = this ?: Lift.defaultInstance

/**
 * metrics and lift merge as nested messages, path is concatenated with this's first, and liftIndex
 * comes from plus.
 */
internal fun Lift.protoMergeImpl(plus: pbandk.Message?): Lift = (plus as? Lift)?.let {
    it.copy(
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        path = path + plus.path,
        lift = lift?.plus(plus.lift) ?: plus.lift,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes metrics (1), the Coordinate path (2), liftIndex (3) and the OLift lift (4).
 */
@Suppress("UNCHECKED_CAST")
internal fun Lift.Companion.decodeWithImpl(u: MessageDecoder): Lift {
    var metrics: Metrics? = null
    var path: ListWithSize.Builder<Coordinate>? = null
    var liftIndex: Int = 0
    var lift: OLift? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metrics = fieldValue as Metrics
            2 -> path = (path ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            3 -> liftIndex = fieldValue as Int
            4 -> lift = fieldValue as OLift
        }
    }

    return Lift(
        metrics = metrics,
        path = ListWithSize.Builder.fixed(path),
        liftIndex = liftIndex,
        lift = lift,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLifts")
public fun Lifts?.orDefault(): Lifts = this ?: Lifts.defaultInstance

/**
 * all is a Long-keyed map. For a shared key, plus's OLift replaces this's without merging.
 */
internal fun Lifts.protoMergeImpl(plus: pbandk.Message?): Lifts = (plus as? Lifts)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the lift map; each occurrence of number 1 appends its entries.
 */
@Suppress("UNCHECKED_CAST")
internal fun Lifts.Companion.decodeWithImpl(u: MessageDecoder): Lifts {
    var all: MessageMap.Builder<Long, OLift>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Long, OLift>> }
        }
    }

    return Lifts(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLiftsAllEntry")
public fun Lifts.AllEntry?.orDefault(): Lifts.AllEntry = this ?: Lifts.AllEntry.defaultInstance

/**
 * Merges one lifts map entry. The backquoted value merges as a nested OLift, and key comes from
 * plus.
 */
internal fun Lifts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Lifts.AllEntry = (plus as? Lifts.AllEntry)?.let {
    it.copy(
        `value` = `value`?.plus(plus.`value`) ?: plus.`value`,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes key (1) as a Long and value (2) as an OLift, which is null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Lifts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Lifts.AllEntry {
    var key: Long = 0L
    var `value`: OLift? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> `value` = fieldValue as OLift
        }
    }

    return Lifts.AllEntry(
        key = key,
        `value` = `value`,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLive")
public fun Live?.orDefault(): Live = this ?: Live.defaultInstance

/**
 * freeski, drill, monitor and challenge merge as nested messages. The 18 scalar fields from
 * startTime to state come from plus.
 */
internal fun Live.protoMergeImpl(plus: pbandk.Message?): Live = (plus as? Live)?.let {
    it.copy(
        freeski = freeski?.plus(plus.freeski) ?: plus.freeski,
        drill = drill?.plus(plus.drill) ?: plus.drill,
        monitor = monitor?.plus(plus.monitor) ?: plus.monitor,
        challenge = challenge?.plus(plus.challenge) ?: plus.challenge,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the live summary. Scalars use numbers 1 to 18 and the four nested live messages use 30
 * to 33; 19 to 29 are not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun Live.Companion.decodeWithImpl(u: MessageDecoder): Live {
    var startTime: Double = 0.0
    var duration: Double = 0.0
    var skiingDuration: Double = 0.0
    var liftDuration: Double = 0.0
    var waitingDuration: Double = 0.0
    var distanceTravelled: Double = 0.0
    var distanceSkied: Double = 0.0
    var distanceOnLift: Double = 0.0
    var maxSpeed: Double = 0.0
    var averageSpeed: Double = 0.0
    var verticalDrop: Double = 0.0
    var carvingTime: Double = 0.0
    var airtime: Double = 0.0
    var noOfRuns: Int = 0
    var noOfTurns: Int = 0
    var noOfJumps: Int = 0
    var noOfTricks: Int = 0
    var state: Activity = Activity.fromValue(0)
    var freeski: FreeskiLive? = null
    var drill: DrillLive? = null
    var monitor: MonitorLive? = null
    var challenge: ChallengeLive? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> startTime = fieldValue as Double
            2 -> duration = fieldValue as Double
            3 -> skiingDuration = fieldValue as Double
            4 -> liftDuration = fieldValue as Double
            5 -> waitingDuration = fieldValue as Double
            6 -> distanceTravelled = fieldValue as Double
            7 -> distanceSkied = fieldValue as Double
            8 -> distanceOnLift = fieldValue as Double
            9 -> maxSpeed = fieldValue as Double
            10 -> averageSpeed = fieldValue as Double
            11 -> verticalDrop = fieldValue as Double
            12 -> carvingTime = fieldValue as Double
            13 -> airtime = fieldValue as Double
            14 -> noOfRuns = fieldValue as Int
            15 -> noOfTurns = fieldValue as Int
            16 -> noOfJumps = fieldValue as Int
            17 -> noOfTricks = fieldValue as Int
            // state starts at Activity.fromValue(0), so a summary without number 18 reports that
            // entry.
            18 -> state = fieldValue as Activity
            30 -> freeski = fieldValue as FreeskiLive
            31 -> drill = fieldValue as DrillLive
            32 -> monitor = fieldValue as MonitorLive
            33 -> challenge = fieldValue as ChallengeLive
        }
    }

    return Live(
        startTime = startTime,
        duration = duration,
        skiingDuration = skiingDuration,
        liftDuration = liftDuration,
        waitingDuration = waitingDuration,
        distanceTravelled = distanceTravelled,
        distanceSkied = distanceSkied,
        distanceOnLift = distanceOnLift,
        maxSpeed = maxSpeed,
        averageSpeed = averageSpeed,
        verticalDrop = verticalDrop,
        carvingTime = carvingTime,
        airtime = airtime,
        noOfRuns = noOfRuns,
        noOfTurns = noOfTurns,
        noOfJumps = noOfJumps,
        noOfTricks = noOfTricks,
        state = state,
        freeski = freeski,
        drill = drill,
        monitor = monitor,
        challenge = challenge,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMapping")
public fun Mapping?.orDefault(): Mapping = this ?: Mapping.defaultInstance

/**
 * sensors is concatenated with this's first, transformation merges as a nested Quaternion, and the
 * four bounds come from plus.
 */
internal fun Mapping.protoMergeImpl(plus: pbandk.Message?): Mapping = (plus as? Mapping)?.let {
    it.copy(
        sensors = sensors + plus.sensors,
        transformation = transformation?.plus(plus.transformation) ?: plus.transformation,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a mapping whose numbers start at 4. Numbers 1 to 3 are not handled, so sensors and the
 * bounds come only from 4 to 9.
 */
@Suppress("UNCHECKED_CAST")
internal fun Mapping.Companion.decodeWithImpl(u: MessageDecoder): Mapping {
    var sensors: ListWithSize.Builder<Sensor>? = null
    var minX: Double = 0.0
    var maxX: Double = 0.0
    var minY: Double = 0.0
    var maxY: Double = 0.0
    var transformation: com.talmetro.carv.proto.event.Quaternion? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            4 -> sensors = (sensors ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Sensor> }
            5 -> minX = fieldValue as Double
            6 -> maxX = fieldValue as Double
            7 -> minY = fieldValue as Double
            8 -> maxY = fieldValue as Double
            // transformation is a Quaternion from the event package, named in full.
            9 -> transformation = fieldValue as com.talmetro.carv.proto.event.Quaternion
        }
    }

    return Mapping(
        sensors = ListWithSize.Builder.fixed(sensors),
        minX = minX,
        maxX = maxX,
        minY = minY,
        maxY = maxY,
        transformation = transformation,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMessage")
public fun Message?.orDefault(): Message = this ?: Message.defaultInstance

/**
 * Message here is the carv_v3 type, so the pbandk interface has to be written as pbandk.Message.
 * The merge copies plus's message, volume, preDelay, postDelay and rate.
 */
internal fun Message.protoMergeImpl(plus: pbandk.Message?): Message = (plus as? Message)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes message (1) as a string, and volume, preDelay, postDelay and rate, numbers 2 to 5, as
 * Doubles.
 */
@Suppress("UNCHECKED_CAST")
internal fun Message.Companion.decodeWithImpl(u: MessageDecoder): Message {
    var message: String = ""
    var volume: Double = 0.0
    var preDelay: Double = 0.0
    var postDelay: Double = 0.0
    var rate: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> message = fieldValue as String
            2 -> volume = fieldValue as Double
            3 -> preDelay = fieldValue as Double
            4 -> postDelay = fieldValue as Double
            5 -> rate = fieldValue as Double
        }
    }

    return Message(
        message = message,
        volume = volume,
        preDelay = preDelay,
        postDelay = postDelay,
        rate = rate,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetric")
public fun Metric?.orDefault(): Metric = this ?: Metric.defaultInstance

/**
 * Copies plus, so value and quantity come from plus.
 */
internal fun Metric.protoMergeImpl(plus: pbandk.Message?): Metric = (plus as? Metric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the backquoted value (1) and the enum quantity (2), which starts at its 0 entry.
 */
@Suppress("UNCHECKED_CAST")
internal fun Metric.Companion.decodeWithImpl(u: MessageDecoder): Metric {
    var `value`: Double = 0.0
    var quantity: Metric.Quantity = Metric.Quantity.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> `value` = fieldValue as Double
            2 -> quantity = fieldValue as Metric.Quantity
        }
    }

    return Metric(
        `value` = `value`,
        quantity = quantity,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetricInfo")
public fun MetricInfo?.orDefault(): MetricInfo = this ?: MetricInfo.defaultInstance

/**
 * video and photo merge as nested Assets, and the four strings come from plus.
 */
internal fun MetricInfo.protoMergeImpl(plus: pbandk.Message?): MetricInfo = (plus as? MetricInfo)?.let {
    it.copy(
        video = video?.plus(plus.video) ?: plus.video,
        photo = photo?.plus(plus.photo) ?: plus.photo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four strings, numbers 1 to 4, and two Assets, numbers 5 and 6.
 */
@Suppress("UNCHECKED_CAST")
internal fun MetricInfo.Companion.decodeWithImpl(u: MessageDecoder): MetricInfo {
    var name: String = ""
    var motivation: String = ""
    var measurement: String = ""
    var why: String = ""
    var video: Asset? = null
    var photo: Asset? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> motivation = fieldValue as String
            3 -> measurement = fieldValue as String
            4 -> why = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> photo = fieldValue as Asset
        }
    }

    return MetricInfo(
        name = name,
        motivation = motivation,
        measurement = measurement,
        why = why,
        video = video,
        photo = photo,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetrics")
public fun Metrics?.orDefault(): Metrics = this ?: Metrics.defaultInstance

/**
 * The six nested messages (start, end, technique and skiIq18 to skiIq20) merge field by field.
 * Every scalar field comes from plus.
 */
internal fun Metrics.protoMergeImpl(plus: pbandk.Message?): Metrics = (plus as? Metrics)?.let {
    it.copy(
        start = start?.plus(plus.start) ?: plus.start,
        end = end?.plus(plus.end) ?: plus.end,
        technique = technique?.plus(plus.technique) ?: plus.technique,
        skiIq18 = skiIq18?.plus(plus.skiIq18) ?: plus.skiIq18,
        skiIq19 = skiIq19?.plus(plus.skiIq19) ?: plus.skiIq19,
        skiIq20 = skiIq20?.plus(plus.skiIq20) ?: plus.skiIq20,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the metrics record. Every Double starts at 0.0, every Int at 0 and the six message
 * fields at null.
 */
@Suppress("UNCHECKED_CAST")
internal fun Metrics.Companion.decodeWithImpl(u: MessageDecoder): Metrics {
    var startTime: Double = 0.0
    var endTime: Double = 0.0
    var duration: Double = 0.0
    var maxSpeed: Double = 0.0
    var averageSpeed: Double = 0.0
    var transitionMin: Double = 0.0
    var transitionMed: Double = 0.0
    var skiingDuration: Double = 0.0
    var waitingDuration: Double = 0.0
    var carvingDuration: Double = 0.0
    var skiingDistance: Double = 0.0
    var ascent: Double = 0.0
    var descent: Double = 0.0
    var maxAltitude: Double = 0.0
    var minAltitude: Double = 0.0
    var start: com.talmetro.carv.proto.carv_v3.Coordinate? = null
    var end: com.talmetro.carv.proto.carv_v3.Coordinate? = null
    var slopeAngleAvg: Double = 0.0
    var slopeAngleMax: Double = 0.0
    var noOfTurns: Int = 0
    var turnsLeftCount: Int = 0
    var turnsRightCount: Int = 0
    var noOfJumps: Int = 0
    var score: Int = 0
    var maxGForce: Double = 0.0
    var maxTransitionSpeed: Double = 0.0
    var maxRoll: Double = 0.0
    var insideOutsideRatio: Double = 0.0
    var leftRightRatio: Double = 0.0
    var frontBackRatio: Double = 0.0
    var skiComovementAvg: Double = 0.0
    var yawConsistencyAvg: Double = 0.0
    var technique: com.talmetro.carv.proto.carv_v3.Technique? = null
    var gpsDistance: Double = 0.0
    var noOfTurnsDiscarded: Int = 0
    var skiIq18: com.talmetro.carv.proto.carv_v3.SkiIq? = null
    var copYInitAvg: Double = 0.0
    var copYMidAvg: Double = 0.0
    var copYEndAvg: Double = 0.0
    var rollCorrMed: Double = 0.0
    var turnPctTop: Double = 0.0
    var rollRollingStd: Double = 0.0
    var yawCorrMed: Double = 0.0
    var forceRollingStd: Double = 0.0
    var forceInOutMidEnd: Double = 0.0
    var forceInOutStart: Double = 0.0
    var forceOutInScore2MidEnd: Double = 0.0
    var copYMidScore2: Double = 0.0
    var copYMidScore: Double = 0.0
    var rollSymmetry: Double = 0.0
    var forceSymmetry: Double = 0.0
    var copYMidScore2Z19: Double = 0.0
    var rollCorrScoreZ19: Double = 0.0
    var maxEdgeMedZ19: Double = 0.0
    var turnPctTopZ19: Double = 0.0
    var rollRollingStdZ19: Double = 0.0
    var rollSymmetryZ19: Double = 0.0
    var yawCorrMedZ19: Double = 0.0
    var forceRollingStdZ19: Double = 0.0
    var forceOutInScoreMidEndZ19: Double = 0.0
    var forceSymmetryZ19: Double = 0.0
    var skiIqValue18: Double = 0.0
    var skiIqValue19: Double = 0.0
    var maxEdgeMedian: Double = 0.0
    var maxEdgeMax: Double = 0.0
    var skiIq19: com.talmetro.carv.proto.carv_v3.SkiIq? = null
    var gpsSlopeAngleAvg: Double = 0.0
    var gpsSlopeAngleMax: Double = 0.0
    var edgeSmoothnessCscore: Double = 0.0
    var forceSmoothnessCscore: Double = 0.0
    var outCopXRollCorrAll: Double = 0.0
    var outCopYRollCorrAll: Double = 0.0
    var rollRollingStd2: Double = 0.0
    var lnRollSymmetry: Double = 0.0
    var insideRollRateStart: Double = 0.0
    var outsideRollRateEnd: Double = 0.0
    var midRollRateStart: Double = 0.0
    var midRollRateEnd: Double = 0.0
    var outinMaxmin: Double = 0.0
    var turnRadius: Double = 0.0
    var outsideYawRollCorr: Double = 0.0
    var insideYawRollCorr: Double = 0.0
    var outCopXRollCorrAllZ20: Double = 0.0
    var outCopYRollCorrAllZ20: Double = 0.0
    var rollCorrZ20: Double = 0.0
    var maxEdgeMedZ20: Double = 0.0
    var turnPctTopZ20: Double = 0.0
    var rollRollingStd2Z20: Double = 0.0
    var lnRollSymmetryZ20: Double = 0.0
    var insideRollRateMedianStartZ20: Double = 0.0
    var yawCorrMedZ20: Double = 0.0
    var outinMaxminRatioZ20: Double = 0.0
    var forceSymmetryZ20: Double = 0.0
    var skiIqValue20: Double = 0.0
    var skiIq20: com.talmetro.carv.proto.carv_v3.SkiIq? = null
    var turnBiasEdge: Double = 0.0
    var turnBiasPressure: Double = 0.0
    var yawChangeAbove20: Double = 0.0
    var edgeDurationAbove20: Double = 0.0
    var yawChangeAbove30: Double = 0.0
    var yawChangeEdge: Double = 0.0
    var yawChangeEnvelope: Double = 0.0
    var outCopXRollCorrStart: Double = 0.0
    var outCopYRollCorrStart: Double = 0.0
    var outCopXRollCorrEnd: Double = 0.0
    var outCopYRollCorrEnd: Double = 0.0
    var outCopXRollCorrStartZ20: Double = 0.0
    var outCopYRollCorrStartZ20: Double = 0.0
    var cbrtInsideRollRateStart: Double = 0.0
    var cbrtInsideRollRateStartZ20: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> duration = fieldValue as Double
            4 -> maxSpeed = fieldValue as Double
            5 -> averageSpeed = fieldValue as Double
            6 -> transitionMin = fieldValue as Double
            7 -> transitionMed = fieldValue as Double
            8 -> skiingDuration = fieldValue as Double
            9 -> waitingDuration = fieldValue as Double
            10 -> carvingDuration = fieldValue as Double
            11 -> skiingDistance = fieldValue as Double
            12 -> ascent = fieldValue as Double
            13 -> descent = fieldValue as Double
            14 -> maxAltitude = fieldValue as Double
            15 -> minAltitude = fieldValue as Double
            16 -> start = fieldValue as com.talmetro.carv.proto.carv_v3.Coordinate
            17 -> end = fieldValue as com.talmetro.carv.proto.carv_v3.Coordinate
            18 -> slopeAngleAvg = fieldValue as Double
            19 -> slopeAngleMax = fieldValue as Double
            20 -> noOfTurns = fieldValue as Int
            21 -> turnsLeftCount = fieldValue as Int
            22 -> turnsRightCount = fieldValue as Int
            23 -> noOfJumps = fieldValue as Int
            24 -> score = fieldValue as Int
            25 -> maxGForce = fieldValue as Double
            26 -> maxTransitionSpeed = fieldValue as Double
            27 -> maxRoll = fieldValue as Double
            28 -> insideOutsideRatio = fieldValue as Double
            29 -> leftRightRatio = fieldValue as Double
            30 -> frontBackRatio = fieldValue as Double
            31 -> skiComovementAvg = fieldValue as Double
            32 -> yawConsistencyAvg = fieldValue as Double
            // Numbers jump here: after 32 come 37, 39, 41 and 42, then 50 onward. Numbers 33 to
            // 36, 38, 40 and 43 to 49 are not handled.
            37 -> technique = fieldValue as com.talmetro.carv.proto.carv_v3.Technique
            39 -> gpsDistance = fieldValue as Double
            41 -> noOfTurnsDiscarded = fieldValue as Int
            // skiIq18, skiIq19 and skiIq20 use numbers 42, 79 and 108, each a nested SkiIq.
            42 -> skiIq18 = fieldValue as com.talmetro.carv.proto.carv_v3.SkiIq
            50 -> copYInitAvg = fieldValue as Double
            51 -> copYMidAvg = fieldValue as Double
            52 -> copYEndAvg = fieldValue as Double
            53 -> rollCorrMed = fieldValue as Double
            54 -> turnPctTop = fieldValue as Double
            55 -> rollRollingStd = fieldValue as Double
            56 -> yawCorrMed = fieldValue as Double
            57 -> forceRollingStd = fieldValue as Double
            58 -> forceInOutMidEnd = fieldValue as Double
            59 -> forceInOutStart = fieldValue as Double
            60 -> forceOutInScore2MidEnd = fieldValue as Double
            61 -> copYMidScore2 = fieldValue as Double
            62 -> copYMidScore = fieldValue as Double
            63 -> rollSymmetry = fieldValue as Double
            64 -> forceSymmetry = fieldValue as Double
            65 -> copYMidScore2Z19 = fieldValue as Double
            66 -> rollCorrScoreZ19 = fieldValue as Double
            67 -> maxEdgeMedZ19 = fieldValue as Double
            68 -> turnPctTopZ19 = fieldValue as Double
            69 -> rollRollingStdZ19 = fieldValue as Double
            70 -> rollSymmetryZ19 = fieldValue as Double
            71 -> yawCorrMedZ19 = fieldValue as Double
            72 -> forceRollingStdZ19 = fieldValue as Double
            73 -> forceOutInScoreMidEndZ19 = fieldValue as Double
            74 -> forceSymmetryZ19 = fieldValue as Double
            75 -> skiIqValue18 = fieldValue as Double
            76 -> skiIqValue19 = fieldValue as Double
            77 -> maxEdgeMedian = fieldValue as Double
            78 -> maxEdgeMax = fieldValue as Double
            79 -> skiIq19 = fieldValue as com.talmetro.carv.proto.carv_v3.SkiIq
            80 -> gpsSlopeAngleAvg = fieldValue as Double
            81 -> gpsSlopeAngleMax = fieldValue as Double
            82 -> edgeSmoothnessCscore = fieldValue as Double
            83 -> forceSmoothnessCscore = fieldValue as Double
            84 -> outCopXRollCorrAll = fieldValue as Double
            85 -> outCopYRollCorrAll = fieldValue as Double
            86 -> rollRollingStd2 = fieldValue as Double
            87 -> lnRollSymmetry = fieldValue as Double
            88 -> insideRollRateStart = fieldValue as Double
            89 -> outsideRollRateEnd = fieldValue as Double
            90 -> midRollRateStart = fieldValue as Double
            91 -> midRollRateEnd = fieldValue as Double
            92 -> outinMaxmin = fieldValue as Double
            93 -> turnRadius = fieldValue as Double
            94 -> outsideYawRollCorr = fieldValue as Double
            95 -> insideYawRollCorr = fieldValue as Double
            96 -> outCopXRollCorrAllZ20 = fieldValue as Double
            97 -> outCopYRollCorrAllZ20 = fieldValue as Double
            98 -> rollCorrZ20 = fieldValue as Double
            99 -> maxEdgeMedZ20 = fieldValue as Double
            100 -> turnPctTopZ20 = fieldValue as Double
            101 -> rollRollingStd2Z20 = fieldValue as Double
            102 -> lnRollSymmetryZ20 = fieldValue as Double
            103 -> insideRollRateMedianStartZ20 = fieldValue as Double
            104 -> yawCorrMedZ20 = fieldValue as Double
            105 -> outinMaxminRatioZ20 = fieldValue as Double
            106 -> forceSymmetryZ20 = fieldValue as Double
            107 -> skiIqValue20 = fieldValue as Double
            108 -> skiIq20 = fieldValue as com.talmetro.carv.proto.carv_v3.SkiIq
            109 -> turnBiasEdge = fieldValue as Double
            110 -> turnBiasPressure = fieldValue as Double
            111 -> yawChangeAbove20 = fieldValue as Double
            112 -> edgeDurationAbove20 = fieldValue as Double
            113 -> yawChangeAbove30 = fieldValue as Double
            114 -> yawChangeEdge = fieldValue as Double
            115 -> yawChangeEnvelope = fieldValue as Double
            116 -> outCopXRollCorrStart = fieldValue as Double
            117 -> outCopYRollCorrStart = fieldValue as Double
            118 -> outCopXRollCorrEnd = fieldValue as Double
            119 -> outCopYRollCorrEnd = fieldValue as Double
            120 -> outCopXRollCorrStartZ20 = fieldValue as Double
            121 -> outCopYRollCorrStartZ20 = fieldValue as Double
            122 -> cbrtInsideRollRateStart = fieldValue as Double
            // 123 is the highest number handled here.
            123 -> cbrtInsideRollRateStartZ20 = fieldValue as Double
        }
    }

    return Metrics(
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        maxSpeed = maxSpeed,
        averageSpeed = averageSpeed,
        transitionMin = transitionMin,
        transitionMed = transitionMed,
        skiingDuration = skiingDuration,
        waitingDuration = waitingDuration,
        carvingDuration = carvingDuration,
        skiingDistance = skiingDistance,
        ascent = ascent,
        descent = descent,
        maxAltitude = maxAltitude,
        minAltitude = minAltitude,
        start = start,
        end = end,
        slopeAngleAvg = slopeAngleAvg,
        slopeAngleMax = slopeAngleMax,
        noOfTurns = noOfTurns,
        turnsLeftCount = turnsLeftCount,
        turnsRightCount = turnsRightCount,
        noOfJumps = noOfJumps,
        score = score,
        maxGForce = maxGForce,
        maxTransitionSpeed = maxTransitionSpeed,
        maxRoll = maxRoll,
        insideOutsideRatio = insideOutsideRatio,
        leftRightRatio = leftRightRatio,
        frontBackRatio = frontBackRatio,
        skiComovementAvg = skiComovementAvg,
        yawConsistencyAvg = yawConsistencyAvg,
        technique = technique,
        gpsDistance = gpsDistance,
        noOfTurnsDiscarded = noOfTurnsDiscarded,
        skiIq18 = skiIq18,
        copYInitAvg = copYInitAvg,
        copYMidAvg = copYMidAvg,
        copYEndAvg = copYEndAvg,
        rollCorrMed = rollCorrMed,
        turnPctTop = turnPctTop,
        rollRollingStd = rollRollingStd,
        yawCorrMed = yawCorrMed,
        forceRollingStd = forceRollingStd,
        forceInOutMidEnd = forceInOutMidEnd,
        forceInOutStart = forceInOutStart,
        forceOutInScore2MidEnd = forceOutInScore2MidEnd,
        copYMidScore2 = copYMidScore2,
        copYMidScore = copYMidScore,
        rollSymmetry = rollSymmetry,
        forceSymmetry = forceSymmetry,
        copYMidScore2Z19 = copYMidScore2Z19,
        rollCorrScoreZ19 = rollCorrScoreZ19,
        maxEdgeMedZ19 = maxEdgeMedZ19,
        turnPctTopZ19 = turnPctTopZ19,
        rollRollingStdZ19 = rollRollingStdZ19,
        rollSymmetryZ19 = rollSymmetryZ19,
        yawCorrMedZ19 = yawCorrMedZ19,
        forceRollingStdZ19 = forceRollingStdZ19,
        forceOutInScoreMidEndZ19 = forceOutInScoreMidEndZ19,
        forceSymmetryZ19 = forceSymmetryZ19,
        skiIqValue18 = skiIqValue18,
        skiIqValue19 = skiIqValue19,
        maxEdgeMedian = maxEdgeMedian,
        maxEdgeMax = maxEdgeMax,
        skiIq19 = skiIq19,
        gpsSlopeAngleAvg = gpsSlopeAngleAvg,
        gpsSlopeAngleMax = gpsSlopeAngleMax,
        edgeSmoothnessCscore = edgeSmoothnessCscore,
        forceSmoothnessCscore = forceSmoothnessCscore,
        outCopXRollCorrAll = outCopXRollCorrAll,
        outCopYRollCorrAll = outCopYRollCorrAll,
        rollRollingStd2 = rollRollingStd2,
        lnRollSymmetry = lnRollSymmetry,
        insideRollRateStart = insideRollRateStart,
        outsideRollRateEnd = outsideRollRateEnd,
        midRollRateStart = midRollRateStart,
        midRollRateEnd = midRollRateEnd,
        outinMaxmin = outinMaxmin,
        turnRadius = turnRadius,
        outsideYawRollCorr = outsideYawRollCorr,
        insideYawRollCorr = insideYawRollCorr,
        outCopXRollCorrAllZ20 = outCopXRollCorrAllZ20,
        outCopYRollCorrAllZ20 = outCopYRollCorrAllZ20,
        rollCorrZ20 = rollCorrZ20,
        maxEdgeMedZ20 = maxEdgeMedZ20,
        turnPctTopZ20 = turnPctTopZ20,
        rollRollingStd2Z20 = rollRollingStd2Z20,
        lnRollSymmetryZ20 = lnRollSymmetryZ20,
        insideRollRateMedianStartZ20 = insideRollRateMedianStartZ20,
        yawCorrMedZ20 = yawCorrMedZ20,
        outinMaxminRatioZ20 = outinMaxminRatioZ20,
        forceSymmetryZ20 = forceSymmetryZ20,
        skiIqValue20 = skiIqValue20,
        skiIq20 = skiIq20,
        turnBiasEdge = turnBiasEdge,
        turnBiasPressure = turnBiasPressure,
        yawChangeAbove20 = yawChangeAbove20,
        edgeDurationAbove20 = edgeDurationAbove20,
        yawChangeAbove30 = yawChangeAbove30,
        yawChangeEdge = yawChangeEdge,
        yawChangeEnvelope = yawChangeEnvelope,
        outCopXRollCorrStart = outCopXRollCorrStart,
        outCopYRollCorrStart = outCopYRollCorrStart,
        outCopXRollCorrEnd = outCopXRollCorrEnd,
        outCopYRollCorrEnd = outCopYRollCorrEnd,
        outCopXRollCorrStartZ20 = outCopXRollCorrStartZ20,
        outCopYRollCorrStartZ20 = outCopYRollCorrStartZ20,
        cbrtInsideRollRateStart = cbrtInsideRollRateStart,
        cbrtInsideRollRateStartZ20 = cbrtInsideRollRateStartZ20,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitor")
public fun Monitor?.orDefault(): Monitor = this ?: Monitor.defaultInstance

/**
 * kind merges as a nested Monitor.Kind, and name, summary and subtitle come from plus.
 */
internal fun Monitor.protoMergeImpl(plus: pbandk.Message?): Monitor = (plus as? Monitor)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes kind (1) and three strings, numbers 2 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun Monitor.Companion.decodeWithImpl(u: MessageDecoder): Monitor {
    var kind: Monitor.Kind? = null
    var name: String = ""
    var summary: String = ""
    var subtitle: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Monitor.Kind
            2 -> name = fieldValue as String
            3 -> summary = fieldValue as String
            4 -> subtitle = fieldValue as String
        }
    }

    return Monitor(
        kind = kind,
        name = name,
        summary = summary,
        subtitle = subtitle,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitorKind")
public fun Monitor.Kind?.orDefault(): Monitor.Kind = this ?: Monitor.Kind.defaultInstance

/**
 * Copies plus, so the enum kind comes from plus, even when it is the 0 entry.
 */
internal fun Monitor.Kind.protoMergeImpl(plus: pbandk.Message?): Monitor.Kind = (plus as? Monitor.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the enum kind (1), starting at KindEnum.fromValue(0).
 */
@Suppress("UNCHECKED_CAST")
internal fun Monitor.Kind.Companion.decodeWithImpl(u: MessageDecoder): Monitor.Kind {
    var kind: Monitor.Kind.KindEnum = Monitor.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Monitor.Kind.KindEnum
        }
    }

    return Monitor.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitorLive")
public fun MonitorLive?.orDefault(): MonitorLive = this ?: MonitorLive.defaultInstance

/**
 * average merges as a nested NamedMetric, or is plus's when this has none.
 */
internal fun MonitorLive.protoMergeImpl(plus: pbandk.Message?): MonitorLive = (plus as? MonitorLive)?.let {
    it.copy(
        average = average?.plus(plus.average) ?: plus.average,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes average (1), which stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun MonitorLive.Companion.decodeWithImpl(u: MessageDecoder): MonitorLive {
    var average: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> average = fieldValue as NamedMetric
        }
    }

    return MonitorLive(
        average = average,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitorSection")
public fun MonitorSection?.orDefault(): MonitorSection = this ?: MonitorSection.defaultInstance

/**
 * monitor and run merge as nested messages, and start and end come from plus.
 */
internal fun MonitorSection.protoMergeImpl(plus: pbandk.Message?): MonitorSection = (plus as? MonitorSection)?.let {
    it.copy(
        monitor = monitor?.plus(plus.monitor) ?: plus.monitor,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes monitor (1), start (2), end (3) and run (4).
 */
@Suppress("UNCHECKED_CAST")
internal fun MonitorSection.Companion.decodeWithImpl(u: MessageDecoder): MonitorSection {
    var monitor: Monitor? = null
    var start: Double = 0.0
    var end: Double = 0.0
    var run: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> monitor = fieldValue as Monitor
            2 -> start = fieldValue as Double
            3 -> end = fieldValue as Double
            4 -> run = fieldValue as Run
        }
    }

    return MonitorSection(
        monitor = monitor,
        start = start,
        end = end,
        run = run,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForNamedMetric")
public fun NamedMetric?.orDefault(): NamedMetric = this ?: NamedMetric.defaultInstance

/**
 * metric merges as a nested Metric, and name comes from plus.
 */
internal fun NamedMetric.protoMergeImpl(plus: pbandk.Message?): NamedMetric = (plus as? NamedMetric)?.let {
    it.copy(
        metric = metric?.plus(plus.metric) ?: plus.metric,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes name (1) and metric (3); number 2 is not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun NamedMetric.Companion.decodeWithImpl(u: MessageDecoder): NamedMetric {
    var name: String = ""
    var metric: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            3 -> metric = fieldValue as Metric
        }
    }

    return NamedMetric(
        name = name,
        metric = metric,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForOLift")
public fun OLift?.orDefault(): OLift = this ?: OLift.defaultInstance

/**
 * coordinates are concatenated with this's first, and metrics merges as a nested message. id,
 * name, bounds, resortId, totalLength and liftIndex come from plus.
 */
internal fun OLift.protoMergeImpl(plus: pbandk.Message?): OLift = (plus as? OLift)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes an OLift using numbers 1 to 3, then 6 to 13; 4 and 5 are not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun OLift.Companion.decodeWithImpl(u: MessageDecoder): OLift {
    var id: Long = 0L
    var name: String = ""
    var coordinates: ListWithSize.Builder<Coordinate>? = null
    var latitudeMin: Double = 0.0
    var latitudeMax: Double = 0.0
    var longitudeMin: Double = 0.0
    var longitudeMax: Double = 0.0
    var resortId: Long = 0L
    var totalLength: Double = 0.0
    var metrics: com.talmetro.carv.proto.carv_v3.Metrics? = null
    var liftIndex: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
            2 -> name = fieldValue as String
            // Each occurrence of number 3 appends its Coordinates in arrival order.
            3 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            6 -> latitudeMin = fieldValue as Double
            7 -> latitudeMax = fieldValue as Double
            8 -> longitudeMin = fieldValue as Double
            9 -> longitudeMax = fieldValue as Double
            10 -> resortId = fieldValue as Long
            11 -> totalLength = fieldValue as Double
            12 -> metrics = fieldValue as com.talmetro.carv.proto.carv_v3.Metrics
            13 -> liftIndex = fieldValue as Int
        }
    }

    return OLift(
        id = id,
        name = name,
        coordinates = ListWithSize.Builder.fixed(coordinates),
        latitudeMin = latitudeMin,
        latitudeMax = latitudeMax,
        longitudeMin = longitudeMin,
        longitudeMax = longitudeMax,
        resortId = resortId,
        totalLength = totalLength,
        metrics = metrics,
        liftIndex = liftIndex,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForOscillator")
public fun Oscillator?.orDefault(): Oscillator = this ?: Oscillator.defaultInstance

/**
 * Copies plus, so command, amplitude and frequency come from plus.
 */
internal fun Oscillator.protoMergeImpl(plus: pbandk.Message?): Oscillator = (plus as? Oscillator)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the enum command (1), starting at its 0 entry, and amplitude (2) and frequency (3) as
 * Doubles.
 */
@Suppress("UNCHECKED_CAST")
internal fun Oscillator.Companion.decodeWithImpl(u: MessageDecoder): Oscillator {
    var command: Oscillator.Command = Oscillator.Command.fromValue(0)
    var amplitude: Double = 0.0
    var frequency: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> command = fieldValue as Oscillator.Command
            2 -> amplitude = fieldValue as Double
            3 -> frequency = fieldValue as Double
        }
    }

    return Oscillator(
        command = command,
        amplitude = amplitude,
        frequency = frequency,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPath")
public fun Path?.orDefault(): Path = this ?: Path.defaultInstance

/**
 * coordinates are concatenated with this's first, so paths of 10 and 5 points merge into one of
 * 15.
 */
internal fun Path.protoMergeImpl(plus: pbandk.Message?): Path = (plus as? Path)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Coordinate list, number 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun Path.Companion.decodeWithImpl(u: MessageDecoder): Path {
    var coordinates: ListWithSize.Builder<Coordinate>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
        }
    }

    return Path(
        coordinates = ListWithSize.Builder.fixed(coordinates),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPerformanceMetric")
public fun PerformanceMetric?.orDefault(): PerformanceMetric = this ?: PerformanceMetric.defaultInstance

/**
 * Copies plus, so all ten fields come from plus.
 */
internal fun PerformanceMetric.protoMergeImpl(plus: pbandk.Message?): PerformanceMetric = (plus as? PerformanceMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a PerformanceMetric using numbers 1, 2, 4, 6 and 9 to 14, listed out of numeric order;
 * 3, 5, 7 and 8 are not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun PerformanceMetric.Companion.decodeWithImpl(u: MessageDecoder): PerformanceMetric {
    var lower: String = ""
    var upper: String = ""
    var value: Double = 0.0
    var display: String = ""
    var name: String = ""
    var targetLower: Double = 0.0
    var targetUpper: Double = 0.0
    var expertLower: Double = 0.0
    var expertUpper: Double = 0.0
    var metric: MetricType = MetricType.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> lower = fieldValue as String
            2 -> upper = fieldValue as String
            // value uses number 9 though it is listed third.
            9 -> value = fieldValue as Double
            4 -> display = fieldValue as String
            6 -> name = fieldValue as String
            10 -> targetLower = fieldValue as Double
            11 -> targetUpper = fieldValue as Double
            12 -> expertLower = fieldValue as Double
            13 -> expertUpper = fieldValue as Double
            // metric is the MetricType enum and starts at its 0 entry.
            14 -> metric = fieldValue as MetricType
        }
    }

    return PerformanceMetric(
        lower = lower,
        upper = upper,
        value = value,
        display = display,
        name = name,
        targetLower = targetLower,
        targetUpper = targetUpper,
        expertLower = expertLower,
        expertUpper = expertUpper,
        metric = metric,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPerformanceMetricScore")
public fun PerformanceMetricScore?.orDefault(): PerformanceMetricScore = this ?: PerformanceMetricScore.defaultInstance

/**
 * Copies plus, so value and score come from plus.
 */
internal fun PerformanceMetricScore.protoMergeImpl(plus: pbandk.Message?): PerformanceMetricScore = (plus as? PerformanceMetricScore)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes value (9) and score (10); numbers 1 to 8 are not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun PerformanceMetricScore.Companion.decodeWithImpl(u: MessageDecoder): PerformanceMetricScore {
    var value: Double = 0.0
    var score: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            9 -> value = fieldValue as Double
            10 -> score = fieldValue as Double
        }
    }

    return PerformanceMetricScore(
        value = value,
        score = score,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPiste")
public fun Piste?.orDefault(): Piste = this ?: Piste.defaultInstance

/**
 * waysId is concatenated with this's first, without removing repeats. The other ten fields come
 * from plus.
 */
internal fun Piste.protoMergeImpl(plus: pbandk.Message?): Piste = (plus as? Piste)?.let {
    it.copy(
        waysId = waysId + plus.waysId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Piste using numbers 1 to 3, then 6 to 13, with 4 and 5 not handled. valid defaults to
 * false.
 */
@Suppress("UNCHECKED_CAST")
internal fun Piste.Companion.decodeWithImpl(u: MessageDecoder): Piste {
    var id: Long = 0L
    var name: String = ""
    var waysId: ListWithSize.Builder<Long>? = null
    var latitudeMin: Double = 0.0
    var latitudeMax: Double = 0.0
    var longitudeMin: Double = 0.0
    var longitudeMax: Double = 0.0
    var resortId: Long = 0L
    var totalLength: Double = 0.0
    var coveredLength: Double = 0.0
    var valid: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
            2 -> name = fieldValue as String
            // Each occurrence of number 3 appends its Long ids to waysId.
            3 -> waysId = (waysId ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
            6 -> latitudeMin = fieldValue as Double
            7 -> latitudeMax = fieldValue as Double
            8 -> longitudeMin = fieldValue as Double
            9 -> longitudeMax = fieldValue as Double
            10 -> resortId = fieldValue as Long
            11 -> totalLength = fieldValue as Double
            12 -> coveredLength = fieldValue as Double
            13 -> valid = fieldValue as Boolean
        }
    }

    return Piste(
        id = id,
        name = name,
        waysId = ListWithSize.Builder.fixed(waysId),
        latitudeMin = latitudeMin,
        latitudeMax = latitudeMax,
        longitudeMin = longitudeMin,
        longitudeMax = longitudeMax,
        resortId = resortId,
        totalLength = totalLength,
        coveredLength = coveredLength,
        valid = valid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPisteQuery")
public fun PisteQuery?.orDefault(): PisteQuery = this ?: PisteQuery.defaultInstance

/**
 * Copies plus, so id comes from plus.
 */
internal fun PisteQuery.protoMergeImpl(plus: pbandk.Message?): PisteQuery = (plus as? PisteQuery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Long id (1), which defaults to 0.
 */
@Suppress("UNCHECKED_CAST")
internal fun PisteQuery.Companion.decodeWithImpl(u: MessageDecoder): PisteQuery {
    var id: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
        }
    }

    return PisteQuery(
        id = id,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPistes")
public fun Pistes?.orDefault(): Pistes = this ?: Pistes.defaultInstance

/**
 * all is a Long-keyed Piste map. For a shared key, plus's Piste replaces this's without merging.
 */
internal fun Pistes.protoMergeImpl(plus: pbandk.Message?): Pistes = (plus as? Pistes)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the piste map; each occurrence of number 1 appends its entries.
 */
@Suppress("UNCHECKED_CAST")
internal fun Pistes.Companion.decodeWithImpl(u: MessageDecoder): Pistes {
    var all: MessageMap.Builder<Long, Piste>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Long, Piste>> }
        }
    }

    return Pistes(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPistesAllEntry")
public fun Pistes.AllEntry?.orDefault(): Pistes.AllEntry = this ?: Pistes.AllEntry.defaultInstance

/**
 * Merges one pistes map entry: value merges as a nested Piste, and key comes from plus.
 */
internal fun Pistes.AllEntry.protoMergeImpl(plus: pbandk.Message?): Pistes.AllEntry = (plus as? Pistes.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes key (1) and value (2); value stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Pistes.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Pistes.AllEntry {
    var key: Long = 0L
    var value: Piste? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> value = fieldValue as Piste
        }
    }

    return Pistes.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPistesVec")
public fun PistesVec?.orDefault(): PistesVec = this ?: PistesVec.defaultInstance

/**
 * all is concatenated with this's pistes first.
 */
internal fun PistesVec.protoMergeImpl(plus: pbandk.Message?): PistesVec = (plus as? PistesVec)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Piste list, number 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun PistesVec.Companion.decodeWithImpl(u: MessageDecoder): PistesVec {
    var all: ListWithSize.Builder<Piste>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Piste> }
        }
    }

    return PistesVec(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPoint")
public fun Point?.orDefault(): Point = this ?: Point.defaultInstance

/**
 * Copies plus, so x, y and value come from plus.
 */
internal fun Point.protoMergeImpl(plus: pbandk.Message?): Point = (plus as? Point)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes x (1), y (2) and value (3), each defaulting to 0.0.
 */
@Suppress("UNCHECKED_CAST")
internal fun Point.Companion.decodeWithImpl(u: MessageDecoder): Point {
    var x: Double = 0.0
    var y: Double = 0.0
    var value: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Double
            2 -> y = fieldValue as Double
            3 -> value = fieldValue as Double
        }
    }

    return Point(
        x = x,
        y = y,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForReady")
public fun Ready?.orDefault(): Ready = this ?: Ready.defaultInstance

/**
 * Copies plus, so path comes from plus.
 */
internal fun Ready.protoMergeImpl(plus: pbandk.Message?): Ready = (plus as? Ready)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes path (1), a string that defaults to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun Ready.Companion.decodeWithImpl(u: MessageDecoder): Ready {
    var path: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> path = fieldValue as String
        }
    }

    return Ready(
        path = path,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResort")
public fun Resort?.orDefault(): Resort = this ?: Resort.defaultInstance

/**
 * pistesId and liftsId are concatenated with this's first. id, the coordinates, the strings and
 * the queried coordinates come from plus.
 */
internal fun Resort.protoMergeImpl(plus: pbandk.Message?): Resort = (plus as? Resort)?.let {
    it.copy(
        pistesId = pistesId + plus.pistesId,
        liftsId = liftsId + plus.liftsId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Resort from numbers 1 to 10; pistesId (7) and liftsId (8) collect every occurrence.
 */
@Suppress("UNCHECKED_CAST")
internal fun Resort.Companion.decodeWithImpl(u: MessageDecoder): Resort {
    var id: Long = 0L
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var name: String = ""
    var details: String = ""
    var countryCode: String = ""
    var pistesId: ListWithSize.Builder<Long>? = null
    var liftsId: ListWithSize.Builder<Long>? = null
    var queriedLatitude: Double = 0.0
    var queriedLongitude: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
            2 -> latitude = fieldValue as Double
            3 -> longitude = fieldValue as Double
            4 -> name = fieldValue as String
            5 -> details = fieldValue as String
            6 -> countryCode = fieldValue as String
            7 -> pistesId = (pistesId ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
            8 -> liftsId = (liftsId ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
            9 -> queriedLatitude = fieldValue as Double
            10 -> queriedLongitude = fieldValue as Double
        }
    }

    return Resort(
        id = id,
        latitude = latitude,
        longitude = longitude,
        name = name,
        details = details,
        countryCode = countryCode,
        pistesId = ListWithSize.Builder.fixed(pistesId),
        liftsId = ListWithSize.Builder.fixed(liftsId),
        queriedLatitude = queriedLatitude,
        queriedLongitude = queriedLongitude,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortQuery")
public fun ResortQuery?.orDefault(): ResortQuery = this ?: ResortQuery.defaultInstance

/**
 * Copies plus, so id comes from plus.
 */
internal fun ResortQuery.protoMergeImpl(plus: pbandk.Message?): ResortQuery = (plus as? ResortQuery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Long id (1).
 */
@Suppress("UNCHECKED_CAST")
internal fun ResortQuery.Companion.decodeWithImpl(u: MessageDecoder): ResortQuery {
    var id: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
        }
    }

    return ResortQuery(
        id = id,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResorts")
public fun Resorts?.orDefault(): Resorts = this ?: Resorts.defaultInstance

/**
 * all is a Long-keyed map. For a shared key, plus's Resort replaces this's instead of being merged
 * into it.
 */
internal fun Resorts.protoMergeImpl(plus: pbandk.Message?): Resorts = (plus as? Resorts)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the resort map, whose builder is typed with nullable Resort values.
 */
@Suppress("UNCHECKED_CAST")
internal fun Resorts.Companion.decodeWithImpl(u: MessageDecoder): Resorts {
    var all: MessageMap.Builder<Long, Resort?>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each occurrence of number 1 appends its entries to the builder.
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Long, Resort?>> }
        }
    }

    return Resorts(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortsAllEntry")
public fun Resorts.AllEntry?.orDefault(): Resorts.AllEntry = this ?: Resorts.AllEntry.defaultInstance

/**
 * Merges one resorts map entry: value merges as a nested Resort, and key comes from plus.
 */
internal fun Resorts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Resorts.AllEntry = (plus as? Resorts.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes key (1) and value (2); value stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Resorts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Resorts.AllEntry {
    var key: Long = 0L
    var value: Resort? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> value = fieldValue as Resort
        }
    }

    return Resorts.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortsVec")
public fun ResortsVec?.orDefault(): ResortsVec = this ?: ResortsVec.defaultInstance

/**
 * all is concatenated with this's resorts first.
 */
internal fun ResortsVec.protoMergeImpl(plus: pbandk.Message?): ResortsVec = (plus as? ResortsVec)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Resort list, number 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun ResortsVec.Companion.decodeWithImpl(u: MessageDecoder): ResortsVec {
    var all: ListWithSize.Builder<Resort>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Resort> }
        }
    }

    return ResortsVec(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

/**
 * resort, piste, metrics and tipInfo merge as nested messages. The seven lists are concatenated
 * with this's items first, and the scores, flags and tip strings come from plus.
 */
internal fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    it.copy(
        resort = resort?.plus(plus.resort) ?: plus.resort,
        pistes = pistes + plus.pistes,
        piste = piste?.plus(plus.piste) ?: plus.piste,
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        turns = turns + plus.turns,
        turnsOther = turnsOther + plus.turnsOther,
        jumps = jumps + plus.jumps,
        path = path + plus.path,
        states = states + plus.states,
        debugSlope = debugSlope + plus.debugSlope,
        tipInfo = tipInfo?.plus(plus.tipInfo) ?: plus.tipInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Run whose numbers are spread out: 1, 3, 4, 6, 7, 9 to 13, 15, 17, 18, 20 to 24 and 90
 * to 99. The when is ordered by declaration, not by number.
 */
@Suppress("UNCHECKED_CAST")
internal fun Run.Companion.decodeWithImpl(u: MessageDecoder): Run {
    var resort: Resort? = null
    var pistes: ListWithSize.Builder<Piste>? = null
    var piste: Piste? = null
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var metrics: Metrics? = null
    var turns: ListWithSize.Builder<YawTurn>? = null
    var turnsOther: ListWithSize.Builder<Turn>? = null
    var jumps: ListWithSize.Builder<Jump>? = null
    var path: ListWithSize.Builder<Coordinate>? = null
    var runIndex: Int = 0
    var states: ListWithSize.Builder<Run.StateChange>? = null
    var inDrill: Boolean = false
    var isCarRide: Boolean = false
    var debugSlope: ListWithSize.Builder<Run.DebugSlope>? = null
    var copYScore: Double = 0.0
    var rollCorrAvg: Double = 0.0
    var rollPeakScore: Double = 0.0
    var turnPctWhileEdgeTopsScore: Double = 0.0
    var smoothnessAvg: Double = 0.0
    var yawCorrScore: Double = 0.0
    var forceConsistencyScore: Double = 0.0
    var forceOutInScore: Double = 0.0
    var frontBackAllAvg: Double = 0.0
    var frontBackMidAvg: Double = 0.0
    var tip: String = ""
    var tipInfo: TipInfo? = null
    var tipAudio: String = ""
    var tipId: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // resort uses 10 and metrics uses 1, so the first case is not the lowest number.
            10 -> resort = fieldValue as Resort
            11 -> pistes = (pistes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Piste> }
            15 -> piste = fieldValue as Piste
            18 -> difficulty = fieldValue as PisteDifficulty
            1 -> metrics = fieldValue as Metrics
            // turns (21) holds YawTurn messages, while turnsOther (3) holds Turn messages.
            21 -> turns = (turns ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<YawTurn> }
            3 -> turnsOther = (turnsOther ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Turn> }
            4 -> jumps = (jumps ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Jump> }
            17 -> path = (path ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            6 -> runIndex = fieldValue as Int
            7 -> states = (states ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Run.StateChange> }
            9 -> inDrill = fieldValue as Boolean
            13 -> isCarRide = fieldValue as Boolean
            12 -> debugSlope = (debugSlope ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Run.DebugSlope> }
            // Numbers 90 to 99 are ten Double scores, each defaulting to 0.0.
            90 -> copYScore = fieldValue as Double
            91 -> rollCorrAvg = fieldValue as Double
            92 -> rollPeakScore = fieldValue as Double
            93 -> turnPctWhileEdgeTopsScore = fieldValue as Double
            94 -> smoothnessAvg = fieldValue as Double
            95 -> yawCorrScore = fieldValue as Double
            96 -> forceConsistencyScore = fieldValue as Double
            97 -> forceOutInScore = fieldValue as Double
            98 -> frontBackAllAvg = fieldValue as Double
            99 -> frontBackMidAvg = fieldValue as Double
            20 -> tip = fieldValue as String
            22 -> tipInfo = fieldValue as TipInfo
            23 -> tipAudio = fieldValue as String
            24 -> tipId = fieldValue as String
        }
    }

    return Run(
        resort = resort,
        pistes = ListWithSize.Builder.fixed(pistes),
        piste = piste,
        difficulty = difficulty,
        metrics = metrics,
        turns = ListWithSize.Builder.fixed(turns),
        turnsOther = ListWithSize.Builder.fixed(turnsOther),
        jumps = ListWithSize.Builder.fixed(jumps),
        path = ListWithSize.Builder.fixed(path),
        runIndex = runIndex,
        states = ListWithSize.Builder.fixed(states),
        inDrill = inDrill,
        isCarRide = isCarRide,
        debugSlope = ListWithSize.Builder.fixed(debugSlope),
        copYScore = copYScore,
        rollCorrAvg = rollCorrAvg,
        rollPeakScore = rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore,
        smoothnessAvg = smoothnessAvg,
        yawCorrScore = yawCorrScore,
        forceConsistencyScore = forceConsistencyScore,
        forceOutInScore = forceOutInScore,
        frontBackAllAvg = frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg,
        tip = tip,
        tipInfo = tipInfo,
        tipAudio = tipAudio,
        tipId = tipId,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForRunDebugSlope")
public fun Run.DebugSlope?.orDefault(): Run.DebugSlope = this ?: Run.DebugSlope.defaultInstance

/**
 * Copies plus, so time, latitude, longitude and slope come from plus.
 */
internal fun Run.DebugSlope.protoMergeImpl(plus: pbandk.Message?): Run.DebugSlope = (plus as? Run.DebugSlope)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four Doubles, numbers 1 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun Run.DebugSlope.Companion.decodeWithImpl(u: MessageDecoder): Run.DebugSlope {
    var time: Double = 0.0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var slope: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> latitude = fieldValue as Double
            3 -> longitude = fieldValue as Double
            4 -> slope = fieldValue as Double
        }
    }

    return Run.DebugSlope(
        time = time,
        latitude = latitude,
        longitude = longitude,
        slope = slope,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForRunStateChange")
public fun Run.StateChange?.orDefault(): Run.StateChange = this ?: Run.StateChange.defaultInstance

/**
 * Copies plus, so state and startTime come from plus.
 */
internal fun Run.StateChange.protoMergeImpl(plus: pbandk.Message?): Run.StateChange = (plus as? Run.StateChange)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Activity state (1), starting at its 0 entry, and startTime (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun Run.StateChange.Companion.decodeWithImpl(u: MessageDecoder): Run.StateChange {
    var state: Activity = Activity.fromValue(0)
    var startTime: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> state = fieldValue as Activity
            2 -> startTime = fieldValue as Double
        }
    }

    return Run.StateChange(
        state = state,
        startTime = startTime,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForScore")
public fun Score?.orDefault(): Score = this ?: Score.defaultInstance

/**
 * history is concatenated with this's first, and stars comes from plus. Example: history [true]
 * and [false, true] give [true, false, true].
 */
internal fun Score.protoMergeImpl(plus: pbandk.Message?): Score = (plus as? Score)?.let {
    it.copy(
        history = history + plus.history,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Stars enum (1), starting at its 0 entry, and the Boolean list history (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun Score.Companion.decodeWithImpl(u: MessageDecoder): Score {
    var stars: Stars = Stars.fromValue(0)
    var history: ListWithSize.Builder<Boolean>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> stars = fieldValue as Stars
            2 -> history = (history ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Boolean> }
        }
    }

    return Score(
        stars = stars,
        history = ListWithSize.Builder.fixed(history),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSection")
public fun Section?.orDefault(): Section = this ?: Section.defaultInstance

/**
 * sections is a oneof. plus's case replaces this's whenever one is set.
 */
internal fun Section.protoMergeImpl(plus: pbandk.Message?): Section = (plus as? Section)?.let {
    it.copy(
        sections = plus.sections ?: sections,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Section oneof; with no case present, sections stays null.
 */
@Suppress("UNCHECKED_CAST")
internal fun Section.Companion.decodeWithImpl(u: MessageDecoder): Section {
    var sections: Section.Sections<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Numbers 1, 2, 4, 5 and 6 wrap Run, Lift, DrillSection, ChallengeSection and
            // MonitorSection. Number 3 is not handled, and the last case read wins.
            1 -> sections = Section.Sections.Run(fieldValue as com.talmetro.carv.proto.carv_v3.Run)
            2 -> sections = Section.Sections.Lift(fieldValue as com.talmetro.carv.proto.carv_v3.Lift)
            4 -> sections = Section.Sections.Drill(fieldValue as DrillSection)
            5 -> sections = Section.Sections.Challenge(fieldValue as ChallengeSection)
            6 -> sections = Section.Sections.Monitor(fieldValue as MonitorSection)
        }
    }

    return Section(
        sections = sections,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSensor")
public fun Sensor?.orDefault(): Sensor = this ?: Sensor.defaultInstance

/**
 * Copies plus, so x, y and size come from plus.
 */
internal fun Sensor.protoMergeImpl(plus: pbandk.Message?): Sensor = (plus as? Sensor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes x (1), y (2) and size (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Sensor.Companion.decodeWithImpl(u: MessageDecoder): Sensor {
    var x: Double = 0.0
    var y: Double = 0.0
    var size: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Double
            2 -> y = fieldValue as Double
            3 -> size = fieldValue as Double
        }
    }

    return Sensor(
        x = x,
        y = y,
        size = size,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSession")
public fun Session?.orDefault(): Session = this ?: Session.defaultInstance

/**
 * Eight nested messages merge field by field and the five lists are concatenated. feedbackCount is
 * a map, so plus's count replaces this's for a shared key instead of being added. Example: {3: 2}
 * plus {3: 5} gives {3: 5}.
 */
internal fun Session.protoMergeImpl(plus: pbandk.Message?): Session = (plus as? Session)?.let {
    it.copy(
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        sections = sections + plus.sections,
        config = config?.plus(plus.config) ?: plus.config,
        coachConfig = coachConfig?.plus(plus.coachConfig) ?: plus.coachConfig,
        debugState = debugState + plus.debugState,
        battery = battery?.plus(plus.battery) ?: plus.battery,
        skiIqMax = skiIqMax?.plus(plus.skiIqMax) ?: plus.skiIqMax,
        coach = coach?.plus(plus.coach) ?: plus.coach,
        meta = meta?.plus(plus.meta) ?: plus.meta,
        offsets = offsets + plus.offsets,
        debugCommands = debugCommands + plus.debugCommands,
        feedbackCount = feedbackCount + plus.feedbackCount,
        weather = weather?.plus(plus.weather) ?: plus.weather,
        states = states + plus.states,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Session using numbers 1 to 30, with 5, 19 and 20 not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.Companion.decodeWithImpl(u: MessageDecoder): Session {
    var version: String = ""
    var valid: Boolean = false
    var metrics: Metrics? = null
    var liftDuration: Double = 0.0
    var distanceOnLift: Double = 0.0
    var sections: ListWithSize.Builder<Section>? = null
    var noOfRuns: Int = 0
    var noOfValidRuns: Int = 0
    var noOfLifts: Int = 0
    var config: SessionConfig? = null
    var coachConfig: CoachConfig? = null
    var debugState: ListWithSize.Builder<Session.StateDebug>? = null
    var battery: Session.Battery? = null
    var indexLastRun: Int = 0
    var indexLastLift: Int = 0
    var skiIqMax: Session.MetricFromRun? = null
    var coach: Coach? = null
    var meta: Session.Meta? = null
    var offsets: ListWithSize.Builder<Session.CarvOffset>? = null
    var debugCommands: ListWithSize.Builder<Command>? = null
    var feedbackCount: MessageMap.Builder<Int, Int>? = null
    var weather: Weather? = null
    var noOfSteps: Int = 0
    var noOfTurns: Int = 0
    var noOfHops: Int = 0
    var states: ListWithSize.Builder<StateChange>? = null
    var engineVersion: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> version = fieldValue as String
            2 -> valid = fieldValue as Boolean
            3 -> metrics = fieldValue as Metrics
            4 -> liftDuration = fieldValue as Double
            6 -> distanceOnLift = fieldValue as Double
            // Each occurrence of number 7 appends its Sections in arrival order.
            7 -> sections = (sections ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Section> }
            9 -> noOfRuns = fieldValue as Int
            10 -> noOfValidRuns = fieldValue as Int
            11 -> noOfLifts = fieldValue as Int
            12 -> config = fieldValue as SessionConfig
            13 -> coachConfig = fieldValue as CoachConfig
            14 -> debugState = (debugState ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Session.StateDebug> }
            15 -> battery = fieldValue as Session.Battery
            16 -> indexLastRun = fieldValue as Int
            17 -> indexLastLift = fieldValue as Int
            18 -> skiIqMax = fieldValue as Session.MetricFromRun
            21 -> coach = fieldValue as Coach
            22 -> meta = fieldValue as Session.Meta
            // offsets uses number 8, although it is listed after meta (22).
            8 -> offsets = (offsets ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Session.CarvOffset> }
            23 -> debugCommands = (debugCommands ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Command> }
            // The feedbackCount map (24) arrives as Int-to-Int entries appended to its builder.
            24 -> feedbackCount = (feedbackCount ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Int>> }
            25 -> weather = fieldValue as Weather
            26 -> noOfSteps = fieldValue as Int
            27 -> noOfTurns = fieldValue as Int
            28 -> noOfHops = fieldValue as Int
            29 -> states = (states ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<StateChange> }
            30 -> engineVersion = fieldValue as String
        }
    }

    return Session(
        version = version,
        valid = valid,
        metrics = metrics,
        liftDuration = liftDuration,
        distanceOnLift = distanceOnLift,
        sections = ListWithSize.Builder.fixed(sections),
        noOfRuns = noOfRuns,
        noOfValidRuns = noOfValidRuns,
        noOfLifts = noOfLifts,
        config = config,
        coachConfig = coachConfig,
        debugState = ListWithSize.Builder.fixed(debugState),
        battery = battery,
        indexLastRun = indexLastRun,
        indexLastLift = indexLastLift,
        skiIqMax = skiIqMax,
        coach = coach,
        meta = meta,
        offsets = ListWithSize.Builder.fixed(offsets),
        debugCommands = ListWithSize.Builder.fixed(debugCommands),
        feedbackCount = MessageMap.Builder.fixed(feedbackCount),
        weather = weather,
        noOfSteps = noOfSteps,
        noOfTurns = noOfTurns,
        noOfHops = noOfHops,
        states = ListWithSize.Builder.fixed(states),
        engineVersion = engineVersion,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionBattery")
public fun Session.Battery?.orDefault(): Session.Battery = this ?: Session.Battery.defaultInstance

/**
 * Copies plus, so the four per-percent times come from plus.
 */
internal fun Session.Battery.protoMergeImpl(plus: pbandk.Message?): Session.Battery = (plus as? Session.Battery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four Doubles, numbers 1 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.Battery.Companion.decodeWithImpl(u: MessageDecoder): Session.Battery {
    var maxTimePerPercent: Double = 0.0
    var minTimePerPercent: Double = 0.0
    var averageTimePerPercent: Double = 0.0
    var medianTimePerPercent: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> maxTimePerPercent = fieldValue as Double
            2 -> minTimePerPercent = fieldValue as Double
            3 -> averageTimePerPercent = fieldValue as Double
            4 -> medianTimePerPercent = fieldValue as Double
        }
    }

    return Session.Battery(
        maxTimePerPercent = maxTimePerPercent,
        minTimePerPercent = minTimePerPercent,
        averageTimePerPercent = averageTimePerPercent,
        medianTimePerPercent = medianTimePerPercent,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionCarvOffset")
public fun Session.CarvOffset?.orDefault(): Session.CarvOffset = this ?: Session.CarvOffset.defaultInstance

/**
 * The left and right Int lists are concatenated with this's first, and time comes from plus.
 */
internal fun Session.CarvOffset.protoMergeImpl(plus: pbandk.Message?): Session.CarvOffset = (plus as? Session.CarvOffset)?.let {
    it.copy(
        left = left + plus.left,
        right = right + plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes time (1) and the Int lists left (2) and right (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.CarvOffset.Companion.decodeWithImpl(u: MessageDecoder): Session.CarvOffset {
    var time: Double = 0.0
    var left: ListWithSize.Builder<Int>? = null
    var right: ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> left = (left ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            3 -> right = (right ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
        }
    }

    return Session.CarvOffset(
        time = time,
        left = ListWithSize.Builder.fixed(left),
        right = ListWithSize.Builder.fixed(right),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionFeedbackCountEntry")
public fun Session.FeedbackCountEntry?.orDefault(): Session.FeedbackCountEntry = this ?: Session.FeedbackCountEntry.defaultInstance

/**
 * Copies plus, so key and value, both Ints, come from plus; the counts are not added.
 */
internal fun Session.FeedbackCountEntry.protoMergeImpl(plus: pbandk.Message?): Session.FeedbackCountEntry = (plus as? Session.FeedbackCountEntry)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes one feedbackCount entry: key (1) and value (2), both 0 when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.FeedbackCountEntry.Companion.decodeWithImpl(u: MessageDecoder): Session.FeedbackCountEntry {
    var key: Int = 0
    var value: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Int
            2 -> value = fieldValue as Int
        }
    }

    return Session.FeedbackCountEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionMeta")
public fun Session.Meta?.orDefault(): Session.Meta = this ?: Session.Meta.defaultInstance

/**
 * errors is concatenated with this's first, and processingTime comes from plus.
 */
internal fun Session.Meta.protoMergeImpl(plus: pbandk.Message?): Session.Meta = (plus as? Session.Meta)?.let {
    it.copy(
        errors = errors + plus.errors,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes processingTime (1) and the Error list errors (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.Meta.Companion.decodeWithImpl(u: MessageDecoder): Session.Meta {
    var processingTime: Double = 0.0
    var errors: ListWithSize.Builder<Error>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> processingTime = fieldValue as Double
            2 -> errors = (errors ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Error> }
        }
    }

    return Session.Meta(
        processingTime = processingTime,
        errors = ListWithSize.Builder.fixed(errors),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionMetricFromRun")
public fun Session.MetricFromRun?.orDefault(): Session.MetricFromRun = this ?: Session.MetricFromRun.defaultInstance

/**
 * Copies plus, so value and runIndex come from plus.
 */
internal fun Session.MetricFromRun.protoMergeImpl(plus: pbandk.Message?): Session.MetricFromRun = (plus as? Session.MetricFromRun)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes value (1) as a Double and runIndex (2) as an Int.
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.MetricFromRun.Companion.decodeWithImpl(u: MessageDecoder): Session.MetricFromRun {
    var value: Double = 0.0
    var runIndex: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> runIndex = fieldValue as Int
        }
    }

    return Session.MetricFromRun(
        value = value,
        runIndex = runIndex,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionStateDebug")
public fun Session.StateDebug?.orDefault(): Session.StateDebug = this ?: Session.StateDebug.defaultInstance

/**
 * state is nullable, so this's state is kept when plus has none. The twelve other fields come from
 * plus.
 */
internal fun Session.StateDebug.protoMergeImpl(plus: pbandk.Message?): Session.StateDebug = (plus as? Session.StateDebug)?.let {
    it.copy(
        state = plus.state ?: state,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a debug sample from numbers 1 to 13.
 */
@Suppress("UNCHECKED_CAST")
internal fun Session.StateDebug.Companion.decodeWithImpl(u: MessageDecoder): Session.StateDebug {
    var time: Double = 0.0
    // state alone starts as null rather than the 0 entry, unlike the Activity fields of
    // Run.StateChange and StateChange. An entry without number 2 therefore decodes with no state.
    var state: Activity? = null
    var altitude: Double = 0.0
    var lat: Double = 0.0
    var speed: Double = 0.0
    var bearing: Double = 0.0
    var lon: Double = 0.0
    var altitudeDiffMean: Double = 0.0
    var bearingDiff: Double = 0.0
    var bearingDiffStd: Double = 0.0
    var bearingStd: Double = 0.0
    var speedMean: Double = 0.0
    var speedStd: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> state = fieldValue as Activity
            3 -> altitude = fieldValue as Double
            4 -> lat = fieldValue as Double
            5 -> speed = fieldValue as Double
            6 -> bearing = fieldValue as Double
            7 -> lon = fieldValue as Double
            8 -> altitudeDiffMean = fieldValue as Double
            9 -> bearingDiff = fieldValue as Double
            10 -> bearingDiffStd = fieldValue as Double
            11 -> bearingStd = fieldValue as Double
            12 -> speedMean = fieldValue as Double
            13 -> speedStd = fieldValue as Double
        }
    }

    return Session.StateDebug(
        time = time,
        state = state,
        altitude = altitude,
        lat = lat,
        speed = speed,
        bearing = bearing,
        lon = lon,
        altitudeDiffMean = altitudeDiffMean,
        bearingDiff = bearingDiff,
        bearingDiffStd = bearingDiffStd,
        bearingStd = bearingStd,
        speedMean = speedMean,
        speedStd = speedStd,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionConfig")
public fun SessionConfig?.orDefault(): SessionConfig = this ?: SessionConfig.defaultInstance

/**
 * drills is concatenated with this's first, and leftCarv, rightCarv and phoneInfo merge as nested
 * messages. The Booleans and strings come from plus.
 */
internal fun SessionConfig.protoMergeImpl(plus: pbandk.Message?): SessionConfig = (plus as? SessionConfig)?.let {
    it.copy(
        drills = drills + plus.drills,
        leftCarv = leftCarv?.plus(plus.leftCarv) ?: plus.leftCarv,
        rightCarv = rightCarv?.plus(plus.rightCarv) ?: plus.rightCarv,
        phoneInfo = phoneInfo?.plus(plus.phoneInfo) ?: plus.phoneInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a SessionConfig using numbers 1 to 26 and 30. Numbers 2, 4, 5, 7, 9, 13 and 27 to 29 are
 * not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun SessionConfig.Companion.decodeWithImpl(u: MessageDecoder): SessionConfig {
    var preferredName: String = ""
    var drills: ListWithSize.Builder<DrillConfig>? = null
    var appVersion: String = ""
    var carvDataStartTime: Double = 0.0
    var timeZoneOffset: Int = 0
    var leftCarv: CarvConfig? = null
    var rightCarv: CarvConfig? = null
    var hasDebugEventLog: Boolean = false
    var hasCarvLeft: Boolean = false
    var hasCarvRight: Boolean = false
    var hasPressure: Boolean = false
    var hasGps: Boolean = false
    var hasAcceleration: Boolean = false
    var hasOrientation: Boolean = false
    var engineVersion: String = ""
    var hasBattery: Boolean = false
    var locale: String = ""
    var useImperialUnits: Boolean = false
    var autoLevelUp: Boolean = false
    var disableFreeSessionVoice: Boolean = false
    var phoneInfo: SessionConfig.PhoneInfo? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> preferredName = fieldValue as String
            3 -> drills = (drills ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DrillConfig> }
            6 -> appVersion = fieldValue as String
            8 -> carvDataStartTime = fieldValue as Double
            10 -> timeZoneOffset = fieldValue as Int
            11 -> leftCarv = fieldValue as CarvConfig
            12 -> rightCarv = fieldValue as CarvConfig
            14 -> hasDebugEventLog = fieldValue as Boolean
            15 -> hasCarvLeft = fieldValue as Boolean
            16 -> hasCarvRight = fieldValue as Boolean
            17 -> hasPressure = fieldValue as Boolean
            18 -> hasGps = fieldValue as Boolean
            19 -> hasAcceleration = fieldValue as Boolean
            20 -> hasOrientation = fieldValue as Boolean
            21 -> engineVersion = fieldValue as String
            22 -> hasBattery = fieldValue as Boolean
            23 -> locale = fieldValue as String
            24 -> useImperialUnits = fieldValue as Boolean
            25 -> autoLevelUp = fieldValue as Boolean
            26 -> disableFreeSessionVoice = fieldValue as Boolean
            // phoneInfo jumps to number 30.
            30 -> phoneInfo = fieldValue as SessionConfig.PhoneInfo
        }
    }

    return SessionConfig(
        preferredName = preferredName,
        drills = ListWithSize.Builder.fixed(drills),
        appVersion = appVersion,
        carvDataStartTime = carvDataStartTime,
        timeZoneOffset = timeZoneOffset,
        leftCarv = leftCarv,
        rightCarv = rightCarv,
        hasDebugEventLog = hasDebugEventLog,
        hasCarvLeft = hasCarvLeft,
        hasCarvRight = hasCarvRight,
        hasPressure = hasPressure,
        hasGps = hasGps,
        hasAcceleration = hasAcceleration,
        hasOrientation = hasOrientation,
        engineVersion = engineVersion,
        hasBattery = hasBattery,
        locale = locale,
        useImperialUnits = useImperialUnits,
        autoLevelUp = autoLevelUp,
        disableFreeSessionVoice = disableFreeSessionVoice,
        phoneInfo = phoneInfo,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionConfigPhoneInfo")
public fun SessionConfig.PhoneInfo?.orDefault(): SessionConfig.PhoneInfo = this ?: SessionConfig.PhoneInfo.defaultInstance

/**
 * Copies plus, so make, model, osVersion and supportedAbis come from plus.
 */
internal fun SessionConfig.PhoneInfo.protoMergeImpl(plus: pbandk.Message?): SessionConfig.PhoneInfo = (plus as? SessionConfig.PhoneInfo)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four strings, numbers 1 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun SessionConfig.PhoneInfo.Companion.decodeWithImpl(u: MessageDecoder): SessionConfig.PhoneInfo {
    var make: String = ""
    var model: String = ""
    var osVersion: String = ""
    var supportedAbis: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> make = fieldValue as String
            2 -> model = fieldValue as String
            3 -> osVersion = fieldValue as String
            4 -> supportedAbis = fieldValue as String
        }
    }

    return SessionConfig.PhoneInfo(
        make = make,
        model = model,
        osVersion = osVersion,
        supportedAbis = supportedAbis,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionKey")
public fun SessionKey?.orDefault(): SessionKey = this ?: SessionKey.defaultInstance

/**
 * Copies plus, so id comes from plus.
 */
internal fun SessionKey.protoMergeImpl(plus: pbandk.Message?): SessionKey = (plus as? SessionKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes id (1), a string.
 */
@Suppress("UNCHECKED_CAST")
internal fun SessionKey.Companion.decodeWithImpl(u: MessageDecoder): SessionKey {
    var id: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
        }
    }

    return SessionKey(
        id = id,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSignature")
public fun Signature?.orDefault(): Signature = this ?: Signature.defaultInstance

/**
 * Copies plus, so etag and length come from plus.
 */
internal fun Signature.protoMergeImpl(plus: pbandk.Message?): Signature = (plus as? Signature)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes etag (1) and length (2) as a Long.
 */
@Suppress("UNCHECKED_CAST")
internal fun Signature.Companion.decodeWithImpl(u: MessageDecoder): Signature {
    var etag: String = ""
    var length: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> etag = fieldValue as String
            2 -> length = fieldValue as Long
        }
    }

    return Signature(
        etag = etag,
        length = length,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSimulatorConfig")
public fun SimulatorConfig?.orDefault(): SimulatorConfig = this ?: SimulatorConfig.defaultInstance

/**
 * Copies plus, so path and isDebug come from plus.
 */
internal fun SimulatorConfig.protoMergeImpl(plus: pbandk.Message?): SimulatorConfig = (plus as? SimulatorConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes path (1) and isDebug (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun SimulatorConfig.Companion.decodeWithImpl(u: MessageDecoder): SimulatorConfig {
    var path: String = ""
    var isDebug: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> path = fieldValue as String
            2 -> isDebug = fieldValue as Boolean
        }
    }

    return SimulatorConfig(
        path = path,
        isDebug = isDebug,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiBoots")
public fun SkiBoots?.orDefault(): SkiBoots = this ?: SkiBoots.defaultInstance

/**
 * The three modification lists are concatenated with this's first. The make, model, numbers and
 * insole strings come from plus.
 */
internal fun SkiBoots.protoMergeImpl(plus: pbandk.Message?): SkiBoots = (plus as? SkiBoots)?.let {
    it.copy(
        bootShellModifications = bootShellModifications + plus.bootShellModifications,
        bootBoardModifications = bootBoardModifications + plus.bootBoardModifications,
        linerModifications = linerModifications + plus.linerModifications,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes SkiBoots using numbers 1 to 8 and 10 to 12. Number 9 is not handled, so
 * linerModifications uses 10.
 */
@Suppress("UNCHECKED_CAST")
internal fun SkiBoots.Companion.decodeWithImpl(u: MessageDecoder): SkiBoots {
    var bootMake: SkiBoots.BootMake = SkiBoots.BootMake.fromValue(0)
    var bootModel: String = ""
    var mondopoint: Int = 0
    var yearOfPurchase: Int = 0
    var bootFlex: Int = 0
    var bootWarmersInstalled: Boolean = false
    var bootShellModifications: ListWithSize.Builder<SkiBoots.BootShellModifications>? = null
    var bootBoardModifications: ListWithSize.Builder<SkiBoots.BootBoardModifications>? = null
    var linerModifications: ListWithSize.Builder<SkiBoots.LinerModifications>? = null
    var insoleMake: String = ""
    var insoleModifications: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bootMake = fieldValue as SkiBoots.BootMake
            2 -> bootModel = fieldValue as String
            3 -> mondopoint = fieldValue as Int
            4 -> yearOfPurchase = fieldValue as Int
            5 -> bootFlex = fieldValue as Int
            6 -> bootWarmersInstalled = fieldValue as Boolean
            // Each occurrence of number 7 appends its items; 8 and 10 do the same for their lists.
            7 -> bootShellModifications = (bootShellModifications ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiBoots.BootShellModifications> }
            8 -> bootBoardModifications = (bootBoardModifications ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiBoots.BootBoardModifications> }
            10 -> linerModifications = (linerModifications ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiBoots.LinerModifications> }
            11 -> insoleMake = fieldValue as String
            12 -> insoleModifications = fieldValue as String
        }
    }

    return SkiBoots(
        bootMake = bootMake,
        bootModel = bootModel,
        mondopoint = mondopoint,
        yearOfPurchase = yearOfPurchase,
        bootFlex = bootFlex,
        bootWarmersInstalled = bootWarmersInstalled,
        bootShellModifications = ListWithSize.Builder.fixed(bootShellModifications),
        bootBoardModifications = ListWithSize.Builder.fixed(bootBoardModifications),
        linerModifications = ListWithSize.Builder.fixed(linerModifications),
        insoleMake = insoleMake,
        insoleModifications = insoleModifications,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiIq")
public fun SkiIq?.orDefault(): SkiIq = this ?: SkiIq.defaultInstance

/**
 * Copies plus, so value and kind come from plus.
 */
internal fun SkiIq.protoMergeImpl(plus: pbandk.Message?): SkiIq = (plus as? SkiIq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes value (1) and the IQType kind (2), which starts at its 0 entry.
 */
@Suppress("UNCHECKED_CAST")
internal fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    var `value`: Double = 0.0
    var kind: IQType = IQType.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> `value` = fieldValue as Double
            2 -> kind = fieldValue as IQType
        }
    }

    return SkiIq(
        `value` = `value`,
        kind = kind,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiMetrics")
public fun SkiMetrics?.orDefault(): SkiMetrics = this ?: SkiMetrics.defaultInstance

/**
 * Copies plus, so all 67 metrics come from plus.
 */
internal fun SkiMetrics.protoMergeImpl(plus: pbandk.Message?): SkiMetrics = (plus as? SkiMetrics)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes per-ski metrics using numbers 1 to 5, 7 to 33, 38, 39, 44 to 46, 60, 64 to 73, 75 and
 * 171 to 188. Every field starts at 0.0.
 */
@Suppress("UNCHECKED_CAST")
internal fun SkiMetrics.Companion.decodeWithImpl(u: MessageDecoder): SkiMetrics {
    var momentFrontBack: Double = 0.0
    var copYAllAvg: Double = 0.0
    var copYInitAvg: Double = 0.0
    var copYMidAvg: Double = 0.0
    var copYEndAvg: Double = 0.0
    var forceAverage: Double = 0.0
    var forceMidTurn: Double = 0.0
    var forceMax: Double = 0.0
    var timeAtForceMax: Double = 0.0
    var forceConsistency: Double = 0.0
    var turnPercentageAtForceMax: Double = 0.0
    var turnPercentageAtCopyMax: Double = 0.0
    var yawMin: Double = 0.0
    var yawMax: Double = 0.0
    var yawRange: Double = 0.0
    var yawAtForceMax: Double = 0.0
    var yawPercentageAtForceMax: Double = 0.0
    var yawConsistency: Double = 0.0
    var rollMin: Double = 0.0
    var rollMax: Double = 0.0
    var rollRange: Double = 0.0
    var rollAtForceMax: Double = 0.0
    var rollPercentageAtForceMax: Double = 0.0
    var rollConsistency: Double = 0.0
    var edgeMin: Double = 0.0
    var edgeMax: Double = 0.0
    var timeAtEdgeMax: Double = 0.0
    var edgeTopStartTime: Double = 0.0
    var edgeTopEndTime: Double = 0.0
    var edgeConsistency: Double = 0.0
    var turnPercentageAtEdgeMax: Double = 0.0
    var smoothness: Double = 0.0
    var gforceAvg: Double = 0.0
    var gforceMax: Double = 0.0
    var rollRateMedianStart: Double = 0.0
    var rollRateMedianMid: Double = 0.0
    var rollRateMedianEnd: Double = 0.0
    var copXRollCorrAll: Double = 0.0
    var copYRollCorrAll: Double = 0.0
    var yawChangeAbove20: Double = 0.0
    var edgeDurationAbove20: Double = 0.0
    var yawChangeAbove30: Double = 0.0
    var yawChangeEdge: Double = 0.0
    var yawChangeEnvelope: Double = 0.0
    var copXRollCorrStart: Double = 0.0
    var copYRollCorrStart: Double = 0.0
    var copXRollCorrEnd: Double = 0.0
    var copYRollCorrEnd: Double = 0.0
    var forceMin: Double = 0.0
    var forceRollingStd: Double = 0.0
    var forceAvgStart: Double = 0.0
    var forceAvgMidEnd: Double = 0.0
    var rollRollingStd: Double = 0.0
    var yawRollingStd: Double = 0.0
    var pitchAllAvg: Double = 0.0
    var pitchInitAvg: Double = 0.0
    var pitchMidAvg: Double = 0.0
    var pitchEndAvg: Double = 0.0
    var pitchMin: Double = 0.0
    var pitchMax: Double = 0.0
    var turnPercentageAtPitchMax: Double = 0.0
    var turnPercentageAtRollMax: Double = 0.0
    var lnCscoreEdgeSmooth: Double = 0.0
    var lnCscoreForceSmooth: Double = 0.0
    var forceRollingStd2: Double = 0.0
    var rollRollingStd2: Double = 0.0
    var yawRollCorr: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> momentFrontBack = fieldValue as Double
            2 -> copYAllAvg = fieldValue as Double
            3 -> copYInitAvg = fieldValue as Double
            4 -> copYMidAvg = fieldValue as Double
            5 -> copYEndAvg = fieldValue as Double
            7 -> forceAverage = fieldValue as Double
            8 -> forceMidTurn = fieldValue as Double
            9 -> forceMax = fieldValue as Double
            10 -> timeAtForceMax = fieldValue as Double
            11 -> forceConsistency = fieldValue as Double
            12 -> turnPercentageAtForceMax = fieldValue as Double
            13 -> turnPercentageAtCopyMax = fieldValue as Double
            14 -> yawMin = fieldValue as Double
            15 -> yawMax = fieldValue as Double
            16 -> yawRange = fieldValue as Double
            17 -> yawAtForceMax = fieldValue as Double
            18 -> yawPercentageAtForceMax = fieldValue as Double
            19 -> yawConsistency = fieldValue as Double
            20 -> rollMin = fieldValue as Double
            21 -> rollMax = fieldValue as Double
            22 -> rollRange = fieldValue as Double
            23 -> rollAtForceMax = fieldValue as Double
            24 -> rollPercentageAtForceMax = fieldValue as Double
            25 -> rollConsistency = fieldValue as Double
            26 -> edgeMin = fieldValue as Double
            27 -> edgeMax = fieldValue as Double
            28 -> timeAtEdgeMax = fieldValue as Double
            29 -> edgeTopStartTime = fieldValue as Double
            30 -> edgeTopEndTime = fieldValue as Double
            31 -> edgeConsistency = fieldValue as Double
            32 -> turnPercentageAtEdgeMax = fieldValue as Double
            33 -> smoothness = fieldValue as Double
            // gforceAvg and gforceMax use 38 and 39, after smoothness at 33.
            38 -> gforceAvg = fieldValue as Double
            39 -> gforceMax = fieldValue as Double
            44 -> rollRateMedianStart = fieldValue as Double
            45 -> rollRateMedianMid = fieldValue as Double
            46 -> rollRateMedianEnd = fieldValue as Double
            60 -> copXRollCorrAll = fieldValue as Double
            64 -> copYRollCorrAll = fieldValue as Double
            65 -> yawChangeAbove20 = fieldValue as Double
            66 -> edgeDurationAbove20 = fieldValue as Double
            67 -> yawChangeAbove30 = fieldValue as Double
            68 -> yawChangeEdge = fieldValue as Double
            69 -> yawChangeEnvelope = fieldValue as Double
            70 -> copXRollCorrStart = fieldValue as Double
            71 -> copYRollCorrStart = fieldValue as Double
            72 -> copXRollCorrEnd = fieldValue as Double
            73 -> copYRollCorrEnd = fieldValue as Double
            75 -> forceMin = fieldValue as Double
            // forceRollingStd and the fields after it use 171 to 188.
            171 -> forceRollingStd = fieldValue as Double
            172 -> forceAvgStart = fieldValue as Double
            173 -> forceAvgMidEnd = fieldValue as Double
            174 -> rollRollingStd = fieldValue as Double
            175 -> yawRollingStd = fieldValue as Double
            176 -> pitchAllAvg = fieldValue as Double
            177 -> pitchInitAvg = fieldValue as Double
            178 -> pitchMidAvg = fieldValue as Double
            179 -> pitchEndAvg = fieldValue as Double
            180 -> pitchMin = fieldValue as Double
            181 -> pitchMax = fieldValue as Double
            182 -> turnPercentageAtPitchMax = fieldValue as Double
            183 -> turnPercentageAtRollMax = fieldValue as Double
            184 -> lnCscoreEdgeSmooth = fieldValue as Double
            185 -> lnCscoreForceSmooth = fieldValue as Double
            186 -> forceRollingStd2 = fieldValue as Double
            187 -> rollRollingStd2 = fieldValue as Double
            188 -> yawRollCorr = fieldValue as Double
        }
    }

    return SkiMetrics(
        momentFrontBack = momentFrontBack,
        copYAllAvg = copYAllAvg,
        copYInitAvg = copYInitAvg,
        copYMidAvg = copYMidAvg,
        copYEndAvg = copYEndAvg,
        forceAverage = forceAverage,
        forceMidTurn = forceMidTurn,
        forceMax = forceMax,
        timeAtForceMax = timeAtForceMax,
        forceConsistency = forceConsistency,
        turnPercentageAtForceMax = turnPercentageAtForceMax,
        turnPercentageAtCopyMax = turnPercentageAtCopyMax,
        yawMin = yawMin,
        yawMax = yawMax,
        yawRange = yawRange,
        yawAtForceMax = yawAtForceMax,
        yawPercentageAtForceMax = yawPercentageAtForceMax,
        yawConsistency = yawConsistency,
        rollMin = rollMin,
        rollMax = rollMax,
        rollRange = rollRange,
        rollAtForceMax = rollAtForceMax,
        rollPercentageAtForceMax = rollPercentageAtForceMax,
        rollConsistency = rollConsistency,
        edgeMin = edgeMin,
        edgeMax = edgeMax,
        timeAtEdgeMax = timeAtEdgeMax,
        edgeTopStartTime = edgeTopStartTime,
        edgeTopEndTime = edgeTopEndTime,
        edgeConsistency = edgeConsistency,
        turnPercentageAtEdgeMax = turnPercentageAtEdgeMax,
        smoothness = smoothness,
        gforceAvg = gforceAvg,
        gforceMax = gforceMax,
        rollRateMedianStart = rollRateMedianStart,
        rollRateMedianMid = rollRateMedianMid,
        rollRateMedianEnd = rollRateMedianEnd,
        copXRollCorrAll = copXRollCorrAll,
        copYRollCorrAll = copYRollCorrAll,
        yawChangeAbove20 = yawChangeAbove20,
        edgeDurationAbove20 = edgeDurationAbove20,
        yawChangeAbove30 = yawChangeAbove30,
        yawChangeEdge = yawChangeEdge,
        yawChangeEnvelope = yawChangeEnvelope,
        copXRollCorrStart = copXRollCorrStart,
        copYRollCorrStart = copYRollCorrStart,
        copXRollCorrEnd = copXRollCorrEnd,
        copYRollCorrEnd = copYRollCorrEnd,
        forceMin = forceMin,
        forceRollingStd = forceRollingStd,
        forceAvgStart = forceAvgStart,
        forceAvgMidEnd = forceAvgMidEnd,
        rollRollingStd = rollRollingStd,
        yawRollingStd = yawRollingStd,
        pitchAllAvg = pitchAllAvg,
        pitchInitAvg = pitchInitAvg,
        pitchMidAvg = pitchMidAvg,
        pitchEndAvg = pitchEndAvg,
        pitchMin = pitchMin,
        pitchMax = pitchMax,
        turnPercentageAtPitchMax = turnPercentageAtPitchMax,
        turnPercentageAtRollMax = turnPercentageAtRollMax,
        lnCscoreEdgeSmooth = lnCscoreEdgeSmooth,
        lnCscoreForceSmooth = lnCscoreForceSmooth,
        forceRollingStd2 = forceRollingStd2,
        rollRollingStd2 = rollRollingStd2,
        yawRollCorr = yawRollCorr,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiPathPoint")
public fun SkiPathPoint?.orDefault(): SkiPathPoint = this ?: SkiPathPoint.defaultInstance

/**
 * Copies plus, so the five Doubles come from plus.
 */
internal fun SkiPathPoint.protoMergeImpl(plus: pbandk.Message?): SkiPathPoint = (plus as? SkiPathPoint)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes x, y, leftValue, rightValue and time, numbers 1 to 5.
 */
@Suppress("UNCHECKED_CAST")
internal fun SkiPathPoint.Companion.decodeWithImpl(u: MessageDecoder): SkiPathPoint {
    var x: Double = 0.0
    var y: Double = 0.0
    var leftValue: Double = 0.0
    var rightValue: Double = 0.0
    var time: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Double
            2 -> y = fieldValue as Double
            3 -> leftValue = fieldValue as Double
            4 -> rightValue = fieldValue as Double
            5 -> time = fieldValue as Double
        }
    }

    return SkiPathPoint(
        x = x,
        y = y,
        leftValue = leftValue,
        rightValue = rightValue,
        time = time,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkierInfo")
public fun SkierInfo?.orDefault(): SkierInfo = this ?: SkierInfo.defaultInstance

/**
 * weight and height merge as nested Metrics, and skiingGoals and skierQualifications are
 * concatenated with this's first. The enums and Ints come from plus.
 */
internal fun SkierInfo.protoMergeImpl(plus: pbandk.Message?): SkierInfo = (plus as? SkierInfo)?.let {
    it.copy(
        weight = weight?.plus(plus.weight) ?: plus.weight,
        height = height?.plus(plus.height) ?: plus.height,
        skiingGoals = skiingGoals + plus.skiingGoals,
        skierQualifications = skierQualifications + plus.skierQualifications,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes numbers 1 to 14. The seven enums start at their 0 entries, and weight and height stay
 * null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun SkierInfo.Companion.decodeWithImpl(u: MessageDecoder): SkierInfo {
    var yearOfBirth: Int = 0
    var weight: Metric? = null
    var height: Metric? = null
    var sex: SkierInfo.Sex = SkierInfo.Sex.fromValue(0)
    var phoneLocation: String = ""
    var skiingGoals: ListWithSize.Builder<SkierInfo.SkiingGoal>? = null
    var preferredRuns: SkierInfo.PreferredRuns = SkierInfo.PreferredRuns.fromValue(0)
    var preferredTerrain: SkierInfo.PreferredTerrain = SkierInfo.PreferredTerrain.fromValue(0)
    var skillLevel: SkierInfo.SkillLevel = SkierInfo.SkillLevel.fromValue(0)
    var skierType: SkierInfo.SkierType = SkierInfo.SkierType.fromValue(0)
    var skierQualifications: ListWithSize.Builder<SkierInfo.SkiQualification>? = null
    var skiingSince: Int = 0
    var timeSkiedPerYear: SkierInfo.TimeSkiedPerYear = SkierInfo.TimeSkiedPerYear.fromValue(0)
    var fit: SkierInfo.CarvFit = SkierInfo.CarvFit.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> yearOfBirth = fieldValue as Int
            2 -> weight = fieldValue as Metric
            3 -> height = fieldValue as Metric
            4 -> sex = fieldValue as SkierInfo.Sex
            5 -> phoneLocation = fieldValue as String
            // Each occurrence of number 6 appends its goals; number 11 does the same for
            // skierQualifications.
            6 -> skiingGoals = (skiingGoals ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkierInfo.SkiingGoal> }
            7 -> preferredRuns = fieldValue as SkierInfo.PreferredRuns
            8 -> preferredTerrain = fieldValue as SkierInfo.PreferredTerrain
            9 -> skillLevel = fieldValue as SkierInfo.SkillLevel
            10 -> skierType = fieldValue as SkierInfo.SkierType
            11 -> skierQualifications = (skierQualifications ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkierInfo.SkiQualification> }
            12 -> skiingSince = fieldValue as Int
            13 -> timeSkiedPerYear = fieldValue as SkierInfo.TimeSkiedPerYear
            14 -> fit = fieldValue as SkierInfo.CarvFit
        }
    }

    return SkierInfo(
        yearOfBirth = yearOfBirth,
        weight = weight,
        height = height,
        sex = sex,
        phoneLocation = phoneLocation,
        skiingGoals = ListWithSize.Builder.fixed(skiingGoals),
        preferredRuns = preferredRuns,
        preferredTerrain = preferredTerrain,
        skillLevel = skillLevel,
        skierType = skierType,
        skierQualifications = ListWithSize.Builder.fixed(skierQualifications),
        skiingSince = skiingSince,
        timeSkiedPerYear = timeSkiedPerYear,
        fit = fit,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkis")
public fun Skis?.orDefault(): Skis = this ?: Skis.defaultInstance

/**
 * Copies plus, so all six ski fields come from plus.
 */
internal fun Skis.protoMergeImpl(plus: pbandk.Message?): Skis = (plus as? Skis)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the SkiMake enum (1), starting at its 0 entry, the model string (2) and four Ints,
 * numbers 3 to 6.
 */
@Suppress("UNCHECKED_CAST")
internal fun Skis.Companion.decodeWithImpl(u: MessageDecoder): Skis {
    var skiMake: Skis.SkiMake = Skis.SkiMake.fromValue(0)
    var skiModel: String = ""
    var skiLength: Int = 0
    var skiRadius: Int = 0
    var skiUnderfoot: Int = 0
    var yearOfPurchase: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skiMake = fieldValue as Skis.SkiMake
            2 -> skiModel = fieldValue as String
            3 -> skiLength = fieldValue as Int
            4 -> skiRadius = fieldValue as Int
            5 -> skiUnderfoot = fieldValue as Int
            6 -> yearOfPurchase = fieldValue as Int
        }
    }

    return Skis(
        skiMake = skiMake,
        skiModel = skiModel,
        skiLength = skiLength,
        skiRadius = skiRadius,
        skiUnderfoot = skiUnderfoot,
        yearOfPurchase = yearOfPurchase,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForStateChange")
public fun StateChange?.orDefault(): StateChange = this ?: StateChange.defaultInstance

/**
 * Copies plus, so state, time and detectionTime come from plus.
 */
internal fun StateChange.protoMergeImpl(plus: pbandk.Message?): StateChange = (plus as? StateChange)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Activity state (1), starting at its 0 entry, time (2) and detectionTime (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun StateChange.Companion.decodeWithImpl(u: MessageDecoder): StateChange {
    var state: Activity = Activity.fromValue(0)
    var time: Double = 0.0
    var detectionTime: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> state = fieldValue as Activity
            2 -> time = fieldValue as Double
            3 -> detectionTime = fieldValue as Double
        }
    }

    return StateChange(
        state = state,
        time = time,
        detectionTime = detectionTime,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForStatus")
public fun Status?.orDefault(): Status = this ?: Status.defaultInstance

/**
 * Copies plus, so all 13 rates come from plus.
 */
internal fun Status.protoMergeImpl(plus: pbandk.Message?): Status = (plus as? Status)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes 13 Doubles, numbers 1 to 13, each 0.0 when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Status.Companion.decodeWithImpl(u: MessageDecoder): Status {
    var gpsFreq: Double = 0.0
    var pressureFreq: Double = 0.0
    var accelerometerFreq: Double = 0.0
    var orientationFreq: Double = 0.0
    var leftCarvFreq: Double = 0.0
    var rightCarvFreq: Double = 0.0
    var rawLeftCarvFreq: Double = 0.0
    var rawRightCarvFreq: Double = 0.0
    var leftTemperatureFreq: Double = 0.0
    var rightTemperatureFreq: Double = 0.0
    var batteryFreq: Double = 0.0
    var leftCarvRssiFreq: Double = 0.0
    var rightCarvRssiFreq: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> gpsFreq = fieldValue as Double
            2 -> pressureFreq = fieldValue as Double
            3 -> accelerometerFreq = fieldValue as Double
            4 -> orientationFreq = fieldValue as Double
            5 -> leftCarvFreq = fieldValue as Double
            6 -> rightCarvFreq = fieldValue as Double
            7 -> rawLeftCarvFreq = fieldValue as Double
            8 -> rawRightCarvFreq = fieldValue as Double
            9 -> leftTemperatureFreq = fieldValue as Double
            10 -> rightTemperatureFreq = fieldValue as Double
            11 -> batteryFreq = fieldValue as Double
            12 -> leftCarvRssiFreq = fieldValue as Double
            13 -> rightCarvRssiFreq = fieldValue as Double
        }
    }

    return Status(
        gpsFreq = gpsFreq,
        pressureFreq = pressureFreq,
        accelerometerFreq = accelerometerFreq,
        orientationFreq = orientationFreq,
        leftCarvFreq = leftCarvFreq,
        rightCarvFreq = rightCarvFreq,
        rawLeftCarvFreq = rawLeftCarvFreq,
        rawRightCarvFreq = rawRightCarvFreq,
        leftTemperatureFreq = leftTemperatureFreq,
        rightTemperatureFreq = rightTemperatureFreq,
        batteryFreq = batteryFreq,
        leftCarvRssiFreq = leftCarvRssiFreq,
        rightCarvRssiFreq = rightCarvRssiFreq,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechnique")
public fun Technique?.orDefault(): Technique = this ?: Technique.defaultInstance

/**
 * The twelve score groups and eight TurnDirLegSide fields merge as nested messages, and xcoords is
 * concatenated. The two turn counts come from plus and are not summed.
 */
internal fun Technique.protoMergeImpl(plus: pbandk.Message?): Technique = (plus as? Technique)?.let {
    it.copy(
        balance18 = balance18?.plus(plus.balance18) ?: plus.balance18,
        edging18 = edging18?.plus(plus.edging18) ?: plus.edging18,
        rotary18 = rotary18?.plus(plus.rotary18) ?: plus.rotary18,
        pressure18 = pressure18?.plus(plus.pressure18) ?: plus.pressure18,
        balance19 = balance19?.plus(plus.balance19) ?: plus.balance19,
        edging19 = edging19?.plus(plus.edging19) ?: plus.edging19,
        rotary19 = rotary19?.plus(plus.rotary19) ?: plus.rotary19,
        pressure19 = pressure19?.plus(plus.pressure19) ?: plus.pressure19,
        balance20 = balance20?.plus(plus.balance20) ?: plus.balance20,
        edging20 = edging20?.plus(plus.edging20) ?: plus.edging20,
        rotary20 = rotary20?.plus(plus.rotary20) ?: plus.rotary20,
        pressure20 = pressure20?.plus(plus.pressure20) ?: plus.pressure20,
        xcoords = xcoords + plus.xcoords,
        leftTurnLeftSki = leftTurnLeftSki?.plus(plus.leftTurnLeftSki) ?: plus.leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki?.plus(plus.leftTurnRightSki) ?: plus.leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki?.plus(plus.rightTurnLeftSki) ?: plus.rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki?.plus(plus.rightTurnRightSki) ?: plus.rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled?.plus(plus.leftTurnLeftSkiUnscaled) ?: plus.leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled?.plus(plus.leftTurnRightSkiUnscaled) ?: plus.leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled?.plus(plus.rightTurnLeftSkiUnscaled) ?: plus.rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled?.plus(plus.rightTurnRightSkiUnscaled) ?: plus.rightTurnRightSkiUnscaled,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Technique. The numbers are not in declaration order: rotary20 and pressure20 use 14
 * and 15, after the counts and xcoords at 11 to 13.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Companion.decodeWithImpl(u: MessageDecoder): Technique {
    var balance18: Technique.Balance18? = null
    var edging18: Technique.Edging18? = null
    var rotary18: Technique.Rotary18? = null
    var pressure18: Technique.Pressure18? = null
    var balance19: Technique.Balance19? = null
    var edging19: Technique.Edging19? = null
    var rotary19: Technique.Rotary19? = null
    var pressure19: Technique.Pressure19? = null
    var balance20: Technique.Balance20? = null
    var edging20: Technique.Edging20? = null
    var rotary20: Technique.Rotary20? = null
    var pressure20: Technique.Pressure20? = null
    var leftTurnCount: Int = 0
    var rightTurnCount: Int = 0
    var xcoords: ListWithSize.Builder<Double>? = null
    var leftTurnLeftSki: TurnDirLegSide? = null
    var leftTurnRightSki: TurnDirLegSide? = null
    var rightTurnLeftSki: TurnDirLegSide? = null
    var rightTurnRightSki: TurnDirLegSide? = null
    var leftTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var leftTurnRightSkiUnscaled: TurnDirLegSide? = null
    var rightTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var rightTurnRightSkiUnscaled: TurnDirLegSide? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> balance18 = fieldValue as Technique.Balance18
            2 -> edging18 = fieldValue as Technique.Edging18
            3 -> rotary18 = fieldValue as Technique.Rotary18
            4 -> pressure18 = fieldValue as Technique.Pressure18
            5 -> balance19 = fieldValue as Technique.Balance19
            6 -> edging19 = fieldValue as Technique.Edging19
            7 -> rotary19 = fieldValue as Technique.Rotary19
            8 -> pressure19 = fieldValue as Technique.Pressure19
            9 -> balance20 = fieldValue as Technique.Balance20
            10 -> edging20 = fieldValue as Technique.Edging20
            14 -> rotary20 = fieldValue as Technique.Rotary20
            15 -> pressure20 = fieldValue as Technique.Pressure20
            11 -> leftTurnCount = fieldValue as Int
            12 -> rightTurnCount = fieldValue as Int
            // Each occurrence of number 13 appends its Doubles to xcoords.
            13 -> xcoords = (xcoords ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            // The four fields named without Unscaled use 21 to 24, and the four Unscaled ones use
            // 31 to 34.
            21 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            22 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            23 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            24 -> rightTurnRightSki = fieldValue as TurnDirLegSide
            31 -> leftTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            32 -> leftTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            33 -> rightTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            34 -> rightTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
        }
    }

    return Technique(
        balance18 = balance18,
        edging18 = edging18,
        rotary18 = rotary18,
        pressure18 = pressure18,
        balance19 = balance19,
        edging19 = edging19,
        rotary19 = rotary19,
        pressure19 = pressure19,
        balance20 = balance20,
        edging20 = edging20,
        rotary20 = rotary20,
        pressure20 = pressure20,
        leftTurnCount = leftTurnCount,
        rightTurnCount = rightTurnCount,
        xcoords = ListWithSize.Builder.fixed(xcoords),
        leftTurnLeftSki = leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueBalance18")
public fun Technique.Balance18?.orDefault(): Technique.Balance18 = this ?: Technique.Balance18.defaultInstance

/**
 * frontBackAllAvg and frontBackMidAvg merge as nested PerformanceMetricScores, and score comes
 * from plus.
 */
internal fun Technique.Balance18.protoMergeImpl(plus: pbandk.Message?): Technique.Balance18 = (plus as? Technique.Balance18)?.let {
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and the two nested scores, numbers 2 and 3.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Balance18.Companion.decodeWithImpl(u: MessageDecoder): Technique.Balance18 {
    var score: Double = 0.0
    var frontBackAllAvg: PerformanceMetricScore? = null
    var frontBackMidAvg: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> frontBackAllAvg = fieldValue as PerformanceMetricScore
            3 -> frontBackMidAvg = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Balance18(
        score = score,
        frontBackAllAvg = frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueBalance19")
public fun Technique.Balance19?.orDefault(): Technique.Balance19 = this ?: Technique.Balance19.defaultInstance

/**
 * The two nested scores merge, and score comes from plus.
 */
internal fun Technique.Balance19.protoMergeImpl(plus: pbandk.Message?): Technique.Balance19 = (plus as? Technique.Balance19)?.let {
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1), frontBackAllAvg (2) and frontBackMidAvg (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Balance19.Companion.decodeWithImpl(u: MessageDecoder): Technique.Balance19 {
    var score: Double = 0.0
    var frontBackAllAvg: PerformanceMetricScore? = null
    var frontBackMidAvg: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> frontBackAllAvg = fieldValue as PerformanceMetricScore
            3 -> frontBackMidAvg = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Balance19(
        score = score,
        frontBackAllAvg = frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueBalance20")
public fun Technique.Balance20?.orDefault(): Technique.Balance20 = this ?: Technique.Balance20.defaultInstance

/**
 * dynamicBalance and dynamicFootRoll merge as nested scores, and score comes from plus.
 */
internal fun Technique.Balance20.protoMergeImpl(plus: pbandk.Message?): Technique.Balance20 = (plus as? Technique.Balance20)?.let {
    it.copy(
        dynamicBalance = dynamicBalance?.plus(plus.dynamicBalance) ?: plus.dynamicBalance,
        dynamicFootRoll = dynamicFootRoll?.plus(plus.dynamicFootRoll) ?: plus.dynamicFootRoll,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1), dynamicBalance (2) and dynamicFootRoll (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Balance20.Companion.decodeWithImpl(u: MessageDecoder): Technique.Balance20 {
    var score: Double = 0.0
    var dynamicBalance: PerformanceMetricScore? = null
    var dynamicFootRoll: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> dynamicBalance = fieldValue as PerformanceMetricScore
            3 -> dynamicFootRoll = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Balance20(
        score = score,
        dynamicBalance = dynamicBalance,
        dynamicFootRoll = dynamicFootRoll,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueEdging18")
public fun Technique.Edging18?.orDefault(): Technique.Edging18 = this ?: Technique.Edging18.defaultInstance

/**
 * The three nested scores merge, and score comes from plus.
 */
internal fun Technique.Edging18.protoMergeImpl(plus: pbandk.Message?): Technique.Edging18 = (plus as? Technique.Edging18)?.let {
    it.copy(
        rollCorrAvg = rollCorrAvg?.plus(plus.rollCorrAvg) ?: plus.rollCorrAvg,
        rollPeakScore = rollPeakScore?.plus(plus.rollPeakScore) ?: plus.rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore?.plus(plus.turnPctWhileEdgeTopsScore) ?: plus.turnPctWhileEdgeTopsScore,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and three nested scores, numbers 2 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Edging18.Companion.decodeWithImpl(u: MessageDecoder): Technique.Edging18 {
    var score: Double = 0.0
    var rollCorrAvg: PerformanceMetricScore? = null
    var rollPeakScore: PerformanceMetricScore? = null
    var turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> rollCorrAvg = fieldValue as PerformanceMetricScore
            3 -> rollPeakScore = fieldValue as PerformanceMetricScore
            4 -> turnPctWhileEdgeTopsScore = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Edging18(
        score = score,
        rollCorrAvg = rollCorrAvg,
        rollPeakScore = rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueEdging19")
public fun Technique.Edging19?.orDefault(): Technique.Edging19 = this ?: Technique.Edging19.defaultInstance

/**
 * The seven nested scores merge, and score comes from plus.
 */
internal fun Technique.Edging19.protoMergeImpl(plus: pbandk.Message?): Technique.Edging19 = (plus as? Technique.Edging19)?.let {
    it.copy(
        rollCorrAvg = rollCorrAvg?.plus(plus.rollCorrAvg) ?: plus.rollCorrAvg,
        rollPeakScore = rollPeakScore?.plus(plus.rollPeakScore) ?: plus.rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore?.plus(plus.turnPctWhileEdgeTopsScore) ?: plus.turnPctWhileEdgeTopsScore,
        edgeSmoothness = edgeSmoothness?.plus(plus.edgeSmoothness) ?: plus.edgeSmoothness,
        turnSymmetry = turnSymmetry?.plus(plus.turnSymmetry) ?: plus.turnSymmetry,
        turnComparison = turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
        maxEdgeMax = maxEdgeMax?.plus(plus.maxEdgeMax) ?: plus.maxEdgeMax,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and seven nested scores, numbers 2 to 8.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Edging19.Companion.decodeWithImpl(u: MessageDecoder): Technique.Edging19 {
    var score: Double = 0.0
    var rollCorrAvg: PerformanceMetricScore? = null
    var rollPeakScore: PerformanceMetricScore? = null
    var turnPctWhileEdgeTopsScore: PerformanceMetricScore? = null
    var edgeSmoothness: PerformanceMetricScore? = null
    var turnSymmetry: PerformanceMetricScore? = null
    var turnComparison: PerformanceMetricScore? = null
    var maxEdgeMax: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> rollCorrAvg = fieldValue as PerformanceMetricScore
            3 -> rollPeakScore = fieldValue as PerformanceMetricScore
            4 -> turnPctWhileEdgeTopsScore = fieldValue as PerformanceMetricScore
            5 -> edgeSmoothness = fieldValue as PerformanceMetricScore
            6 -> turnSymmetry = fieldValue as PerformanceMetricScore
            7 -> turnComparison = fieldValue as PerformanceMetricScore
            8 -> maxEdgeMax = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Edging19(
        score = score,
        rollCorrAvg = rollCorrAvg,
        rollPeakScore = rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore,
        edgeSmoothness = edgeSmoothness,
        turnSymmetry = turnSymmetry,
        turnComparison = turnComparison,
        maxEdgeMax = maxEdgeMax,
        unknownFields = unknownFields
    )
}

/**
 * The eight nested scores merge field by field, and score comes from plus. A null plus, or one
 * that is not an Edging20, returns this.
 */
internal fun Technique.Edging20.protoMergeImpl(plus: pbandk.Message?): Technique.Edging20 = (plus as? Technique.Edging20)?.let {
    it.copy(
        edgeSimilarity = edgeSimilarity?.plus(plus.edgeSimilarity) ?: plus.edgeSimilarity,
        edgeAngle = edgeAngle?.plus(plus.edgeAngle) ?: plus.edgeAngle,
        edgeDuration = edgeDuration?.plus(plus.edgeDuration) ?: plus.edgeDuration,
        edgeSmoothness = edgeSmoothness?.plus(plus.edgeSmoothness) ?: plus.edgeSmoothness,
        turnSymmetryEdge = turnSymmetryEdge?.plus(plus.turnSymmetryEdge) ?: plus.turnSymmetryEdge,
        earlyEdging = earlyEdging?.plus(plus.earlyEdging) ?: plus.earlyEdging,
        turnComparisonEdge = turnComparisonEdge?.plus(plus.turnComparisonEdge) ?: plus.turnComparisonEdge,
        maxEdgeMax = maxEdgeMax?.plus(plus.maxEdgeMax) ?: plus.maxEdgeMax,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and eight nested scores, numbers 2 to 9.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Edging20.Companion.decodeWithImpl(u: MessageDecoder): Technique.Edging20 {
    var score: Double = 0.0
    var edgeSimilarity: PerformanceMetricScore? = null
    var edgeAngle: PerformanceMetricScore? = null
    var edgeDuration: PerformanceMetricScore? = null
    var edgeSmoothness: PerformanceMetricScore? = null
    var turnSymmetryEdge: PerformanceMetricScore? = null
    var earlyEdging: PerformanceMetricScore? = null
    var turnComparisonEdge: PerformanceMetricScore? = null
    var maxEdgeMax: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> edgeSimilarity = fieldValue as PerformanceMetricScore
            3 -> edgeAngle = fieldValue as PerformanceMetricScore
            4 -> edgeDuration = fieldValue as PerformanceMetricScore
            5 -> edgeSmoothness = fieldValue as PerformanceMetricScore
            6 -> turnSymmetryEdge = fieldValue as PerformanceMetricScore
            7 -> earlyEdging = fieldValue as PerformanceMetricScore
            8 -> turnComparisonEdge = fieldValue as PerformanceMetricScore
            9 -> maxEdgeMax = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Edging20(
        score = score,
        edgeSimilarity = edgeSimilarity,
        edgeAngle = edgeAngle,
        edgeDuration = edgeDuration,
        edgeSmoothness = edgeSmoothness,
        turnSymmetryEdge = turnSymmetryEdge,
        earlyEdging = earlyEdging,
        turnComparisonEdge = turnComparisonEdge,
        maxEdgeMax = maxEdgeMax,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniquePressure18")
public fun Technique.Pressure18?.orDefault(): Technique.Pressure18 = this ?: Technique.Pressure18.defaultInstance

/**
 * forceOutInScore and forceConsistencyScore merge as nested scores, and score comes from plus.
 */
internal fun Technique.Pressure18.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure18 = (plus as? Technique.Pressure18)?.let {
    it.copy(
        forceOutInScore = forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
        forceConsistencyScore = forceConsistencyScore?.plus(plus.forceConsistencyScore) ?: plus.forceConsistencyScore,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Pressure18 group: score uses 4, the nested scores use 1 and 2, and 3 is not handled.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Pressure18.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure18 {
    var score: Double = 0.0
    var forceOutInScore: PerformanceMetricScore? = null
    var forceConsistencyScore: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // score is listed first but read from number 4.
            4 -> score = fieldValue as Double
            1 -> forceOutInScore = fieldValue as PerformanceMetricScore
            2 -> forceConsistencyScore = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Pressure18(
        score = score,
        forceOutInScore = forceOutInScore,
        forceConsistencyScore = forceConsistencyScore,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniquePressure19")
public fun Technique.Pressure19?.orDefault(): Technique.Pressure19 = this ?: Technique.Pressure19.defaultInstance

/**
 * The four nested scores merge, and score comes from plus.
 */
internal fun Technique.Pressure19.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure19 = (plus as? Technique.Pressure19)?.let {
    it.copy(
        forceOutInScore = forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
        forceSmoothnessScore = forceSmoothnessScore?.plus(plus.forceSmoothnessScore) ?: plus.forceSmoothnessScore,
        forceSymmetry = forceSymmetry?.plus(plus.forceSymmetry) ?: plus.forceSymmetry,
        turnComparison = turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes Pressure19. score uses number 3, between forceSmoothnessScore (2) and forceSymmetry (4),
 * unlike groups where score is 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Pressure19.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure19 {
    var score: Double = 0.0
    var forceOutInScore: PerformanceMetricScore? = null
    var forceSmoothnessScore: PerformanceMetricScore? = null
    var forceSymmetry: PerformanceMetricScore? = null
    var turnComparison: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            3 -> score = fieldValue as Double
            1 -> forceOutInScore = fieldValue as PerformanceMetricScore
            2 -> forceSmoothnessScore = fieldValue as PerformanceMetricScore
            4 -> forceSymmetry = fieldValue as PerformanceMetricScore
            5 -> turnComparison = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Pressure19(
        score = score,
        forceOutInScore = forceOutInScore,
        forceSmoothnessScore = forceSmoothnessScore,
        forceSymmetry = forceSymmetry,
        turnComparison = turnComparison,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniquePressure20")
public fun Technique.Pressure20?.orDefault(): Technique.Pressure20 = this ?: Technique.Pressure20.defaultInstance

/**
 * The three nested scores merge, and score comes from plus.
 */
internal fun Technique.Pressure20.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure20 = (plus as? Technique.Pressure20)?.let {
    it.copy(
        outsideSkiPressure = outsideSkiPressure?.plus(plus.outsideSkiPressure) ?: plus.outsideSkiPressure,
        turnSymmetryPressure = turnSymmetryPressure?.plus(plus.turnSymmetryPressure) ?: plus.turnSymmetryPressure,
        turnComparisonPressure = turnComparisonPressure?.plus(plus.turnComparisonPressure) ?: plus.turnComparisonPressure,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and three nested scores, numbers 2 to 4.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Pressure20.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure20 {
    var score: Double = 0.0
    var outsideSkiPressure: PerformanceMetricScore? = null
    var turnSymmetryPressure: PerformanceMetricScore? = null
    var turnComparisonPressure: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> outsideSkiPressure = fieldValue as PerformanceMetricScore
            3 -> turnSymmetryPressure = fieldValue as PerformanceMetricScore
            4 -> turnComparisonPressure = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Pressure20(
        score = score,
        outsideSkiPressure = outsideSkiPressure,
        turnSymmetryPressure = turnSymmetryPressure,
        turnComparisonPressure = turnComparisonPressure,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueRotary18")
public fun Technique.Rotary18?.orDefault(): Technique.Rotary18 = this ?: Technique.Rotary18.defaultInstance

/**
 * The three nested scores merge, and score comes from plus.
 */
internal fun Technique.Rotary18.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary18 = (plus as? Technique.Rotary18)?.let {
    it.copy(
        smoothnessAvg = smoothnessAvg?.plus(plus.smoothnessAvg) ?: plus.smoothnessAvg,
        yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1), smoothnessAvg (2), yawCorrScore (3) and yawChangeAvg (4).
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Rotary18.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary18 {
    var score: Double = 0.0
    var smoothnessAvg: PerformanceMetricScore? = null
    var yawCorrScore: PerformanceMetricScore? = null
    var yawChangeAvg: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> smoothnessAvg = fieldValue as PerformanceMetricScore
            3 -> yawCorrScore = fieldValue as PerformanceMetricScore
            4 -> yawChangeAvg = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Rotary18(
        score = score,
        smoothnessAvg = smoothnessAvg,
        yawCorrScore = yawCorrScore,
        yawChangeAvg = yawChangeAvg,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueRotary19")
public fun Technique.Rotary19?.orDefault(): Technique.Rotary19 = this ?: Technique.Rotary19.defaultInstance

/**
 * yawCorrScore and yawChangeAvg merge, and score comes from plus.
 */
internal fun Technique.Rotary19.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary19 = (plus as? Technique.Rotary19)?.let {
    it.copy(
        yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1), yawCorrScore (2) and yawChangeAvg (3); there is no smoothnessAvg in this
 * group.
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Rotary19.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary19 {
    var score: Double = 0.0
    var yawCorrScore: PerformanceMetricScore? = null
    var yawChangeAvg: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> yawCorrScore = fieldValue as PerformanceMetricScore
            3 -> yawChangeAvg = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Rotary19(
        score = score,
        yawCorrScore = yawCorrScore,
        yawChangeAvg = yawChangeAvg,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueRotary20")
public fun Technique.Rotary20?.orDefault(): Technique.Rotary20 = this ?: Technique.Rotary20.defaultInstance

/**
 * parallelIndex merges as a nested score, and score comes from plus.
 */
internal fun Technique.Rotary20.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary20 = (plus as? Technique.Rotary20)?.let {
    it.copy(
        parallelIndex = parallelIndex?.plus(plus.parallelIndex) ?: plus.parallelIndex,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes score (1) and parallelIndex (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun Technique.Rotary20.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary20 {
    var score: Double = 0.0
    var parallelIndex: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> parallelIndex = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Rotary20(
        score = score,
        parallelIndex = parallelIndex,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTestDrill")
public fun TestDrill?.orDefault(): TestDrill = this ?: TestDrill.defaultInstance

/**
 * Copies plus, so name and summary come from plus.
 */
internal fun TestDrill.protoMergeImpl(plus: pbandk.Message?): TestDrill = (plus as? TestDrill)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes name (1) and summary (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun TestDrill.Companion.decodeWithImpl(u: MessageDecoder): TestDrill {
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> summary = fieldValue as String
        }
    }

    return TestDrill(
        name = name,
        summary = summary,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForText")
public fun Text?.orDefault(): Text = this ?: Text.defaultInstance

/**
 * Copies plus, so text comes from plus.
 */
internal fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes text (1), which defaults to empty.
 */
@Suppress("UNCHECKED_CAST")
internal fun Text.Companion.decodeWithImpl(u: MessageDecoder): Text {
    var text: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> text = fieldValue as String
        }
    }

    return Text(
        text = text,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTiming")
public fun Timing?.orDefault(): Timing = this ?: Timing.defaultInstance

/**
 * Copies plus, so start, maxGap, frequency, end and countNegativeGaps come from plus. The gap
 * count is not summed.
 */
internal fun Timing.protoMergeImpl(plus: pbandk.Message?): Timing = (plus as? Timing)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes four Doubles, numbers 1 to 4, and countNegativeGaps (5) as a Long, whose literal 0
 * Kotlin types as Long.
 */
@Suppress("UNCHECKED_CAST")
internal fun Timing.Companion.decodeWithImpl(u: MessageDecoder): Timing {
    var start: Double = 0.0
    var maxGap: Double = 0.0
    var frequency: Double = 0.0
    var end: Double = 0.0
    var countNegativeGaps: Long = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> start = fieldValue as Double
            2 -> maxGap = fieldValue as Double
            3 -> frequency = fieldValue as Double
            4 -> end = fieldValue as Double
            5 -> countNegativeGaps = fieldValue as Long
        }
    }

    return Timing(
        start = start,
        maxGap = maxGap,
        frequency = frequency,
        end = end,
        countNegativeGaps = countNegativeGaps,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTip")
public fun Tip?.orDefault(): Tip = this ?: Tip.defaultInstance

/**
 * Copies plus, so id, skill, text, label and concept come from plus.
 */
internal fun Tip.protoMergeImpl(plus: pbandk.Message?): Tip = (plus as? Tip)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes id (1), the Skill enum (2) starting at its 0 entry, and three strings, numbers 3 to 5.
 */
@Suppress("UNCHECKED_CAST")
internal fun Tip.Companion.decodeWithImpl(u: MessageDecoder): Tip {
    var id: String = ""
    var skill: Skill = Skill.fromValue(0)
    var text: String = ""
    var label: String = ""
    var concept: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> skill = fieldValue as Skill
            3 -> text = fieldValue as String
            4 -> label = fieldValue as String
            5 -> concept = fieldValue as String
        }
    }

    return Tip(
        id = id,
        skill = skill,
        text = text,
        label = label,
        concept = concept,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTipHistory")
public fun TipHistory?.orDefault(): TipHistory = this ?: TipHistory.defaultInstance

/**
 * lastRuns is concatenated with this's first, and maxMetrics merges as a nested Metrics. totalRuns
 * comes from plus and is not summed: 4 and 2 give 2.
 */
internal fun TipHistory.protoMergeImpl(plus: pbandk.Message?): TipHistory = (plus as? TipHistory)?.let {
    it.copy(
        lastRuns = lastRuns + plus.lastRuns,
        maxMetrics = maxMetrics?.plus(plus.maxMetrics) ?: plus.maxMetrics,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the Run list (1), maxMetrics (2) and totalRuns (3) as a Long.
 */
@Suppress("UNCHECKED_CAST")
internal fun TipHistory.Companion.decodeWithImpl(u: MessageDecoder): TipHistory {
    var lastRuns: ListWithSize.Builder<Run>? = null
    var maxMetrics: Metrics? = null
    var totalRuns: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> lastRuns = (lastRuns ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Run> }
            2 -> maxMetrics = fieldValue as Metrics
            3 -> totalRuns = fieldValue as Long
        }
    }

    return TipHistory(
        lastRuns = ListWithSize.Builder.fixed(lastRuns),
        maxMetrics = maxMetrics,
        totalRuns = totalRuns,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTipInfo")
public fun TipInfo?.orDefault(): TipInfo = this ?: TipInfo.defaultInstance

/**
 * metricInfo merges as a nested message, and skillLevel and metricType come from plus.
 */
internal fun TipInfo.protoMergeImpl(plus: pbandk.Message?): TipInfo = (plus as? TipInfo)?.let {
    it.copy(
        metricInfo = metricInfo?.plus(plus.metricInfo) ?: plus.metricInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes two enums, skillLevel (1) and metricType (2), each starting at its 0 entry, and
 * metricInfo (3).
 */
@Suppress("UNCHECKED_CAST")
internal fun TipInfo.Companion.decodeWithImpl(u: MessageDecoder): TipInfo {
    var skillLevel: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0)
    var metricType: MetricType = MetricType.fromValue(0)
    var metricInfo: MetricInfo? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skillLevel = fieldValue as TipInfo.SkillLevel
            2 -> metricType = fieldValue as MetricType
            3 -> metricInfo = fieldValue as MetricInfo
        }
    }

    return TipInfo(
        skillLevel = skillLevel,
        metricType = metricType,
        metricInfo = metricInfo,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTipLog")
public fun TipLog?.orDefault(): TipLog = this ?: TipLog.defaultInstance

/**
 * tips is concatenated with this's first, so records from both logs keep their order.
 */
internal fun TipLog.protoMergeImpl(plus: pbandk.Message?): TipLog = (plus as? TipLog)?.let {
    it.copy(
        tips = tips + plus.tips,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes the TipRecord list, number 1.
 */
@Suppress("UNCHECKED_CAST")
internal fun TipLog.Companion.decodeWithImpl(u: MessageDecoder): TipLog {
    var tips: ListWithSize.Builder<TipRecord>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> tips = (tips ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TipRecord> }
        }
    }

    return TipLog(
        tips = ListWithSize.Builder.fixed(tips),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTipRecord")
public fun TipRecord?.orDefault(): TipRecord = this ?: TipRecord.defaultInstance

/**
 * Copies plus, so time and tipId come from plus.
 */
internal fun TipRecord.protoMergeImpl(plus: pbandk.Message?): TipRecord = (plus as? TipRecord)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes time (1) and tipId (2).
 */
@Suppress("UNCHECKED_CAST")
internal fun TipRecord.Companion.decodeWithImpl(u: MessageDecoder): TipRecord {
    var time: Double = 0.0
    var tipId: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> tipId = fieldValue as String
        }
    }

    return TipRecord(
        time = time,
        tipId = tipId,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTurn")
public fun Turn?.orDefault(): Turn = this ?: Turn.defaultInstance

/**
 * left, right and mid merge as nested SkiMetrics, and every other Turn field comes from plus.
 */
internal fun Turn.protoMergeImpl(plus: pbandk.Message?): Turn = (plus as? Turn)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        mid = mid?.plus(plus.mid) ?: plus.mid,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Turn using numbers 1 to 12, 16 to 19, 33 to 56, 64 to 67, 127 to 129, 131, 134 and
 * 135. The five enums start at their 0 entries.
 */
@Suppress("UNCHECKED_CAST")
internal fun Turn.Companion.decodeWithImpl(u: MessageDecoder): Turn {
    var startTime: Double = 0.0
    var endTime: Double = 0.0
    var duration: Double = 0.0
    var midSectionStart: Double = 0.0
    var midSectionEnd: Double = 0.0
    var countUnsampledLeft: Double = 0.0
    var countUnsampledRight: Double = 0.0
    var kind: Turn.Kind = Turn.Kind.fromValue(0)
    var detectionType: Turn.DetectionType = Turn.DetectionType.fromValue(0)
    var direction: Turn.Direction = Turn.Direction.fromValue(0)
    var category: Turn.Category = Turn.Category.fromValue(0)
    var turnRadius: Double = 0.0
    var gforceAvg: Double = 0.0
    var gforceMax: Double = 0.0
    var speedAverage: Double = 0.0
    var maxSpeed: Double = 0.0
    var copYMidScore: Double = 0.0
    var copYMidScore2: Double = 0.0
    var forceOutsideInsideScore: Double = 0.0
    var forceOutsideInsideScore2: Double = 0.0
    var forceLeftRightRatio: Double = 0.0
    var forceInsideMax: Double = 0.0
    var forceOutsideMax: Double = 0.0
    var forceInsideOutsideRatio: Double = 0.0
    var forceInsideOutsideRatioStart: Double = 0.0
    var forceInsideOutsideRatioMidEnd: Double = 0.0
    var forceOutsideInsideRatio: Double = 0.0
    var forceOutsideInsideRatioMed: Double = 0.0
    var forceOutsideMaxInsideMinRatio: Double = 0.0
    var yawChangeAvg: Double = 0.0
    var yawChange: Double = 0.0
    var yawCorrelation: Double = 0.0
    var yawCorrelationDownsamp: Double = 0.0
    var pitchCorrelation: Double = 0.0
    var rollCorrelation: Double = 0.0
    var rollCorrelationNoMid: Double = 0.0
    var rollTransitionSpeedMax: Double = 0.0
    var rollAbsMax: Double = 0.0
    var rollCorrelationDownsamp: Double = 0.0
    var accelerationAmplitudeBodySkiRatio: Double = 0.0
    var surfaceType: Turn.Surface = Turn.Surface.fromValue(0)
    var slopeAngle: Double = 0.0
    var slopeHeading: Double = 0.0
    var turnPercentageWhileEdgeTop: Double = 0.0
    var left: SkiMetrics? = null
    var right: SkiMetrics? = null
    var mid: SkiMetrics? = null
    var isCarving: Boolean = false
    var noOfSteps: Int = 0
    var noOfHops: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> duration = fieldValue as Double
            4 -> midSectionStart = fieldValue as Double
            5 -> midSectionEnd = fieldValue as Double
            6 -> countUnsampledLeft = fieldValue as Double
            7 -> countUnsampledRight = fieldValue as Double
            8 -> kind = fieldValue as Turn.Kind
            9 -> detectionType = fieldValue as Turn.DetectionType
            10 -> direction = fieldValue as Turn.Direction
            11 -> category = fieldValue as Turn.Category
            12 -> turnRadius = fieldValue as Double
            16 -> gforceAvg = fieldValue as Double
            17 -> gforceMax = fieldValue as Double
            18 -> speedAverage = fieldValue as Double
            19 -> maxSpeed = fieldValue as Double
            33 -> copYMidScore = fieldValue as Double
            34 -> copYMidScore2 = fieldValue as Double
            35 -> forceOutsideInsideScore = fieldValue as Double
            36 -> forceOutsideInsideScore2 = fieldValue as Double
            37 -> forceLeftRightRatio = fieldValue as Double
            38 -> forceInsideMax = fieldValue as Double
            39 -> forceOutsideMax = fieldValue as Double
            40 -> forceInsideOutsideRatio = fieldValue as Double
            41 -> forceInsideOutsideRatioStart = fieldValue as Double
            42 -> forceInsideOutsideRatioMidEnd = fieldValue as Double
            43 -> forceOutsideInsideRatio = fieldValue as Double
            44 -> forceOutsideInsideRatioMed = fieldValue as Double
            45 -> forceOutsideMaxInsideMinRatio = fieldValue as Double
            46 -> yawChangeAvg = fieldValue as Double
            47 -> yawChange = fieldValue as Double
            48 -> yawCorrelation = fieldValue as Double
            49 -> yawCorrelationDownsamp = fieldValue as Double
            50 -> pitchCorrelation = fieldValue as Double
            51 -> rollCorrelation = fieldValue as Double
            52 -> rollCorrelationNoMid = fieldValue as Double
            53 -> rollTransitionSpeedMax = fieldValue as Double
            54 -> rollAbsMax = fieldValue as Double
            55 -> rollCorrelationDownsamp = fieldValue as Double
            56 -> accelerationAmplitudeBodySkiRatio = fieldValue as Double
            // surfaceType and the slope fields use 64 to 67, after the roll and acceleration
            // figures end at 56.
            64 -> surfaceType = fieldValue as Turn.Surface
            65 -> slopeAngle = fieldValue as Double
            66 -> slopeHeading = fieldValue as Double
            67 -> turnPercentageWhileEdgeTop = fieldValue as Double
            // left, right and mid are nested SkiMetrics at 127 to 129, and each is null when
            // absent.
            127 -> left = fieldValue as SkiMetrics
            128 -> right = fieldValue as SkiMetrics
            129 -> mid = fieldValue as SkiMetrics
            131 -> isCarving = fieldValue as Boolean
            134 -> noOfSteps = fieldValue as Int
            135 -> noOfHops = fieldValue as Int
        }
    }

    return Turn(
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        midSectionStart = midSectionStart,
        midSectionEnd = midSectionEnd,
        countUnsampledLeft = countUnsampledLeft,
        countUnsampledRight = countUnsampledRight,
        kind = kind,
        detectionType = detectionType,
        direction = direction,
        category = category,
        turnRadius = turnRadius,
        gforceAvg = gforceAvg,
        gforceMax = gforceMax,
        speedAverage = speedAverage,
        maxSpeed = maxSpeed,
        copYMidScore = copYMidScore,
        copYMidScore2 = copYMidScore2,
        forceOutsideInsideScore = forceOutsideInsideScore,
        forceOutsideInsideScore2 = forceOutsideInsideScore2,
        forceLeftRightRatio = forceLeftRightRatio,
        forceInsideMax = forceInsideMax,
        forceOutsideMax = forceOutsideMax,
        forceInsideOutsideRatio = forceInsideOutsideRatio,
        forceInsideOutsideRatioStart = forceInsideOutsideRatioStart,
        forceInsideOutsideRatioMidEnd = forceInsideOutsideRatioMidEnd,
        forceOutsideInsideRatio = forceOutsideInsideRatio,
        forceOutsideInsideRatioMed = forceOutsideInsideRatioMed,
        forceOutsideMaxInsideMinRatio = forceOutsideMaxInsideMinRatio,
        yawChangeAvg = yawChangeAvg,
        yawChange = yawChange,
        yawCorrelation = yawCorrelation,
        yawCorrelationDownsamp = yawCorrelationDownsamp,
        pitchCorrelation = pitchCorrelation,
        rollCorrelation = rollCorrelation,
        rollCorrelationNoMid = rollCorrelationNoMid,
        rollTransitionSpeedMax = rollTransitionSpeedMax,
        rollAbsMax = rollAbsMax,
        rollCorrelationDownsamp = rollCorrelationDownsamp,
        accelerationAmplitudeBodySkiRatio = accelerationAmplitudeBodySkiRatio,
        surfaceType = surfaceType,
        slopeAngle = slopeAngle,
        slopeHeading = slopeHeading,
        turnPercentageWhileEdgeTop = turnPercentageWhileEdgeTop,
        left = left,
        right = right,
        mid = mid,
        isCarving = isCarving,
        noOfSteps = noOfSteps,
        noOfHops = noOfHops,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTurnDirLegSide")
public fun TurnDirLegSide?.orDefault(): TurnDirLegSide = this ?: TurnDirLegSide.defaultInstance

/**
 * All six lists are concatenated with this's first. Example: force [1.0] and [2.0, 3.0] give [1.0,
 * 2.0, 3.0].
 */
internal fun TurnDirLegSide.protoMergeImpl(plus: pbandk.Message?): TurnDirLegSide = (plus as? TurnDirLegSide)?.let {
    it.copy(
        force = force + plus.force,
        yawDiff = yawDiff + plus.yawDiff,
        roll = roll + plus.roll,
        copY = copY + plus.copY,
        copX = copX + plus.copX,
        forceHeatmap = forceHeatmap + plus.forceHeatmap,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes six repeated fields, each built up from every occurrence in arrival order.
 */
@Suppress("UNCHECKED_CAST")
internal fun TurnDirLegSide.Companion.decodeWithImpl(u: MessageDecoder): TurnDirLegSide {
    var force: ListWithSize.Builder<Double>? = null
    var yawDiff: ListWithSize.Builder<Double>? = null
    var roll: ListWithSize.Builder<Double>? = null
    var copY: ListWithSize.Builder<Double>? = null
    var copX: ListWithSize.Builder<Double>? = null
    var forceHeatmap: ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> force = (force ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            // yawDiff uses number 6 though it is listed second, so the when is ordered by
            // declaration.
            6 -> yawDiff = (yawDiff ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            2 -> roll = (roll ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            3 -> copY = (copY ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            4 -> copX = (copX ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            5 -> forceHeatmap = (forceHeatmap ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
        }
    }

    return TurnDirLegSide(
        force = ListWithSize.Builder.fixed(force),
        yawDiff = ListWithSize.Builder.fixed(yawDiff),
        roll = ListWithSize.Builder.fixed(roll),
        copY = ListWithSize.Builder.fixed(copY),
        copX = ListWithSize.Builder.fixed(copX),
        forceHeatmap = ListWithSize.Builder.fixed(forceHeatmap),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUnavailable")
public fun Unavailable?.orDefault(): Unavailable = this ?: Unavailable.defaultInstance

/**
 * Unavailable has no fields of its own, so only unknownFields are joined.
 */
internal fun Unavailable.protoMergeImpl(plus: pbandk.Message?): Unavailable = (plus as? Unavailable)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a message with no declared fields; the callback ignores its arguments.
 */
@Suppress("UNCHECKED_CAST")
internal fun Unavailable.Companion.decodeWithImpl(u: MessageDecoder): Unavailable {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return Unavailable(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForWay")
public fun Way?.orDefault(): Way = this ?: Way.defaultInstance

/**
 * coordinates are concatenated with this's first. id, difficulty, pisteId, the lengths and the
 * bounds come from plus.
 */
internal fun Way.protoMergeImpl(plus: pbandk.Message?): Way = (plus as? Way)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes a Way from numbers 1 to 10. difficulty starts at PisteDifficulty.fromValue(0), and
 * coordinates (3) collect every occurrence.
 */
@Suppress("UNCHECKED_CAST")
internal fun Way.Companion.decodeWithImpl(u: MessageDecoder): Way {
    var id: Long = 0L
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var coordinates: ListWithSize.Builder<Coordinate>? = null
    var pisteId: Long = 0L
    var totalLength: Double = 0.0
    var coveredLength: Double = 0.0
    var longitudeMin: Double = 0.0
    var longitudeMax: Double = 0.0
    var latitudeMin: Double = 0.0
    var latitudeMax: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as Long
            2 -> difficulty = fieldValue as PisteDifficulty
            3 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            4 -> pisteId = fieldValue as Long
            5 -> totalLength = fieldValue as Double
            6 -> coveredLength = fieldValue as Double
            7 -> longitudeMin = fieldValue as Double
            8 -> longitudeMax = fieldValue as Double
            9 -> latitudeMin = fieldValue as Double
            10 -> latitudeMax = fieldValue as Double
        }
    }

    return Way(
        id = id,
        difficulty = difficulty,
        coordinates = ListWithSize.Builder.fixed(coordinates),
        pisteId = pisteId,
        totalLength = totalLength,
        coveredLength = coveredLength,
        longitudeMin = longitudeMin,
        longitudeMax = longitudeMax,
        latitudeMin = latitudeMin,
        latitudeMax = latitudeMax,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForWays")
public fun Ways?.orDefault(): Ways = this ?: Ways.defaultInstance

/**
 * all is a Long-keyed Way map. For a shared key, plus's Way replaces this's without merging.
 */
internal fun Ways.protoMergeImpl(plus: pbandk.Message?): Ways = (plus as? Ways)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Ways.Companion.decodeWithImpl(u: MessageDecoder): Ways {
    var all: MessageMap.Builder<Long, @JvmSuppressWildcards com.talmetro.carv.proto.carv_v3.Way>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each occurrence of number 1 appends its entries to the builder.
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Long, @JvmSuppressWildcards com.talmetro.carv.proto.carv_v3.Way>> }
        }
    }

    return Ways(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForWaysAllEntry")
public fun Ways.AllEntry?.orDefault(): Ways.AllEntry = this ?: Ways.AllEntry.defaultInstance

/**
 * Merges one ways map entry: value merges as a nested Way, and key comes from plus.
 */
internal fun Ways.AllEntry.protoMergeImpl(plus: pbandk.Message?): Ways.AllEntry = (plus as? Ways.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes key (1) and value (2); value stays null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun Ways.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Ways.AllEntry {
    var key: Long = 0L
    var value: com.talmetro.carv.proto.carv_v3.Way? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v3.Way
        }
    }

    return Ways.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForWeather")
public fun Weather?.orDefault(): Weather = this ?: Weather.defaultInstance

/**
 * daily and flags merge as nested messages, and hourly is concatenated with this's first.
 * latitude, longitude and timezone come from plus.
 */
internal fun Weather.protoMergeImpl(plus: pbandk.Message?): Weather = (plus as? Weather)?.let {
    it.copy(
        daily = daily?.plus(plus.daily) ?: plus.daily,
        hourly = hourly + plus.hourly,
        flags = flags?.plus(plus.flags) ?: plus.flags,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes latitude (1), longitude (2), timezone (3), daily (4), the Hourly list (5) and flags (6).
 */
@Suppress("UNCHECKED_CAST")
internal fun Weather.Companion.decodeWithImpl(u: MessageDecoder): Weather {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var timezone: String = ""
    var daily: Daily? = null
    var hourly: ListWithSize.Builder<Hourly>? = null
    var flags: Flags? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> latitude = fieldValue as Double
            2 -> longitude = fieldValue as Double
            3 -> timezone = fieldValue as String
            4 -> daily = fieldValue as Daily
            // Each occurrence of number 5 appends its Hourly entries in arrival order.
            5 -> hourly = (hourly ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Hourly> }
            6 -> flags = fieldValue as Flags
        }
    }

    return Weather(
        latitude = latitude,
        longitude = longitude,
        timezone = timezone,
        daily = daily,
        hourly = ListWithSize.Builder.fixed(hourly),
        flags = flags,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForYawTurn")
public fun YawTurn?.orDefault(): YawTurn = this ?: YawTurn.defaultInstance

/**
 * turn and rollTurn merge as nested Turns, each falling back to plus's when this has none.
 */
internal fun YawTurn.protoMergeImpl(plus: pbandk.Message?): YawTurn = (plus as? YawTurn)?.let {
    it.copy(
        turn = turn?.plus(plus.turn) ?: plus.turn,
        rollTurn = rollTurn?.plus(plus.rollTurn) ?: plus.rollTurn,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Decodes turn (1) and rollTurn (2), both Turn messages and both null when absent.
 */
@Suppress("UNCHECKED_CAST")
internal fun YawTurn.Companion.decodeWithImpl(u: MessageDecoder): YawTurn {
    var turn: Turn? = null
    var rollTurn: Turn? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> turn = fieldValue as Turn
            2 -> rollTurn = fieldValue as Turn
        }
    }

    return YawTurn(
        turn = turn,
        rollTurn = rollTurn,
        unknownFields = unknownFields
    )
}
