/*
 * Builds analytics events by handing arguments to native functions and decoding the bytes they
 * return as protobuf AnalyticsEvent messages. Each public companion method first converts its
 * inputs into forms JNI can carry: strings become UTF-8 byte arrays, enums become their integer
 * value, and protobuf messages are encoded with pbandk. It then calls its paired private external
 * function and decodes the result. The companion's static initializer loads the native library
 * before any of these functions can run, and ends the process if loading fails. An instance holds
 * nothing but a native handle, which finalize releases through destroy.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.analytics.VoiceControl
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.data.SyncTimestamp
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.proto.ui.TrainingPack
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

/**
 * Holds a native handle in self; within this class, only finalize reads it, passing it to destroy.
 */
class Analytics(
val self: Long
) {
    /**
     * The event builders live in the companion, so callers use them without an instance. The init
     * block runs when the companion class is initialized, which happens before any of its
     * functions run, so the native library is loaded before the first external call.
     */
    companion object {
        // The native bindings are required; the process cannot continue without them.
        init {
            // loadLibrary turns the bare name into a platform file name through
            // System.mapLibraryName, for example libandroid.so on Linux-based systems, and
            // searches the library path for it.
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                // Companion::class.java.name gives the nested class's binary name,
                // com.talmetro.carv.rust.Analytics$Companion, so the message points at the class
                // whose initialization failed.
                System.err.println("Native code library failed to load when creating " + Companion::class.java.name + " ")
                e.printStackTrace()
                // Exiting with status 1 stops the process here. Otherwise a later external call
                // would fail on its own with an UnsatisfiedLinkError.
                exitProcess(1)
            }
        }
        
        /**
         * Takes the handle as an explicit argument instead of reading it from an instance, so
         * finalize must pass self to it.
         */
        @JvmStatic
        private external fun destroy(self: Long)

        /**
         * Returns raw bytes instead of a String, so the conversion to text happens on the Kotlin
         * side.
         */
        @JvmStatic
        private external fun _screen_name(screen: Int): ByteArray
        /**
         * screen.value is the enum's wire integer. Kotlin's String(ByteArray) decodes as UTF-8, so
         * the native side must return UTF-8 for the name to read correctly.
         */
        fun screenName(screen: Screen): String {
            return String(_screen_name(screen.value))
        }
        
        @JvmStatic
        private external fun _tap_start_recording(mode: ByteArray, mode_name: ByteArray): ByteArray
        /**
         * String.toByteArray defaults to UTF-8. The local vals shadow the parameters, so only the
         * encoded arrays reach JNI. An empty string becomes a zero-length array.
         * decodeFromByteArray throws on malformed protobuf bytes, and a zero-length result decodes
         * to an event with every field at its default.
         */
        fun tapStartRecording(mode: String, mode_name: String): AnalyticsEvent {
            val mode = mode.toByteArray()
            val mode_name = mode_name.toByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_tap_start_recording(mode, mode_name))
        }
        
        @JvmStatic
        private external fun _tap_view_day(): ByteArray
        /**
         * Takes no arguments, so the native side fills in every field of the event. Each call
         * decodes a fresh AnalyticsEvent from the bytes it returns.
         */
        fun tapViewDay(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_view_day())
        }
        
        @JvmStatic
        private external fun _tap_change_modes(): ByteArray
        fun tapChangeModes(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_change_modes())
        }
        
        @JvmStatic
        private external fun _toggle_on_audio_coach(): ByteArray
        fun toggleOnAudioCoach(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._toggle_on_audio_coach())
        }
        
        @JvmStatic
        private external fun _toggle_off_audio_coach(): ByteArray
        fun toggleOffAudioCoach(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._toggle_off_audio_coach())
        }
        
        @JvmStatic
        private external fun _play_video(video: ByteArray): ByteArray
        /**
         * The video string crosses as UTF-8 bytes, so for example "intro" arrives as a five-byte
         * array.
         */
        fun playVideo(video: String): AnalyticsEvent {
            val video = video.toByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_play_video(video))
        }
        
        @JvmStatic
        private external fun _stream_video(asset: ByteArray, play_wait: Double, play_percentage: Double, wifi: Boolean): ByteArray
        /**
         * The Asset is serialized to protobuf wire bytes, which the native side has to parse with
         * the same schema. play_wait, play_percentage and wifi pass as JNI primitives unchanged;
         * no range check is made here, so for example a percentage of 150.0 reaches native code as
         * is.
         */
        fun streamVideo(asset: Asset, play_wait: Double, play_percentage: Double, wifi: Boolean): AnalyticsEvent {
            val asset = asset.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_stream_video(asset, play_wait, play_percentage, wifi))
        }
        
        @JvmStatic
        private external fun _stream_video_failure(asset: ByteArray, wait: Double, wifi: Boolean): ByteArray
        /**
         * Same path as streamVideo, with one double and the wifi flag instead of the wait and
         * percentage pair.
         */
        fun streamVideoFailure(asset: Asset, wait: Double, wifi: Boolean): AnalyticsEvent {
            val asset = asset.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_stream_video_failure(asset, wait, wifi))
        }
        
        @JvmStatic
        private external fun _view_related_drill(flow_name: ByteArray): ByteArray
        fun viewRelatedDrill(flow_name: String): AnalyticsEvent {
            val flow_name = flow_name.toByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_view_related_drill(flow_name))
        }
        
        @JvmStatic
        private external fun _fix_piste(piste_id: ByteArray): ByteArray
        /**
         * The piste id is passed as UTF-8 bytes with no validation, so an empty id reaches native
         * code as a zero-length array.
         */
        fun fixPiste(piste_id: String): AnalyticsEvent {
            val piste_id = piste_id.toByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_fix_piste(piste_id))
        }
        
        @JvmStatic
        private external fun _fix_lift(lift_id: ByteArray): ByteArray
        /**
         * Same conversion as fixPiste, applied to a lift id.
         */
        fun fixLift(lift_id: String): AnalyticsEvent {
            val lift_id = lift_id.toByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_fix_lift(lift_id))
        }
        
        @JvmStatic
        private external fun _dismiss_update_announcement(): ByteArray
        fun dismissUpdateAnnouncement(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._dismiss_update_announcement())
        }
        
        @JvmStatic
        private external fun _update_now_update_announcement(): ByteArray
        fun updateNowUpdateAnnouncement(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._update_now_update_announcement())
        }
        
        @JvmStatic
        private external fun _update_now_update_dialog(): ByteArray
        fun updateNowUpdateDialog(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._update_now_update_dialog())
        }
        
        @JvmStatic
        private external fun _update_now_update_banner(): ByteArray
        fun updateNowUpdateBanner(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._update_now_update_banner())
        }
        
        @JvmStatic
        private external fun _share_day(): ByteArray
        fun shareDay(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._share_day())
        }
        
        @JvmStatic
        private external fun _thumbs_up_for_target_explanation_of_skill(skill: Int): ByteArray
        /**
         * Only the enum's integer value crosses JNI. pbandk enums keep unrecognized wire numbers
         * in value, so such a number is forwarded as it is.
         */
        fun thumbsUpForTargetExplanationOfSkill(skill: Skill): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._thumbs_up_for_target_explanation_of_skill(skill.value))
        }
        
        @JvmStatic
        private external fun _thumbs_up_for_target_explanation_of_skill_and_metric_type(skill: Int, metric_type: Int): ByteArray
        /**
         * The two integers are passed in a fixed order, skill first and then metric type. The
         * native signature depends on that order, and swapping them would not fail, since both are
         * Int.
         */
        fun thumbsUpForTargetExplanationOfSkillAndMetricType(skill: Skill, metric_type: MetricType): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._thumbs_up_for_target_explanation_of_skill_and_metric_type(skill.value, metric_type.value))
        }
        
        @JvmStatic
        private external fun _thumbs_down_for_target_explanation_of_skill(skill: Int): ByteArray
        /**
         * The thumbs-down counterpart of the skill-only call, with the same single integer
         * argument.
         */
        fun thumbsDownForTargetExplanationOfSkill(skill: Skill): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._thumbs_down_for_target_explanation_of_skill(skill.value))
        }
        
        @JvmStatic
        private external fun _thumbs_down_for_target_explanation_of_skill_and_metric_type(skill: Int, metric_type: Int): ByteArray
        /**
         * Uses the same argument order as the thumbs-up variant: skill value, then metric type
         * value.
         */
        fun thumbsDownForTargetExplanationOfSkillAndMetricType(skill: Skill, metric_type: MetricType): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._thumbs_down_for_target_explanation_of_skill_and_metric_type(skill.value, metric_type.value))
        }
        
        @JvmStatic
        private external fun _metric_progress_data_point_tapped(): ByteArray
        fun metricProgressDataPointTapped(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._metric_progress_data_point_tapped())
        }
        
        @JvmStatic
        private external fun _navigate_to_day_from_progress_chart(): ByteArray
        fun navigateToDayFromProgressChart(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._navigate_to_day_from_progress_chart())
        }
        
        @JvmStatic
        private external fun _voice_control_used(voice_control: Int): ByteArray
        /**
         * Forwards the VoiceControl's integer value; the native side maps it back to its own enum.
         */
        fun voiceControlUsed(voice_control: VoiceControl): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._voice_control_used(voice_control.value))
        }
        
        @JvmStatic
        private external fun _tap_achievement(acheivement: ByteArray): ByteArray
        /**
         * The Achievement message is encoded whole, so every field it carries is available to the
         * native side when it builds the event.
         */
        fun tapAchievement(acheivement: Achievement): AnalyticsEvent {
            val acheivement = acheivement.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_tap_achievement(acheivement))
        }
        
        @JvmStatic
        private external fun _tap_recent_activity(): ByteArray
        fun tapRecentActivity(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_recent_activity())
        }
        
        @JvmStatic
        private external fun _tap_see_more_activities(): ByteArray
        fun tapSeeMoreActivities(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_see_more_activities())
        }
        
        @JvmStatic
        private external fun _tap_profile_summary(): ByteArray
        fun tapProfileSummary(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_profile_summary())
        }
        
        @JvmStatic
        private external fun _tap_show_me_how(metric_type: Int, index: Int): ByteArray
        /**
         * index crosses JNI unchanged as a signed 32-bit Int; negative values are not rejected
         * here.
         */
        fun tapShowMeHow(metric_type: MetricType, index: Int): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_show_me_how(metric_type.value, index))
        }
        
        @JvmStatic
        private external fun _membership_activation_modal_close(): ByteArray
        fun membershipActivationModalClose(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._membership_activation_modal_close())
        }
        
        @JvmStatic
        private external fun _membership_activation_modal_activate(): ByteArray
        fun membershipActivationModalActivate(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._membership_activation_modal_activate())
        }
        
        @JvmStatic
        private external fun _membership_activation_modal_get_started(): ByteArray
        fun membershipActivationModalGetStarted(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._membership_activation_modal_get_started())
        }
        
        @JvmStatic
        private external fun _membership_activation_modal_code_field_focus(): ByteArray
        fun membershipActivationModalCodeFieldFocus(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._membership_activation_modal_code_field_focus())
        }
        
        @JvmStatic
        private external fun _fitting_guide_screen_video_tap(): ByteArray
        fun fittingGuideScreenVideoTap(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._fitting_guide_screen_video_tap())
        }
        
        @JvmStatic
        private external fun _add_voice_control_button_tap(voice_control: Int): ByteArray
        /**
         * Takes the same integer conversion of VoiceControl as voiceControlUsed, but calls a
         * separate native function.
         */
        fun addVoiceControlButtonTap(voice_control: VoiceControl): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._add_voice_control_button_tap(voice_control.value))
        }
        
        @JvmStatic
        private external fun _interact_with_map(): ByteArray
        fun interactWithMap(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._interact_with_map())
        }
        
        @JvmStatic
        private external fun _tap_map_turn_marker(): ByteArray
        fun tapMapTurnMarker(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_map_turn_marker())
        }
        
        @JvmStatic
        private external fun _tap_refer_a_friend(): ByteArray
        fun tapReferAFriend(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_refer_a_friend())
        }
        
        @JvmStatic
        private external fun _tap_end_of_day_notification(): ByteArray
        fun tapEndOfDayNotification(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_end_of_day_notification())
        }
        
        @JvmStatic
        private external fun _dismiss_end_of_session_modal(): ByteArray
        fun dismissEndOfSessionModal(): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._dismiss_end_of_session_modal())
        }
        
        @JvmStatic
        private external fun _tap_metric_end_of_session_modal(metric_type: Int): ByteArray
        /**
         * Only the metric type's integer is sent; the modal's other state is not passed.
         */
        fun tapMetricEndOfSessionModal(metric_type: MetricType): AnalyticsEvent {
            return AnalyticsEvent.Companion.decodeFromByteArray(Analytics._tap_metric_end_of_session_modal(metric_type.value))
        }
        
        @JvmStatic
        private external fun _training_pack_thumbs_up(training_pack: ByteArray): ByteArray
        /**
         * Every training pack builder encodes the whole TrainingPack message before the call, so
         * field changes in that schema flow through without changes here.
         */
        fun trainingPackThumbsUp(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_thumbs_up(training_pack))
        }
        
        @JvmStatic
        private external fun _training_pack_thumbs_down(training_pack: ByteArray): ByteArray
        fun trainingPackThumbsDown(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_thumbs_down(training_pack))
        }
        
        @JvmStatic
        private external fun _training_pack_screenview(training_pack: ByteArray, duration: Double): ByteArray
        /**
         * duration is passed as a raw Double and is not converted or checked here, so its unit is
         * whatever the caller and the native side agree on.
         */
        fun trainingPackScreenview(training_pack: TrainingPack, duration: Double): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_screenview(training_pack, duration))
        }
        
        @JvmStatic
        private external fun _training_pack_lesson_tab(training_pack: ByteArray): ByteArray
        fun trainingPackLessonTab(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_lesson_tab(training_pack))
        }
        
        @JvmStatic
        private external fun _training_pack_details_tab(training_pack: ByteArray): ByteArray
        fun trainingPackDetailsTab(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_details_tab(training_pack))
        }
        
        @JvmStatic
        private external fun _training_pack_start(training_pack: ByteArray): ByteArray
        fun trainingPackStart(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_start(training_pack))
        }
        
        @JvmStatic
        private external fun _training_pack_watch_trailer(training_pack: ByteArray): ByteArray
        fun trainingPackWatchTrailer(training_pack: TrainingPack): AnalyticsEvent {
            val training_pack = training_pack.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_training_pack_watch_trailer(training_pack))
        }
        
        @JvmStatic
        private external fun _banner_tap(banner: ByteArray): ByteArray
        /**
         * The Banner is serialized with pbandk and sent as bytes, the same way as the other
         * message arguments.
         */
        fun bannerTap(banner: Banner): AnalyticsEvent {
            val banner = banner.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_banner_tap(banner))
        }
        
        @JvmStatic
        private external fun _ble_timestamp_sync(timestamp_sync: ByteArray): ByteArray
        /**
         * The SyncTimestamp message is encoded to bytes. The returned event is decoded like every
         * other one, so a malformed native result throws from decodeFromByteArray.
         */
        fun bleTimestampSync(timestamp_sync: SyncTimestamp): AnalyticsEvent {
            val timestamp_sync = timestamp_sync.encodeToByteArray()
            return AnalyticsEvent.Companion.decodeFromByteArray(_ble_timestamp_sync(timestamp_sync))
        }
    }
    
    /**
     * The JVM calls finalize from the garbage collector at an unspecified time, possibly never,
     * and on a thread other than the caller's. The native handle is released only when that
     * happens, and destroy receives the same self value the instance was built with.
     */
    protected fun finalize() {
        destroy(self)
    }
}
