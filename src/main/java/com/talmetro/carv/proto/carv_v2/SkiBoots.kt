/*
 * Defines an immutable protobuf message for ski boot details on the pbandk runtime. Each
 * constructor property is paired with a field entry in the companion's descriptor, which pbandk
 * reads to encode, decode, merge and map to JSON. The defaults (empty strings, zero, empty lists)
 * are the proto3 default values, so a freshly built instance stands for an all-default message.
 * unknownFields keeps wire fields whose numbers are not in the descriptor, so they can travel
 * through a decode and re-encode. Instances reach the library through the companion, whose
 * descriptor is built once on first use and shared by every instance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
public data class SkiBoots(
    public val bootMake: String = "",
    public val bootModel: String = "",
    public val mondopoint: Int = 0,
    public val yearOfPurchase: Int = 0,
    public val bootFlex: Int = 0,
    public val bootWarmers: String = "",
    public val bootShellModifications: List<String> = emptyList(),
    public val bootBoardModifications: List<String> = emptyList(),
    public val linerMake: String = "",
    public val linerModifications: List<String> = emptyList(),
    public val insoleMake: String = "",
    public val insoleModifications: String = "",
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * The operator form lets callers write a + b, and the declared return type keeps the result a
     * SkiBoots rather than a bare Message; the merge work itself is handed to protoMergeImpl.
     */
    public override operator fun plus(other: pbandk.Message?): SkiBoots = protoMergeImpl(other)
    /**
     * Every instance returns the companion's descriptor, so all SkiBoots values share one
     * descriptor object instead of each building its own.
     */
    public override val descriptor: pbandk.MessageDescriptor<SkiBoots> get() = SkiBoots.descriptor
    /**
     * The encoded size is computed on first access from the inherited implementation and then
     * reused for that instance, which relies on every property being a val.
     */
    public override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<SkiBoots> {
        /**
         * Holds SkiBoots() with every field at its default; under proto3 rules such default
         * scalars and empty lists are not written, so this instance encodes to zero bytes.
         */
        public val defaultInstance: SkiBoots by lazy { SkiBoots() }
        /**
         * pbandk calls this when reading bytes into a SkiBoots; the field handling is delegated to
         * decodeWithImpl.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): SkiBoots = SkiBoots.decodeWithImpl(u)

        /**
         * Built lazily because each field entry points back to this descriptor; passing the
         * property reference this::descriptor, not its value, avoids touching the descriptor while
         * it is still being built.
         */
        public override val descriptor: pbandk.MessageDescriptor<SkiBoots> by lazy {
            // The number values are the wire tags and must stay stable, since old data is read by
            // tag. name is the snake_case proto name and jsonName the camelCase key used in JSON.
            // The three repeated string fields use packed = false because length-delimited types
            // cannot be packed; for example, bootShellModifications of ["a", "b"] is written as
            // two separate tag-7 entries.
            val fields = kotlin.collections.listOf<pbandk.FieldDescriptor<SkiBoots, *>>(
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_make",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "bootMake",
                    value = SkiBoots::bootMake
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_model",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "bootModel",
                    value = SkiBoots::bootModel
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "mondopoint",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "mondopoint",
                    value = SkiBoots::mondopoint
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "year_of_purchase",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "yearOfPurchase",
                    value = SkiBoots::yearOfPurchase
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_flex",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "bootFlex",
                    value = SkiBoots::bootFlex
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_warmers",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "bootWarmers",
                    value = SkiBoots::bootWarmers
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_shell_modifications",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Repeated<String>(
                        valueType = pbandk.FieldDescriptor.Type.Primitive.String(),
                        packed = false
                    ),
                    jsonName = "bootShellModifications",
                    value = SkiBoots::bootShellModifications
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "boot_board_modifications",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Repeated<String>(
                        valueType = pbandk.FieldDescriptor.Type.Primitive.String(),
                        packed = false
                    ),
                    jsonName = "bootBoardModifications",
                    value = SkiBoots::bootBoardModifications
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "liner_make",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "linerMake",
                    value = SkiBoots::linerMake
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "liner_modifications",
                    number = 10,
                    type = pbandk.FieldDescriptor.Type.Repeated<String>(
                        valueType = pbandk.FieldDescriptor.Type.Primitive.String(),
                        packed = false
                    ),
                    jsonName = "linerModifications",
                    value = SkiBoots::linerModifications
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "insole_make",
                    number = 11,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "insoleMake",
                    value = SkiBoots::insoleMake
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "insole_modifications",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "insoleModifications",
                    value = SkiBoots::insoleModifications
                )
            )
            // Ties the Kotlin class, the companion (used for decoding) and the field list into the
            // one descriptor that drives all of the library's generic handling of this message.
            pbandk.MessageDescriptor(
                messageClass = SkiBoots::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
