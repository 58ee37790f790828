/*
 * Defines a sync progress message for the pbandk protocol buffer library. SyncStatus wraps a
 * oneof, Status, whose six cases each hold a nested message: three carry an int32 count and three
 * carry no fields. Callers build a SyncStatus with one Status case and read it back through typed
 * nullable accessors, which return a value only for the case that is set. Each message's companion
 * holds a lazily built descriptor that maps field numbers and JSON names to those accessors, plus
 * a decodeWith entry point and a shared default instance.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Top-level message: status is null when no case is set, and unknownFields keeps fields whose
 * numbers the descriptor does not list, so protobuf can carry them through to a later encode.
 */
@Export
data class SyncStatus(
    val status: Status<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Each accessor casts status with as? and unwraps it, so at most one accessor is non-null at a
     * time; for example, with status = Status.Upload(Upload(count = 3)), upload returns
     * Upload(count = 3) and needs, download, done, server and stop all return null.
     */
    val needs: SyncStatus.Needs?
        get() = (status as? Status.Needs)?.value

    val upload: SyncStatus.Upload?
        get() = (status as? Status.Upload)?.value

    val download: SyncStatus.Download?
        get() = (status as? Status.Download)?.value

    val done: SyncStatus.Done?
        get() = (status as? Status.Done)?.value

    val server: SyncStatus.Server?
        get() = (status as? Status.Server)?.value

    val stop: SyncStatus.Stop?
        get() = (status as? Status.Stop)?.value

    /**
     * The work is done by protoMergeImpl; the declared return type narrows Message to SyncStatus,
     * so callers of plus need no cast.
     */
    override operator fun plus(other: Message?): SyncStatus = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SyncStatus>
        get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached; the cached value stays valid because
     * the constructor properties are read-only.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Oneof holder: the sealed hierarchy limits status to these six wrappers, and each wrapper
     * passes its payload to Message.OneOf as value, which the accessors above unwrap.
     */
    sealed class Status<V>(value: V) : Message.OneOf<V>(value) {
        class Needs(needs: SyncStatus.Needs) : Status<SyncStatus.Needs>(needs)
        class Upload(upload: SyncStatus.Upload) : Status<SyncStatus.Upload>(upload)
        class Download(download: SyncStatus.Download) : Status<SyncStatus.Download>(download)
        class Done(done: SyncStatus.Done) : Status<SyncStatus.Done>(done)
        class Server(server: SyncStatus.Server) : Status<SyncStatus.Server>(server)
        class Stop(stop: SyncStatus.Stop) : Status<SyncStatus.Stop>(stop)
    }

    /**
     * Payload for the needs case; count is int32 field 1 and defaults to 0, which proto3 does not
     * write to the wire, so a decoded zero and an absent count look the same.
     */
    data class Needs(
        val count: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Needs = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Needs>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        /**
         * The companion is the Message.Companion that pbandk is handed for this type, as in the
         * parent descriptor's FieldDescriptor.Type.Message(SyncStatus.Needs.Companion).
         */
        companion object : Message.Companion<SyncStatus.Needs> {
            /**
             * decodeWith only forwards to decodeWithImpl, so this companion is the single decoding
             * entry point for Needs.
             */
            override fun decodeWith(u: MessageDecoder) = Needs.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Needs> by lazy {
                // The field takes this::descriptor as a property reference rather than a value, so
                // it can point back at the descriptor still under construction without recursing
                // into the lazy initializer.
                MessageDescriptor(
                    SyncStatus.Needs::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "count",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "count",
                            value = SyncStatus.Needs::count
                        )
                    )
                )
            }

            /**
             * One shared all-default instance (count 0, no unknown fields) is created on first
             * use.
             */
            val defaultInstance: SyncStatus.Needs by lazy { SyncStatus.Needs() }
        }
    }

    /**
     * Same shape as Needs: a single int32 count at field 1 with a default of 0.
     */
    data class Upload(
        val count: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Upload = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Upload>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<SyncStatus.Upload> {
            override fun decodeWith(u: MessageDecoder) = Upload.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Upload> by lazy {
                MessageDescriptor(
                    SyncStatus.Upload::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "count",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "count",
                            value = SyncStatus.Upload::count
                        )
                    )
                )
            }

            val defaultInstance: SyncStatus.Upload by lazy { SyncStatus.Upload() }
        }
    }

    /**
     * Same shape as Needs and Upload; only the class and the accessor bound as value differ.
     */
    data class Download(
        val count: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Download = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Download>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<SyncStatus.Download> {
            override fun decodeWith(u: MessageDecoder) = Download.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Download> by lazy {
                MessageDescriptor(
                    SyncStatus.Download::class,
                    this,
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "count",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int32(),
                            jsonName = "count",
                            value = SyncStatus.Download::count
                        )
                    )
                )
            }

            val defaultInstance: SyncStatus.Download by lazy { SyncStatus.Download() }
        }
    }

    /**
     * No fields of its own: setting this case in the oneof is the whole signal, and any fields
     * that arrive on the wire can only land in unknownFields.
     */
    data class Done(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Done = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Done>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<SyncStatus.Done> {
            override fun decodeWith(u: MessageDecoder) = Done.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Done> by lazy {
                // An empty field list with element type Nothing satisfies the descriptor's list
                // parameter while declaring zero fields.
                MessageDescriptor(
                    SyncStatus.Done::class,
                    this,
                    emptyList<Nothing>()
                )
            }

            val defaultInstance: SyncStatus.Done by lazy { SyncStatus.Done() }
        }
    }

    /**
     * Field-less case like Done; its meaning comes only from being the selected Status case.
     */
    data class Server(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Server = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Server>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<SyncStatus.Server> {
            override fun decodeWith(u: MessageDecoder) = Server.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Server> by lazy {
                MessageDescriptor(
                    SyncStatus.Server::class,
                    this,
                    emptyList<Nothing>()
                )
            }

            val defaultInstance: SyncStatus.Server by lazy { SyncStatus.Server() }
        }
    }

    /**
     * Field-less case like Done and Server, selected through Status.Stop.
     */
    data class Stop(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): SyncStatus.Stop = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<SyncStatus.Stop>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<SyncStatus.Stop> {
            override fun decodeWith(u: MessageDecoder) = Stop.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<SyncStatus.Stop> by lazy {
                MessageDescriptor(
                    SyncStatus.Stop::class,
                    this,
                    emptyList<Nothing>()
                )
            }

            val defaultInstance: SyncStatus.Stop by lazy { SyncStatus.Stop() }
        }
    }

    /**
     * Companion for the top-level message; pbandk reads its descriptor to walk the oneof fields,
     * and decodeWith forwards to decodeWithImpl as the nested companions do.
     */
    companion object : Message.Companion<SyncStatus> {
        override fun decodeWith(u: MessageDecoder) = SyncStatus.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SyncStatus> by lazy {
            // The six fields use numbers 1 to 6, and each is marked oneofMember = true so they are
            // treated as one oneof group. Each value getter is one of the as?-based accessors, so
            // whichever case is set is the only field that reads as non-null; for example, a
            // status holding Status.Done exposes field 4 and leaves fields 1, 2, 3, 5 and 6 null.
            // Adding a case needs a Status subclass, an accessor and an entry here, all with the
            // same number.
            MessageDescriptor(
                SyncStatus::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "needs",
                        number = 1,
                        type = FieldDescriptor.Type.Message(SyncStatus.Needs.Companion),
                        jsonName = "needs",
                        value = SyncStatus::needs,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "upload",
                        number = 2,
                        type = FieldDescriptor.Type.Message(SyncStatus.Upload.Companion),
                        jsonName = "upload",
                        value = SyncStatus::upload,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "download",
                        number = 3,
                        type = FieldDescriptor.Type.Message(SyncStatus.Download.Companion),
                        jsonName = "download",
                        value = SyncStatus::download,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "done",
                        number = 4,
                        type = FieldDescriptor.Type.Message(SyncStatus.Done.Companion),
                        jsonName = "done",
                        value = SyncStatus::done,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "server",
                        number = 5,
                        type = FieldDescriptor.Type.Message(SyncStatus.Server.Companion),
                        jsonName = "server",
                        value = SyncStatus::server,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "stop",
                        number = 6,
                        type = FieldDescriptor.Type.Message(SyncStatus.Stop.Companion),
                        jsonName = "stop",
                        value = SyncStatus::stop,
                        oneofMember = true
                    )
                )
            )
        }

        /**
         * The shared default has status null, so none of the six accessors returns a value.
         */
        val defaultInstance: SyncStatus by lazy { SyncStatus() }
    }
}
