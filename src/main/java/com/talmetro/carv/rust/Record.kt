/*
 * Drives a natively held record through a Long handle, forwarding every call to a JNI function of
 * the "android" library. Strings cross as UTF-8 bytes and protobuf messages as pbandk-encoded
 * bytes, and userInfo decodes its reply the same way. start wraps a second native handle in an
 * Engine, and updateFlow passes such an Engine's handle back in. The handle is released by destroy
 * only from finalize, so a Record stays usable until the garbage collector reclaims it.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.ActiveCoaching
import com.talmetro.carv.proto.data.Challenge
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.EventDrill
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.proto.db.User
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class Record(val self: Long) {
    fun setNotes(notes: String) {
        // Kotlin's toByteArray encodes as UTF-8, and notes() reads the reply back with
        // String(ByteArray), which also decodes UTF-8.
        _set_notes(self, notes.toByteArray())
    }

    fun notes(): String {
        return String(_notes(self))
    }

    fun sessionId(): String {
        return String(_session_id(self))
    }

    /**
     * Each setter below serializes its message with pbandk and passes only the bytes, so the
     * native side has to decode the same schema.
     */
    fun setConfig(config: SessionConfig) {
        _set_config(self, config.encodeToByteArray())
    }

    fun setFlow(flow: Flow) {
        _set_flow(self, flow.encodeToByteArray())
    }

    fun setChallenge(challenge: Challenge) {
        _set_challenge(self, challenge.encodeToByteArray())
    }

    fun setDrill(drill: Drill) {
        _set_drill(self, drill.encodeToByteArray())
    }

    fun setEventDrill(drill: EventDrill) {
        _set_event_drill(self, drill.encodeToByteArray())
    }

    fun setMonitor(monitor: Monitor) {
        _set_monitor(self, monitor.encodeToByteArray())
    }

    /**
     * Unlike the other setters, this one carries no payload, and only the handle is passed.
     */
    fun setFreeski() {
        _set_freeski(self)
    }

    fun setActiveCoaching(activeCoaching: ActiveCoaching) {
        _set_active_coaching(self, activeCoaching.encodeToByteArray())
    }

    fun setTestDrill(testDrill: TestDrill) {
        _set_test_drill(self, testDrill.encodeToByteArray())
    }

    fun updateFlow(engine: Engine) {
        _update_flow(self, engine.self)
    }

    /**
     * Each call builds a new Engine wrapper around the handle that _start returns.
     */
    fun start(): Engine {
        return Engine(_start(self))
    }

    fun stop() {
        _stop(self)
    }

    fun userInfo(): User {
        return User.decodeFromByteArray(_user_info(self))
    }

    /**
     * Runs on the finalizer thread at some point after the object becomes unreachable, not at a
     * fixed time, and there is no explicit close to release native memory sooner.
     */
    protected fun finalize() {
        destroy(self)
    }

    companion object {
        /**
         * Loads the native library when the class is initialized, before any external function can
         * be bound, and a failure ends the whole process with exit code 1 instead of throwing.
         */
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun destroy(self: Long)

        @JvmStatic
        private external fun _start(self: Long): Long

        @JvmStatic
        private external fun _stop(self: Long)

        @JvmStatic
        private external fun _update_flow(self: Long, engine: Long)

        @JvmStatic
        private external fun _user_info(self: Long): ByteArray

        @JvmStatic
        private external fun _set_notes(self: Long, notes: ByteArray)

        @JvmStatic
        private external fun _set_config(self: Long, config: ByteArray)

        @JvmStatic
        private external fun _set_flow(self: Long, flow: ByteArray)

        @JvmStatic
        private external fun _set_challenge(self: Long, challenge: ByteArray)

        @JvmStatic
        private external fun _set_drill(self: Long, drill: ByteArray)

        @JvmStatic
        private external fun _set_event_drill(self: Long, drill: ByteArray)

        @JvmStatic
        private external fun _set_monitor(self: Long, monitor: ByteArray)

        @JvmStatic
        private external fun _set_freeski(self: Long)

        @JvmStatic
        private external fun _set_active_coaching(self: Long, activeCoaching: ByteArray)

        @JvmStatic
        private external fun _set_test_drill(self: Long, testDrill: ByteArray)

        @JvmStatic
        private external fun _notes(self: Long): ByteArray

        @JvmStatic
        private external fun _session_id(self: Long): ByteArray
    }
}
