/*
 * Firmware holds an app string and a bootloader number as an immutable pbandk protobuf message.
 * The companion builds one shared descriptor that maps each property to its field number and type.
 * Decoding goes through decodeWithImpl and merging through protoMergeImpl, and both use that
 * descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Firmware(
	val app: String = "",
	val bootloader: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
	override operator fun plus(other: Message?) = protoMergeImpl(other)
	/**
	 * The size is computed on first read and then reused, which works because both fields are val
	 * and cannot change after construction.
	 */
	override val protoSize by lazy { super.protoSize }
	
	companion object : Message.Companion<Firmware> {	
		val defaultInstance by lazy { Firmware() }
		
		override fun decodeWith(u: MessageDecoder) = Firmware.decodeWithImpl(u)
		
		/**
		 * Each field refers back through this::descriptor, a reference rather than a value, so
		 * building the field list does not re-enter this lazy block while it is still running.
		 */
		override val descriptor: MessageDescriptor<Firmware> by lazy {
            val fields = listOf(
                FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "app",
					number = 1,
					type = FieldDescriptor.Type.Primitive.String(),
					jsonName = "app",
					value = Firmware::app
                ),
                FieldDescriptor(
					messageDescriptor = this::descriptor,
					name = "bootloader",
					number = 2,
					type = FieldDescriptor.Type.Primitive.Int32(),
					jsonName = "bootloader",
					value = Firmware::bootloader
                )
            )
            MessageDescriptor(
				messageClass = Firmware::class,
				messageCompanion = this,
				fields = fields
            )
        }
	}

    override val descriptor: MessageDescriptor<Firmware>
        get() = Firmware.descriptor
}
