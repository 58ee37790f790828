/*
 * Models a receiver's progress as a protobuf message whose `status` oneof holds at most one of
 * three stages: started, downloading with a numeric progress, or downloaded. Each nested message
 * pairs an immutable data class with a companion that lazily builds its descriptor and decodes
 * through pbandk's decodeWithImpl. The outer descriptor ties field numbers 1 to 3 to those
 * companions and to the typed accessor properties, so names, numbers and accessors must stay in
 * step. Fields not in the descriptors are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ReceiverStatus(
	val status: ReceiverStatus.Status<*>? = null,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Merging is delegated to pbandk's protoMergeImpl and yields a new ReceiverStatus rather than
	 * changing this one.
	 */
	override operator fun plus(other: Message?): ReceiverStatus = protoMergeImpl(other)
	override val descriptor: MessageDescriptor<ReceiverStatus> get() = Companion.descriptor
	/**
	 * Computed once on first access; since every property is a val, the cached size cannot go
	 * stale.
	 */
	override val protoSize by lazy { super.protoSize }
	
	/**
	 * Each accessor returns the payload only when `status` holds that case and null otherwise; for
	 * example, Status.Downloading(Downloading(0.5)) gives downloading?.progress of 0.5 while
	 * started and downloaded are null.
	 */
	val started: ReceiverStatus.Started?
		get() = status.let { it as? ReceiverStatus.Status.Started }?.value
	val downloading: ReceiverStatus.Downloading?
		get() = status.let { it as? ReceiverStatus.Status.Downloading }?.value
	val downloaded: ReceiverStatus.Downloaded?
		get() = status.let { it as? ReceiverStatus.Status.Downloaded }?.value
	
	/**
	 * Wraps one nested message per case, so `status` holds one stage at a time and setting a new
	 * stage replaces the old one.
	 */
	sealed class Status<V>(value: V) : Message.OneOf<V>(value) {
		class Started(started: ReceiverStatus.Started) : ReceiverStatus.Status<ReceiverStatus.Started>(started)
		class Downloading(downloading: ReceiverStatus.Downloading) : ReceiverStatus.Status<ReceiverStatus.Downloading>(downloading)
		class Downloaded(downloaded: ReceiverStatus.Downloaded) : ReceiverStatus.Status<ReceiverStatus.Downloaded>(downloaded)
	}
	
	/**
	 * Has no declared fields, so its descriptor list below is empty and its presence in `status`
	 * alone marks the stage.
	 */
	data class Started(
		override val unknownFields: Map<Int, UnknownField> = emptyMap()
	) : Message {
		override operator fun plus(other: Message?): ReceiverStatus.Started = protoMergeImpl(other)
		override val descriptor: MessageDescriptor<Started> get() = Companion.descriptor
		override val protoSize by lazy { super.protoSize }
		
		companion object : Message.Companion<ReceiverStatus.Started> {
			/**
			 * Created once, on first access.
			 */
			val defaultInstance by lazy { ReceiverStatus.Started() }
			
			override fun decodeWith(u: MessageDecoder): ReceiverStatus.Started = ReceiverStatus.Started.decodeWithImpl(u)
			
			override val descriptor: MessageDescriptor<ReceiverStatus.Started> by lazy {
				val fieldsList = ArrayList<FieldDescriptor<ReceiverStatus.Started, *>>(0)
				MessageDescriptor(
					messageClass = ReceiverStatus.Started::class,
					messageCompanion = this,
					fields = fieldsList
				)
			}
		}
	}
	
	data class Downloading(
		val progress: Double = 0.0,
		override val unknownFields: Map<Int, UnknownField> = emptyMap()
	) : Message {
		override operator fun plus(other: Message?): ReceiverStatus.Downloading = protoMergeImpl(other)
		override val descriptor: MessageDescriptor<Downloading> get() = Companion.descriptor
		override val protoSize by lazy { super.protoSize }
		
		companion object : Message.Companion<ReceiverStatus.Downloading> {
			val defaultInstance by lazy { ReceiverStatus.Downloading() }
			
			override fun decodeWith(u: MessageDecoder): ReceiverStatus.Downloading = ReceiverStatus.Downloading.decodeWithImpl(u)
			
			override val descriptor: MessageDescriptor<ReceiverStatus.Downloading> by lazy {
				val fieldsList = ArrayList<FieldDescriptor<ReceiverStatus.Downloading, *>>(1)
				// Registers progress as a double under field number 1 of this nested message.
				fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "progress", number = 1, type = FieldDescriptor.Type.Primitive.Double(), value = ReceiverStatus.Downloading::progress, jsonName = "progress"))
				MessageDescriptor(
					messageClass = ReceiverStatus.Downloading::class,
					messageCompanion = this,
					fields = fieldsList
				)
			}
		}
	}
	
	/**
	 * Like Started, this stage has no fields of its own.
	 */
	data class Downloaded(
		override val unknownFields: Map<Int, UnknownField> = emptyMap()
	) : Message {
		override operator fun plus(other: Message?): ReceiverStatus.Downloaded = protoMergeImpl(other)
		override val descriptor: MessageDescriptor<Downloaded> get() = Companion.descriptor
		override val protoSize by lazy { super.protoSize }
		
		companion object : Message.Companion<ReceiverStatus.Downloaded> {
			val defaultInstance by lazy { ReceiverStatus.Downloaded() }
			
			override fun decodeWith(u: MessageDecoder): ReceiverStatus.Downloaded = ReceiverStatus.Downloaded.decodeWithImpl(u)
			
			override val descriptor: MessageDescriptor<ReceiverStatus.Downloaded> by lazy {
				val fieldsList = ArrayList<FieldDescriptor<ReceiverStatus.Downloaded, *>>(0)
				MessageDescriptor(
					messageClass = ReceiverStatus.Downloaded::class,
					messageCompanion = this,
					fields = fieldsList
				)
			}
		}
	}
	
	companion object : Message.Companion<ReceiverStatus> {
		val defaultInstance by lazy { ReceiverStatus() }
		
		/**
		 * Decoding is driven by the descriptor below, so a field missing from it is not mapped to
		 * a property.
		 */
		override fun decodeWith(u: MessageDecoder): ReceiverStatus = ReceiverStatus.decodeWithImpl(u)
		
		// The three fields are members of the "status" oneof
		override val descriptor: MessageDescriptor<ReceiverStatus> by lazy {
			// Capacity 3 matches the three entries added below.
			val fieldsList = ArrayList<FieldDescriptor<ReceiverStatus, *>>(3)
			// Numbers 1 to 3 are the wire tags, and changing them would stop already encoded data
			// from decoding into the same stage.
			fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "started", number = 1, type = FieldDescriptor.Type.Message(messageCompanion = ReceiverStatus.Started), value = ReceiverStatus::started, oneofMember = true, jsonName = "started"))
			fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "downloading", number = 2, type = FieldDescriptor.Type.Message(messageCompanion = ReceiverStatus.Downloading), value = ReceiverStatus::downloading, oneofMember = true, jsonName = "downloading"))
			fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "downloaded", number = 3, type = FieldDescriptor.Type.Message(messageCompanion = ReceiverStatus.Downloaded), value = ReceiverStatus::downloaded, oneofMember = true, jsonName = "downloaded"))
			MessageDescriptor(
				messageClass = ReceiverStatus::class,
				messageCompanion = this,
				fields = fieldsList
			)
		}
	}
}
