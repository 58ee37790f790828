/*
 * A protobuf message, built on the pbandk library, that pairs a time value with at most one of
 * five migration payloads kept in a oneof. The data class holds the fields, the sealed Kind class
 * wraps whichever payload is set, and the companion builds the field descriptors that pbandk uses
 * to encode, decode and size the message. The typed accessors at the end read the payload back by
 * checking which Kind subclass is stored. Fields not listed in the descriptor are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Migration(
    val time: Double = 0.0,
    val kind: Kind<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    override fun plus(other: Message?): Migration = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Migration> get() = Companion.descriptor
    // Computed once on first access and cached
    override val protoSize: Int by lazy { super.protoSize }
    
    /**
     * Only one Kind subclass can be stored at a time, so setting one payload replaces any other. A
     * null kind means that none of fields 2 to 6 is set, and each subclass matches one of those
     * descriptor fields.
     */
    sealed class Kind<V>(value: V) : Message.OneOf<V>(value) {
        class Rename(rename: com.talmetro.carv.proto.migration.Rename) : Kind<com.talmetro.carv.proto.migration.Rename>(rename)
        class Config(config: com.talmetro.carv.proto.migration.Config) : Kind<com.talmetro.carv.proto.migration.Config>(config)
        class Barometer(barometer: com.talmetro.carv.proto.migration.Barometer) : Kind<com.talmetro.carv.proto.migration.Barometer>(barometer)
        class SleepFix(sleepFix: com.talmetro.carv.proto.migration.SleepFix) : Kind<com.talmetro.carv.proto.migration.SleepFix>(sleepFix)
        class InsertMapping(insertMapping: com.talmetro.carv.proto.migration.InsertMapping) : Kind<com.talmetro.carv.proto.migration.InsertMapping>(insertMapping)
    }
    
    companion object : Message.Companion<Migration> {
        /**
         * All defaults apply here: time 0.0, kind null and no unknown fields.
         */
        val defaultInstance: Migration by lazy { Migration() }
        override fun decodeWith(u: MessageDecoder): Migration = Migration.decodeWithImpl(u)

        /**
         * Each field is given this::descriptor as a property reference rather than a value, so it
         * can point back at the descriptor that is still being built inside this lazy block.
         */
        override val descriptor: MessageDescriptor<Migration> by lazy {
            // The capacity of 6 matches the six fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Migration, *>>(6)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "time",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = Migration::time
                )
            )
            // Fields 2 to 6 carry oneofMember = true, while time does not. Their values are read
            // through the accessors at the end of the class, and each accessor returns null unless
            // its payload is the one stored in kind.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "rename",
                    number = 2,
                    type = FieldDescriptor.Type.Message(Rename),
                    jsonName = "rename",
                    value = Migration::rename,
                    oneofMember = true
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "config",
                    number = 3,
                    type = FieldDescriptor.Type.Message(Config),
                    jsonName = "config",
                    value = Migration::config,
                    oneofMember = true
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "barometer",
                    number = 4,
                    type = FieldDescriptor.Type.Message(Barometer),
                    jsonName = "barometer",
                    value = Migration::barometer,
                    oneofMember = true
                )
            )
            // The name keeps the proto snake_case form, while jsonName gives the camelCase key
            // used in JSON.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sleep_fix",
                    number = 5,
                    type = FieldDescriptor.Type.Message(SleepFix),
                    jsonName = "sleepFix",
                    value = Migration::sleepFix,
                    oneofMember = true
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "insert_mapping",
                    number = 6,
                    type = FieldDescriptor.Type.Message(InsertMapping),
                    jsonName = "insertMapping",
                    value = Migration::insertMapping,
                    oneofMember = true
                )
            )
            MessageDescriptor(
                messageClass = Migration::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
    
    /**
     * For example, when kind is a Kind.Config, rename returns null and config returns the wrapped
     * Config, because the safe cast fails for every other subclass.
     */
    val rename: Rename?
        get() = (kind as? Kind.Rename)?.value
    
    val config: Config?
        get() = (kind as? Kind.Config)?.value
    
    val barometer: Barometer?
        get() = (kind as? Kind.Barometer)?.value
    
    val sleepFix: SleepFix?
        get() = (kind as? Kind.SleepFix)?.value
    
    val insertMapping: InsertMapping?
        get() = (kind as? Kind.InsertMapping)?.value
}
