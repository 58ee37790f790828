/*
 * Turns one training entry into display data for a pack screen: header texts and images, lesson,
 * drill and related-flow lists, and a details model. All of it is computed once, at construction,
 * from the entry's pack content. Missing content or fields give empty strings, empty lists or null
 * models, so nothing fails later. User actions become store events (video playback, starting a
 * drill or challenge, ratings) or analytics events (screen time, tab changes); neither path
 * changes the properties.
 */
package com.talmetro.carv.ui.main.training.pack

import androidx.lifecycle.ViewModel
import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.rust.Analytics as AnalyticsEvent
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.list.ski.SkiModeCardModel
import com.talmetro.carv.ui.main.training.item.TrainingDrillItem
import com.talmetro.carv.ui.main.training.item.TrainingInstructorInfoItem
import com.talmetro.carv.ui.main.training.item.TrainingLessonItem
import com.talmetro.carv.ui.main.training.pack.lesson.LessonInfoFragment
import com.talmetro.carv.ui.main.training.pack.lesson.LessonsFragment
import com.talmetro.carv.ui.util.AssetPackImage

class TrainingPackViewModel(
    trainingEntry: TrainingEntry,
    private val store: AppStore,
    private val user: User,
    private val analytics: Analytics,
    private val stringResourceProvider: StringResourceProvider,
    private val lessonMapper: Mapper<TrainingPack.Entry, TrainingLessonItem.Model>,
    private val drillMapper: Mapper<TrainingPack.Entry, TrainingDrillItem.Model>,
    private val instructorInfoMapper: Mapper<TrainingPack.Instructor, TrainingInstructorInfoItem.Model>,
    private val tipFlowMapper: Mapper<TipFlow, SkiModeCardModel>,
) : ViewModel() {

    /**
     * The cast to a nullable pack gives null when the content or its value is null; a non-null
     * value of another type throws here, during construction.
     */
    val packContent = trainingEntry.content?.value as TrainingPack?

    val headerBackgroundImage = AssetPackImage.from(packContent?.headerImage)
    /**
     * orEmpty gives views an empty string when the pack or its details are missing, so these texts
     * are never null.
     */
    val headerTitle = packContent?.details?.name.orEmpty()
    val lessonDescription = packContent?.details?.description.orEmpty()
    private val trailerAsset = packContent?.details?.trailer
    val instructorProfileImage = AssetPackImage.from(packContent?.instructor?.image)
    val instructorName = packContent?.instructor?.name.orEmpty()
    val instructorTitle = packContent?.instructor?.subtitle.orEmpty()

    /**
     * Only LESSON entries are kept, in the pack's own order; playLesson relies on that order to
     * pick the first lesson.
     */
    private val lessons = packContent?.entries
        ?.filter { it.entryType == TrainingPack.Entry.Type.LESSON }
        ?.map(lessonMapper::map)
        .orEmpty()

    /**
     * Only DRILL entries are kept, in order; entries of any other type appear in neither list.
     */
    private val drills = packContent?.entries
        ?.filter { it.entryType == TrainingPack.Entry.Type.DRILL }
        ?.map { drill -> drillMapper.map(drill) }
        .orEmpty()

    /**
     * Each associated flow is looked up through the user. Lookups that return null are dropped by
     * mapNotNull, so this list can be shorter than associatedFlows.
     */
    private val relatedFlow = packContent?.associatedFlows
        ?.mapNotNull { user.getFlow(it)?.let(tipFlowMapper::map) }
        .orEmpty()

    /**
     * Built once from the lists above, so it never reflects later changes to the user's flows.
     */
    val lessonModel = LessonsFragment.Model(lessons, drills, relatedFlow)

    val lessonInfoModel: LessonInfoFragment.Model = run {
        val description = packContent?.details?.targetUser.orEmpty()
        // Areas are shown one per line: for example, Balance and Edging become "Balance\nEdging".
        val improvementAreas = packContent?.details?.improvementAreas?.joinToString("\n").orEmpty()
        // Only VIDEO and STOPWATCH icons map to a drawable; any other icon gets -1, which marks
        // that no drawable was chosen.
        val uiContent = packContent?.details?.content.orEmpty().map { descriptor ->
            val iconRes = when (descriptor.icon) {
                is TrainingPack.Details.ContentDescriptor.Icon.VIDEO -> R.drawable.ic_lesson_video
                is TrainingPack.Details.ContentDescriptor.Icon.STOPWATCH -> R.drawable.ic_lesson_crono
                else -> -1
            }
            Pair(iconRes, descriptor.name)
        }

        // Stays null when the pack has no instructor.
        val instructorModel = packContent?.instructor?.let { instructor ->
            instructorInfoMapper.map(instructor)
        }

        LessonInfoFragment.Model(
            description, improvementAreas, uiContent, instructorModel
        )
    }

    /**
     * Does nothing when the lesson has no video.
     */
    fun openVideo(model: TrainingLessonItem.Model) {
        model.video?.let { video -> openVideo(video, model.lessonTitle) }
    }

    /**
     * A Challenge plays only when both the challenge and its video are present, a Drill plays its
     * own video, and FreeSki does nothing.
     */
    fun openVideo(model: SkiModeCardItem.Model) {
        when (model) {
            is SkiModeCardItem.Model.Challenge -> model.id.challenge?.let { challenge ->
                challenge.video?.let { video -> openVideo(video, challenge.name) }
            }
            is SkiModeCardItem.Model.Drill -> model.id.video?.let { video -> openVideo(video, model.id.name) }
            is SkiModeCardItem.Model.FreeSki -> {}
        }
    }

    /**
     * Every video this class plays goes through here, always as a members-only video titled with
     * the given name.
     */
    private fun openVideo(video: Asset, name: String) {
        store.dispatch(MediaEvents.PlayMembersOnlyVideo(video, name))
    }

    /**
     * A FreeSki card dispatches nothing, unlike Challenge and Drill.
     */
    fun startSkiing(model: SkiModeCardItem.Model) {
        when (model) {
            is SkiModeCardItem.Model.Challenge -> store.dispatch(TrainingEvents.StartChallenge(model.id))
            is SkiModeCardItem.Model.Drill -> store.dispatch(TrainingEvents.StartDrill(model.id))
            is SkiModeCardItem.Model.FreeSki -> {}
        }
    }

    /**
     * Recording starts only from a drill that has a video; without one, nothing is dispatched.
     */
    fun startSkiing(model: TrainingDrillItem.Model) {
        model.video?.let { store.dispatch(RecordingEvents.StartRecordingFreeski.StartFreeskiFromVideo(it)) }
    }

    /**
     * The pack event is sent before the first lesson's video. With no lessons, or a first lesson
     * without a video, only the pack event goes out.
     */
    fun playLesson() {
        packContent?.let {
            store.dispatch(TrainingEvents.TrainingPack.StartLesson(it))
        }
        lessons.firstOrNull()?.let { nextLesson ->
            nextLesson.video?.let { video -> openVideo(video, nextLesson.lessonTitle) }
        }
    }

    fun startSkiing(model: MonitorModeCardModel) {
        store.dispatch(TrainingEvents.StartMonitor(model.id))
    }

    /**
     * The trailer event is sent first, then the trailer plays under the asset's own name.
     */
    fun playTrailer() {
        packContent?.let {
            store.dispatch(TrainingEvents.TrainingPack.StartTrailer(it))
        }

        trailerAsset?.let { trailer -> openVideo(trailer, trailer.name) }
    }

    /**
     * Ratings are dropped silently when there is no pack.
     */
    fun onThumbsUp() {
        packContent?.let {
            store.dispatch(TrainingEvents.RateLesson.ThumbsUp(it))
        }
    }

    fun onThumbsDown() {
        packContent?.let {
            store.dispatch(TrainingEvents.RateLesson.ThumbsDown(it))
        }
    }

    /**
     * The duration is passed on unchanged; its unit is set by the caller.
     */
    fun onScreenViewEnded(duration: Double) {
        packContent?.let {
            analytics.dispatch(
                AnalyticsEvent.trainingPackScreenview(
                    it,
                    duration
                )
            )
        }
    }

    /**
     * Positions 0 and 1 match tabTitleFrom; any other position sends no event.
     */
    fun onTabSelected(position: Int) {
        when (position) {
            0 -> packContent?.let {
                analytics.dispatch(
                    AnalyticsEvent.trainingPackLessonTab(it)
                )
            }
            1 -> packContent?.let {
                analytics.dispatch(
                    AnalyticsEvent.trainingPackDetailsTab(it)
                )
            }
        }
    }

    /**
     * Any position other than 0 or 1 throws an IllegalStateException, so the layout can have at
     * most two tabs.
     */
    fun tabTitleFrom(position: Int): String {
        return when (position) {
            0 -> stringResourceProvider.getString(R.string.lesson)
            1 -> stringResourceProvider.getString(R.string.details)
            else -> error("Index out of bound for this tab layout: $position")
        }
    }
}
