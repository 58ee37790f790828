/*
 * Wraps the native application object behind the Long handle self and exposes its operations to
 * Kotlin. Companion functions need no instance and cover static content, diagnostics and setup,
 * while instance methods pass self along. Requests go out as protobuf bytes and strings as UTF-8
 * bytes. Replies come back as byte arrays, usually decoded after reading one trailing flag byte,
 * or as Long handles wrapped in User, TrackerManager, Logger, FirmwareManager or Panic. Instances
 * come from new, and the native object is handed to destroy when the wrapper is finalized.
 */
package com.talmetro.carv.rust

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class App(val self: Long) {
    companion object {
        /**
         * Shares the library name with the other wrappers, so whichever companion initializes
         * first does the load. A link failure ends the process with status 1 rather than letting
         * an external call fail later.
         */
        init {
            try {
                java.lang.System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                java.lang.System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        /**
         * Decodes the whole reply as a Git message, with no flag byte to strip, unlike the
         * Result-returning methods below.
         */
        fun gitInfo(): com.talmetro.carv.proto.data.Git {
            return com.talmetro.carv.proto.data.Git.decodeFromByteArray(_git_info())
        }

        @JvmStatic
        private external fun _git_info(): ByteArray

        fun tzCheck(): Int {
            return _tz_check()
        }

        @JvmStatic
        private external fun _tz_check(): Int

        /**
         * The path is sent as UTF-8, the default charset of Kotlin's toByteArray.
         */
        fun uploadPanics(database_dir: String) {
            _upload_panics(database_dir.toByteArray())
        }

        @JvmStatic
        private external fun _upload_panics(database_dir: ByteArray)

        /**
         * This is the only shown way to build an App: the config is serialized, and the Long
         * returned by _new becomes self of the new instance.
         */
        fun new(config: com.talmetro.carv.proto.data.AppConfig): com.talmetro.carv.rust.App {
            return App(_new(config.encodeToByteArray()))
        }

        @JvmStatic
        private external fun _new(config: ByteArray): Long

        /**
         * Called only from finalize.
         */
        @JvmStatic
        private external fun destroy(self: Long)

        fun enableDeadlockDetector() {
            _enable_deadlock_detector()
        }

        @JvmStatic
        private external fun _enable_deadlock_detector()

        @JvmStatic
        private external fun _active_user(self: Long): Long

        @JvmStatic
        private external fun _apple(self: Long, request: ByteArray): ByteArray

        @JvmStatic
        private external fun _berp(): ByteArray

        @JvmStatic
        private external fun _configure_rust_logging(self: Long, filter: ByteArray)

        @JvmStatic
        private external fun _configure_tracker_logging(self: Long, level: Int)

        @JvmStatic
        private external fun _did_start(self: Long)

        @JvmStatic
        private external fun _facebook(self: Long, request: ByteArray): ByteArray

        @JvmStatic
        private external fun _firmware(self: Long): Long

        @JvmStatic
        private external fun _fitting_guide_steps(): ByteArray

        @JvmStatic
        private external fun _force_panic()

        @JvmStatic
        private external fun _get_metric(metric: Int): ByteArray

        @JvmStatic
        private external fun _get_metric_skill_group(metric: Int): Int

        @JvmStatic
        private external fun _get_session(self: Long, id: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_videosession_day(self: Long, id: ByteArray): ByteArray

        @JvmStatic
        private external fun _hang_intentionally(): ByteArray

        @JvmStatic
        private external fun _hardware_setup_video(): ByteArray

        @JvmStatic
        private external fun _has_user(self: Long): Boolean

        @JvmStatic
        private external fun _links(): ByteArray

        @JvmStatic
        private external fun _local_reprocess(source_path: ByteArray, save_path: ByteArray)

        @JvmStatic
        private external fun _logger(self: Long): Long

        @JvmStatic
        private external fun _login(self: Long, request: ByteArray): ByteArray

        @JvmStatic
        private external fun _move_dir(from: ByteArray, to: ByteArray): ByteArray

        @JvmStatic
        private external fun _panic(self: Long): Long

        @JvmStatic
        private external fun _purge(self: Long)

        @JvmStatic
        private external fun _register(self: Long, request: ByteArray): ByteArray

        @JvmStatic
        private external fun _set_panic_hook()

        @JvmStatic
        private external fun _software_setup_video(): ByteArray

        @JvmStatic
        private external fun _test_logging()

        @JvmStatic
        private external fun _tracker(self: Long, side: Int): Long

        @JvmStatic
        private external fun _training_tab_content(): ByteArray

        @JvmStatic
        private external fun _upload_app_files(self: Long, path: ByteArray): ByteArray

        @JvmStatic
        private external fun _version_check(self: Long): ByteArray

        fun links(): com.talmetro.carv.proto.ui.Links {
            return com.talmetro.carv.proto.ui.Links.decodeFromByteArray(_links())
        }

        fun hardwareSetupVideo(): com.talmetro.carv.proto.data.Asset {
            return com.talmetro.carv.proto.data.Asset.decodeFromByteArray(_hardware_setup_video())
        }

        fun softwareSetupVideo(): com.talmetro.carv.proto.data.Asset {
            return com.talmetro.carv.proto.data.Asset.decodeFromByteArray(_software_setup_video())
        }

        fun fittingGuideSteps(): com.talmetro.carv.proto.ui.FittingGuideSteps {
            return com.talmetro.carv.proto.ui.FittingGuideSteps.decodeFromByteArray(_fitting_guide_steps())
        }

        fun trainingTabContent(): com.talmetro.carv.proto.ui.TrainingEntries {
            return com.talmetro.carv.proto.ui.TrainingEntries.decodeFromByteArray(_training_tab_content())
        }

        fun forcePanic() {
            _force_panic()
        }

        fun hangIntentionally(): com.talmetro.carv.proto.data.Error {
            return com.talmetro.carv.proto.data.Error.decodeFromByteArray(_hang_intentionally())
        }

        fun testLogging() {
            _test_logging()
        }

        /**
         * The enum crosses the boundary as its numeric value, and the reply is a full MetricInfo
         * message.
         */
        fun getMetric(metric: com.talmetro.carv.proto.data.MetricType): com.talmetro.carv.proto.data.MetricInfo {
            return com.talmetro.carv.proto.data.MetricInfo.decodeFromByteArray(_get_metric(metric.value))
        }

        /**
         * Both directions use numeric enum values: the Int reply is mapped back to a Skill through
         * fromValue.
         */
        fun getMetricSkillGroup(metric: com.talmetro.carv.proto.data.MetricType): com.talmetro.carv.proto.data.Skill {
            return com.talmetro.carv.proto.data.Skill.fromValue(_get_metric_skill_group(metric.value))
        }

        fun setPanicHook() {
            _set_panic_hook()
        }

        fun berp(): com.talmetro.carv.proto.ui.BerpInfo {
            return com.talmetro.carv.proto.ui.BerpInfo.decodeFromByteArray(_berp())
        }

        /**
         * The flag byte only marks whether a Status is present. [s1, s2, 1] gives the Status
         * decoded from [s1, s2], while a last byte other than 1 gives null and the preceding bytes
         * are dropped unread.
         */
        fun moveDir(from: String, to: String): com.talmetro.carv.proto.net.Status? {
            val result = _move_dir(from.toByteArray(), to.toByteArray())
            if (result.last().toInt() == 1) {
                return com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            } else {
                return null
            }
        }

        /**
         * Both paths go out as UTF-8 and nothing is returned, so no outcome of the reprocessing
         * reaches the caller.
         */
        fun localReprocess(source_path: String, save_path: String) {
            _local_reprocess(source_path.toByteArray(), save_path.toByteArray())
        }
    }

    fun login(request: com.talmetro.carv.proto.net.UserLoginReq): com.talmetro.carv.utils.Result<com.talmetro.carv.proto.net.UserLoginRes, com.talmetro.carv.proto.net.Status> {
        val result = _login(self, request.encodeToByteArray())
        // The trailing byte is 1 on success, otherwise the payload is a Status
        if (result.last().toInt() == 1) {
            // Both branches strip exactly one byte before decoding. For example, [r1, r2, r3, 1]
            // becomes Success of the UserLoginRes in [r1, r2, r3], and [s1, 0] becomes Failure of
            // the Status in [s1]. An empty reply makes last() throw NoSuchElementException.
            return com.talmetro.carv.utils.Result.Success(
                com.talmetro.carv.proto.net.UserLoginRes.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        } else {
            return com.talmetro.carv.utils.Result.Failure(
                com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        }
    }

    /**
     * Uses the same flag-byte layout as login, with UserFacebookRes as the success payload and
     * Status otherwise.
     */
    fun facebook(request: com.talmetro.carv.proto.net.UserFacebookReq): com.talmetro.carv.utils.Result<com.talmetro.carv.proto.net.UserFacebookRes, com.talmetro.carv.proto.net.Status> {
        val result = _facebook(self, request.encodeToByteArray())
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.utils.Result.Success(
                com.talmetro.carv.proto.net.UserFacebookRes.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        } else {
            return com.talmetro.carv.utils.Result.Failure(
                com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        }
    }

    /**
     * Uses the same layout as login, with UserAppleRes on success.
     */
    fun apple(request: com.talmetro.carv.proto.net.UserAppleReq): com.talmetro.carv.utils.Result<com.talmetro.carv.proto.net.UserAppleRes, com.talmetro.carv.proto.net.Status> {
        val result = _apple(self, request.encodeToByteArray())
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.utils.Result.Success(
                com.talmetro.carv.proto.net.UserAppleRes.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        } else {
            return com.talmetro.carv.utils.Result.Failure(
                com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        }
    }

    /**
     * Uses the same layout as login, with UserCreateRes on success.
     */
    fun register(request: com.talmetro.carv.proto.net.UserCreateReq): com.talmetro.carv.utils.Result<com.talmetro.carv.proto.net.UserCreateRes, com.talmetro.carv.proto.net.Status> {
        val result = _register(self, request.encodeToByteArray())
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.utils.Result.Success(
                com.talmetro.carv.proto.net.UserCreateRes.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        } else {
            return com.talmetro.carv.utils.Result.Failure(
                com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        }
    }

    fun hasUser(): Boolean {
        return _has_user(self)
    }

    /**
     * A handle of 0 means there is no active user and becomes null. Any other value is wrapped in
     * a new User object on every call.
     */
    fun activeUser(): com.talmetro.carv.rust.User? {
        val optional = _active_user(self)
        return if (optional == 0.toLong()) null else com.talmetro.carv.rust.User(optional)
    }

    fun didStart() {
        _did_start(self)
    }

    /**
     * Uses the same success/failure layout as login, but sends only the handle and no request
     * body.
     */
    fun versionCheck(): com.talmetro.carv.utils.Result<com.talmetro.carv.proto.net.VersionRes, com.talmetro.carv.proto.net.Status> {
        val result = _version_check(self)
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.utils.Result.Success(
                com.talmetro.carv.proto.net.VersionRes.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        } else {
            return com.talmetro.carv.utils.Result.Failure(
                com.talmetro.carv.proto.net.Status.decodeFromByteArray(
                    result.dropLast(
                        1
                    ).toByteArray()
                )
            )
        }
    }

    /**
     * The flag here only signals presence: 1 gives the decoded Session and any other value gives
     * null. The caller therefore cannot tell why nothing came back.
     */
    fun getSession(id: String): com.talmetro.carv.proto.data.Session? {
        val result = _get_session(self, id.toByteArray())
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.proto.data.Session.decodeFromByteArray(
                result.dropLast(
                    1
                ).toByteArray()
            )
        } else {
            return null
        }
    }

    /**
     * Works like getSession, but the payload is a Day.
     */
    fun getVideosessionDay(id: String): com.talmetro.carv.proto.ui.Day? {
        val result = _get_videosession_day(self, id.toByteArray())
        if (result.last().toInt() == 1) {
            return com.talmetro.carv.proto.ui.Day.decodeFromByteArray(
                result.dropLast(
                    1
                ).toByteArray()
            )
        } else {
            return null
        }
    }

    /**
     * The side goes across as its numeric enum value, and each call wraps the returned handle in a
     * new TrackerManager.
     */
    fun tracker(side: com.talmetro.carv.proto.data.Side): com.talmetro.carv.rust.TrackerManager {
        return TrackerManager(_tracker(self, side.value))
    }

    /**
     * Like tracker, this and the next two accessors build a fresh wrapper around whatever handle
     * comes back on each call.
     */
    fun logger(): com.talmetro.carv.rust.Logger {
        return Logger(_logger(self))
    }

    fun firmware(): com.talmetro.carv.rust.FirmwareManager {
        return FirmwareManager(_firmware(self))
    }

    fun panic(): com.talmetro.carv.rust.Panic {
        return Panic(_panic(self))
    }

    /**
     * The filter text is passed through unchanged as UTF-8 bytes, and its syntax is read only on
     * the native side.
     */
    fun configureRustLogging(filter: String) {
        _configure_rust_logging(self, filter.toByteArray())
    }

    /**
     * The log level goes across as its numeric enum value.
     */
    fun configureTrackerLogging(level: com.talmetro.carv.proto.log.LogLevel) {
        _configure_tracker_logging(self, level.value)
    }

    /**
     * Unlike the flag-byte methods, the whole reply is decoded as a Status, so a Status is
     * returned whatever the outcome.
     */
    fun uploadAppFiles(path: String): com.talmetro.carv.proto.net.Status {
        val result = _upload_app_files(self, path.toByteArray())
        return com.talmetro.carv.proto.net.Status.decodeFromByteArray(result)
    }

    fun purge() {
        _purge(self)
    }

    /**
     * The JVM runs this at most once, when the wrapper is collected. Any wrappers obtained from
     * it, such as User or Logger, hold their own handles.
     */
    protected fun finalize() {
        destroy(self)
    }
}
