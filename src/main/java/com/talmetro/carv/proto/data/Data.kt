package com.talmetro.carv.proto.data

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.MessageMap

@Export
@JsName("orDefaultForAbilityLevelInfo")
public fun AbilityLevelInfo?.orDefault(): AbilityLevelInfo = this ?: AbilityLevelInfo.defaultInstance

internal fun AbilityLevelInfo.protoMergeImpl(plus: pbandk.Message?): AbilityLevelInfo = (plus as? AbilityLevelInfo)?.let {
    it.copy(
        low = low?.plus(plus.low) ?: plus.low,
        high = high?.plus(plus.high) ?: plus.high,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun AbilityLevelInfo.Companion.decodeWithImpl(u: MessageDecoder): AbilityLevelInfo {
    var level: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0)
    var human: kotlin.String = ""
    var simple: kotlin.String = ""
    var simpleTier: Int = 0
    var low: Metric? = null
    var high: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> level = fieldValue as TipInfo.SkillLevel
            2 -> human = fieldValue as kotlin.String
            3 -> simple = fieldValue as kotlin.String
            4 -> simpleTier = fieldValue as Int
            5 -> low = fieldValue as Metric
            6 -> high = fieldValue as Metric
        }
    }

    return AbilityLevelInfo(
        level = level,
        human = human,
        simple = simple,
        simpleTier = simpleTier,
        low = low,
        high = high,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAbilityLevelsInfo")
public fun AbilityLevelsInfo?.orDefault(): AbilityLevelsInfo = this ?: AbilityLevelsInfo.defaultInstance

internal fun AbilityLevelsInfo.protoMergeImpl(plus: pbandk.Message?): AbilityLevelsInfo = (plus as? AbilityLevelsInfo)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun AbilityLevelsInfo.Companion.decodeWithImpl(u: MessageDecoder): AbilityLevelsInfo {
    var all: ListWithSize.Builder<com.talmetro.carv.proto.data.AbilityLevelInfo>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.AbilityLevelInfo> }
        }
    }

    return AbilityLevelsInfo(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForActiveCoaching")
public fun ActiveCoaching?.orDefault(): ActiveCoaching = this ?: ActiveCoaching.defaultInstance

internal fun ActiveCoaching.protoMergeImpl(plus: pbandk.Message?): ActiveCoaching = (plus as? ActiveCoaching)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ActiveCoaching.Companion.decodeWithImpl(u: MessageDecoder): ActiveCoaching {
    var skillLevel: com.talmetro.carv.proto.data.TipInfo.SkillLevel = com.talmetro.carv.proto.data.TipInfo.SkillLevel.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skillLevel = fieldValue as com.talmetro.carv.proto.data.TipInfo.SkillLevel
        }
    }

    return ActiveCoaching(
        skillLevel = skillLevel,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAppConfig")
public fun AppConfig?.orDefault(): AppConfig = this ?: AppConfig.defaultInstance

internal fun AppConfig.protoMergeImpl(plus: pbandk.Message?): AppConfig = (plus as? AppConfig)?.let {
    it.copy(
        features = features?.plus(plus.features) ?: plus.features,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun AppConfig.Companion.decodeWithImpl(u: MessageDecoder): AppConfig {
    var assetsDir: String = ""
    var databaseDir: String = ""
    var userDir: String = ""
    var appVersion: String = ""
    var osVersion: String = ""
    var features: FeatureFlags? = null
    var logToConsole: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> assetsDir = fieldValue as String
            2 -> databaseDir = fieldValue as String
            3 -> userDir = fieldValue as String
            4 -> appVersion = fieldValue as String
            5 -> osVersion = fieldValue as String
            6 -> features = fieldValue as FeatureFlags
            7 -> logToConsole = fieldValue as Boolean
        }
    }

    return AppConfig(
        assetsDir = assetsDir,
        databaseDir = databaseDir,
        userDir = userDir,
        appVersion = appVersion,
        osVersion = osVersion,
        features = features,
        logToConsole = logToConsole,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForAsset")
public fun Asset?.orDefault(): Asset = this ?: Asset.defaultInstance

internal fun Asset.protoMergeImpl(plus: pbandk.Message?): Asset = (plus as? Asset)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun AssetCache.protoMergeImpl(plus: pbandk.Message?): AssetCache = (plus as? AssetCache)?.let {
    it.copy(
        signature = signature?.plus(plus.signature) ?: plus.signature,
        status = status?.plus(plus.status) ?: plus.status,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun AssetCache.Companion.decodeWithImpl(u: MessageDecoder): AssetCache {
    var signature: Signature? = null
    var status: AssetStatus? = null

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

internal fun AssetStatus.protoMergeImpl(plus: pbandk.Message?): AssetStatus = (plus as? AssetStatus)?.let {
    it.copy(
        value = plus.value ?: value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun AssetStatus.Companion.decodeWithImpl(u: MessageDecoder): AssetStatus {
    var value: AssetStatus.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = AssetStatus.Value.Unavailable(fieldValue as com.talmetro.carv.proto.data.Unavailable)
            2 -> value = AssetStatus.Value.Downloading(fieldValue as com.talmetro.carv.proto.data.Downloading)
            3 -> value = AssetStatus.Value.Ready(fieldValue as com.talmetro.carv.proto.data.Ready)
        }
    }

    return AssetStatus(
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBalanceFeet")
public fun BalanceFeet?.orDefault(): BalanceFeet = this ?: BalanceFeet.defaultInstance

internal fun BalanceFeet.protoMergeImpl(plus: pbandk.Message?): BalanceFeet = (plus as? BalanceFeet)?.let {
    it.copy(
        foot = foot + plus.foot,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun BalanceFeet.Companion.decodeWithImpl(u: MessageDecoder): BalanceFeet {
    var foot: ListWithSize.Builder<BalanceFoot>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> foot = (foot ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<BalanceFoot> }
        }
    }

    return BalanceFeet(
        foot = ListWithSize.Builder.fixed(foot),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBalanceFoot")
public fun BalanceFoot?.orDefault(): BalanceFoot = this ?: BalanceFoot.defaultInstance

internal fun BalanceFoot.protoMergeImpl(plus: pbandk.Message?): BalanceFoot = (plus as? BalanceFoot)?.let {
    it.copy(
        force = force + plus.force,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun BalanceFoot.Companion.decodeWithImpl(u: MessageDecoder): BalanceFoot {
    var force: ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> force = (force ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
        }
    }

    return BalanceFoot(
        force = ListWithSize.Builder.fixed(force),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBalanceRun")
public fun BalanceRun?.orDefault(): BalanceRun = this ?: BalanceRun.defaultInstance

internal fun BalanceRun.protoMergeImpl(plus: pbandk.Message?): BalanceRun = (plus as? BalanceRun)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun BalanceRun.Companion.decodeWithImpl(u: MessageDecoder): BalanceRun {
    var left: BalanceTurn? = null
    var right: BalanceTurn? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> left = fieldValue as BalanceTurn
            2 -> right = fieldValue as BalanceTurn
        }
    }

    return BalanceRun(
        left = left,
        right = right,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBalanceTurn")
public fun BalanceTurn?.orDefault(): BalanceTurn = this ?: BalanceTurn.defaultInstance

internal fun BalanceTurn.protoMergeImpl(plus: pbandk.Message?): BalanceTurn = (plus as? BalanceTurn)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun BalanceTurn.Companion.decodeWithImpl(u: MessageDecoder): BalanceTurn {
    var left: BalanceFeet? = null
    var right: BalanceFeet? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> left = fieldValue as BalanceFeet
            2 -> right = fieldValue as BalanceFeet
        }
    }

    return BalanceTurn(
        left = left,
        right = right,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBinauralSound")
public fun BinauralSound?.orDefault(): BinauralSound = this ?: BinauralSound.defaultInstance

internal fun BinauralSound.protoMergeImpl(plus: pbandk.Message?): BinauralSound = (plus as? BinauralSound)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun BinauralSound.Companion.decodeWithImpl(u: MessageDecoder): BinauralSound {
    var command: BinauralSound.Command = BinauralSound.Command.fromValue(0)
    var xPosition: Double = 0.0
    var yPosition: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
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

internal fun BootRoom.protoMergeImpl(plus: pbandk.Message?): BootRoom = (plus as? BootRoom)?.let {
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        boots = boots + plus.boots,
        skis = skis + plus.skis,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
            2 -> boots = (boots ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiBoots> }
            3 -> selectedBoots = fieldValue as Int
            4 -> skis = (skis ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Skis> }
            5 -> selectedSkis = fieldValue as Int
        }
    }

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

internal fun Bytes.protoMergeImpl(plus: pbandk.Message?): Bytes = (plus as? Bytes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun CacheKey.protoMergeImpl(plus: pbandk.Message?): CacheKey = (plus as? CacheKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun CarvConfig.protoMergeImpl(plus: pbandk.Message?): CarvConfig = (plus as? CarvConfig)?.let {
    it.copy(
        mapping = mapping?.plus(plus.mapping) ?: plus.mapping,
        adOffsets = adOffsets + plus.adOffsets,
        tare = tare + plus.tare,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
            21 -> insertVersion = fieldValue as Int
            10 -> insertSerial = fieldValue as Int
            15 -> trackerVersion = fieldValue as String
            12 -> trackerSerial = fieldValue as Int
            13 -> trackerApplication = fieldValue as String
            17 -> trackerBootloader = fieldValue as String
            14 -> mapping = fieldValue as Mapping
            16 -> adOffsets = (adOffsets ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            20 -> tare = (tare ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            18 -> forceZeroPointOffset = fieldValue as Int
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

internal fun Challenge.protoMergeImpl(plus: pbandk.Message?): Challenge = (plus as? Challenge)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        video = video?.plus(plus.video) ?: plus.video,
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Challenge.Companion.decodeWithImpl(u: MessageDecoder): Challenge {
    var kind: Challenge.Kind? = null
    var name: kotlin.String = ""
    var summary: kotlin.String = ""
    var video: Asset? = null
    var image: Asset? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Challenge.Kind
            2 -> name = fieldValue as kotlin.String
            3 -> summary = fieldValue as kotlin.String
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

internal fun Challenge.Kind.protoMergeImpl(plus: pbandk.Message?): Challenge.Kind = (plus as? Challenge.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun ChallengeInfo.protoMergeImpl(plus: pbandk.Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
    it.copy(
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForChallengeLiveCard")
public fun ChallengeLiveCard?.orDefault(): ChallengeLiveCard = this ?: ChallengeLiveCard.defaultInstance

internal fun ChallengeLiveCard.protoMergeImpl(plus: pbandk.Message?): ChallengeLiveCard = (plus as? ChallengeLiveCard)?.let {
    it.copy(
        info = info?.plus(plus.info) ?: plus.info,
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ChallengeLiveCard.Companion.decodeWithImpl(u: MessageDecoder): ChallengeLiveCard {
    var info: Challenge? = null
    var score: NamedMetric? = null
    var `new`: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> info = fieldValue as Challenge
            2 -> score = fieldValue as NamedMetric
            3 -> `new` = fieldValue as Boolean
        }
    }

    return ChallengeLiveCard(
        info = info,
        score = score,
        `new` = `new`,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForChallengeSection")
public fun ChallengeSection?.orDefault(): ChallengeSection = this ?: ChallengeSection.defaultInstance

internal fun ChallengeSection.protoMergeImpl(plus: pbandk.Message?): ChallengeSection = (plus as? ChallengeSection)?.let {
    it.copy(
        challenge = challenge?.plus(plus.challenge) ?: plus.challenge,
        score = score?.plus(plus.score) ?: plus.score,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Chunk.protoMergeImpl(plus: pbandk.Message?): Chunk = (plus as? Chunk)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Chunk.Companion.decodeWithImpl(u: MessageDecoder): Chunk {
    var data: pbandk.ByteArr = pbandk.ByteArr.Companion.empty

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> data = fieldValue as pbandk.ByteArr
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

@Suppress("UNCHECKED_CAST")
internal fun Coach.Companion.decodeWithImpl(u: MessageDecoder): Coach {
    var leftCarv: ListWithSize.Builder<com.talmetro.carv.proto.event.Carv>? = null
    var rightCarv: ListWithSize.Builder<com.talmetro.carv.proto.event.Carv>? = null
    var skiPath: ListWithSize.Builder<SkiPathPoint>? = null
    var graphs: MessageMap.Builder<Int, Graph?>? = null
    var upperBodyPath: ListWithSize.Builder<Point>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> leftCarv = (leftCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.event.Carv> }
            2 -> rightCarv = (rightCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.event.Carv> }
            3 -> skiPath = (skiPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiPathPoint> }
            4 -> graphs = (graphs ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Graph?>> }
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

internal fun Coach.GraphsEntry.protoMergeImpl(plus: pbandk.Message?): Coach.GraphsEntry = (plus as? Coach.GraphsEntry)?.let {
    it.copy(
        `value` = `value`?.plus(plus.`value`) ?: plus.`value`,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Coach.GraphsEntry.Companion.decodeWithImpl(u: MessageDecoder): Coach.GraphsEntry {
    var key: Int = 0
    var `value`: Graph? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Int
            2 -> `value` = fieldValue as Graph
        }
    }

    return Coach.GraphsEntry(
        key = key,
        `value` = `value`,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoachConfig")
public fun CoachConfig?.orDefault(): CoachConfig = this ?: CoachConfig.defaultInstance

internal fun CoachConfig.protoMergeImpl(plus: pbandk.Message?): CoachConfig = (plus as? CoachConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Colour.protoMergeImpl(plus: pbandk.Message?): Colour = (plus as? Colour)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Command.protoMergeImpl(plus: pbandk.Message?): Command = (plus as? Command)?.let {
    it.copy(
        prompt = plus.prompt ?: prompt,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Command.Companion.decodeWithImpl(u: MessageDecoder): Command {
    var time: Double = 0.0
    var kind: Command.Kind = Command.Kind.fromValue(0)
    var prompt: Command.Prompt<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            8 -> kind = fieldValue as Command.Kind
            2 -> prompt = Command.Prompt.Message(fieldValue as com.talmetro.carv.proto.data.Message)
            3 -> prompt = Command.Prompt.Sound(fieldValue as com.talmetro.carv.proto.data.Command.Sound)
            4 -> prompt = Command.Prompt.BinauralSound(fieldValue as com.talmetro.carv.proto.data.BinauralSound)
            5 -> prompt = Command.Prompt.Action(fieldValue as com.talmetro.carv.proto.data.Command.Action)
            6 -> prompt = Command.Prompt.Oscillator(fieldValue as com.talmetro.carv.proto.data.Oscillator)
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

internal fun Commands.protoMergeImpl(plus: pbandk.Message?): Commands = (plus as? Commands)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForConstantForceDetailed")
public fun ConstantForceDetailed?.orDefault(): ConstantForceDetailed = this ?: ConstantForceDetailed.defaultInstance

internal fun ConstantForceDetailed.protoMergeImpl(plus: pbandk.Message?): ConstantForceDetailed = (plus as? ConstantForceDetailed)?.let {
    it.copy(
        index = index + plus.index,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ConstantForceDetailed.Companion.decodeWithImpl(u: MessageDecoder): ConstantForceDetailed {
    var consecutive: Long = 0L
    var total: Long = 0L
    var side: String = ""
    var index: ListWithSize.Builder<Long>? = null
    var issueIndex: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> consecutive = fieldValue as Long
            2 -> total = fieldValue as Long
            3 -> side = fieldValue as String
            4 -> index = (index ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
            5 -> issueIndex = fieldValue as Long
        }
    }

    return ConstantForceDetailed(
        consecutive = consecutive,
        total = total,
        side = side,
        index = ListWithSize.Builder.fixed(index),
        issueIndex = issueIndex,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoordinate")
public fun Coordinate?.orDefault(): Coordinate = this ?: Coordinate.defaultInstance

internal fun Coordinate.protoMergeImpl(plus: pbandk.Message?): Coordinate = (plus as? Coordinate)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Countries.protoMergeImpl(plus: pbandk.Message?): Countries = (plus as? Countries)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Countries.Companion.decodeWithImpl(u: MessageDecoder): Countries {
    var all: MessageMap.Builder<String, Country>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<String, Country>> }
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

internal fun Countries.AllEntry.protoMergeImpl(plus: pbandk.Message?): Countries.AllEntry = (plus as? Countries.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Countries.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Countries.AllEntry {
    var key: String = ""
    var value: Country? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as Country
        }
    }

    return Countries.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountry")
public fun Country?.orDefault(): Country = this ?: Country.defaultInstance

internal fun Country.protoMergeImpl(plus: pbandk.Message?): Country = (plus as? Country)?.let {
    it.copy(
        resortIds = resortIds + plus.resortIds,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Country.Companion.decodeWithImpl(u: MessageDecoder): Country {
    var code: String = ""
    var name: String = ""
    var resortIds: ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
            2 -> name = fieldValue as String
            3 -> resortIds = (resortIds ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
        }
    }

    return Country(
        code = code,
        name = name,
        resortIds = ListWithSize.Builder.fixed(resortIds),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountryList")
public fun CountryList?.orDefault(): CountryList = this ?: CountryList.defaultInstance

internal fun CountryList.protoMergeImpl(plus: pbandk.Message?): CountryList = (plus as? CountryList)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun CountryList.Companion.decodeWithImpl(u: MessageDecoder): CountryList {
    var all: ListWithSize.Builder<Country>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Country> }
        }
    }

    return CountryList(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCountryQuery")
public fun CountryQuery?.orDefault(): CountryQuery = this ?: CountryQuery.defaultInstance

internal fun CountryQuery.protoMergeImpl(plus: pbandk.Message?): CountryQuery = (plus as? CountryQuery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun CountryQuery.Companion.decodeWithImpl(u: MessageDecoder): CountryQuery {
    var code: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
        }
    }

    return CountryQuery(
        code = code,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDaily")
public fun Daily?.orDefault(): Daily = this ?: Daily.defaultInstance

internal fun Daily.protoMergeImpl(plus: pbandk.Message?): Daily = (plus as? Daily)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForDeadFishDetailed")
public fun DeadFishDetailed?.orDefault(): DeadFishDetailed = this ?: DeadFishDetailed.defaultInstance

internal fun DeadFishDetailed.protoMergeImpl(plus: pbandk.Message?): DeadFishDetailed = (plus as? DeadFishDetailed)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DeadFishDetailed.Companion.decodeWithImpl(u: MessageDecoder): DeadFishDetailed {
    var xCount: Long = 0
    var yCount: Long = 0
    var zCount: Long = 0
    var totalCount: Long = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> xCount = fieldValue as Long
            2 -> yCount = fieldValue as Long
            3 -> zCount = fieldValue as Long
            4 -> totalCount = fieldValue as Long
        }
    }

    return DeadFishDetailed(
        xCount = xCount,
        yCount = yCount,
        zCount = zCount,
        totalCount = totalCount,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDoubleTaillift")
public fun DoubleTaillift?.orDefault(): DoubleTaillift = this ?: DoubleTaillift.defaultInstance

internal fun DoubleTaillift.protoMergeImpl(plus: pbandk.Message?): DoubleTaillift = (plus as? DoubleTaillift)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DoubleTaillift.Companion.decodeWithImpl(u: MessageDecoder): DoubleTaillift {
    var side: Side = Side.fromValue(0)
    var firstTime: Double = 0.0
    var secondTime: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> firstTime = fieldValue as Double
            3 -> secondTime = fieldValue as Double
        }
    }

    return DoubleTaillift(
        side = side,
        firstTime = firstTime,
        secondTime = secondTime,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDoubleToepress")
public fun DoubleToepress?.orDefault(): DoubleToepress = this ?: DoubleToepress.defaultInstance

internal fun DoubleToepress.protoMergeImpl(plus: pbandk.Message?): DoubleToepress = (plus as? DoubleToepress)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DoubleToepress.Companion.decodeWithImpl(u: MessageDecoder): DoubleToepress {
    var side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0)
    var firstTime: kotlin.Double = 0.0
    var secondTime: kotlin.Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as com.talmetro.carv.proto.data.Side
            2 -> firstTime = fieldValue as kotlin.Double
            3 -> secondTime = fieldValue as kotlin.Double
        }
    }

    return DoubleToepress(
        side = side,
        firstTime = firstTime,
        secondTime = secondTime,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDownloading")
public fun Downloading?.orDefault(): Downloading = this ?: Downloading.defaultInstance

internal fun Downloading.protoMergeImpl(plus: pbandk.Message?): Downloading = (plus as? Downloading)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Downloading.Companion.decodeWithImpl(u: MessageDecoder): Downloading {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return Downloading(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrill")
public fun Drill?.orDefault(): Drill = this ?: Drill.defaultInstance

internal fun Drill.protoMergeImpl(plus: pbandk.Message?): Drill = (plus as? Drill)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        video = video?.plus(plus.video) ?: plus.video,
        image = image?.plus(plus.image) ?: plus.image,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Drill.Companion.decodeWithImpl(u: MessageDecoder): Drill {
    var kind: Drill.Kind? = null
    var name: String = ""
    var summary: String = ""
    var detail: String = ""
    var video: Asset? = null
    var image: Asset? = null
    var skills: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Drill.Kind
            2 -> name = fieldValue as String
            3 -> summary = fieldValue as String
            4 -> detail = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> image = fieldValue as Asset
            7 -> skills = fieldValue as String
        }
    }

    return Drill(
        kind = kind,
        name = name,
        summary = summary,
        detail = detail,
        video = video,
        image = image,
        skills = skills,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillKind")
public fun Drill.Kind?.orDefault(): Drill.Kind = this ?: Drill.Kind.defaultInstance

internal fun Drill.Kind.protoMergeImpl(plus: pbandk.Message?): Drill.Kind = (plus as? Drill.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun DrillConfig.protoMergeImpl(plus: pbandk.Message?): DrillConfig = (plus as? DrillConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun DrillInfo.protoMergeImpl(plus: pbandk.Message?): DrillInfo = (plus as? DrillInfo)?.let {
    it.copy(
        best = best?.plus(plus.best) ?: plus.best,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DrillInfo.Companion.decodeWithImpl(u: MessageDecoder): DrillInfo {
    var best: com.talmetro.carv.proto.data.Score? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> best = fieldValue as com.talmetro.carv.proto.data.Score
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
@JsName("orDefaultForDrillLiveCard")
public fun DrillLiveCard?.orDefault(): DrillLiveCard = this ?: DrillLiveCard.defaultInstance

internal fun DrillLiveCard.protoMergeImpl(plus: pbandk.Message?): DrillLiveCard = (plus as? DrillLiveCard)?.let {
    it.copy(
        info = info?.plus(plus.info) ?: plus.info,
        score = score?.plus(plus.score) ?: plus.score,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DrillLiveCard.Companion.decodeWithImpl(u: MessageDecoder): DrillLiveCard {
    var info: Drill? = null
    var score: Score? = null
    var tip: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> info = fieldValue as Drill
            2 -> score = fieldValue as Score
            3 -> tip = fieldValue as String
        }
    }

    return DrillLiveCard(
        info = info,
        score = score,
        tip = tip,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSection")
public fun DrillSection?.orDefault(): DrillSection = this ?: DrillSection.defaultInstance

internal fun DrillSection.protoMergeImpl(plus: pbandk.Message?): DrillSection = (plus as? DrillSection)?.let {
    it.copy(
        drill = drill?.plus(plus.drill) ?: plus.drill,
        score = score?.plus(plus.score) ?: plus.score,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun DrillSkills.protoMergeImpl(plus: pbandk.Message?): DrillSkills = (plus as? DrillSkills)?.let {
    it.copy(
        levels = levels + plus.levels,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun DrillTemplate.protoMergeImpl(plus: pbandk.Message?): DrillTemplate = (plus as? DrillTemplate)?.let {
    it.copy(
        otherLangauges = otherLangauges + plus.otherLangauges,
        requirements = requirements?.plus(plus.requirements) ?: plus.requirements,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
            4 -> skill = fieldValue as Skill
            5 -> category = fieldValue as DrillTemplate.Category
            6 -> level = fieldValue as DrillTemplate.Level
            7 -> name = fieldValue as String
            8 -> description = fieldValue as String
            9 -> terrain = fieldValue as String
            10 -> isDebug = fieldValue as Boolean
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

internal fun DrillTemplate.UnlockRequirements.protoMergeImpl(plus: pbandk.Message?): DrillTemplate.UnlockRequirements = (plus as? DrillTemplate.UnlockRequirements)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForEmpty")
public fun Empty?.orDefault(): Empty = this ?: Empty.defaultInstance

internal fun Empty.protoMergeImpl(plus: pbandk.Message?): Empty = (plus as? Empty)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Empty.Companion.decodeWithImpl(u: MessageDecoder): Empty {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return Empty(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForEngineConfig")
public fun EngineConfig?.orDefault(): EngineConfig = this ?: EngineConfig.defaultInstance

internal fun EngineConfig.protoMergeImpl(plus: pbandk.Message?): EngineConfig = (plus as? EngineConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun EngineConfig.Companion.decodeWithImpl(u: MessageDecoder): EngineConfig {
    var version: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> version = fieldValue as String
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

internal fun Error.protoMergeImpl(plus: pbandk.Message?): Error = (plus as? Error)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Error.Companion.decodeWithImpl(u: MessageDecoder): Error {
    var code: Int = 0
    var msg: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as Int
            2 -> msg = fieldValue as String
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

internal fun EventDrill.protoMergeImpl(plus: pbandk.Message?): EventDrill = (plus as? EventDrill)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForFavourites")
public fun Favourites?.orDefault(): Favourites = this ?: Favourites.defaultInstance

internal fun Favourites.protoMergeImpl(plus: pbandk.Message?): Favourites = (plus as? Favourites)?.let {
    it.copy(
        uuids = uuids + plus.uuids,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Favourites.Companion.decodeWithImpl(u: MessageDecoder): Favourites {
    var uuids: ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> uuids = (uuids ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
        }
    }

    return Favourites(
        uuids = ListWithSize.Builder.fixed(uuids),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFeatureFlags")
public fun FeatureFlags?.orDefault(): FeatureFlags = this ?: FeatureFlags.defaultInstance

internal fun FeatureFlags.protoMergeImpl(plus: pbandk.Message?): FeatureFlags = (plus as? FeatureFlags)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FeatureFlags.Companion.decodeWithImpl(u: MessageDecoder): FeatureFlags {
    var onPauseTip: Boolean = false
    var onStartTipRepeat: Boolean = false
    var singleSegmentSkiIq: Boolean = false
    var writeRawEvents: Boolean = false
    var writeBleEvents: Boolean = false
    var reprocessOnSessionStop: Boolean = false
    var bufferCarvEvents: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> onPauseTip = fieldValue as Boolean
            2 -> onStartTipRepeat = fieldValue as Boolean
            3 -> singleSegmentSkiIq = fieldValue as Boolean
            4 -> writeRawEvents = fieldValue as Boolean
            5 -> writeBleEvents = fieldValue as Boolean
            6 -> reprocessOnSessionStop = fieldValue as Boolean
            7 -> bufferCarvEvents = fieldValue as Boolean
        }
    }

    return FeatureFlags(
        onPauseTip = onPauseTip,
        onStartTipRepeat = onStartTipRepeat,
        singleSegmentSkiIq = singleSegmentSkiIq,
        writeRawEvents = writeRawEvents,
        writeBleEvents = writeBleEvents,
        reprocessOnSessionStop = reprocessOnSessionStop,
        bufferCarvEvents = bufferCarvEvents,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFileType")
public fun FileType?.orDefault(): FileType = this ?: FileType.defaultInstance

internal fun FileType.protoMergeImpl(plus: pbandk.Message?): FileType = (plus as? FileType)?.let {
    it.copy(
        kind = plus.kind ?: kind,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FileType.Companion.decodeWithImpl(u: MessageDecoder): FileType {
    var kind: FileType.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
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

internal fun Firmware.protoMergeImpl(plus: pbandk.Message?): Firmware = (plus as? Firmware)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Flags.protoMergeImpl(plus: pbandk.Message?): Flags = (plus as? Flags)?.let {
    it.copy(
        sources = sources + plus.sources,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Flow.protoMergeImpl(plus: pbandk.Message?): Flow = (plus as? Flow)?.let {
    it.copy(
        flows = plus.flows ?: flows,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    var flows: Flow.Flows<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> flows = Flow.Flows.FreeSki(fieldValue as com.talmetro.carv.proto.data.FreeSki)
            2 -> flows = Flow.Flows.Monitor(fieldValue as com.talmetro.carv.proto.data.Monitor)
            3 -> flows = Flow.Flows.Challenge(fieldValue as com.talmetro.carv.proto.data.Challenge)
            4 -> flows = Flow.Flows.Drill(fieldValue as com.talmetro.carv.proto.data.Drill)
            5 -> flows = Flow.Flows.Event(fieldValue as EventDrill)
            6 -> flows = Flow.Flows.Test(fieldValue as TestDrill)
            7 -> flows = Flow.Flows.Gesture(fieldValue as GestureDrill)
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

internal fun FlowKey.protoMergeImpl(plus: pbandk.Message?): FlowKey = (plus as? FlowKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun FlowSection.protoMergeImpl(plus: pbandk.Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
        flow = plus.flow ?: flow,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var flow: FlowSection.Flow<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> flow = FlowSection.Flow.Drill(fieldValue as DrillSection)
            2 -> flow = FlowSection.Flow.Challenge(fieldValue as ChallengeSection)
            3 -> flow = FlowSection.Flow.Monitor(fieldValue as MonitorSection)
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

internal fun FlowSections.protoMergeImpl(plus: pbandk.Message?): FlowSections = (plus as? FlowSections)?.let {
    it.copy(
        `all` = `all` + plus.`all`,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FlowSections.Companion.decodeWithImpl(u: MessageDecoder): FlowSections {
    var `all`: ListWithSize.Builder<com.talmetro.carv.proto.data.FlowSection>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> `all` = (`all` ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.FlowSection> }
        }
    }

    return FlowSections(
        `all` = ListWithSize.Builder.fixed(`all`),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFocusArea")
public fun FocusArea?.orDefault(): FocusArea = this ?: FocusArea.defaultInstance

internal fun FocusArea.protoMergeImpl(plus: pbandk.Message?): FocusArea = (plus as? FocusArea)?.let {
    it.copy(
        metrics = metrics + plus.metrics,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FocusArea.Companion.decodeWithImpl(u: MessageDecoder): FocusArea {
    var metrics: ListWithSize.Builder<com.talmetro.carv.proto.data.MetricType>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metrics = (metrics ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.MetricType> }
        }
    }

    return FocusArea(
        metrics = ListWithSize.Builder.fixed(metrics),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFootlift")
public fun Footlift?.orDefault(): Footlift = this ?: Footlift.defaultInstance

internal fun Footlift.protoMergeImpl(plus: pbandk.Message?): Footlift = (plus as? Footlift)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForForceBlipDetailed")
public fun ForceBlipDetailed?.orDefault(): ForceBlipDetailed = this ?: ForceBlipDetailed.defaultInstance

internal fun ForceBlipDetailed.protoMergeImpl(plus: pbandk.Message?): ForceBlipDetailed = (plus as? ForceBlipDetailed)?.let {
    it.copy(
        counts = counts + plus.counts,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ForceBlipDetailed.Companion.decodeWithImpl(u: MessageDecoder): ForceBlipDetailed {
    var counts: ListWithSize.Builder<Long>? = null
    var total: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> counts = (counts ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Long> }
            2 -> total = fieldValue as Long
        }
    }

    return ForceBlipDetailed(
        counts = ListWithSize.Builder.fixed(counts),
        total = total,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFormattedMetric")
public fun FormattedMetric?.orDefault(): FormattedMetric = this ?: FormattedMetric.defaultInstance

internal fun FormattedMetric.protoMergeImpl(plus: pbandk.Message?): FormattedMetric = (plus as? FormattedMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun FreeSki.protoMergeImpl(plus: pbandk.Message?): FreeSki = (plus as? FreeSki)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FreeSki.Companion.decodeWithImpl(u: MessageDecoder): FreeSki {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return FreeSki(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForFreeskiLiveCard")
public fun FreeskiLiveCard?.orDefault(): FreeskiLiveCard = this ?: FreeskiLiveCard.defaultInstance

internal fun FreeskiLiveCard.protoMergeImpl(plus: pbandk.Message?): FreeskiLiveCard = (plus as? FreeskiLiveCard)?.let {
    it.copy(
        tipInfo = tipInfo?.plus(plus.tipInfo) ?: plus.tipInfo,
        metric = metric?.plus(plus.metric) ?: plus.metric,
        tipFlow = tipFlow?.plus(plus.tipFlow) ?: plus.tipFlow,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun FreeskiLiveCard.Companion.decodeWithImpl(u: MessageDecoder): FreeskiLiveCard {
    var iq: Double = 0.0
    var tip: String = ""
    var tipInfo: TipInfo? = null
    var metric: PerformanceMetric? = null
    var tipId: String = ""
    var runIndexInSession: Int = 0
    var tipFlow: TipFlowKind? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> iq = fieldValue as Double
            2 -> tip = fieldValue as String
            3 -> tipInfo = fieldValue as TipInfo
            4 -> metric = fieldValue as PerformanceMetric
            5 -> tipId = fieldValue as String
            6 -> runIndexInSession = fieldValue as Int
            7 -> tipFlow = fieldValue as TipFlowKind
        }
    }

    return FreeskiLiveCard(
        iq = iq,
        tip = tip,
        tipInfo = tipInfo,
        metric = metric,
        tipId = tipId,
        runIndexInSession = runIndexInSession,
        tipFlow = tipFlow,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGestureDrill")
public fun GestureDrill?.orDefault(): GestureDrill = this ?: GestureDrill.defaultInstance

internal fun GestureDrill.protoMergeImpl(plus: pbandk.Message?): GestureDrill = (plus as? GestureDrill)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun GestureDrill.Companion.decodeWithImpl(u: MessageDecoder): GestureDrill {
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> summary = fieldValue as String
        }
    }

    return GestureDrill(
        name = name,
        summary = summary,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGit")
public fun Git?.orDefault(): Git = this ?: Git.defaultInstance

internal fun Git.protoMergeImpl(plus: pbandk.Message?): Git = (plus as? Git)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Git.Companion.decodeWithImpl(u: MessageDecoder): Git {
    var hash: String = ""
    var commitMessage: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> hash = fieldValue as String
            2 -> commitMessage = fieldValue as String
        }
    }

    return Git(
        hash = hash,
        commitMessage = commitMessage,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGraph")
public fun Graph?.orDefault(): Graph = this ?: Graph.defaultInstance

internal fun Graph.protoMergeImpl(plus: pbandk.Message?): Graph = (plus as? Graph)?.let {
    it.copy(
        points = points + plus.points,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Heatmap.protoMergeImpl(plus: pbandk.Message?): Heatmap = (plus as? Heatmap)?.let {
    it.copy(
        total = total + plus.total,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Heatmaps.protoMergeImpl(plus: pbandk.Message?): Heatmaps = (plus as? Heatmaps)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Hourly.protoMergeImpl(plus: pbandk.Message?): Hourly = (plus as? Hourly)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Hourly.Companion.decodeWithImpl(u: MessageDecoder): Hourly {
    var apparentTemperature: kotlin.Double = 0.0
    var cloudCover: kotlin.Double = 0.0
    var dewPoint: kotlin.Double = 0.0
    var humidity: kotlin.Double = 0.0
    var icon: kotlin.String = ""
    var ozone: kotlin.Double = 0.0
    var precipIntensity: kotlin.Double = 0.0
    var precipProbability: kotlin.Double = 0.0
    var precipType: kotlin.String = ""
    var precipAccumulation: kotlin.Double = 0.0
    var pressure: kotlin.Double = 0.0
    var summary: kotlin.String = ""
    var temperature: kotlin.Double = 0.0
    var time: kotlin.Int = 0
    var uvIndex: kotlin.Double = 0.0
    var visibility: kotlin.Double = 0.0
    var windBearing: kotlin.Int = 0
    var windGust: kotlin.Double = 0.0
    var windSpeed: kotlin.Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> apparentTemperature = fieldValue as kotlin.Double
            2 -> cloudCover = fieldValue as kotlin.Double
            3 -> dewPoint = fieldValue as kotlin.Double
            4 -> humidity = fieldValue as kotlin.Double
            5 -> icon = fieldValue as kotlin.String
            6 -> ozone = fieldValue as kotlin.Double
            7 -> precipIntensity = fieldValue as kotlin.Double
            8 -> precipProbability = fieldValue as kotlin.Double
            9 -> precipType = fieldValue as kotlin.String
            10 -> precipAccumulation = fieldValue as kotlin.Double
            11 -> pressure = fieldValue as kotlin.Double
            12 -> summary = fieldValue as kotlin.String
            13 -> temperature = fieldValue as kotlin.Double
            14 -> time = fieldValue as kotlin.Int
            15 -> uvIndex = fieldValue as kotlin.Double
            16 -> visibility = fieldValue as kotlin.Double
            17 -> windBearing = fieldValue as kotlin.Int
            18 -> windGust = fieldValue as kotlin.Double
            19 -> windSpeed = fieldValue as kotlin.Double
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

internal fun InsertInfo.protoMergeImpl(plus: pbandk.Message?): InsertInfo = (plus as? InsertInfo)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
    var side: com.talmetro.carv.proto.data.Side = com.talmetro.carv.proto.data.Side.fromValue(0)
    var size: Int = 0
    var layout: Int = 0
    var serial: Int = 0
    var version: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as com.talmetro.carv.proto.data.Side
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
@JsName("orDefaultForIssueListDetailed")
public fun IssueListDetailed?.orDefault(): IssueListDetailed = this ?: IssueListDetailed.defaultInstance

internal fun IssueListDetailed.protoMergeImpl(plus: pbandk.Message?): IssueListDetailed = (plus as? IssueListDetailed)?.let {
    it.copy(
        trackerResets = trackerResets + plus.trackerResets,
        trackerDisconnections = trackerDisconnections + plus.trackerDisconnections,
        deadFish = deadFish + plus.deadFish,
        forceBlips = forceBlips + plus.forceBlips,
        adsTimes = adsTimes + plus.adsTimes,
        imuTimes = imuTimes + plus.imuTimes,
        cableTimes = cableTimes + plus.cableTimes,
        blipTimes = blipTimes + plus.blipTimes,
        connectionOnlyTimes = connectionOnlyTimes + plus.connectionOnlyTimes,
        insertInfoErrs = insertInfoErrs + plus.insertInfoErrs,
        constantForces = constantForces + plus.constantForces,
        i2ctimeoutTimes = i2ctimeoutTimes + plus.i2ctimeoutTimes,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun IssueListDetailed.Companion.decodeWithImpl(u: MessageDecoder): IssueListDetailed {
    var trackerResets: ListWithSize.Builder<TrackerResetDetailed>? = null
    var trackerDisconnections: ListWithSize.Builder<TrackerDisconnectionDetailed>? = null
    var deadFish: ListWithSize.Builder<DeadFishDetailed>? = null
    var forceBlips: ListWithSize.Builder<ForceBlipDetailed>? = null
    var zeroQuaternions: Long = 0L
    var adsTimes: ListWithSize.Builder<Double>? = null
    var imuTimes: ListWithSize.Builder<Double>? = null
    var cableTimes: ListWithSize.Builder<Double>? = null
    var blipTimes: ListWithSize.Builder<Double>? = null
    var brokenTraces: Long = 0L
    var connectionOnlyTimes: ListWithSize.Builder<Double>? = null
    var megaBlips: Long = 0L
    var insertInfoErrs: ListWithSize.Builder<String>? = null
    var constantForces: ListWithSize.Builder<ConstantForceDetailed>? = null
    var i2ctimeoutTimes: ListWithSize.Builder<Double>? = null
    var decreasingTimeSteps: Long = 0L
    var forceDataRateWarnings: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> trackerResets = (trackerResets ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TrackerResetDetailed> }
            2 -> trackerDisconnections = (trackerDisconnections ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TrackerDisconnectionDetailed> }
            3 -> deadFish = (deadFish ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<DeadFishDetailed> }
            4 -> forceBlips = (forceBlips ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<ForceBlipDetailed> }
            5 -> zeroQuaternions = fieldValue as Long
            6 -> adsTimes = (adsTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            7 -> imuTimes = (imuTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            8 -> cableTimes = (cableTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            9 -> blipTimes = (blipTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            10 -> brokenTraces = fieldValue as Long
            11 -> connectionOnlyTimes = (connectionOnlyTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            12 -> megaBlips = fieldValue as Long
            13 -> insertInfoErrs = (insertInfoErrs ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            14 -> constantForces = (constantForces ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<ConstantForceDetailed> }
            15 -> i2ctimeoutTimes = (i2ctimeoutTimes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            16 -> decreasingTimeSteps = fieldValue as Long
            17 -> forceDataRateWarnings = fieldValue as Long
        }
    }

    return IssueListDetailed(
        trackerResets = ListWithSize.Builder.fixed(trackerResets),
        trackerDisconnections = ListWithSize.Builder.fixed(trackerDisconnections),
        deadFish = ListWithSize.Builder.fixed(deadFish),
        forceBlips = ListWithSize.Builder.fixed(forceBlips),
        zeroQuaternions = zeroQuaternions,
        adsTimes = ListWithSize.Builder.fixed(adsTimes),
        imuTimes = ListWithSize.Builder.fixed(imuTimes),
        cableTimes = ListWithSize.Builder.fixed(cableTimes),
        blipTimes = ListWithSize.Builder.fixed(blipTimes),
        brokenTraces = brokenTraces,
        connectionOnlyTimes = ListWithSize.Builder.fixed(connectionOnlyTimes),
        megaBlips = megaBlips,
        insertInfoErrs = ListWithSize.Builder.fixed(insertInfoErrs),
        constantForces = ListWithSize.Builder.fixed(constantForces),
        i2ctimeoutTimes = ListWithSize.Builder.fixed(i2ctimeoutTimes),
        decreasingTimeSteps = decreasingTimeSteps,
        forceDataRateWarnings = forceDataRateWarnings,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForIssues")
public fun Issues?.orDefault(): Issues = this ?: Issues.defaultInstance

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
@JsName("orDefaultForIssuesDetailed")
public fun IssuesDetailed?.orDefault(): IssuesDetailed = this ?: IssuesDetailed.defaultInstance

internal fun IssuesDetailed.protoMergeImpl(plus: pbandk.Message?): IssuesDetailed = (plus as? IssuesDetailed)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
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

@Suppress("UNCHECKED_CAST")
internal fun IssuesDetailed.Companion.decodeWithImpl(u: MessageDecoder): IssuesDetailed {
    var left: IssueListDetailed? = null
    var right: IssueListDetailed? = null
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
            1 -> left = fieldValue as IssueListDetailed
            2 -> right = fieldValue as IssueListDetailed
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

    return IssuesDetailed(
        left = left,
        right = right,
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

internal fun Jump.protoMergeImpl(plus: pbandk.Message?): Jump = (plus as? Jump)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Lift.protoMergeImpl(plus: pbandk.Message?): Lift = (plus as? Lift)?.let {
    it.copy(
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        path = path + plus.path,
        lift = lift?.plus(plus.lift) ?: plus.lift,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Lift.Companion.decodeWithImpl(u: MessageDecoder): Lift {
    var metrics: Metrics? = null
    var path: ListWithSize.Builder<com.talmetro.carv.proto.data.Coordinate>? = null
    var `liftIndex`: Int = 0
    var lift: com.talmetro.carv.proto.data.MapLift? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metrics = fieldValue as Metrics
            2 -> path = (path ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.Coordinate> }
            3 -> `liftIndex` = fieldValue as Int
            5 -> lift = fieldValue as com.talmetro.carv.proto.data.MapLift
        }
    }

    return Lift(
        metrics = metrics,
        path = ListWithSize.Builder.fixed(path),
        `liftIndex` = `liftIndex`,
        lift = lift,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLiftGeometry")
public fun LiftGeometry?.orDefault(): LiftGeometry = this ?: LiftGeometry.defaultInstance

internal fun LiftGeometry.protoMergeImpl(plus: pbandk.Message?): LiftGeometry = (plus as? LiftGeometry)?.let {
    it.copy(
        geometry = plus.geometry ?: geometry,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun LiftGeometry.Companion.decodeWithImpl(u: MessageDecoder): LiftGeometry {
    var geometry: LiftGeometry.Geometry<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> geometry = LiftGeometry.Geometry.LineString(fieldValue as com.talmetro.carv.proto.geo.LineString)
            2 -> geometry = LiftGeometry.Geometry.Polygon(fieldValue as com.talmetro.carv.proto.geo.Polygon)
        }
    }

    return LiftGeometry(
        geometry = geometry,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLiftList")
public fun LiftList?.orDefault(): LiftList = this ?: LiftList.defaultInstance

internal fun LiftList.protoMergeImpl(plus: pbandk.Message?): LiftList = (plus as? LiftList)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun LiftList.Companion.decodeWithImpl(u: MessageDecoder): LiftList {
    var all: ListWithSize.Builder<com.talmetro.carv.proto.data.MapLift>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.MapLift> }
        }
    }

    return LiftList(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLifts")
public fun Lifts?.orDefault(): Lifts = this ?: Lifts.defaultInstance

internal fun Lifts.protoMergeImpl(plus: pbandk.Message?): Lifts = (plus as? Lifts)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Lifts.Companion.decodeWithImpl(u: MessageDecoder): Lifts {
    var all: MessageMap.Builder<kotlin.String, MapLift>? = null
    var version: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<kotlin.String, MapLift>> }
            2 -> version = fieldValue as Long
        }
    }

    return Lifts(
        all = MessageMap.Builder.fixed(all),
        version = version,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLiftsAllEntry")
public fun Lifts.AllEntry?.orDefault(): Lifts.AllEntry = this ?: Lifts.AllEntry.defaultInstance

internal fun Lifts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Lifts.AllEntry = (plus as? Lifts.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Lifts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Lifts.AllEntry {
    var key: kotlin.String = ""
    var value: com.talmetro.carv.proto.data.MapLift? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as kotlin.String
            2 -> value = fieldValue as com.talmetro.carv.proto.data.MapLift
        }
    }

    return Lifts.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLive")
public fun Live?.orDefault(): Live = this ?: Live.defaultInstance

internal fun Live.protoMergeImpl(plus: pbandk.Message?): Live = (plus as? Live)?.let {
    it.copy(
        cards = cards + plus.cards,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
    var cards: ListWithSize.Builder<LiveCard>? = null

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
            18 -> state = fieldValue as Activity
            19 -> cards = (cards ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<LiveCard> }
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
        cards = ListWithSize.Builder.fixed(cards),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForLiveCard")
public fun LiveCard?.orDefault(): LiveCard = this ?: LiveCard.defaultInstance

internal fun LiveCard.protoMergeImpl(plus: pbandk.Message?): LiveCard = (plus as? LiveCard)?.let {
    it.copy(
        card = plus.card ?: card,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun LiveCard.Companion.decodeWithImpl(u: MessageDecoder): LiveCard {
    var card: LiveCard.Card<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> card = LiveCard.Card.Freeski(fieldValue as FreeskiLiveCard)
            2 -> card = LiveCard.Card.Drill(fieldValue as DrillLiveCard)
            3 -> card = LiveCard.Card.Monitor(fieldValue as MonitorLiveCard)
            4 -> card = LiveCard.Card.Challenge(fieldValue as ChallengeLiveCard)
            5 -> card = LiveCard.Card.Spacer(fieldValue as Empty)
        }
    }

    return LiveCard(
        card = card,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMapLift")
public fun MapLift?.orDefault(): MapLift = this ?: MapLift.defaultInstance

internal fun MapLift.protoMergeImpl(plus: pbandk.Message?): MapLift = (plus as? MapLift)?.let {
    it.copy(
        geometry = geometry?.plus(plus.geometry) ?: plus.geometry,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MapLift.Companion.decodeWithImpl(u: MessageDecoder): MapLift {
    var id: String = ""
    var name: String = ""
    var geometry: LiftGeometry? = null
    var resortId: String = ""
    var liftType: String = ""
    var isNameGenerated: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> name = fieldValue as String
            3 -> geometry = fieldValue as LiftGeometry
            4 -> resortId = fieldValue as String
            5 -> liftType = fieldValue as String
            6 -> isNameGenerated = fieldValue as Boolean
        }
    }

    return MapLift(
        id = id,
        name = name,
        geometry = geometry,
        resortId = resortId,
        liftType = liftType,
        isNameGenerated = isNameGenerated,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMapping")
public fun Mapping?.orDefault(): Mapping = this ?: Mapping.defaultInstance

internal fun Mapping.protoMergeImpl(plus: pbandk.Message?): Mapping = (plus as? Mapping)?.let {
    it.copy(
        sensors = sensors + plus.sensors,
        transformation = transformation?.plus(plus.transformation) ?: plus.transformation,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Message.protoMergeImpl(plus: pbandk.Message?): Message = (plus as? Message)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForMeta")
public fun Meta?.orDefault(): Meta = this ?: Meta.defaultInstance

internal fun Meta.protoMergeImpl(plus: pbandk.Message?): Meta = (plus as? Meta)?.let {
    it.copy(
        errors = errors + plus.errors,
        git = git?.plus(plus.git) ?: plus.git,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Meta.Companion.decodeWithImpl(u: MessageDecoder): Meta {
    var processingTime: Double = 0.0
    var errors: ListWithSize.Builder<Error>? = null
    var git: Git? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> processingTime = fieldValue as Double
            2 -> errors = (errors ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Error> }
            3 -> git = fieldValue as Git
        }
    }

    return Meta(
        processingTime = processingTime,
        errors = ListWithSize.Builder.fixed(errors),
        git = git,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetric")
public fun Metric?.orDefault(): Metric = this ?: Metric.defaultInstance

internal fun Metric.protoMergeImpl(plus: pbandk.Message?): Metric = (plus as? Metric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Metric.Companion.decodeWithImpl(u: MessageDecoder): Metric {
    var value: Double = 0.0
    var quantity: Metric.Quantity = Metric.Quantity.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> quantity = fieldValue as Metric.Quantity
        }
    }

    return Metric(
        value = value,
        quantity = quantity,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetricInfo")
public fun MetricInfo?.orDefault(): MetricInfo = this ?: MetricInfo.defaultInstance

internal fun MetricInfo.protoMergeImpl(plus: pbandk.Message?): MetricInfo = (plus as? MetricInfo)?.let {
    it.copy(
        video = video?.plus(plus.video) ?: plus.video,
        photo = photo?.plus(plus.photo) ?: plus.photo,
        associatedFlows = associatedFlows + plus.associatedFlows,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MetricInfo.Companion.decodeWithImpl(u: MessageDecoder): MetricInfo {
    var name: String = ""
    var longDesc: String = ""
    var shortWhy: String = ""
    var video: Asset? = null
    var photo: Asset? = null
    var associatedFlows: ListWithSize.Builder<TipFlowKind>? = null
    var lower: String = ""
    var upper: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            8 -> longDesc = fieldValue as String
            9 -> shortWhy = fieldValue as String
            5 -> video = fieldValue as Asset
            6 -> photo = fieldValue as Asset
            7 -> associatedFlows = (associatedFlows ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<TipFlowKind> }
            10 -> lower = fieldValue as String
            11 -> upper = fieldValue as String
        }
    }

    return MetricInfo(
        name = name,
        longDesc = longDesc,
        shortWhy = shortWhy,
        video = video,
        photo = photo,
        associatedFlows = ListWithSize.Builder.fixed(associatedFlows),
        lower = lower,
        upper = upper,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetricProgressInfo")
public fun MetricProgressInfo?.orDefault(): MetricProgressInfo = this ?: MetricProgressInfo.defaultInstance

internal fun MetricProgressInfo.protoMergeImpl(plus: pbandk.Message?): MetricProgressInfo = (plus as? MetricProgressInfo)?.let {
    it.copy(
        thresholds = thresholds + plus.thresholds,
        min = min?.plus(plus.min) ?: plus.min,
        max = max?.plus(plus.max) ?: plus.max,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MetricProgressInfo.Companion.decodeWithImpl(u: MessageDecoder): MetricProgressInfo {
    var metric: MetricType = MetricType.fromValue(0)
    var thresholds: ListWithSize.Builder<MetricProgressInfoThreshold>? = null
    var min: Metric? = null
    var max: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metric = fieldValue as MetricType
            2 -> thresholds = (thresholds ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<MetricProgressInfoThreshold> }
            3 -> min = fieldValue as Metric
            4 -> max = fieldValue as Metric
        }
    }

    return MetricProgressInfo(
        metric = metric,
        thresholds = ListWithSize.Builder.fixed(thresholds),
        min = min,
        max = max,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetricProgressInfoThreshold")
public fun MetricProgressInfoThreshold?.orDefault(): MetricProgressInfoThreshold = this ?: MetricProgressInfoThreshold.defaultInstance

internal fun MetricProgressInfoThreshold.protoMergeImpl(plus: pbandk.Message?): MetricProgressInfoThreshold = (plus as? MetricProgressInfoThreshold)?.let {
    it.copy(
        target = target?.plus(plus.target) ?: plus.target,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MetricProgressInfoThreshold.Companion.decodeWithImpl(u: MessageDecoder): MetricProgressInfoThreshold {
    var level: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0)
    var target: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> level = fieldValue as TipInfo.SkillLevel
            2 -> target = fieldValue as Metric
        }
    }

    return MetricProgressInfoThreshold(
        level = level,
        target = target,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetricRange")
public fun MetricRange?.orDefault(): MetricRange = this ?: MetricRange.defaultInstance

internal fun MetricRange.protoMergeImpl(plus: pbandk.Message?): MetricRange = (plus as? MetricRange)?.let {
    it.copy(
        valueLow = valueLow?.plus(plus.valueLow) ?: plus.valueLow,
        valueHigh = valueHigh?.plus(plus.valueHigh) ?: plus.valueHigh,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MetricRange.Companion.decodeWithImpl(u: MessageDecoder): MetricRange {
    var valueLow: Metric? = null
    var valueHigh: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            2 -> valueLow = fieldValue as Metric
            3 -> valueHigh = fieldValue as Metric
        }
    }

    return MetricRange(
        valueLow = valueLow,
        valueHigh = valueHigh,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMetrics")
public fun Metrics?.orDefault(): Metrics = this ?: Metrics.defaultInstance

internal fun Metrics.protoMergeImpl(plus: pbandk.Message?): Metrics = (plus as? Metrics)?.let {
    it.copy(
        start = start?.plus(plus.start) ?: plus.start,
        end = end?.plus(plus.end) ?: plus.end,
        technique = technique?.plus(plus.technique) ?: plus.technique,
        skiIq18 = skiIq18?.plus(plus.skiIq18) ?: plus.skiIq18,
        skiIq19 = skiIq19?.plus(plus.skiIq19) ?: plus.skiIq19,
        skiIq20 = skiIq20?.plus(plus.skiIq20) ?: plus.skiIq20,
        skiIq21 = skiIq21?.plus(plus.skiIq21) ?: plus.skiIq21,
        pre19PerformanceMetrics = pre19PerformanceMetrics?.plus(plus.pre19PerformanceMetrics) ?: plus.pre19PerformanceMetrics,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
    var start: Coordinate? = null
    var end: Coordinate? = null
    var slopeAngleAvg: Double = 0.0
    var slopeAngleMax: Double = 0.0
    var noOfTurns: Int = 0
    var turnsLeftCount: Int = 0
    var turnsRightCount: Int = 0
    var noOfJumps: Int = 0
    var score: Int = 0
    var maxGForce: Double = 0.0
    var maxTransitionSpeed: Double = 0.0
    var technique: Technique? = null
    var gpsDistance: Double = 0.0
    var noOfTurnsDiscarded: Int = 0
    var skiIq18: SkiIq? = null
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
    var skiIq19: SkiIq? = null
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
    var skiIq20: SkiIq? = null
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
    var foreMovement020: Double = 0.0
    var aftMovement16100: Double = 0.0
    var aftMovement0100: Double = 0.0
    var inMovement033: Double = 0.0
    var outMovement16100: Double = 0.0
    var outMovement0100: Double = 0.0
    var midForeMovement020: Double = 0.0
    var midAftMovement16100: Double = 0.0
    var midAftMovement0100: Double = 0.0
    var midInMovement033: Double = 0.0
    var midOutMovement16100: Double = 0.0
    var midOutMovement0100: Double = 0.0
    var midForeMovement020Z21: Double = 0.0
    var midAftMovement16100Z21: Double = 0.0
    var midInMovement033Z21: Double = 0.0
    var rollTurnsCount: Int = 0
    var skiIqValue21: Double = 0.0
    var skiIq21: SkiIq? = null
    var rollCorrZ21: Double = 0.0
    var rollInside010Yc: Double = 0.0
    var rollSymmetryPerTurn: Double = 0.0
    var forceSymmetryPerTurn: Double = 0.0
    var maxEdgeMedZ21: Double = 0.0
    var rotationSmoothnessJxZ21: Double = 0.0
    var yawDiffStdZ21: Double = 0.0
    var forceSmoothnessDip: Double = 0.0
    var outsideInside020YcZ21: Double = 0.0
    var rollInside010YcZ21: Double = 0.0
    var rollSymmetryZ21: Double = 0.0
    var forceSymmetryZ21: Double = 0.0
    var yawDiffStd: Double = 0.0
    var rotationSmoothnessJx: Double = 0.0
    var outsideInside020Yc: Double = 0.0
    var edgeComparison21: Double = 0.0
    var pressureComparison21: Double = 0.0
    var outsideInsideRatio: Double = 0.0
    var pre19PerformanceMetrics: Pre19PerformanceMetrics? = null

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
            16 -> start = fieldValue as Coordinate
            17 -> end = fieldValue as Coordinate
            18 -> slopeAngleAvg = fieldValue as Double
            19 -> slopeAngleMax = fieldValue as Double
            20 -> noOfTurns = fieldValue as Int
            21 -> turnsLeftCount = fieldValue as Int
            22 -> turnsRightCount = fieldValue as Int
            23 -> noOfJumps = fieldValue as Int
            24 -> score = fieldValue as Int
            25 -> maxGForce = fieldValue as Double
            26 -> maxTransitionSpeed = fieldValue as Double
            37 -> technique = fieldValue as Technique
            39 -> gpsDistance = fieldValue as Double
            41 -> noOfTurnsDiscarded = fieldValue as Int
            42 -> skiIq18 = fieldValue as SkiIq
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
            79 -> skiIq19 = fieldValue as SkiIq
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
            108 -> skiIq20 = fieldValue as SkiIq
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
            123 -> cbrtInsideRollRateStartZ20 = fieldValue as Double
            124 -> foreMovement020 = fieldValue as Double
            125 -> aftMovement16100 = fieldValue as Double
            126 -> aftMovement0100 = fieldValue as Double
            127 -> inMovement033 = fieldValue as Double
            128 -> outMovement16100 = fieldValue as Double
            129 -> outMovement0100 = fieldValue as Double
            130 -> midForeMovement020 = fieldValue as Double
            131 -> midAftMovement16100 = fieldValue as Double
            132 -> midAftMovement0100 = fieldValue as Double
            133 -> midInMovement033 = fieldValue as Double
            134 -> midOutMovement16100 = fieldValue as Double
            135 -> midOutMovement0100 = fieldValue as Double
            136 -> midForeMovement020Z21 = fieldValue as Double
            137 -> midAftMovement16100Z21 = fieldValue as Double
            138 -> midInMovement033Z21 = fieldValue as Double
            139 -> rollTurnsCount = fieldValue as Int
            140 -> skiIqValue21 = fieldValue as Double
            141 -> skiIq21 = fieldValue as SkiIq
            142 -> rollCorrZ21 = fieldValue as Double
            143 -> rollInside010Yc = fieldValue as Double
            144 -> rollSymmetryPerTurn = fieldValue as Double
            145 -> forceSymmetryPerTurn = fieldValue as Double
            146 -> maxEdgeMedZ21 = fieldValue as Double
            147 -> rotationSmoothnessJxZ21 = fieldValue as Double
            148 -> yawDiffStdZ21 = fieldValue as Double
            149 -> forceSmoothnessDip = fieldValue as Double
            150 -> outsideInside020YcZ21 = fieldValue as Double
            151 -> rollInside010YcZ21 = fieldValue as Double
            152 -> rollSymmetryZ21 = fieldValue as Double
            153 -> forceSymmetryZ21 = fieldValue as Double
            154 -> yawDiffStd = fieldValue as Double
            155 -> rotationSmoothnessJx = fieldValue as Double
            156 -> outsideInside020Yc = fieldValue as Double
            157 -> edgeComparison21 = fieldValue as Double
            158 -> pressureComparison21 = fieldValue as Double
            159 -> outsideInsideRatio = fieldValue as Double
            201 -> pre19PerformanceMetrics = fieldValue as Pre19PerformanceMetrics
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
        technique = technique,
        gpsDistance = gpsDistance,
        noOfTurnsDiscarded = noOfTurnsDiscarded,
        skiIq18 = skiIq18,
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
        foreMovement020 = foreMovement020,
        aftMovement16100 = aftMovement16100,
        aftMovement0100 = aftMovement0100,
        inMovement033 = inMovement033,
        outMovement16100 = outMovement16100,
        outMovement0100 = outMovement0100,
        midForeMovement020 = midForeMovement020,
        midAftMovement16100 = midAftMovement16100,
        midAftMovement0100 = midAftMovement0100,
        midInMovement033 = midInMovement033,
        midOutMovement16100 = midOutMovement16100,
        midOutMovement0100 = midOutMovement0100,
        midForeMovement020Z21 = midForeMovement020Z21,
        midAftMovement16100Z21 = midAftMovement16100Z21,
        midInMovement033Z21 = midInMovement033Z21,
        rollTurnsCount = rollTurnsCount,
        skiIqValue21 = skiIqValue21,
        skiIq21 = skiIq21,
        rollCorrZ21 = rollCorrZ21,
        rollInside010Yc = rollInside010Yc,
        rollSymmetryPerTurn = rollSymmetryPerTurn,
        forceSymmetryPerTurn = forceSymmetryPerTurn,
        maxEdgeMedZ21 = maxEdgeMedZ21,
        rotationSmoothnessJxZ21 = rotationSmoothnessJxZ21,
        yawDiffStdZ21 = yawDiffStdZ21,
        forceSmoothnessDip = forceSmoothnessDip,
        outsideInside020YcZ21 = outsideInside020YcZ21,
        rollInside010YcZ21 = rollInside010YcZ21,
        rollSymmetryZ21 = rollSymmetryZ21,
        forceSymmetryZ21 = forceSymmetryZ21,
        yawDiffStd = yawDiffStd,
        rotationSmoothnessJx = rotationSmoothnessJx,
        outsideInside020Yc = outsideInside020Yc,
        edgeComparison21 = edgeComparison21,
        pressureComparison21 = pressureComparison21,
        outsideInsideRatio = outsideInsideRatio,
        pre19PerformanceMetrics = pre19PerformanceMetrics,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitor")
public fun Monitor?.orDefault(): Monitor = this ?: Monitor.defaultInstance

internal fun Monitor.protoMergeImpl(plus: pbandk.Message?): Monitor = (plus as? Monitor)?.let {
    it.copy(
        kind = kind?.plus(plus.kind) ?: plus.kind,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Monitor.Companion.decodeWithImpl(u: MessageDecoder): Monitor {
    var kind: Monitor.Kind? = null
    var name: kotlin.String = ""
    var summary: kotlin.String = ""
    var detail: kotlin.String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as Monitor.Kind
            2 -> name = fieldValue as kotlin.String
            3 -> summary = fieldValue as kotlin.String
            4 -> detail = fieldValue as kotlin.String
        }
    }

    return Monitor(
        kind = kind,
        name = name,
        summary = summary,
        detail = detail,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitorKind")
public fun Monitor.Kind?.orDefault(): Monitor.Kind = this ?: Monitor.Kind.defaultInstance

internal fun Monitor.Kind.protoMergeImpl(plus: pbandk.Message?): Monitor.Kind = (plus as? Monitor.Kind)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForMonitorLiveCard")
public fun MonitorLiveCard?.orDefault(): MonitorLiveCard = this ?: MonitorLiveCard.defaultInstance

internal fun MonitorLiveCard.protoMergeImpl(plus: pbandk.Message?): MonitorLiveCard = (plus as? MonitorLiveCard)?.let {
    it.copy(
        info = info?.plus(plus.info) ?: plus.info,
        average = average?.plus(plus.average) ?: plus.average,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun MonitorLiveCard.Companion.decodeWithImpl(u: MessageDecoder): MonitorLiveCard {
    var info: Monitor? = null
    var average: NamedMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> info = fieldValue as Monitor
            2 -> average = fieldValue as NamedMetric
        }
    }

    return MonitorLiveCard(
        info = info,
        average = average,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForMonitorSection")
public fun MonitorSection?.orDefault(): MonitorSection = this ?: MonitorSection.defaultInstance

internal fun MonitorSection.protoMergeImpl(plus: pbandk.Message?): MonitorSection = (plus as? MonitorSection)?.let {
    it.copy(
        monitor = monitor?.plus(plus.monitor) ?: plus.monitor,
        run = run?.plus(plus.run) ?: plus.run,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun NamedMetric.protoMergeImpl(plus: pbandk.Message?): NamedMetric = (plus as? NamedMetric)?.let {
    it.copy(
        metric = metric?.plus(plus.metric) ?: plus.metric,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun NamedMetric.Companion.decodeWithImpl(u: MessageDecoder): NamedMetric {
    var name: String = ""
    var metric: com.talmetro.carv.proto.data.Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            3 -> metric = fieldValue as com.talmetro.carv.proto.data.Metric
        }
    }

    return NamedMetric(
        name = name,
        metric = metric,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForOscillator")
public fun Oscillator?.orDefault(): Oscillator = this ?: Oscillator.defaultInstance

internal fun Oscillator.protoMergeImpl(plus: pbandk.Message?): Oscillator = (plus as? Oscillator)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Path.protoMergeImpl(plus: pbandk.Message?): Path = (plus as? Path)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun PerformanceMetric.protoMergeImpl(plus: pbandk.Message?): PerformanceMetric = (plus as? PerformanceMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
            9 -> value = fieldValue as Double
            4 -> display = fieldValue as String
            6 -> name = fieldValue as String
            10 -> targetLower = fieldValue as Double
            11 -> targetUpper = fieldValue as Double
            12 -> expertLower = fieldValue as Double
            13 -> expertUpper = fieldValue as Double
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

internal fun PerformanceMetricScore.protoMergeImpl(plus: pbandk.Message?): PerformanceMetricScore = (plus as? PerformanceMetricScore)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Piste.protoMergeImpl(plus: pbandk.Message?): Piste = (plus as? Piste)?.let {
    it.copy(
        geometry = geometry?.plus(plus.geometry) ?: plus.geometry,
        pisteTypes = pisteTypes + plus.pisteTypes,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Piste.Companion.decodeWithImpl(u: MessageDecoder): Piste {
    var id: String = ""
    var name: String = ""
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var geometry: PisteGeometry? = null
    var resortId: String = ""
    var pisteTypes: ListWithSize.Builder<String>? = null
    var isNameGenerated: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> name = fieldValue as String
            3 -> difficulty = fieldValue as PisteDifficulty
            4 -> geometry = fieldValue as PisteGeometry
            5 -> resortId = fieldValue as String
            6 -> pisteTypes = (pisteTypes ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            7 -> isNameGenerated = fieldValue as Boolean
        }
    }

    return Piste(
        id = id,
        name = name,
        difficulty = difficulty,
        geometry = geometry,
        resortId = resortId,
        pisteTypes = ListWithSize.Builder.fixed(pisteTypes),
        isNameGenerated = isNameGenerated,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPisteGeometry")
public fun PisteGeometry?.orDefault(): PisteGeometry = this ?: PisteGeometry.defaultInstance

internal fun PisteGeometry.protoMergeImpl(plus: pbandk.Message?): PisteGeometry = (plus as? PisteGeometry)?.let {
    it.copy(
        geometry = plus.geometry ?: geometry,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun PisteGeometry.Companion.decodeWithImpl(u: MessageDecoder): PisteGeometry {
    var geometry: PisteGeometry.Geometry<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> geometry = PisteGeometry.Geometry.LineString(fieldValue as com.talmetro.carv.proto.geo.LineString)
            2 -> geometry = PisteGeometry.Geometry.MultiPolygon(fieldValue as com.talmetro.carv.proto.geo.MultiPolygon)
            3 -> geometry = PisteGeometry.Geometry.Polygon(fieldValue as com.talmetro.carv.proto.geo.Polygon)
        }
    }

    return PisteGeometry(
        geometry = geometry,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPisteList")
public fun PisteList?.orDefault(): PisteList = this ?: PisteList.defaultInstance

internal fun PisteList.protoMergeImpl(plus: pbandk.Message?): PisteList = (plus as? PisteList)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun PisteList.Companion.decodeWithImpl(u: MessageDecoder): PisteList {
    var all: ListWithSize.Builder<Piste>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Piste> }
        }
    }

    return PisteList(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPisteQuery")
public fun PisteQuery?.orDefault(): PisteQuery = this ?: PisteQuery.defaultInstance

internal fun PisteQuery.protoMergeImpl(plus: pbandk.Message?): PisteQuery = (plus as? PisteQuery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun PisteQuery.Companion.decodeWithImpl(u: MessageDecoder): PisteQuery {
    var id: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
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

internal fun Pistes.protoMergeImpl(plus: pbandk.Message?): Pistes = (plus as? Pistes)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Pistes.AllEntry.protoMergeImpl(plus: pbandk.Message?): Pistes.AllEntry = (plus as? Pistes.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForPoint")
public fun Point?.orDefault(): Point = this ?: Point.defaultInstance

internal fun Point.protoMergeImpl(plus: pbandk.Message?): Point = (plus as? Point)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForPre19PerformanceMetrics")
public fun Pre19PerformanceMetrics?.orDefault(): Pre19PerformanceMetrics = this ?: Pre19PerformanceMetrics.defaultInstance

internal fun Pre19PerformanceMetrics.protoMergeImpl(plus: pbandk.Message?): Pre19PerformanceMetrics = (plus as? Pre19PerformanceMetrics)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Pre19PerformanceMetrics.Companion.decodeWithImpl(u: MessageDecoder): Pre19PerformanceMetrics {
    var maxRoll: Double = 0.0
    var insideOutsideRatio: Double = 0.0
    var leftRightRatio: Double = 0.0
    var frontBackRatio: Double = 0.0
    var skiComovementAvg: Double = 0.0
    var yawConsistencyAvg: Double = 0.0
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
    var forceSymmetry: Double = 0.0
    var rollSymmetry: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> maxRoll = fieldValue as Double
            2 -> insideOutsideRatio = fieldValue as Double
            3 -> leftRightRatio = fieldValue as Double
            4 -> frontBackRatio = fieldValue as Double
            5 -> skiComovementAvg = fieldValue as Double
            6 -> yawConsistencyAvg = fieldValue as Double
            7 -> copYInitAvg = fieldValue as Double
            8 -> copYMidAvg = fieldValue as Double
            9 -> copYEndAvg = fieldValue as Double
            10 -> rollCorrMed = fieldValue as Double
            11 -> turnPctTop = fieldValue as Double
            12 -> rollRollingStd = fieldValue as Double
            13 -> yawCorrMed = fieldValue as Double
            14 -> forceRollingStd = fieldValue as Double
            15 -> forceInOutMidEnd = fieldValue as Double
            16 -> forceInOutStart = fieldValue as Double
            17 -> forceOutInScore2MidEnd = fieldValue as Double
            18 -> copYMidScore2 = fieldValue as Double
            19 -> copYMidScore = fieldValue as Double
            20 -> forceSymmetry = fieldValue as Double
            21 -> rollSymmetry = fieldValue as Double
        }
    }

    return Pre19PerformanceMetrics(
        maxRoll = maxRoll,
        insideOutsideRatio = insideOutsideRatio,
        leftRightRatio = leftRightRatio,
        frontBackRatio = frontBackRatio,
        skiComovementAvg = skiComovementAvg,
        yawConsistencyAvg = yawConsistencyAvg,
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
        forceSymmetry = forceSymmetry,
        rollSymmetry = rollSymmetry,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForProfileMetric")
public fun ProfileMetric?.orDefault(): ProfileMetric = this ?: ProfileMetric.defaultInstance

internal fun ProfileMetric.protoMergeImpl(plus: pbandk.Message?): ProfileMetric = (plus as? ProfileMetric)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ProfileMetric.Companion.decodeWithImpl(u: MessageDecoder): ProfileMetric {
    var kind: MetricType = MetricType.fromValue(0)
    var value: Metric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as MetricType
            2 -> value = fieldValue as Metric
        }
    }

    return ProfileMetric(
        kind = kind,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForProfileSkiIq")
public fun ProfileSkiIq?.orDefault(): ProfileSkiIq = this ?: ProfileSkiIq.defaultInstance

internal fun ProfileSkiIq.protoMergeImpl(plus: pbandk.Message?): ProfileSkiIq = (plus as? ProfileSkiIq)?.let {
    it.copy(
        skiIq = skiIq?.plus(plus.skiIq) ?: plus.skiIq,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ProfileSkiIq.Companion.decodeWithImpl(u: MessageDecoder): ProfileSkiIq {
    var skiIq: Metric? = null
    var skillLevel: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skiIq = fieldValue as Metric
            2 -> skillLevel = fieldValue as TipInfo.SkillLevel
        }
    }

    return ProfileSkiIq(
        skiIq = skiIq,
        skillLevel = skillLevel,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForReady")
public fun Ready?.orDefault(): Ready = this ?: Ready.defaultInstance

internal fun Ready.protoMergeImpl(plus: pbandk.Message?): Ready = (plus as? Ready)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Resort.protoMergeImpl(plus: pbandk.Message?): Resort = (plus as? Resort)?.let {
    it.copy(
        geometry = geometry?.plus(plus.geometry) ?: plus.geometry,
        pisteIds = pisteIds + plus.pisteIds,
        liftIds = liftIds + plus.liftIds,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Resort.Companion.decodeWithImpl(u: MessageDecoder): Resort {
    var id: String = ""
    var name: String = ""
    var countryCode: String = ""
    var geometry: ResortGeometry? = null
    var pisteIds: ListWithSize.Builder<String>? = null
    var liftIds: ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> name = fieldValue as String
            3 -> countryCode = fieldValue as String
            4 -> geometry = fieldValue as ResortGeometry
            5 -> pisteIds = (pisteIds ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
            6 -> liftIds = (liftIds ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<String> }
        }
    }

    return Resort(
        id = id,
        name = name,
        countryCode = countryCode,
        geometry = geometry,
        pisteIds = ListWithSize.Builder.fixed(pisteIds),
        liftIds = ListWithSize.Builder.fixed(liftIds),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortGeometry")
public fun ResortGeometry?.orDefault(): ResortGeometry = this ?: ResortGeometry.defaultInstance

internal fun ResortGeometry.protoMergeImpl(plus: pbandk.Message?): ResortGeometry = (plus as? ResortGeometry)?.let {
    it.copy(
        geometry = plus.geometry ?: geometry,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ResortGeometry.Companion.decodeWithImpl(u: MessageDecoder): ResortGeometry {
    var geometry: ResortGeometry.Geometry<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            3 -> geometry = ResortGeometry.Geometry.Polygon(fieldValue as com.talmetro.carv.proto.geo.Polygon)
            1 -> geometry = ResortGeometry.Geometry.MultiPolygon(fieldValue as com.talmetro.carv.proto.geo.MultiPolygon)
            2 -> geometry = ResortGeometry.Geometry.Point(fieldValue as com.talmetro.carv.proto.geo.Point)
        }
    }

    return ResortGeometry(
        geometry = geometry,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortList")
public fun ResortList?.orDefault(): ResortList = this ?: ResortList.defaultInstance

internal fun ResortList.protoMergeImpl(plus: pbandk.Message?): ResortList = (plus as? ResortList)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ResortList.Companion.decodeWithImpl(u: MessageDecoder): ResortList {
    var all: ListWithSize.Builder<Resort>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Resort> }
        }
    }

    return ResortList(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortQuery")
public fun ResortQuery?.orDefault(): ResortQuery = this ?: ResortQuery.defaultInstance

internal fun ResortQuery.protoMergeImpl(plus: pbandk.Message?): ResortQuery = (plus as? ResortQuery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun ResortQuery.Companion.decodeWithImpl(u: MessageDecoder): ResortQuery {
    var id: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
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

internal fun Resorts.protoMergeImpl(plus: pbandk.Message?): Resorts = (plus as? Resorts)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Resorts.Companion.decodeWithImpl(u: MessageDecoder): Resorts {
    var all: MessageMap.Builder<String, Resort>? = null
    var version: Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<String, Resort>> }
            2 -> version = fieldValue as Long
        }
    }

    return Resorts(
        all = MessageMap.Builder.fixed(all),
        version = version,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForResortsAllEntry")
public fun Resorts.AllEntry?.orDefault(): Resorts.AllEntry = this ?: Resorts.AllEntry.defaultInstance

internal fun Resorts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Resorts.AllEntry = (plus as? Resorts.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Resorts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Resorts.AllEntry {
    var key: String = ""
    var value: com.talmetro.carv.proto.data.Resort? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as com.talmetro.carv.proto.data.Resort
        }
    }

    return Resorts.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

internal fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    it.copy(
        resort = resort?.plus(plus.resort) ?: plus.resort,
        piste = piste?.plus(plus.piste) ?: plus.piste,
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        turns = turns + plus.turns,
        turnsOther = turnsOther + plus.turnsOther,
        jumps = jumps + plus.jumps,
        path = path + plus.path,
        states = states + plus.states,
        debugSlope = debugSlope + plus.debugSlope,
        tipInfo = tipInfo?.plus(plus.tipInfo) ?: plus.tipInfo,
        tipFlow = tipFlow?.plus(plus.tipFlow) ?: plus.tipFlow,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Run.Companion.decodeWithImpl(u: MessageDecoder): Run {
    var resort: Resort? = null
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
    var tipShort: String = ""
    var tipFlow: TipFlowKind? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> resort = fieldValue as Resort
            2 -> piste = fieldValue as Piste
            3 -> difficulty = fieldValue as PisteDifficulty
            4 -> metrics = fieldValue as Metrics
            5 -> turns = (turns ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<YawTurn> }
            6 -> turnsOther = (turnsOther ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Turn> }
            7 -> jumps = (jumps ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Jump> }
            8 -> path = (path ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Coordinate> }
            9 -> runIndex = fieldValue as Int
            10 -> states = (states ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Run.StateChange> }
            11 -> inDrill = fieldValue as Boolean
            12 -> isCarRide = fieldValue as Boolean
            13 -> debugSlope = (debugSlope ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Run.DebugSlope> }
            14 -> copYScore = fieldValue as Double
            15 -> rollCorrAvg = fieldValue as Double
            16 -> rollPeakScore = fieldValue as Double
            17 -> turnPctWhileEdgeTopsScore = fieldValue as Double
            18 -> smoothnessAvg = fieldValue as Double
            19 -> yawCorrScore = fieldValue as Double
            20 -> forceConsistencyScore = fieldValue as Double
            21 -> forceOutInScore = fieldValue as Double
            22 -> frontBackAllAvg = fieldValue as Double
            23 -> frontBackMidAvg = fieldValue as Double
            24 -> tip = fieldValue as String
            25 -> tipInfo = fieldValue as TipInfo
            26 -> tipAudio = fieldValue as String
            27 -> tipId = fieldValue as String
            28 -> tipShort = fieldValue as String
            29 -> tipFlow = fieldValue as TipFlowKind
        }
    }

    return Run(
        resort = resort,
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
        tipShort = tipShort,
        tipFlow = tipFlow,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForRunDebugSlope")
public fun Run.DebugSlope?.orDefault(): Run.DebugSlope = this ?: Run.DebugSlope.defaultInstance

internal fun Run.DebugSlope.protoMergeImpl(plus: pbandk.Message?): Run.DebugSlope = (plus as? Run.DebugSlope)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Run.StateChange.protoMergeImpl(plus: pbandk.Message?): Run.StateChange = (plus as? Run.StateChange)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Score.protoMergeImpl(plus: pbandk.Message?): Score = (plus as? Score)?.let {
    it.copy(
        history = history + plus.history,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Section.protoMergeImpl(plus: pbandk.Message?): Section = (plus as? Section)?.let {
    it.copy(
        sections = plus.sections ?: sections,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Section.Companion.decodeWithImpl(u: MessageDecoder): Section {
    var sections: Section.Sections<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> sections = Section.Sections.Run(fieldValue as com.talmetro.carv.proto.data.Run)
            2 -> sections = Section.Sections.Lift(fieldValue as com.talmetro.carv.proto.data.Lift)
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

internal fun Sensor.protoMergeImpl(plus: pbandk.Message?): Sensor = (plus as? Sensor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

@Suppress("UNCHECKED_CAST")
internal fun Session.Companion.decodeWithImpl(u: MessageDecoder): Session {
    var version: String = ""
    var valid: Boolean = false
    var metrics: com.talmetro.carv.proto.data.Metrics? = null
    var liftDuration: Double = 0.0
    var distanceOnLift: Double = 0.0
    var sections: ListWithSize.Builder<com.talmetro.carv.proto.data.Section>? = null
    var noOfRuns: Int = 0
    var noOfValidRuns: Int = 0
    var noOfLifts: Int = 0
    var config: com.talmetro.carv.proto.data.SessionConfig? = null
    var coachConfig: com.talmetro.carv.proto.data.CoachConfig? = null
    var debugState: ListWithSize.Builder<Session.StateDebug>? = null
    var battery: Session.Battery? = null
    var indexLastRun: Int = 0
    var indexLastLift: Int = 0
    var skiIqMax: Session.MetricFromRun? = null
    var coach: com.talmetro.carv.proto.data.Coach? = null
    var meta: com.talmetro.carv.proto.data.Meta? = null
    var offsets: ListWithSize.Builder<Session.CarvOffset>? = null
    var debugCommands: ListWithSize.Builder<com.talmetro.carv.proto.data.Command>? = null
    var feedbackCount: MessageMap.Builder<Int, Int>? = null
    var weather: com.talmetro.carv.proto.data.Weather? = null
    var noOfSteps: Int = 0
    var noOfTurns: Int = 0
    var noOfHops: Int = 0
    var states: ListWithSize.Builder<com.talmetro.carv.proto.data.StateChange>? = null
    var engineVersion: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> version = fieldValue as String
            2 -> valid = fieldValue as Boolean
            3 -> metrics = fieldValue as com.talmetro.carv.proto.data.Metrics
            4 -> liftDuration = fieldValue as Double
            6 -> distanceOnLift = fieldValue as Double
            7 -> sections = (sections ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.Section> }
            9 -> noOfRuns = fieldValue as Int
            10 -> noOfValidRuns = fieldValue as Int
            11 -> noOfLifts = fieldValue as Int
            12 -> config = fieldValue as com.talmetro.carv.proto.data.SessionConfig
            13 -> coachConfig = fieldValue as com.talmetro.carv.proto.data.CoachConfig
            14 -> debugState = (debugState ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Session.StateDebug> }
            15 -> battery = fieldValue as Session.Battery
            16 -> indexLastRun = fieldValue as Int
            17 -> indexLastLift = fieldValue as Int
            18 -> skiIqMax = fieldValue as Session.MetricFromRun
            21 -> coach = fieldValue as com.talmetro.carv.proto.data.Coach
            22 -> meta = fieldValue as com.talmetro.carv.proto.data.Meta
            8 -> offsets = (offsets ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Session.CarvOffset> }
            23 -> debugCommands = (debugCommands ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.Command> }
            24 -> feedbackCount = (feedbackCount ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Int>> }
            25 -> weather = fieldValue as com.talmetro.carv.proto.data.Weather
            26 -> noOfSteps = fieldValue as Int
            27 -> noOfTurns = fieldValue as Int
            28 -> noOfHops = fieldValue as Int
            29 -> states = (states ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<com.talmetro.carv.proto.data.StateChange> }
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

internal fun Session.Battery.protoMergeImpl(plus: pbandk.Message?): Session.Battery = (plus as? Session.Battery)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Session.CarvOffset.protoMergeImpl(plus: pbandk.Message?): Session.CarvOffset = (plus as? Session.CarvOffset)?.let {
    it.copy(
        left = left + plus.left,
        right = right + plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Session.FeedbackCountEntry.protoMergeImpl(plus: pbandk.Message?): Session.FeedbackCountEntry = (plus as? Session.FeedbackCountEntry)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForSessionMetricFromRun")
public fun Session.MetricFromRun?.orDefault(): Session.MetricFromRun = this ?: Session.MetricFromRun.defaultInstance

internal fun Session.MetricFromRun.protoMergeImpl(plus: pbandk.Message?): Session.MetricFromRun = (plus as? Session.MetricFromRun)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Session.StateDebug.protoMergeImpl(plus: pbandk.Message?): Session.StateDebug = (plus as? Session.StateDebug)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Session.StateDebug.Companion.decodeWithImpl(u: MessageDecoder): Session.StateDebug {
    var time: Double = 0.0
    var state: com.talmetro.carv.proto.data.Activity = com.talmetro.carv.proto.data.Activity.fromValue(0)
    var altitude: Double = 0.0
    var lat: Double = 0.0
    var lon: Double = 0.0
    var speed: Double = 0.0
    var bearing: Double = 0.0
    var altitudeDiffMean: Double = 0.0
    var bearingDiff: Double = 0.0
    var bearingDiffStd: Double = 0.0
    var bearingStd: Double = 0.0
    var speedMean: Double = 0.0
    var speedStd: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> state = fieldValue as com.talmetro.carv.proto.data.Activity
            3 -> altitude = fieldValue as Double
            4 -> lat = fieldValue as Double
            7 -> lon = fieldValue as Double
            5 -> speed = fieldValue as Double
            6 -> bearing = fieldValue as Double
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
        lon = lon,
        speed = speed,
        bearing = bearing,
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

internal fun SessionConfig.protoMergeImpl(plus: pbandk.Message?): SessionConfig = (plus as? SessionConfig)?.let {
    it.copy(
        drills = drills + plus.drills,
        leftCarv = leftCarv?.plus(plus.leftCarv) ?: plus.leftCarv,
        rightCarv = rightCarv?.plus(plus.rightCarv) ?: plus.rightCarv,
        phoneInfo = phoneInfo?.plus(plus.phoneInfo) ?: plus.phoneInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun SessionConfig.PhoneInfo.protoMergeImpl(plus: pbandk.Message?): SessionConfig.PhoneInfo = (plus as? SessionConfig.PhoneInfo)?.let {
    it.copy(
        deviceId = plus.deviceId ?: deviceId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SessionConfig.PhoneInfo.Companion.decodeWithImpl(u: MessageDecoder): SessionConfig.PhoneInfo {
    var make: String = ""
    var model: String = ""
    var osVersion: String = ""
    var supportedAbis: String = ""
    var deviceId: String? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            4 -> make = fieldValue as String
            5 -> model = fieldValue as String
            6 -> osVersion = fieldValue as String
            7 -> supportedAbis = fieldValue as String
            3 -> deviceId = fieldValue as String
        }
    }

    return SessionConfig.PhoneInfo(
        make = make,
        model = model,
        osVersion = osVersion,
        supportedAbis = supportedAbis,
        deviceId = deviceId,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSessionKey")
public fun SessionKey?.orDefault(): SessionKey = this ?: SessionKey.defaultInstance

internal fun SessionKey.protoMergeImpl(plus: pbandk.Message?): SessionKey = (plus as? SessionKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForSessionValid")
public fun SessionValid?.orDefault(): SessionValid = this ?: SessionValid.defaultInstance

internal fun SessionValid.protoMergeImpl(plus: pbandk.Message?): SessionValid = (plus as? SessionValid)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SessionValid.Companion.decodeWithImpl(u: MessageDecoder): SessionValid {
    var valid: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            2 -> valid = fieldValue as Boolean
        }
    }

    return SessionValid(
        valid = valid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSignature")
public fun Signature?.orDefault(): Signature = this ?: Signature.defaultInstance

internal fun Signature.protoMergeImpl(plus: pbandk.Message?): Signature = (plus as? Signature)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Signature.Companion.decodeWithImpl(u: MessageDecoder): Signature {
    var etag: kotlin.String = ""
    var length: kotlin.Long = 0L

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> etag = fieldValue as kotlin.String
            2 -> length = fieldValue as kotlin.Long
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

internal fun SimulatorConfig.protoMergeImpl(plus: pbandk.Message?): SimulatorConfig = (plus as? SimulatorConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SimulatorConfig.Companion.decodeWithImpl(u: MessageDecoder): SimulatorConfig {
    var path: kotlin.String = ""
    var isDebug: kotlin.Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> path = fieldValue as kotlin.String
            2 -> isDebug = fieldValue as kotlin.Boolean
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

internal fun SkiBoots.protoMergeImpl(plus: pbandk.Message?): SkiBoots = (plus as? SkiBoots)?.let {
    it.copy(
        bootShellModifications = bootShellModifications + plus.bootShellModifications,
        bootBoardModifications = bootBoardModifications + plus.bootBoardModifications,
        linerModifications = linerModifications + plus.linerModifications,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun SkiIq.protoMergeImpl(plus: pbandk.Message?): SkiIq = (plus as? SkiIq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    var value: Double = 0.0
    var kind: IQType = IQType.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> kind = fieldValue as IQType
        }
    }

    return SkiIq(
        value = value,
        kind = kind,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiMetrics")
public fun SkiMetrics?.orDefault(): SkiMetrics = this ?: SkiMetrics.defaultInstance

internal fun SkiMetrics.protoMergeImpl(plus: pbandk.Message?): SkiMetrics = (plus as? SkiMetrics)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
    var yawRollingStd2: Double = 0.0
    var rollNormMean: Double = 0.0
    var rollCumulativeNorm: Double = 0.0
    var yawRotationSmoothness: Double = 0.0
    var foreMovement020: Double = 0.0
    var aftMovement16100: Double = 0.0
    var aftMovement0100: Double = 0.0
    var inMovement033: Double = 0.0
    var outMovement16100: Double = 0.0
    var outMovement0100: Double = 0.0
    var copXRollCorr033: Double = 0.0
    var copYRollCorr025: Double = 0.0
    var yawRotationSmoothnessJx: Double = 0.0
    var forceSmoothnessDip: Double = 0.0
    var rollMax010Yc: Double = 0.0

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
            189 -> yawRollingStd2 = fieldValue as Double
            190 -> rollNormMean = fieldValue as Double
            191 -> rollCumulativeNorm = fieldValue as Double
            192 -> yawRotationSmoothness = fieldValue as Double
            193 -> foreMovement020 = fieldValue as Double
            194 -> aftMovement16100 = fieldValue as Double
            195 -> aftMovement0100 = fieldValue as Double
            196 -> inMovement033 = fieldValue as Double
            197 -> outMovement16100 = fieldValue as Double
            198 -> outMovement0100 = fieldValue as Double
            199 -> copXRollCorr033 = fieldValue as Double
            200 -> copYRollCorr025 = fieldValue as Double
            201 -> yawRotationSmoothnessJx = fieldValue as Double
            202 -> forceSmoothnessDip = fieldValue as Double
            203 -> rollMax010Yc = fieldValue as Double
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
        yawRollingStd2 = yawRollingStd2,
        rollNormMean = rollNormMean,
        rollCumulativeNorm = rollCumulativeNorm,
        yawRotationSmoothness = yawRotationSmoothness,
        foreMovement020 = foreMovement020,
        aftMovement16100 = aftMovement16100,
        aftMovement0100 = aftMovement0100,
        inMovement033 = inMovement033,
        outMovement16100 = outMovement16100,
        outMovement0100 = outMovement0100,
        copXRollCorr033 = copXRollCorr033,
        copYRollCorr025 = copYRollCorr025,
        yawRotationSmoothnessJx = yawRotationSmoothnessJx,
        forceSmoothnessDip = forceSmoothnessDip,
        rollMax010Yc = rollMax010Yc,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiPathPoint")
public fun SkiPathPoint?.orDefault(): SkiPathPoint = this ?: SkiPathPoint.defaultInstance

internal fun SkiPathPoint.protoMergeImpl(plus: pbandk.Message?): SkiPathPoint = (plus as? SkiPathPoint)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun SkierInfo.protoMergeImpl(plus: pbandk.Message?): SkierInfo = (plus as? SkierInfo)?.let {
    it.copy(
        weight = weight?.plus(plus.weight) ?: plus.weight,
        height = height?.plus(plus.height) ?: plus.height,
        skiingGoals = skiingGoals + plus.skiingGoals,
        skierQualifications = skierQualifications + plus.skierQualifications,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
            10 -> yearOfBirth = fieldValue as Int
            20 -> weight = fieldValue as Metric
            30 -> height = fieldValue as Metric
            40 -> sex = fieldValue as SkierInfo.Sex
            50 -> phoneLocation = fieldValue as String
            60 -> skiingGoals = (skiingGoals ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkierInfo.SkiingGoal> }
            70 -> preferredRuns = fieldValue as SkierInfo.PreferredRuns
            80 -> preferredTerrain = fieldValue as SkierInfo.PreferredTerrain
            90 -> skillLevel = fieldValue as SkierInfo.SkillLevel
            100 -> skierType = fieldValue as SkierInfo.SkierType
            110 -> skierQualifications = (skierQualifications ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkierInfo.SkiQualification> }
            120 -> skiingSince = fieldValue as Int
            130 -> timeSkiedPerYear = fieldValue as SkierInfo.TimeSkiedPerYear
            140 -> fit = fieldValue as SkierInfo.CarvFit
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

internal fun Skis.protoMergeImpl(plus: pbandk.Message?): Skis = (plus as? Skis)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Skis.Companion.decodeWithImpl(u: MessageDecoder): Skis {
    var skiMake: com.talmetro.carv.proto.data.Skis.SkiMake = Skis.SkiMake.fromValue(0)
    var skiModel: String = ""
    var skiLength: Int = 0
    var skiRadius: Int = 0
    var skiUnderfoot: Int = 0
    var yearOfPurchase: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skiMake = fieldValue as com.talmetro.carv.proto.data.Skis.SkiMake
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

internal fun StateChange.protoMergeImpl(plus: pbandk.Message?): StateChange = (plus as? StateChange)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Status.protoMergeImpl(plus: pbandk.Message?): Status = (plus as? Status)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForSyncTimestamp")
public fun SyncTimestamp?.orDefault(): SyncTimestamp = this ?: SyncTimestamp.defaultInstance

internal fun SyncTimestamp.protoMergeImpl(plus: pbandk.Message?): SyncTimestamp = (plus as? SyncTimestamp)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SyncTimestamp.Companion.decodeWithImpl(u: MessageDecoder): SyncTimestamp {
    var phoneRequest: Double = 0.0
    var phoneResponse: Double = 0.0
    var tracker: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> phoneRequest = fieldValue as Double
            2 -> phoneResponse = fieldValue as Double
            3 -> tracker = fieldValue as Double
        }
    }

    return SyncTimestamp(
        phoneRequest = phoneRequest,
        phoneResponse = phoneResponse,
        tracker = tracker,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTaillift")
public fun Taillift?.orDefault(): Taillift = this ?: Taillift.defaultInstance

internal fun Taillift.protoMergeImpl(plus: pbandk.Message?): Taillift = (plus as? Taillift)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Taillift.Companion.decodeWithImpl(u: MessageDecoder): Taillift {
    var side: Side = Side.fromValue(0)
    var time: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> time = fieldValue as Double
        }
    }

    return Taillift(
        side = side,
        time = time,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTargetMetric")
public fun TargetMetric?.orDefault(): TargetMetric = this ?: TargetMetric.defaultInstance

internal fun TargetMetric.protoMergeImpl(plus: pbandk.Message?): TargetMetric = (plus as? TargetMetric)?.let {
    it.copy(
        target = plus.target ?: target,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun TargetMetric.Companion.decodeWithImpl(u: MessageDecoder): TargetMetric {
    var kind: MetricType = MetricType.fromValue(0)
    var target: TargetMetric.Target<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> kind = fieldValue as MetricType
            2 -> target = TargetMetric.Target.SingleTarget(fieldValue as Metric)
            3 -> target = TargetMetric.Target.RangeTarget(fieldValue as MetricRange)
        }
    }

    return TargetMetric(
        kind = kind,
        target = target,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechnique")
public fun Technique?.orDefault(): Technique = this ?: Technique.defaultInstance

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
        balance21 = balance21?.plus(plus.balance21) ?: plus.balance21,
        edging21 = edging21?.plus(plus.edging21) ?: plus.edging21,
        rotary21 = rotary21?.plus(plus.rotary21) ?: plus.rotary21,
        pressure21 = pressure21?.plus(plus.pressure21) ?: plus.pressure21,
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
    var balance21: Technique.Balance21? = null
    var edging21: Technique.Edging21? = null
    var rotary21: Technique.Rotary21? = null
    var pressure21: Technique.Pressure21? = null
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
            11 -> rotary20 = fieldValue as Technique.Rotary20
            12 -> pressure20 = fieldValue as Technique.Pressure20
            13 -> balance21 = fieldValue as Technique.Balance21
            14 -> edging21 = fieldValue as Technique.Edging21
            15 -> rotary21 = fieldValue as Technique.Rotary21
            16 -> pressure21 = fieldValue as Technique.Pressure21
            17 -> leftTurnCount = fieldValue as Int
            18 -> rightTurnCount = fieldValue as Int
            19 -> xcoords = (xcoords ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Double> }
            20 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            21 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            22 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            23 -> rightTurnRightSki = fieldValue as TurnDirLegSide
            24 -> leftTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            25 -> leftTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            26 -> rightTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            27 -> rightTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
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
        balance21 = balance21,
        edging21 = edging21,
        rotary21 = rotary21,
        pressure21 = pressure21,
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

internal fun Technique.Balance18.protoMergeImpl(plus: pbandk.Message?): Technique.Balance18 = (plus as? Technique.Balance18)?.let {
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Technique.Balance19.protoMergeImpl(plus: pbandk.Message?): Technique.Balance19 = (plus as? Technique.Balance19)?.let {
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Technique.Balance20.protoMergeImpl(plus: pbandk.Message?): Technique.Balance20 = (plus as? Technique.Balance20)?.let {
    it.copy(
        dynamicBalance = dynamicBalance?.plus(plus.dynamicBalance) ?: plus.dynamicBalance,
        dynamicFootRoll = dynamicFootRoll?.plus(plus.dynamicFootRoll) ?: plus.dynamicFootRoll,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForTechniqueBalance21")
public fun Technique.Balance21?.orDefault(): Technique.Balance21 = this ?: Technique.Balance21.defaultInstance

internal fun Technique.Balance21.protoMergeImpl(plus: pbandk.Message?): Technique.Balance21 = (plus as? Technique.Balance21)?.let {
    it.copy(
        startOfTurn = startOfTurn?.plus(plus.startOfTurn) ?: plus.startOfTurn,
        endOfTurn = endOfTurn?.plus(plus.endOfTurn) ?: plus.endOfTurn,
        topple = topple?.plus(plus.topple) ?: plus.topple,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Technique.Balance21.Companion.decodeWithImpl(u: MessageDecoder): Technique.Balance21 {
    var score: Double = 0.0
    var startOfTurn: PerformanceMetricScore? = null
    var endOfTurn: PerformanceMetricScore? = null
    var topple: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> startOfTurn = fieldValue as PerformanceMetricScore
            3 -> endOfTurn = fieldValue as PerformanceMetricScore
            4 -> topple = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Balance21(
        score = score,
        startOfTurn = startOfTurn,
        endOfTurn = endOfTurn,
        topple = topple,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueEdging18")
public fun Technique.Edging18?.orDefault(): Technique.Edging18 = this ?: Technique.Edging18.defaultInstance

internal fun Technique.Edging18.protoMergeImpl(plus: pbandk.Message?): Technique.Edging18 = (plus as? Technique.Edging18)?.let {
    it.copy(
        rollCorrAvg = rollCorrAvg?.plus(plus.rollCorrAvg) ?: plus.rollCorrAvg,
        rollPeakScore = rollPeakScore?.plus(plus.rollPeakScore) ?: plus.rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore?.plus(plus.turnPctWhileEdgeTopsScore) ?: plus.turnPctWhileEdgeTopsScore,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

@Export
@JsName("orDefaultForTechniqueEdging20")
public fun Technique.Edging20?.orDefault(): Technique.Edging20 = this ?: Technique.Edging20.defaultInstance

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
@JsName("orDefaultForTechniquePressure20")
public fun Technique.Pressure20?.orDefault(): Technique.Pressure20 = this ?: Technique.Pressure20.defaultInstance

internal fun Technique.Pressure20.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure20 = (plus as? Technique.Pressure20)?.let {
    it.copy(
        outsideSkiPressure = outsideSkiPressure?.plus(plus.outsideSkiPressure) ?: plus.outsideSkiPressure,
        turnSymmetryPressure = turnSymmetryPressure?.plus(plus.turnSymmetryPressure) ?: plus.turnSymmetryPressure,
        turnComparisonPressure = turnComparisonPressure?.plus(plus.turnComparisonPressure) ?: plus.turnComparisonPressure,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForTechniquePressure21")
public fun Technique.Pressure21?.orDefault(): Technique.Pressure21 = this ?: Technique.Pressure21.defaultInstance

internal fun Technique.Pressure21.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure21 = (plus as? Technique.Pressure21)?.let {
    it.copy(
        pressureSmoothness = pressureSmoothness?.plus(plus.pressureSmoothness) ?: plus.pressureSmoothness,
        outsideSkiPressure = outsideSkiPressure?.plus(plus.outsideSkiPressure) ?: plus.outsideSkiPressure,
        turnComparisonPressure = turnComparisonPressure?.plus(plus.turnComparisonPressure) ?: plus.turnComparisonPressure,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Technique.Pressure21.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure21 {
    var score: Double = 0.0
    var pressureSmoothness: PerformanceMetricScore? = null
    var outsideSkiPressure: PerformanceMetricScore? = null
    var turnComparisonPressure: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> pressureSmoothness = fieldValue as PerformanceMetricScore
            3 -> outsideSkiPressure = fieldValue as PerformanceMetricScore
            4 -> turnComparisonPressure = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Pressure21(
        score = score,
        pressureSmoothness = pressureSmoothness,
        outsideSkiPressure = outsideSkiPressure,
        turnComparisonPressure = turnComparisonPressure,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueRotary18")
public fun Technique.Rotary18?.orDefault(): Technique.Rotary18 = this ?: Technique.Rotary18.defaultInstance

internal fun Technique.Rotary18.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary18 = (plus as? Technique.Rotary18)?.let {
    it.copy(
        smoothnessAvg = smoothnessAvg?.plus(plus.smoothnessAvg) ?: plus.smoothnessAvg,
        yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Technique.Rotary19.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary19 = (plus as? Technique.Rotary19)?.let {
    it.copy(
        yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Technique.Rotary20.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary20 = (plus as? Technique.Rotary20)?.let {
    it.copy(
        parallelIndex = parallelIndex?.plus(plus.parallelIndex) ?: plus.parallelIndex,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForTechniqueRotary21")
public fun Technique.Rotary21?.orDefault(): Technique.Rotary21 = this ?: Technique.Rotary21.defaultInstance

internal fun Technique.Rotary21.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary21 = (plus as? Technique.Rotary21)?.let {
    it.copy(
        turnShape = turnShape?.plus(plus.turnShape) ?: plus.turnShape,
        parallelSkis = parallelSkis?.plus(plus.parallelSkis) ?: plus.parallelSkis,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Technique.Rotary21.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary21 {
    var score: Double = 0.0
    var turnShape: PerformanceMetricScore? = null
    var parallelSkis: PerformanceMetricScore? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            2 -> turnShape = fieldValue as PerformanceMetricScore
            3 -> parallelSkis = fieldValue as PerformanceMetricScore
        }
    }

    return Technique.Rotary21(
        score = score,
        turnShape = turnShape,
        parallelSkis = parallelSkis,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTestDrill")
public fun TestDrill?.orDefault(): TestDrill = this ?: TestDrill.defaultInstance

internal fun TestDrill.protoMergeImpl(plus: pbandk.Message?): TestDrill = (plus as? TestDrill)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun Timing.protoMergeImpl(plus: pbandk.Message?): Timing = (plus as? Timing)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Timing.Companion.decodeWithImpl(u: MessageDecoder): Timing {
    var start: Double = 0.0
    var maxGap: Double = 0.0
    var frequency: Double = 0.0
    var end: Double = 0.0
    var countNegativeGaps: Long = 0L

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

internal fun Tip.protoMergeImpl(plus: pbandk.Message?): Tip = (plus as? Tip)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForTipFlowKind")
public fun TipFlowKind?.orDefault(): TipFlowKind = this ?: TipFlowKind.defaultInstance

internal fun TipFlowKind.protoMergeImpl(plus: pbandk.Message?): TipFlowKind = (plus as? TipFlowKind)?.let {
    it.copy(
        tipFlowKindInner = plus.tipFlowKindInner ?: tipFlowKindInner,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun TipFlowKind.Companion.decodeWithImpl(u: MessageDecoder): TipFlowKind {
    var tipFlowKindInner: TipFlowKind.TipFlowKindInner<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            2 -> tipFlowKindInner = TipFlowKind.TipFlowKindInner.Challenge(fieldValue as com.talmetro.carv.proto.data.Challenge.Kind.KindEnum)
            3 -> tipFlowKindInner = TipFlowKind.TipFlowKindInner.Drill(fieldValue as com.talmetro.carv.proto.data.Drill.Kind.KindEnum)
            4 -> tipFlowKindInner = TipFlowKind.TipFlowKindInner.Monitor(fieldValue as com.talmetro.carv.proto.data.Monitor.Kind.KindEnum)
        }
    }

    return TipFlowKind(
        tipFlowKindInner = tipFlowKindInner,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTipHistory")
public fun TipHistory?.orDefault(): TipHistory = this ?: TipHistory.defaultInstance

internal fun TipHistory.protoMergeImpl(plus: pbandk.Message?): TipHistory = (plus as? TipHistory)?.let {
    it.copy(
        lastRuns = lastRuns + plus.lastRuns,
        maxMetrics = maxMetrics?.plus(plus.maxMetrics) ?: plus.maxMetrics,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun TipInfo.protoMergeImpl(plus: pbandk.Message?): TipInfo = (plus as? TipInfo)?.let {
    it.copy(
        metricInfo = metricInfo?.plus(plus.metricInfo) ?: plus.metricInfo,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun TipLog.protoMergeImpl(plus: pbandk.Message?): TipLog = (plus as? TipLog)?.let {
    it.copy(
        tips = tips + plus.tips,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun TipRecord.protoMergeImpl(plus: pbandk.Message?): TipRecord = (plus as? TipRecord)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
@JsName("orDefaultForToepress")
public fun Toepress?.orDefault(): Toepress = this ?: Toepress.defaultInstance

internal fun Toepress.protoMergeImpl(plus: pbandk.Message?): Toepress = (plus as? Toepress)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Toepress.Companion.decodeWithImpl(u: MessageDecoder): Toepress {
    var side: Side = Side.fromValue(0)
    var time: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> time = fieldValue as Double
        }
    }

    return Toepress(
        side = side,
        time = time,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTrackerDisconnectionDetailed")
public fun TrackerDisconnectionDetailed?.orDefault(): TrackerDisconnectionDetailed = this ?: TrackerDisconnectionDetailed.defaultInstance

internal fun TrackerDisconnectionDetailed.protoMergeImpl(plus: pbandk.Message?): TrackerDisconnectionDetailed = (plus as? TrackerDisconnectionDetailed)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun TrackerDisconnectionDetailed.Companion.decodeWithImpl(u: MessageDecoder): TrackerDisconnectionDetailed {
    var time: Double = 0.0
    var sourceString: String = ""
    var codeString: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> sourceString = fieldValue as String
            3 -> codeString = fieldValue as String
        }
    }

    return TrackerDisconnectionDetailed(
        time = time,
        sourceString = sourceString,
        codeString = codeString,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTrackerResetDetailed")
public fun TrackerResetDetailed?.orDefault(): TrackerResetDetailed = this ?: TrackerResetDetailed.defaultInstance

internal fun TrackerResetDetailed.protoMergeImpl(plus: pbandk.Message?): TrackerResetDetailed = (plus as? TrackerResetDetailed)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun TrackerResetDetailed.Companion.decodeWithImpl(u: MessageDecoder): TrackerResetDetailed {
    var time: Double = 0.0
    var sourceString: String = ""
    var codeString: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> sourceString = fieldValue as String
            3 -> codeString = fieldValue as String
        }
    }

    return TrackerResetDetailed(
        time = time,
        sourceString = sourceString,
        codeString = codeString,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTurn")
public fun Turn?.orDefault(): Turn = this ?: Turn.defaultInstance

internal fun Turn.protoMergeImpl(plus: pbandk.Message?): Turn = (plus as? Turn)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        mid = mid?.plus(plus.mid) ?: plus.mid,
        coordinate = coordinate?.plus(plus.coordinate) ?: plus.coordinate,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Turn.Companion.decodeWithImpl(u: MessageDecoder): Turn {
    var startTime: Double = 0.0
    var endTime: Double = 0.0
    var duration_: Double = 0.0
    var midSectionStart: Double = 0.0
    var midSectionEnd: Double = 0.0
    var countUnsampledLeft: Double = 0.0
    var countUnsampledRight: Double = 0.0
    var kind: Turn.Kind = Turn.Kind.fromValue(0)
    var direction: Turn.Direction = Turn.Direction.fromValue(0)
    var category: Turn.Category = Turn.Category.fromValue(0)
    var turnRadius: Double = 0.0
    var gforceAvg: Double = 0.0
    var speedAverage: Double = 0.0
    var forceLeftRightRatio: Double = 0.0
    var forceInsideMax: Double = 0.0
    var forceOutsideMax: Double = 0.0
    var forceInsideOutsideRatio: Double = 0.0
    var yawChangeAvg: Double = 0.0
    var yawChange: Double = 0.0
    var yawCorrelation: Double = 0.0
    var rollCorrelation: Double = 0.0
    var rollTransitionSpeedMax: Double = 0.0
    var rollAbsMax: Double = 0.0
    var accelerationAmplitudeBodySkiRatio: Double = 0.0
    var surfaceType: Turn.Surface = Turn.Surface.fromValue(0)
    var slopeAngle: Double = 0.0
    var slopeHeading: Double = 0.0
    var turnPercentageWhileEdgeTop: Double = 0.0
    var left: SkiMetrics? = null
    var right: SkiMetrics? = null
    var mid: SkiMetrics? = null
    var isCarving: Boolean = false
    var yawCorrelationDownsamp: Double = 0.0
    var rollCorrelationDownsamp: Double = 0.0
    var rollCorrelationNoMid: Double = 0.0
    var copYMidScore: Double = 0.0
    var forceOutsideInsideScore: Double = 0.0
    var forceOutsideInsideScore2: Double = 0.0
    var copYMidScore2: Double = 0.0
    var yawDot: Double = 0.0
    var yawDiffStd: Double = 0.0
    var forceOutsideMaxInsideMinRatio: Double = 0.0
    var rollSymmetry: Double = 0.0
    var forceSymmetry: Double = 0.0
    var yawSymmetry: Double = 0.0
    var copYSymmetry: Double = 0.0
    var copXSymmetry: Double = 0.0
    var unitOutsideInsideRatio: Double = 0.0
    var forceOutsideInsideRatioMed: Double = 0.0
    var noOfHops: Int = 0
    var noOfSteps: Int = 0
    var forceOutsideInsideRatio: Double = 0.0
    var maxSpeed: Double = 0.0
    var gforceMax: Double = 0.0
    var pitchCorrelation: Double = 0.0
    var detectionType: Turn.DetectionType = Turn.DetectionType.fromValue(0)
    var subPar: Boolean = false
    var coordinate: Coordinate? = null
    var weightTransferTurnPct: Double = 0.0
    var forceOutsideInside020Yc: Double = 0.0
    var rollDiffMedian020: Double = 0.0
    var rollDiffMedian2040: Double = 0.0
    var rollDiffMedian4060: Double = 0.0
    var rollDiffMedian6080: Double = 0.0
    var rollDiffMedian80100: Double = 0.0
    var turnIq21: Double = 0.0
    var forceInsideOutsideRatioStart: Double = 0.0
    var forceInsideOutsideRatioMidEnd: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> duration_ = fieldValue as Double
            4 -> midSectionStart = fieldValue as Double
            5 -> midSectionEnd = fieldValue as Double
            6 -> countUnsampledLeft = fieldValue as Double
            7 -> countUnsampledRight = fieldValue as Double
            8 -> kind = fieldValue as Turn.Kind
            9 -> direction = fieldValue as Turn.Direction
            10 -> category = fieldValue as Turn.Category
            11 -> turnRadius = fieldValue as Double
            12 -> gforceAvg = fieldValue as Double
            13 -> speedAverage = fieldValue as Double
            14 -> forceLeftRightRatio = fieldValue as Double
            15 -> forceInsideMax = fieldValue as Double
            16 -> forceOutsideMax = fieldValue as Double
            17 -> forceInsideOutsideRatio = fieldValue as Double
            18 -> yawChangeAvg = fieldValue as Double
            19 -> yawChange = fieldValue as Double
            20 -> yawCorrelation = fieldValue as Double
            21 -> rollCorrelation = fieldValue as Double
            22 -> rollTransitionSpeedMax = fieldValue as Double
            23 -> rollAbsMax = fieldValue as Double
            24 -> accelerationAmplitudeBodySkiRatio = fieldValue as Double
            25 -> surfaceType = fieldValue as Turn.Surface
            26 -> slopeAngle = fieldValue as Double
            27 -> slopeHeading = fieldValue as Double
            28 -> turnPercentageWhileEdgeTop = fieldValue as Double
            29 -> left = fieldValue as SkiMetrics
            30 -> right = fieldValue as SkiMetrics
            31 -> mid = fieldValue as SkiMetrics
            32 -> isCarving = fieldValue as Boolean
            33 -> yawCorrelationDownsamp = fieldValue as Double
            34 -> rollCorrelationDownsamp = fieldValue as Double
            35 -> rollCorrelationNoMid = fieldValue as Double
            36 -> copYMidScore = fieldValue as Double
            37 -> forceOutsideInsideScore = fieldValue as Double
            38 -> forceOutsideInsideScore2 = fieldValue as Double
            39 -> copYMidScore2 = fieldValue as Double
            40 -> yawDot = fieldValue as Double
            41 -> yawDiffStd = fieldValue as Double
            42 -> forceOutsideMaxInsideMinRatio = fieldValue as Double
            43 -> rollSymmetry = fieldValue as Double
            44 -> forceSymmetry = fieldValue as Double
            45 -> yawSymmetry = fieldValue as Double
            46 -> copYSymmetry = fieldValue as Double
            47 -> copXSymmetry = fieldValue as Double
            48 -> unitOutsideInsideRatio = fieldValue as Double
            49 -> forceOutsideInsideRatioMed = fieldValue as Double
            98 -> noOfHops = fieldValue as Int
            99 -> noOfSteps = fieldValue as Int
            100 -> forceOutsideInsideRatio = fieldValue as Double
            101 -> maxSpeed = fieldValue as Double
            102 -> gforceMax = fieldValue as Double
            103 -> pitchCorrelation = fieldValue as Double
            104 -> detectionType = fieldValue as Turn.DetectionType
            105 -> subPar = fieldValue as Boolean
            106 -> coordinate = fieldValue as Coordinate
            125 -> weightTransferTurnPct = fieldValue as Double
            126 -> forceOutsideInside020Yc = fieldValue as Double
            127 -> rollDiffMedian020 = fieldValue as Double
            128 -> rollDiffMedian2040 = fieldValue as Double
            129 -> rollDiffMedian4060 = fieldValue as Double
            130 -> rollDiffMedian6080 = fieldValue as Double
            131 -> rollDiffMedian80100 = fieldValue as Double
            132 -> turnIq21 = fieldValue as Double
            170 -> forceInsideOutsideRatioStart = fieldValue as Double
            171 -> forceInsideOutsideRatioMidEnd = fieldValue as Double
        }
    }

    return Turn(
        startTime = startTime,
        endTime = endTime,
        duration_ = duration_,
        midSectionStart = midSectionStart,
        midSectionEnd = midSectionEnd,
        countUnsampledLeft = countUnsampledLeft,
        countUnsampledRight = countUnsampledRight,
        kind = kind,
        direction = direction,
        category = category,
        turnRadius = turnRadius,
        gforceAvg = gforceAvg,
        speedAverage = speedAverage,
        forceLeftRightRatio = forceLeftRightRatio,
        forceInsideMax = forceInsideMax,
        forceOutsideMax = forceOutsideMax,
        forceInsideOutsideRatio = forceInsideOutsideRatio,
        yawChangeAvg = yawChangeAvg,
        yawChange = yawChange,
        yawCorrelation = yawCorrelation,
        rollCorrelation = rollCorrelation,
        rollTransitionSpeedMax = rollTransitionSpeedMax,
        rollAbsMax = rollAbsMax,
        accelerationAmplitudeBodySkiRatio = accelerationAmplitudeBodySkiRatio,
        surfaceType = surfaceType,
        slopeAngle = slopeAngle,
        slopeHeading = slopeHeading,
        turnPercentageWhileEdgeTop = turnPercentageWhileEdgeTop,
        left = left,
        right = right,
        mid = mid,
        isCarving = isCarving,
        yawCorrelationDownsamp = yawCorrelationDownsamp,
        rollCorrelationDownsamp = rollCorrelationDownsamp,
        rollCorrelationNoMid = rollCorrelationNoMid,
        copYMidScore = copYMidScore,
        forceOutsideInsideScore = forceOutsideInsideScore,
        forceOutsideInsideScore2 = forceOutsideInsideScore2,
        copYMidScore2 = copYMidScore2,
        yawDot = yawDot,
        yawDiffStd = yawDiffStd,
        forceOutsideMaxInsideMinRatio = forceOutsideMaxInsideMinRatio,
        rollSymmetry = rollSymmetry,
        forceSymmetry = forceSymmetry,
        yawSymmetry = yawSymmetry,
        copYSymmetry = copYSymmetry,
        copXSymmetry = copXSymmetry,
        unitOutsideInsideRatio = unitOutsideInsideRatio,
        forceOutsideInsideRatioMed = forceOutsideInsideRatioMed,
        noOfHops = noOfHops,
        noOfSteps = noOfSteps,
        forceOutsideInsideRatio = forceOutsideInsideRatio,
        maxSpeed = maxSpeed,
        gforceMax = gforceMax,
        pitchCorrelation = pitchCorrelation,
        detectionType = detectionType,
        subPar = subPar,
        coordinate = coordinate,
        weightTransferTurnPct = weightTransferTurnPct,
        forceOutsideInside020Yc = forceOutsideInside020Yc,
        rollDiffMedian020 = rollDiffMedian020,
        rollDiffMedian2040 = rollDiffMedian2040,
        rollDiffMedian4060 = rollDiffMedian4060,
        rollDiffMedian6080 = rollDiffMedian6080,
        rollDiffMedian80100 = rollDiffMedian80100,
        turnIq21 = turnIq21,
        forceInsideOutsideRatioStart = forceInsideOutsideRatioStart,
        forceInsideOutsideRatioMidEnd = forceInsideOutsideRatioMidEnd,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTurnDirLegSide")
public fun TurnDirLegSide?.orDefault(): TurnDirLegSide = this ?: TurnDirLegSide.defaultInstance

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

internal fun Unavailable.protoMergeImpl(plus: pbandk.Message?): Unavailable = (plus as? Unavailable)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Unavailable.Companion.decodeWithImpl(u: MessageDecoder): Unavailable {

    val unknownFields = u.readMessage(this) { _, _ ->
    }

    return Unavailable(
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForWeather")
public fun Weather?.orDefault(): Weather = this ?: Weather.defaultInstance

internal fun Weather.protoMergeImpl(plus: pbandk.Message?): Weather = (plus as? Weather)?.let {
    it.copy(
        daily = daily?.plus(plus.daily) ?: plus.daily,
        hourly = hourly + plus.hourly,
        flags = flags?.plus(plus.flags) ?: plus.flags,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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

internal fun YawTurn.protoMergeImpl(plus: pbandk.Message?): YawTurn = (plus as? YawTurn)?.let {
    it.copy(
        turn = turn?.plus(plus.turn) ?: plus.turn,
        rollTurn = rollTurn?.plus(plus.rollTurn) ?: plus.rollTurn,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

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
