/*
 * Provides the protobuf helpers that pbandk uses for the migration messages: turning a null
 * message into its default instance, merging one message into another, and decoding from a
 * MessageDecoder. Each decoder reads fields through readMessage and keeps the field numbers it
 * recognises in local variables. Everything else comes back as unknownFields, and the message is
 * built once at the end. When both messages have the same type, merging starts from a copy of the
 * incoming message, so its scalar values win. Lists, same-kind oneof sub-messages and unknown
 * fields are combined instead.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.JsName

@Export
@JsName("orDefaultForMigrations")
public fun Migrations?.orDefault(): Migrations = this ?: Migrations.defaultInstance
/**
 * A plus of any other type, or null, leaves this unchanged. Otherwise the migration lists are
 * concatenated with this's entries first, so merging [a] with [b] gives [a, b].
 */
fun Migrations.protoMergeImpl(plus: pbandk.Message?): Migrations = (plus as? Migrations)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
@Suppress("UNCHECKED_CAST")
fun Migrations.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Migrations {
    // Stays null until field 1 appears, so the builder is only created when there are entries.
    var all: pbandk.ListWithSize.Builder<Migration>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends its decoded entries to the existing builder
            // rather than replacing it.
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { addAll(_fieldValue as Sequence<Migration>) }
        }
    }

    return Migrations(all = pbandk.ListWithSize.Builder.fixed(all), unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForMigration")
public fun Migration?.orDefault(): Migration = this ?: Migration.defaultInstance
/**
 * The time comes from plus through copy. The oneof kind is merged only when both sides hold the
 * same case.
 */
fun Migration.protoMergeImpl(plus: pbandk.Message?): Migration = (plus as? Migration)?.let {
    it.copy(
        kind = when {
            // Same-case sub-messages are combined with their own message plus, which reaches that
            // type's protoMergeImpl below.
            kind is Migration.Kind.Rename && it.kind is Migration.Kind.Rename -> Migration.Kind.Rename(kind.value + it.kind.value)
            kind is Migration.Kind.Config && it.kind is Migration.Kind.Config -> Migration.Kind.Config(kind.value + it.kind.value)
            kind is Migration.Kind.Barometer && it.kind is Migration.Kind.Barometer -> Migration.Kind.Barometer(kind.value + it.kind.value)
            kind is Migration.Kind.SleepFix && it.kind is Migration.Kind.SleepFix -> Migration.Kind.SleepFix(kind.value + it.kind.value)
            kind is Migration.Kind.InsertMapping && it.kind is Migration.Kind.InsertMapping -> Migration.Kind.InsertMapping(kind.value + it.kind.value)
            else -> it.kind ?: kind
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun Migration.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Migration {
    // Defaults to 0.0 when field 1 is absent from the input.
    var time = 0.0
    var kind: Migration.Kind<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> time = _fieldValue as Double
            // Fields 2 to 6 all write the same variable, so if several appear, the last one read
            // decides the kind.
            2 -> kind = Migration.Kind.Rename(_fieldValue as Rename)
            3 -> kind = Migration.Kind.Config(_fieldValue as Config)
            4 -> kind = Migration.Kind.Barometer(_fieldValue as Barometer)
            5 -> kind = Migration.Kind.SleepFix(_fieldValue as SleepFix)
            6 -> kind = Migration.Kind.InsertMapping(_fieldValue as InsertMapping)
        }
    }

    return Migration(time, kind, unknownFields)
}

@Export
@JsName("orDefaultForRename")
public fun Rename?.orDefault(): Rename = this ?: Rename.defaultInstance
fun Rename.protoMergeImpl(plus: pbandk.Message?): Rename = (plus as? Rename)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun Rename.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Rename {
    // No fields are recognised here, so every field read is kept in unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Rename(unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForConfig")
public fun Config?.orDefault(): Config = this ?: Config.defaultInstance
fun Config.protoMergeImpl(plus: pbandk.Message?): Config = (plus as? Config)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun Config.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Config {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Config(unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForBarometer")
public fun Barometer?.orDefault(): Barometer = this ?: Barometer.defaultInstance
fun Barometer.protoMergeImpl(plus: pbandk.Message?): Barometer = (plus as? Barometer)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun Barometer.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Barometer {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Barometer(unknownFields = unknownFields)
}

@Export
@JsName("orDefaultForSleepFix")
public fun SleepFix?.orDefault(): SleepFix = this ?: SleepFix.defaultInstance
/**
 * Because the copy is taken from plus, its three sensor values replace this's values entirely.
 */
fun SleepFix.protoMergeImpl(plus: pbandk.Message?): SleepFix = (plus as? SleepFix)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun SleepFix.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SleepFix {
    // Any of the three values that is missing from the input stays 0.0.
    var accelerometer = 0.0
    var orientation = 0.0
    var pressure = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> accelerometer = _fieldValue as Double
            2 -> orientation = _fieldValue as Double
            3 -> pressure = _fieldValue as Double
        }
    }

    return SleepFix(accelerometer, orientation, pressure, unknownFields)
}

@Export
@JsName("orDefaultForInsertMapping")
public fun InsertMapping?.orDefault(): InsertMapping = this ?: InsertMapping.defaultInstance
fun InsertMapping.protoMergeImpl(plus: pbandk.Message?): InsertMapping = (plus as? InsertMapping)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
fun InsertMapping.Companion.decodeWithImpl(u: pbandk.MessageDecoder): InsertMapping {
    // As with Rename, Config and Barometer, all content is preserved only as unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return InsertMapping(unknownFields = unknownFields)
}
