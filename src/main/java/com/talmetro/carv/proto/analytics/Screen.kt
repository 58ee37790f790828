/*
 * Defines a closed set of screen identifiers that acts as a protobuf-style enum through the pbandk
 * Message.Enum contract, with each screen a singleton carrying an integer value and its name. The
 * companion maps incoming integers and names back to these singletons by scanning one shared list,
 * values. An integer not in that list becomes an UNRECOGNIZED instance that keeps the raw number,
 * while an unknown name throws. Equality and hashing rest only on the integer, never on the name.
 */
package com.talmetro.carv.proto.analytics

import pbandk.Export
import pbandk.Message

/**
 * The name defaults to null, and only UNRECOGNIZED leaves it null; every named screen passes its
 * own identifier as the name.
 */
@Export
public sealed class Screen(
    override val value: Int,
    override val name: String? = null
) : Message.Enum {
    /**
     * Only the integer is compared, so UNRECOGNIZED(5) equals WELCOME, and two separate
     * UNRECOGNIZED(99) instances equal each other.
     */
    public override fun equals(other: Any?): Boolean = other is Screen && other.value == value
    /**
     * Returning the value keeps hashing consistent with equals, so screens with the same number
     * land in the same hash bucket.
     */
    public override fun hashCode(): Int = value
    /**
     * A null name prints as UNRECOGNIZED, e.g. LOGIN gives "Screen.LOGIN(value=3)" and
     * UNRECOGNIZED(99) gives "Screen.UNRECOGNIZED(value=99)".
     */
    public override fun toString(): String = "Screen.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Values run without gaps from 0 here to 71 at END_OF_SESSION_MODAL, and each number is used
     * once; reusing a number would make two screens compare equal.
     */
    public object LAUNCH : Screen(0, "LAUNCH")

    public object SPLASH : Screen(1, "SPLASH")

    public object T_AND_C : Screen(2, "T_AND_C")

    public object LOGIN : Screen(3, "LOGIN")

    public object SIGNUP : Screen(4, "SIGNUP")

    public object WELCOME : Screen(5, "WELCOME")

    public object Q1 : Screen(6, "Q1")

    public object Q2 : Screen(7, "Q2")

    public object Q3 : Screen(8, "Q3")

    public object Q4 : Screen(9, "Q4")

    public object LOADING : Screen(10, "LOADING")

    public object NEW_FEATURES_MODAL : Screen(11, "NEW_FEATURES_MODAL")

    public object UPDATE_APP_MODAL : Screen(12, "UPDATE_APP_MODAL")

    public object HOME : Screen(13, "HOME")

    public object ACTIVITY : Screen(14, "ACTIVITY")

    public object DAY_SUMMARY : Screen(15, "DAY_SUMMARY")

    public object DAY_DETAIL : Screen(16, "DAY_DETAIL")

    public object DAY_DETAIL_RUN : Screen(17, "DAY_DETAIL_RUN")

    public object DAY_DETAIL_LIFT : Screen(18, "DAY_DETAIL_LIFT")

    public object DAY_DETAIL_TRAINING : Screen(19, "DAY_DETAIL_TRAINING")

    public object DAY_DETAIL_CHALLENGE : Screen(20, "DAY_DETAIL_CHALLENGE")

    public object DAY_DETAIL_MONITOR : Screen(21, "DAY_DETAIL_MONITOR")

    public object BERP_ANALYSIS : Screen(22, "BERP_ANALYSIS")

    public object SKI_IQ_INFORMATION : Screen(23, "SKI_IQ_INFORMATION")

    public object BERP_INFORMATION : Screen(24, "BERP_INFORMATION")

    public object METRIC_OVERVIEW : Screen(25, "METRIC_OVERVIEW")

    public object TARGET_EXPLAINER : Screen(26, "TARGET_EXPLAINER")

    public object PROFILE : Screen(27, "PROFILE")

    public object PROFILE_ME : Screen(28, "PROFILE_ME")

    public object PROFILE_SKIIQ : Screen(29, "PROFILE_SKIIQ")

    public object PROFILE_STATS : Screen(30, "PROFILE_STATS")

    public object PROFILE_MYINFO : Screen(31, "PROFILE_MYINFO")

    public object RECORDING : Screen(32, "RECORDING")

    public object MAP : Screen(33, "MAP")

    public object MODE_SELECT : Screen(34, "MODE_SELECT")

    public object FREESKI_MODE_DETAIL : Screen(35, "FREESKI_MODE_DETAIL")

    public object TRAINING_MODE_DETAIL : Screen(36, "TRAINING_MODE_DETAIL")

    public object CHALLENGE_MODE_DETAIL : Screen(37, "CHALLENGE_MODE_DETAIL")

    public object MONITOR_MODE_DETAIL : Screen(38, "MONITOR_MODE_DETAIL")

    public object PORTRAIT_VIDEO : Screen(39, "PORTRAIT_VIDEO")

    public object TIP_DETAIL : Screen(40, "TIP_DETAIL")

    public object TODAY_OVERVIEW : Screen(41, "TODAY_OVERVIEW")

    public object LEADERBOARD : Screen(42, "LEADERBOARD")

    public object LEADERBOARD_PICKER : Screen(43, "LEADERBOARD_PICKER")

    public object LEADERBOARD_FILTERS : Screen(44, "LEADERBOARD_FILTERS")

    public object LEADERBOARD_COUNTRY_SELECTION : Screen(45, "LEADERBOARD_COUNTRY_SELECTION")

    public object LEADERBOARD_MOUNTAIN_SELECTION : Screen(46, "LEADERBOARD_MOUNTAIN_SELECTION")

    public object LEADERBOARD_RUN_SELECTION : Screen(47, "LEADERBOARD_RUN_SELECTION")

    public object LEADERBOARD_RUN_DETAIL : Screen(48, "LEADERBOARD_RUN_DETAIL")

    public object MORE : Screen(49, "MORE")

    public object REFER_A_FRIEND : Screen(50, "REFER_A_FRIEND")

    public object SETTINGS : Screen(51, "SETTINGS")

    public object CARV_AUDIO_SETTINGS : Screen(52, "CARV_AUDIO_SETTINGS")

    public object DATA_SYNCING_SETTINGS : Screen(53, "DATA_SYNCING_SETTINGS")

    public object LEADERBOARD_SETTINGS : Screen(54, "LEADERBOARD_SETTINGS")

    public object FITTING_INSTRUCTIONS : Screen(55, "FITTING_INSTRUCTIONS")

    public object SETUP_SENSORS : Screen(56, "SETUP_SENSORS")

    public object SETUP_SENSOR : Screen(57, "SETUP_SENSOR")

    public object TRACKER_LIGHTS : Screen(58, "TRACKER_LIGHTS")

    public object SIRI_SHORTCUTS : Screen(59, "SIRI_SHORTCUTS")

    /**
     * The constructor call wraps onto the next line only for length; the number continues the
     * sequence after SIRI_SHORTCUTS.
     */
    public object MEMBERSHIP_ACTIVATION_MODAL_CODE :
        Screen(60, "MEMBERSHIP_ACTIVATION_MODAL_CODE")

    public object MEMBERSHIP_ACTIVATION_MODAL_CONFIRMATION :
        Screen(61, "MEMBERSHIP_ACTIVATION_MODAL_CONFIRMATION")

    public object SHARE_DAY_SUMMARY : Screen(62, "SHARE_DAY_SUMMARY")

    public object FITTING_GUIDE_1 : Screen(63, "FITTING_GUIDE_1")

    public object FITTING_GUIDE_2 : Screen(64, "FITTING_GUIDE_2")

    public object FITTING_GUIDE_3 : Screen(65, "FITTING_GUIDE_3")

    public object FITTING_GUIDE_4 : Screen(66, "FITTING_GUIDE_4")

    public object FITTING_GUIDE_5 : Screen(67, "FITTING_GUIDE_5")

    public object FITTING_GUIDE_6 : Screen(68, "FITTING_GUIDE_6")

    public object FITTING_GUIDE_7 : Screen(69, "FITTING_GUIDE_7")

    public object TRAINING : Screen(70, "TRAINING")

    /**
     * Highest assigned value. A new screen must also be appended to values, or fromValue will
     * return UNRECOGNIZED for its number.
     */
    public object END_OF_SESSION_MODAL : Screen(71, "END_OF_SESSION_MODAL")

    /**
     * A new instance is created on each call rather than shared, and it carries no name. Because
     * equals uses only the value, an instance whose number matches a named screen still equals
     * that screen.
     */
    public class UNRECOGNIZED(
        value: Int
    ) : Screen(value)

    public companion object : Message.Enum.Companion<Screen> {
        /**
         * Built lazily on first access. It lists all 72 named screens in ascending value order, so
         * the index matches the value, although the lookups below scan rather than index.
         */
        public val values: List<Screen> by lazy { listOf(LAUNCH, SPLASH, T_AND_C, LOGIN, SIGNUP, WELCOME, Q1, Q2, Q3, Q4, LOADING, NEW_FEATURES_MODAL, UPDATE_APP_MODAL, HOME, ACTIVITY, DAY_SUMMARY, DAY_DETAIL, DAY_DETAIL_RUN, DAY_DETAIL_LIFT, DAY_DETAIL_TRAINING, DAY_DETAIL_CHALLENGE, DAY_DETAIL_MONITOR, BERP_ANALYSIS, SKI_IQ_INFORMATION, BERP_INFORMATION, METRIC_OVERVIEW, TARGET_EXPLAINER, PROFILE, PROFILE_ME, PROFILE_SKIIQ, PROFILE_STATS, PROFILE_MYINFO, RECORDING, MAP, MODE_SELECT, FREESKI_MODE_DETAIL, TRAINING_MODE_DETAIL, CHALLENGE_MODE_DETAIL, MONITOR_MODE_DETAIL, PORTRAIT_VIDEO, TIP_DETAIL, TODAY_OVERVIEW, LEADERBOARD, LEADERBOARD_PICKER, LEADERBOARD_FILTERS, LEADERBOARD_COUNTRY_SELECTION, LEADERBOARD_MOUNTAIN_SELECTION, LEADERBOARD_RUN_SELECTION, LEADERBOARD_RUN_DETAIL, MORE, REFER_A_FRIEND, SETTINGS, CARV_AUDIO_SETTINGS, DATA_SYNCING_SETTINGS, LEADERBOARD_SETTINGS, FITTING_INSTRUCTIONS, SETUP_SENSORS, SETUP_SENSOR, TRACKER_LIGHTS, SIRI_SHORTCUTS, MEMBERSHIP_ACTIVATION_MODAL_CODE, MEMBERSHIP_ACTIVATION_MODAL_CONFIRMATION, SHARE_DAY_SUMMARY, FITTING_GUIDE_1, FITTING_GUIDE_2, FITTING_GUIDE_3, FITTING_GUIDE_4, FITTING_GUIDE_5, FITTING_GUIDE_6, FITTING_GUIDE_7, TRAINING, END_OF_SESSION_MODAL) }

        /**
         * Returns the first screen whose value matches, scanning linearly. For example,
         * fromValue(13) returns HOME. A number with no match, such as 200 or -1, yields
         * UNRECOGNIZED(200) or UNRECOGNIZED(-1) instead of an error.
         */
        public override fun fromValue(value: Int): Screen = values.firstOrNull { it.value == value }
            ?: UNRECOGNIZED(value)

        /**
         * Matching is exact and case-sensitive, so "HOME" finds HOME, but "home" and
         * "UNRECOGNIZED" throw IllegalArgumentException, since no listed screen has those names.
         */
        public override fun fromName(name: String): Screen = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Screen with name: $name")
    }
}
