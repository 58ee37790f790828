/*
 * Holds a repeated list of TestDrill messages as a single pbandk message under field 1. Decoding
 * goes through decodeWithImpl, and merging goes through protoMergeImpl. Both rely on the lazily
 * built companion descriptor. Fields that the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

@pbandk.Export
@Suppress("NAME_SHADOWING")
public data class TestDrillList(
    public val all: List<com.talmetro.carv.proto.data.TestDrill> = emptyList(),
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): TestDrillList = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TestDrillList>
        get() = Companion.descriptor
    /**
     * The size is computed once on first access and reused afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<TestDrillList> {
        /**
         * The default instance has an empty list, so it encodes to no field bytes.
         */
        public val defaultInstance: TestDrillList by lazy { TestDrillList() }
        override fun decodeWith(u: pbandk.MessageDecoder): TestDrillList = TestDrillList.decodeWithImpl(u)

        /**
         * The descriptor is built lazily so that the field can refer back through
         * this::descriptor. Message elements are not packed, so each TestDrill is written as its
         * own tag-1 entry.
         */
        override val descriptor: pbandk.MessageDescriptor<TestDrillList> by lazy {
            pbandk.MessageDescriptor(
                messageClass = TestDrillList::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.data.TestDrill.Companion
                            )
                        ),
                        jsonName = "all",
                        value = TestDrillList::all
                    )
                )
            )
        }
    }
}
