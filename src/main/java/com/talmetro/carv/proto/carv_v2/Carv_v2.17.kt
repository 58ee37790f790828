package com.talmetro.carv.proto.carv_v2

// Merge, decode and default-value helpers for the OLift, Countries, CountriesVec, Country and
// Resorts message types and their map entries.

private fun OLift.protoMergeImpl(plus: pbandk.Message?): OLift = (plus as? OLift)?.copy(
    coordinates = coordinates + plus.coordinates,
    metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.OLift.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.OLift {
    // Each field starts at its proto default, so a field absent from the input decodes as zero, an
    // empty string or null.
    var id = 0L
    var name = ""
    // Stays null until field 3 is read.
    var coordinates: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Coordinate>? = null
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var resortId = 0L
    var totalLength: Double = 0.0
    var metrics: com.talmetro.carv.proto.carv_v2.Metrics? = null
    var liftIndex: Int = 0

    // readMessage hands back the unknown fields it collected. They are passed as the last
    // constructor argument so they stay on the decoded message.
    return protoIn.readMessage(OLift) { fieldNumber, value ->
        when (fieldNumber) {
            // A scalar field number that repeats keeps only the last value read.
            1 -> id = value as Long
            2 -> name = value as String
            // Field 3 can occur several times, each time yielding a batch of coordinates. The
            // builder is created on first use, and every batch is appended in wire order rather
            // than replacing earlier ones.
            3 -> coordinates = (coordinates ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<Coordinate>) }
            6 -> latitudeMin = value as Double
            7 -> latitudeMax = value as Double
            8 -> longitudeMin = value as Double
            9 -> longitudeMax = value as Double
            10 -> resortId = value as Long
            11 -> totalLength = value as Double
            12 -> metrics = value as com.talmetro.carv.proto.carv_v2.Metrics
            13 -> liftIndex = value as Int
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.OLift(id, name, pbandk.ListWithSize.Builder.fixed(coordinates), latitudeMin, latitudeMax, longitudeMin, longitudeMax, resortId, totalLength, metrics, liftIndex, map)
    }
}


/**
 * A null receiver yields Countries.defaultInstance, so callers never receive null.
 */
@pbandk.Export
@pbandk.JsName("orDefaultForCountries")
public fun Countries?.orDefault(): Countries = this ?: Countries.defaultInstance

/**
 * Merging takes every scalar field from plus because copy is called on plus. Repeated and map
 * fields are joined as this followed by plus, and unknown fields are combined the same way. A plus
 * that is not a Countries, including null, returns this unchanged.
 */
private fun Countries.protoMergeImpl(plus: pbandk.Message?): Countries = (plus as? Countries)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.Countries.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Countries {
    var all: pbandk.MessageMap.Builder<kotlin.String, com.talmetro.carv.proto.carv_v2.Country>? = null

    return protoIn.readMessage(Countries) { fieldNumber, value ->
        when (fieldNumber) {
            // Each map entry arrives as a Countries.AllEntry message and is appended in the order
            // read.
            1 -> all = (all ?: pbandk.MessageMap.Builder()).apply { entries.addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Countries.AllEntry>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Countries(pbandk.MessageMap.Builder.fixed(all), map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForCountriesAllEntry")
public fun Countries.AllEntry?.orDefault(): Countries.AllEntry = this ?: Countries.AllEntry.defaultInstance

/**
 * A nested value is merged recursively when this side holds one. When this side has none, plus's
 * value is taken as it stands, even if it is null.
 */
private fun Countries.AllEntry.protoMergeImpl(plus: pbandk.Message?): Countries.AllEntry = (plus as? Countries.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.Countries.AllEntry.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Countries.AllEntry {
    // An entry without field 1 keeps this default key, and one without field 2 keeps a null value.
    var key = ""
    var value: com.talmetro.carv.proto.carv_v2.Country? = null

    return protoIn.readMessage(Countries.AllEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v2.Country
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Countries.AllEntry(key, value, map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForCountriesVec")
public fun CountriesVec?.orDefault(): CountriesVec = this ?: CountriesVec.defaultInstance

private fun CountriesVec.protoMergeImpl(plus: pbandk.Message?): CountriesVec = (plus as? CountriesVec)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.CountriesVec.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.CountriesVec {
    var all: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Country>? = null

    return protoIn.readMessage(CountriesVec) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Country>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.CountriesVec(pbandk.ListWithSize.Builder.fixed(all), map)
    }
}


@pbandk.Export
@pbandk.JsName("orDefaultForCountry")
public fun Country?.orDefault(): Country = this ?: Country.defaultInstance

/**
 * code and name come from plus, and resort ids from both sides are concatenated with this side's
 * ids first.
 */
private fun Country.protoMergeImpl(plus: pbandk.Message?): Country = (plus as? Country)?.copy(
    resortsId = resortsId + plus.resortsId,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.Country.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Country {
    var code = ""
    var name = ""
    var resortsId: pbandk.ListWithSize.Builder<kotlin.Long>? = null

    return protoIn.readMessage(Country) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> code = value as String
            2 -> name = value as String
            // Resort ids may arrive in several batches, and each one is appended after those
            // already read.
            3 -> resortsId = (resortsId ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<Long>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Country(code, name, pbandk.ListWithSize.Builder.fixed(resortsId), map)
    }
}


@pbandk.Export
@pbandk.JsName("orDefaultForResorts")
public fun Resorts?.orDefault(): Resorts = this ?: Resorts.defaultInstance

private fun Resorts.protoMergeImpl(plus: pbandk.Message?): Resorts = (plus as? Resorts)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.Resorts.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Resorts {
    var all: pbandk.MessageMap.Builder<kotlin.Long, com.talmetro.carv.proto.carv_v2.Resort>? = null

    return protoIn.readMessage(Resorts) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> all = (all ?: pbandk.MessageMap.Builder()).apply { entries.addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Resorts.AllEntry>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Resorts(pbandk.MessageMap.Builder.fixed(all), map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForResortsAllEntry")
public fun Resorts.AllEntry?.orDefault(): Resorts.AllEntry = this ?: Resorts.AllEntry.defaultInstance

private fun Resorts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Resorts.AllEntry = (plus as? Resorts.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

private fun com.talmetro.carv.proto.carv_v2.Resorts.AllEntry.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Resorts.AllEntry {
    // An entry without field 1 gets key 0.
    var key = 0L
    var value: com.talmetro.carv.proto.carv_v2.Resort? = null

    return protoIn.readMessage(Resorts.AllEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v2.Resort
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Resorts.AllEntry(key, value, map)
    }
}
