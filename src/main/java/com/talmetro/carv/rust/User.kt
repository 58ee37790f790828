/*
 * Wraps a native user handle and exposes it as typed Kotlin calls that exchange pbandk-encoded
 * protobuf messages with the native library. Each method passes `self`, plus any request encoded
 * to bytes or reduced to an integer enum value, to an external function. The reply takes one of
 * three shapes: bytes decoded directly, a handle wrapped in another class, or a flagged buffer. A
 * flagged buffer becomes either a `Result` whose failure side is a `Status`, or a nullable value.
 * The companion's initializer loads the native library before any external is reached, and
 * `finalize` hands the handle back through `destroy`.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.ActiveCoaching
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.Challenge
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.EventDrill
import com.talmetro.carv.proto.data.FocusArea
import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.proto.data.GestureDrill
import com.talmetro.carv.proto.data.InsertInfo
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.ProfileMetric
import com.talmetro.carv.proto.data.ProfileSkiIq
import com.talmetro.carv.proto.data.SimulatorConfig
import com.talmetro.carv.proto.data.TargetMetric
import com.talmetro.carv.proto.data.TipFlowKind
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.proto.net.GetAvailableMembershipsReq
import com.talmetro.carv.proto.net.GetAvailableMembershipsRes
import com.talmetro.carv.proto.net.GetBalanceHeroReq
import com.talmetro.carv.proto.net.GetBalanceHeroRes
import com.talmetro.carv.proto.net.GetBannersRes
import com.talmetro.carv.proto.net.GetMembershipStatusRes
import com.talmetro.carv.proto.net.GetRunReq
import com.talmetro.carv.proto.net.PurgeMetricsRes
import com.talmetro.carv.proto.net.RedeemMembershipCodeRes
import com.talmetro.carv.proto.net.RedeemMembershipInsertsReq
import com.talmetro.carv.proto.net.RedeemMembershipInsertsRes
import com.talmetro.carv.proto.net.ReferralServiceEnvironment
import com.talmetro.carv.proto.net.RequestReferAFriendRes
import com.talmetro.carv.proto.net.SendEmailVerificationRes
import com.talmetro.carv.proto.net.Settings
import com.talmetro.carv.proto.net.SettingsRes
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.net.UserDeleteRes
import com.talmetro.carv.proto.net.UserEditReq
import com.talmetro.carv.proto.net.UserEditRes
import com.talmetro.carv.proto.net.UserIsAdminRes
import com.talmetro.carv.proto.net.VerifyEmailRes
import com.talmetro.carv.proto.ui.Achievements
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.ChallengeList
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.proto.ui.DrillList
import com.talmetro.carv.proto.ui.Levels
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.MonitorList
import com.talmetro.carv.proto.ui.Profile
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.proto.ui.TestDrillList
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.utils.Result

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

// Native results carry a trailing flag byte: 1 means success, the preceding bytes are the payload.
class User(val self: Long) {
	/**
	 * Runs when the garbage collector finalizes this wrapper and passes the handle to `destroy`;
	 * no other method in this class releases it, so timing follows the collector rather than any
	 * explicit close.
	 */
	protected fun finalize() {
		destroy(self)
	}

	/**
	 * The reply is decoded with no flag byte, so the native side must return a bare payload here;
	 * the fully qualified name keeps the protobuf `User` apart from this wrapper class.
	 */
	fun get(): com.talmetro.carv.proto.db.User = com.talmetro.carv.proto.db.User.decodeFromByteArray(_get(self))

	/**
	 * Hands back the native bytes undecoded; interpreting them is left to the caller.
	 */
	fun getVideoUser(): ByteArray = _get_video_user(self)

	/**
	 * Each call wraps a fresh handle from the native side, so two calls yield two distinct
	 * `LeaderboardManager` objects.
	 */
	fun leaderboard(): LeaderboardManager = LeaderboardManager(_leaderboard(self))

	/**
	 * Worked case: a reply of four bytes ending in 1 gives a three-byte `data` decoded as the
	 * response. A reply ending in 0, or any other value, sends the same three bytes to the
	 * `Status` decoder. An empty reply makes `last()` throw `NoSuchElementException` before either
	 * branch runs.
	 */
	fun isAdmin(): Result<UserIsAdminRes, Status> {
		val res = _is_admin(self)
		// `dropLast` yields a `List<Byte>`, so `toByteArray` is needed to turn it back into the
		// array pbandk decodes; this runs before the flag check so both branches share it.
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(UserIsAdminRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Decoded straight as a `Status` with no flag byte, so success and failure alike arrive as the
	 * same message type.
	 */
	fun toggleLeaderboard(): Status = Status.decodeFromByteArray(_toggle_leaderboard(self))

	/**
	 * The request is serialized to bytes before crossing into native code, and the reply is then
	 * split by the same trailing-flag rule as `isAdmin`.
	 */
	fun getBalanceHero(request: GetBalanceHeroReq): Result<GetBalanceHeroRes, Status> {
		val res = _get_balance_hero(self, request.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(GetBalanceHeroRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	fun edit(request: UserEditReq): Result<UserEditRes, Status> {
		val res = _edit(self, request.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(UserEditRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * A failed fetch comes back as `Result.Failure` carrying the native `Status` rather than as an
	 * exception.
	 */
	fun getRun(request: GetRunReq): Result<Run, Status> {
		val res = _get_run(self, request.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(Run.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Returns a new `Activity` around a handle produced by the native side on each call.
	 */
	fun activity(): Activity = Activity(_activity(self))

	fun videoActivity(): VideoActivity = VideoActivity(_video_activity(self))

	/**
	 * `bootRoom` and `saveBootRoom` round-trip the same message type: one decodes what native code
	 * returns, the other encodes what the caller passes.
	 */
	fun bootRoom(): BootRoom = BootRoom.decodeFromByteArray(_boot_room(self))

	fun saveBootRoom(boot_room: BootRoom) {
		_save_boot_room(self, boot_room.encodeToByteArray())
	}

	/**
	 * Unlike `getSettings`, this reply is flagged and may fail with a `Status`.
	 */
	fun updateSettings(): Result<SettingsRes, Status> {
		val res = _update_settings(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(SettingsRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	fun updateBanners(): Result<GetBannersRes, Status> {
		val res = _update_banners(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(GetBannersRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	fun updateMembershipStatus(): Result<GetMembershipStatusRes, Status> {
		val res = _update_membership_status(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(GetMembershipStatusRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Reads settings as a bare payload with no flag, so a decode here never yields a failure
	 * branch.
	 */
	fun getSettings(): Settings = Settings.decodeFromByteArray(_get_settings(self))

	/**
	 * Nullable pattern: if the last byte is 1, the bytes before it decode to the rewritten insert.
	 * Any other flag returns null and discards whatever payload preceded it.
	 */
	fun shouldRewrite(insert: InsertInfo): InsertInfo? {
		val res = _should_rewrite(self, insert.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			InsertInfo.decodeFromByteArray(data)
		else
			null
	}

	/**
	 * Null when the flag byte is not 1, for example a reply that is only the byte 0, which leaves
	 * an empty `data` that is never decoded.
	 */
	fun getToday(): Day? {
		val res = _get_today(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Day.decodeFromByteArray(data)
		else
			null
	}

	fun record(): Record = Record(_record(self))

	fun recordVideo(): VideoSession = VideoSession(_record_video(self))

	/**
	 * `toByteArray()` with no charset argument encodes with UTF-8, so native code receives the
	 * name as UTF-8 bytes without a terminator.
	 */
	fun setPreferredName(name: String) {
		_set_preferred_name(self, name.toByteArray())
	}

	/**
	 * The config is encoded and passed through, and nothing is returned, so any outcome is visible
	 * only through other calls.
	 */
	fun process(config: SimulatorConfig) {
		_process(self, config.encodeToByteArray())
	}

	fun logout() {
		_logout(self)
	}

	/**
	 * Follows the flagged `Result` pattern, so a refused delete surfaces as a `Status` and not as
	 * an exception.
	 */
	fun delete(): Result<UserDeleteRes, Status> {
		val res = _delete(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(UserDeleteRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * The list and info getters from here to `testMonitors` decode bare payloads with no flag
	 * byte.
	 */
	fun drills(): DrillList = DrillList.decodeFromByteArray(_drills(self))

	fun drillInfo(drill: Drill): DrillInfo = DrillInfo.decodeFromByteArray(_drill_info(self, drill.encodeToByteArray()))

	fun challenges(): ChallengeList = ChallengeList.decodeFromByteArray(_challenges(self))

	fun challengeInfo(challenge: Challenge): ChallengeInfo = ChallengeInfo.decodeFromByteArray(_challenge_info(self,
			challenge.encodeToByteArray()))

	fun monitors(): MonitorList = MonitorList.decodeFromByteArray(_monitors(self))

	fun free(): FreeSki = FreeSki.decodeFromByteArray(_free(self))

	fun activeCoaching(): ActiveCoaching = ActiveCoaching.decodeFromByteArray(_active_coaching(self))

	fun event(): EventDrill = EventDrill.decodeFromByteArray(_event(self))

	fun gesture(): GestureDrill = GestureDrill.decodeFromByteArray(_gesture(self))

	fun testDrills(): TestDrillList = TestDrillList.decodeFromByteArray(_test_drills(self))

	fun testMonitors(): MonitorList = MonitorList.decodeFromByteArray(_test_monitors(self))

	/**
	 * Wraps a new native handle in `Sync` on each call.
	 */
	fun sync(): Sync = Sync(_sync(self))

	/**
	 * The native boolean is returned directly, with no byte decoding.
	 */
	fun shouldPromptReview(): Boolean = _should_prompt_review(self)

	fun didPromptReview() {
		_did_prompt_review(self)
	}

	fun purge() {
		_purge(self)
	}

	/**
	 * Unlike `purge`, which returns nothing, this variant reports success or a `Status`.
	 */
	fun purgeServerMetrics(): Result<PurgeMetricsRes, Status> {
		val res = _purge_server_metrics(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(PurgeMetricsRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	fun levels(): Levels = Levels.decodeFromByteArray(_levels(self))

	fun profile(): Profile = Profile.decodeFromByteArray(_profile(self))

	/**
	 * The flow kind is sent as encoded message bytes, whereas the metric kinds further down are
	 * sent as their integer `value`.
	 */
	fun getFlow(flow_kind: TipFlowKind): TipFlow? {
		val res = _get_flow(self, flow_kind.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			TipFlow.decodeFromByteArray(data)
		else
			null
	}

	/**
	 * Null whenever the flag byte is not 1.
	 */
	fun getMaxSkiIq(): ProfileSkiIq? {
		val res = _get_max_ski_iq(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			ProfileSkiIq.decodeFromByteArray(data)
		else
			null
	}

	/**
	 * The offset is passed through unchanged as an `Int`; its unit is set by the native side.
	 */
	fun getRecentSkiIq(timezone_offset: Int): ProfileSkiIq? {
		val res = _get_recent_ski_iq(self, timezone_offset)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			ProfileSkiIq.decodeFromByteArray(data)
		else
			null
	}

	fun skiIqProgress(): SkiIqProgress = SkiIqProgress(_ski_iq_progress(self))

	/**
	 * `kind.value` passes the enum's numeric protobuf value, so native code sees the wire number
	 * rather than the Kotlin enum.
	 */
	fun getMaxMetric(kind: MetricType): ProfileMetric? {
		val res = _get_max_metric(self, kind.value)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			ProfileMetric.decodeFromByteArray(data)
		else
			null
	}

	fun getRecentMetric(kind: MetricType): ProfileMetric? {
		val res = _get_recent_metric(self, kind.value)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			ProfileMetric.decodeFromByteArray(data)
		else
			null
	}

	fun getMetricTarget(kind: MetricType, timezone_offset: Int): TargetMetric? {
		val res = _get_metric_target(self, kind.value, timezone_offset)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			TargetMetric.decodeFromByteArray(data)
		else
			null
	}

	/**
	 * Both the metric kind and the skill level cross as their numeric protobuf values.
	 */
	fun getMetricTargetForSkillLevel(kind: MetricType, skill_level: TipInfo.SkillLevel): TargetMetric? {
		val res = _get_metric_target_for_skill_level(self, kind.value, skill_level.value)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			TargetMetric.decodeFromByteArray(data)
		else
			null
	}

	/**
	 * Each call wraps a fresh native handle scoped to the given metric kind.
	 */
	fun metricProgress(kind: MetricType): MetricProgress = MetricProgress(_metric_progress(self, kind.value))

	fun achievements(): Achievements = Achievements.decodeFromByteArray(_achievements(self))

	fun sendEmailVerification(): Result<SendEmailVerificationRes, Status> {
		val res = _send_email_verification(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(SendEmailVerificationRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * The code string crosses as UTF-8 bytes; a non-1 flag decodes the rest of the reply as a
	 * `Status`.
	 */
	fun verifyEmail(code: String): Result<VerifyEmailRes, Status> {
		val res = _verify_email(self, code.toByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(VerifyEmailRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Same UTF-8 encoding and flagged reply handling as `verifyEmail`.
	 */
	fun redeemMembershipCode(code: String): Result<RedeemMembershipCodeRes, Status> {
		val res = _redeem_membership_code(self, code.toByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(RedeemMembershipCodeRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	fun redeemMembershipInserts(inserts: RedeemMembershipInsertsReq): Result<RedeemMembershipInsertsRes, Status> {
		val res = _redeem_membership_inserts(self, inserts.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(RedeemMembershipInsertsRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * The request is encoded to bytes first; the reply follows the flagged `Result` pattern.
	 */
	fun getAvailableMemberships(req: GetAvailableMembershipsReq): Result<GetAvailableMembershipsRes, Status> {
		val res = _get_available_memberships(self, req.encodeToByteArray())
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(GetAvailableMembershipsRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Decoded as a bare payload, so a membership is always returned, with no failure branch at
	 * this layer.
	 */
	fun getCurrentMembership(): Membership = Membership.decodeFromByteArray(_get_current_membership(self))

	fun getFocusArea(timezone_offset: Int): FocusArea = FocusArea.decodeFromByteArray(_get_focus_area(self,
			timezone_offset))

	/**
	 * The environment crosses as its numeric enum value rather than as encoded bytes.
	 */
	fun requestReferAFriend(environment: ReferralServiceEnvironment): Result<RequestReferAFriendRes, Status> {
		val res = _request_refer_a_friend(self, environment.value)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Result.Success(RequestReferAFriendRes.decodeFromByteArray(data))
		else
			Result.Failure(Status.decodeFromByteArray(data))
	}

	/**
	 * Null when the flag byte is not 1.
	 */
	fun homeBanner(): Banner? {
		val res = _home_banner(self)
		val data = res.dropLast(1).toByteArray()
		return if (res.last().toInt() == 1)
			Banner.decodeFromByteArray(data)
		else
			null
	}

	companion object {
		@JvmStatic
		private external fun destroy(self: Long)

		/**
		 * Kotlin compiles a companion's `init` into the outer class's static initializer, so the
		 * library is loaded before any `User` is built or any external runs.
		 */
		init {
			// A missing library ends the whole process with status 1 instead of throwing, so
			// callers never see `UnsatisfiedLinkError` from this class.
			try {
				System.loadLibrary("android")
			} catch (ule: UnsatisfiedLinkError) {
				// Inside the companion `this` is the companion object, so the printed name is
				// `com.talmetro.carv.rust.User$Companion`.
				System.err.println("Native code library failed to load when creating ${this.javaClass.name} ")

				ule.printStackTrace()
				exitProcess(1)
			}
		}

		/**
		 * Externals returning `ByteArray` give either a bare or a flagged payload; which one is
		 * fixed by how the matching method above decodes it.
		 */
		@JvmStatic
		private external fun _achievements(self: Long): ByteArray
		@JvmStatic
		private external fun _active_coaching(self: Long): ByteArray
		/**
		 * Externals returning `Long` yield handles that are only ever wrapped in another class,
		 * never decoded.
		 */
		@JvmStatic
		private external fun _activity(self: Long): Long
		@JvmStatic
		private external fun _boot_room(self: Long): ByteArray
		@JvmStatic
		private external fun _challenge_info(self: Long, challenge: ByteArray): ByteArray
		@JvmStatic
		private external fun _challenges(self: Long): ByteArray
		@JvmStatic
		private external fun _delete(self: Long): ByteArray
		@JvmStatic
		private external fun _did_prompt_review(self: Long)
		@JvmStatic
		private external fun _drill_info(self: Long, drill: ByteArray): ByteArray
		@JvmStatic
		private external fun _drills(self: Long): ByteArray
		@JvmStatic
		private external fun _edit(self: Long, request: ByteArray): ByteArray
		@JvmStatic
		private external fun _event(self: Long): ByteArray
		@JvmStatic
		private external fun _free(self: Long): ByteArray
		@JvmStatic
		private external fun _gesture(self: Long): ByteArray
		/**
		 * Backs `get`, whose result is decoded without a flag byte.
		 */
		@JvmStatic
		private external fun _get(self: Long): ByteArray
		@JvmStatic
		private external fun _get_available_memberships(self: Long, req: ByteArray): ByteArray
		@JvmStatic
		private external fun _get_balance_hero(self: Long, request: ByteArray): ByteArray
		@JvmStatic
		private external fun _get_current_membership(self: Long): ByteArray
		@JvmStatic
		private external fun _get_flow(self: Long, flow_kind: ByteArray): ByteArray
		@JvmStatic
		private external fun _get_focus_area(self: Long, timezone_offset: Int): ByteArray
		/**
		 * `kind` carries a `MetricType` numeric value, as do the other `kind: Int` parameters
		 * below.
		 */
		@JvmStatic
		private external fun _get_max_metric(self: Long, kind: Int): ByteArray
		@JvmStatic
		private external fun _get_max_ski_iq(self: Long): ByteArray
		@JvmStatic
		private external fun _get_metric_target(self: Long, kind: Int, timezone_offset: Int): ByteArray
		@JvmStatic
		private external fun _get_metric_target_for_skill_level(self: Long, kind: Int, skill_level: Int): ByteArray
		@JvmStatic
		private external fun _get_recent_metric(self: Long, kind: Int): ByteArray
		@JvmStatic
		private external fun _get_recent_ski_iq(self: Long, timezone_offset: Int): ByteArray
		@JvmStatic
		private external fun _get_run(self: Long, request: ByteArray): ByteArray
		@JvmStatic
		private external fun _get_settings(self: Long): ByteArray
		@JvmStatic
		private external fun _get_today(self: Long): ByteArray
		@JvmStatic
		private external fun _get_video_user(self: Long): ByteArray
		@JvmStatic
		private external fun _home_banner(self: Long): ByteArray
		@JvmStatic
		private external fun _is_admin(self: Long): ByteArray
		@JvmStatic
		private external fun _leaderboard(self: Long): Long
		@JvmStatic
		private external fun _levels(self: Long): ByteArray
		@JvmStatic
		private external fun _logout(self: Long)
		/**
		 * Returns a handle, not bytes, which is why `metricProgress` wraps it instead of decoding
		 * it.
		 */
		@JvmStatic
		private external fun _metric_progress(self: Long, kind: Int): Long
		@JvmStatic
		private external fun _monitors(self: Long): ByteArray
		@JvmStatic
		private external fun _process(self: Long, config: ByteArray)
		@JvmStatic
		private external fun _profile(self: Long): ByteArray
		@JvmStatic
		private external fun _purge(self: Long)
		@JvmStatic
		private external fun _purge_server_metrics(self: Long): ByteArray
		@JvmStatic
		private external fun _record(self: Long): Long
		@JvmStatic
		private external fun _record_video(self: Long): Long
		@JvmStatic
		private external fun _redeem_membership_code(self: Long, code: ByteArray): ByteArray
		@JvmStatic
		private external fun _redeem_membership_inserts(self: Long, inserts: ByteArray): ByteArray
		@JvmStatic
		private external fun _request_refer_a_friend(self: Long, environment: Int): ByteArray
		@JvmStatic
		private external fun _save_boot_room(self: Long, boot_room: ByteArray)
		@JvmStatic
		private external fun _send_email_verification(self: Long): ByteArray
		@JvmStatic
		private external fun _set_preferred_name(self: Long, name: ByteArray)
		/**
		 * Returns a JVM boolean directly, the only query here that needs no byte decoding.
		 */
		@JvmStatic
		private external fun _should_prompt_review(self: Long): Boolean
		@JvmStatic
		private external fun _should_rewrite(self: Long, insert: ByteArray): ByteArray
		@JvmStatic
		private external fun _ski_iq_progress(self: Long): Long
		@JvmStatic
		private external fun _sync(self: Long): Long
		@JvmStatic
		private external fun _test_drills(self: Long): ByteArray
		@JvmStatic
		private external fun _test_monitors(self: Long): ByteArray
		@JvmStatic
		private external fun _toggle_leaderboard(self: Long): ByteArray
		@JvmStatic
		private external fun _update_banners(self: Long): ByteArray
		@JvmStatic
		private external fun _update_membership_status(self: Long): ByteArray
		@JvmStatic
		private external fun _update_settings(self: Long): ByteArray
		@JvmStatic
		private external fun _verify_email(self: Long, code: ByteArray): ByteArray
		/**
		 * Returns a handle that `videoActivity` wraps in a new `VideoActivity`.
		 */
		@JvmStatic
		private external fun _video_activity(self: Long): Long
	}
}
