/*
 * Defines the closed set of recording events dispatched as RecordingEvent values, with sealed
 * groups for starting freeski and stopping so a `when` over them can be exhaustive. Events that
 * also implement EventForAnalytics build their own AnalyticsEvent through the Analytics helpers,
 * while the rest carry only data such as a video asset, a mode, a flag or notes.
 */
package com.talmetro.carv.redux.recording.types

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.analytics.VoiceControl
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.redux.RecordingEvent
import com.talmetro.carv.rust.Analytics

sealed class RecordingEvents : RecordingEvent {

    /**
     * shouldLog returns false only here; every other event in this sealed set keeps whatever
     * RecordingEvent defines.
     */
    object GetLiveData : RecordingEvents() {
        override fun shouldLog(): Boolean = false
    }

    /**
     * All three start paths share this parent, so handlers can match the group or a single path.
     */
    sealed class StartRecordingFreeski : RecordingEvents() {
        object StartFreeskiViaApp : StartRecordingFreeski(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent {
                // A fresh Freeski mode is built just to supply its analytics name and mode value
                // to the start-recording event.
                val mode = SkiingMode.Freeski.create()
                return Analytics.tapStartRecording(mode.analyticsName(), mode.mode())
            }
        }

        object StartFreeskiViaVoice : StartRecordingFreeski(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent {
                return Analytics.voiceControlUsed(VoiceControl.START_FREE_SKI)
            }
        }

        /**
         * Starting from a video carries the Asset and reports no analytics event.
         */
        data class StartFreeskiFromVideo(val video: Asset) : StartRecordingFreeski()
    }

    sealed class StopRecording : RecordingEvents() {
        /**
         * Only the voice variant of stopping implements EventForAnalytics.
         */
        object StopRecordingViaApp : StopRecording()

        object StopRecordingViaVoice : StopRecording(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent {
                return Analytics.voiceControlUsed(VoiceControl.STOP_RECORDING)
            }
        }
    }

    object ViewModes : RecordingEvents(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent {
            return Analytics.tapChangeModes()
        }
    }
    data class SelectMode(val skiingMode: SkiingMode) : RecordingEvents()
    data class ForceStartMode(val mode: SkiingMode) : RecordingEvents()

    data class ToggleAudioCoach(val audioCoachEnabled: Boolean) : RecordingEvents(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent {
            // The carried flag picks the event, so true reports toggle-on and false reports
            // toggle-off.
            return if (audioCoachEnabled) {
                Analytics.toggleOnAudioCoach()
            } else {
                Analytics.toggleOffAudioCoach()
            }
        }
    }

    object UpdateToday : RecordingEvents()
    object ViewDay : RecordingEvents(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent {
            return Analytics.tapViewDay()
        }
    }
    object ViewDebug : RecordingEvents()

    data class SetNotes(val notes: String) : RecordingEvents()

    object RepeatTip : RecordingEvents(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent {
            return Analytics.voiceControlUsed(VoiceControl.REPEAT_LAST_TIP)
        }
    }
}
