/*
 * Registers a Koin factory for each mapper that turns proto or state objects into list-item and
 * screen models. Every one is bound to the shared Mapper interface and told apart only by a string
 * qualifier from the constants in this file. Some mappers are built from others fetched with
 * get(named(...)): the profile "me" mapper takes the achievement and badges mappers, the training
 * overview mapper takes the video thumbnail mapper, and the tip flow mapper takes the challenge,
 * drills and monitor mappers. Every definition is a factory, so each lookup builds a fresh mapper,
 * and its qualified dependencies are built fresh too.
 */
package com.talmetro.carv.di

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Banner
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.TipFlow
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.proto.ui.TrainingPack
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.components.list.item.achievement.mapper.AchievementToAchievementCardItemModel
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import com.talmetro.carv.ui.components.list.item.activity.mapper.ActivityToRecentActivityCardItemModelMapper
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.list.ski.SkiModeCardModel
import com.talmetro.carv.ui.components.list.ski.mapper.ChallengeInfoToSkiModeCardItemModelMapper
import com.talmetro.carv.ui.components.list.ski.mapper.DrillsToSkiModeCardItemModelMapper
import com.talmetro.carv.ui.components.list.ski.mapper.MonitorToMonitorModeCardModelMapper
import com.talmetro.carv.ui.components.list.ski.mapper.TipFlowToSkiModeCardModelMapper
import com.talmetro.carv.ui.dialog.session.item.FocusAreaImprovementItem
import com.talmetro.carv.ui.dialog.session.mapper.ImprovementToFocusAreaImprovementItemModelMapper
import com.talmetro.carv.ui.main.home.item.FocusAreaCardItem
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.main.home.item.PromoBannerItem
import com.talmetro.carv.ui.main.home.mapper.BannerToPromoBannerItemModelMapper
import com.talmetro.carv.ui.main.home.mapper.MetricSummaryToFocusAreaCardItemModelMapper
import com.talmetro.carv.ui.main.home.mapper.ProfileStateToProfileSummaryMapper
import com.talmetro.carv.ui.main.home.model.MetricSummary
import com.talmetro.carv.ui.main.membership.MembershipActivatedFragment
import com.talmetro.carv.ui.main.membership.mapper.ProfileStateToMembershipActivatedModelMapper
import com.talmetro.carv.ui.main.more.list.MembershipStatusItem
import com.talmetro.carv.ui.main.more.mapper.MembershipToMembershipStatusItemModelMapper
import com.talmetro.carv.ui.main.profile.tabs.me.MeFragment
import com.talmetro.carv.ui.main.profile.tabs.me.item.BadgesItem
import com.talmetro.carv.ui.main.profile.tabs.me.mapper.ProfileStateToBadgesModel
import com.talmetro.carv.ui.main.profile.tabs.me.mapper.ProfileStateToProfileMeModel
import com.talmetro.carv.ui.main.training.item.TrainingDrillItem
import com.talmetro.carv.ui.main.training.item.TrainingInstructorInfoItem
import com.talmetro.carv.ui.main.training.item.TrainingLessonItem
import com.talmetro.carv.ui.main.training.item.TrainingOverviewItem
import com.talmetro.carv.ui.main.training.item.TrainingPackOverviewItem
import com.talmetro.carv.ui.main.training.item.TrainingVideoOverviewItem
import com.talmetro.carv.ui.main.training.mapper.TrainingEntryToTrainingOverviewItemModelMapper
import com.talmetro.carv.ui.main.training.mapper.TrainingEntryToTrainingPackOverviewItemModelMapper
import com.talmetro.carv.ui.main.training.mapper.TrainingPackEntryToTrainingDrillItemModelMapper
import com.talmetro.carv.ui.main.training.mapper.TrainingPackEntryToTrainingLessonItemModelMapper
import com.talmetro.carv.ui.main.training.mapper.TrainingPackInstructorToTrainingInstructorInfoItemModelMapper
import com.talmetro.carv.ui.main.training.mapper.VideoThumbnailToTrainingVideoOverviewItemModelMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These are the qualifier keys for the definitions below. Mapper's type arguments are erased at
 * runtime, so Koin sees every definition here as the same Mapper class. Each value must therefore
 * be unique, or two mappers would share one key. A value matters only as an exact-match key for
 * named().
 */
const val ACHIEVEMENT_TO_ACHIEVEMENT_CARD_ITEM_MODEL = "AchievementToAchievementCardItemModel"
const val PROFILE_STATE_TO_PROFILE_ME_MODEL = "ProfileStateToProfileMeModel"
const val PROFILE_STATE_TO_PROFILE_SUMMARY_MODEL = "ProfileStateToProfileSummaryModel"
const val PROFILE_STATE_TO_PROFILE_BADGES_MODEL = "ProfileStateToProfileBadgesModel"
const val ACTIVITY_TO_RECENT_ACTIVITY_CARD_ITEM_MODEL =
    "ActivityToRecentActivityCardItemModelMapper"
const val METRIC_SUMMARY_TO_FOCUS_AREA_ITEM_MODEL =
    "MetricSummaryToFocusAreaCardItemModelMapper"
const val MEMBERSHIP_TO_MEMBERSHIP_ACTIVATED_MODEL =
    "MembershipToMembershipActivatedModelMapper"
const val VIDEO_THUMBNAIL_TO_TRAINING_VIDEO_OVERVIEW_MODEL =
    "VideoThumbnailToTrainingVideoOverviewItemModelMapper"
const val TRAINING_ENTRY_TO_TRAINING_OVERVIEW_MODEL =
    "TrainingEntryToTrainingOverviewItemModelMapper"
const val IMPROVEMENT_TO_FOCUS_AREA_IMPROVEMENT_ITEM_MODEL =
    "ImprovementToFocusAreaImprovementItemModelMapper"
const val TRAINING_ENTRY_TO_TRAINING_PACK_OVERVIEW_MODEL =
    "TrainingEntryToTrainingPackOverviewItemModelMapper"
const val TRAINING_PACK_ENTRY_TO_TRAINING_LESSON_MODEL =
    "TrainingPackEntryToTrainingLessonItemModelMapper"
const val TRAINING_PACK_ENTRY_TO_TRAINING_DRILL_MODEL =
    "TrainingPackEntryToTrainingDrillItemModelMapper"
const val TRAINING_PACK_INSTRUCTOR_TO_TRAINING_INSTRUCTOR_INFO_MODEL =
    "TrainingPackInstructorToTrainingInstructorInfoItemModelMapper"
const val CHALLENGE_INFO_TO_SKI_MODE_CARD_ITEM_MODEL =
    "ChallengeInfoToSkiModeCardItemModel"
const val DRILLS_TO_SKI_MODE_CARD_ITEM_MODEL =
    "DrillsToSkiModeCardItemModelMapper"
const val MONITOR_TO_SKI_MODE_CARD_MODEL =
    "MonitorToMonitorModeCardModelMapper"
const val TIP_FLOW_TO_SKI_MODE_CARD_MODEL =
    "TipFlowToSkiModeCardModelMapper"
const val MEMBERSHIP_TO_MEMBERSHIP_STATUS_ITEM_MODEL =
    "MembershipToMembershipStatusItemModelMapper"
const val BANNER_TO_PROMO_BANNER_ITEM_MODEL =
    "BannerToPromoBannerItemModelMapper"

/**
 * Declaration order inside this block does not matter for cross-references, because factory
 * lambdas run only when a definition is requested. That is why the profile me mapper can name the
 * badges qualifier registered after it. Each unqualified get() resolves by the constructor
 * parameter's type with no qualifier, so it never picks up one of the qualified mappers here.
 */
fun mapperModule(): Module = module {

    // The output type is nullable, so callers must ask for Mapper<Achievement,
    // AchievementCardItem.Model?> under this qualifier and handle a null result.
    factory<Mapper<Achievement, AchievementCardItem.Model?>>(
        qualifier = named(ACHIEVEMENT_TO_ACHIEVEMENT_CARD_ITEM_MODEL)
    ) {
        AchievementToAchievementCardItemModel(
            get(),
            get(),
            get()
        )
    }

    factory<Mapper<ProfileState, MeFragment.Model>>(
        qualifier = named(PROFILE_STATE_TO_PROFILE_ME_MODEL)
    ) {
        // The third and fourth arguments are the achievement and badges mappers from this module,
        // each fetched by its qualifier and newly built for every construction.
        ProfileStateToProfileMeModel(
            get(),
            get(),
            get(
                named(
                    ACHIEVEMENT_TO_ACHIEVEMENT_CARD_ITEM_MODEL
                )
            ),
            get(named(PROFILE_STATE_TO_PROFILE_BADGES_MODEL))
        )
    }

    factory<Mapper<ProfileState, ProfileSummaryItem.Model>>(
        qualifier = named(PROFILE_STATE_TO_PROFILE_SUMMARY_MODEL)
    ) {
        ProfileStateToProfileSummaryMapper(get(), get())
    }

    factory<Mapper<ProfileState, BadgesItem.Model>>(
        qualifier = named(PROFILE_STATE_TO_PROFILE_BADGES_MODEL)
    ) {
        ProfileStateToBadgesModel(get(), get())
    }

    factory<Mapper<Activity, RecentActivityCardItem.Model>>(
        qualifier = named(ACTIVITY_TO_RECENT_ACTIVITY_CARD_ITEM_MODEL)
    ) {
        ActivityToRecentActivityCardItemModelMapper(get())
    }

    factory<Mapper<MetricSummary, FocusAreaCardItem.Model>>(
        qualifier = named(METRIC_SUMMARY_TO_FOCUS_AREA_ITEM_MODEL)
    ) {
        MetricSummaryToFocusAreaCardItemModelMapper(get())
    }

    // This is registered under the membership-activated key but takes a ProfileState as its input,
    // so lookups must use ProfileState as the source type.
    factory<Mapper<ProfileState, MembershipActivatedFragment.Model>>(
        qualifier = named(MEMBERSHIP_TO_MEMBERSHIP_ACTIVATED_MODEL)
    ) {
        ProfileStateToMembershipActivatedModelMapper(get(), get())
    }

    // It has no dependencies and is registered on its own so the training overview mapper below
    // can receive it by qualifier.
    factory<Mapper<TrainingEntry.VideoThumbnail, TrainingVideoOverviewItem.Model>>(
        qualifier = named(VIDEO_THUMBNAIL_TO_TRAINING_VIDEO_OVERVIEW_MODEL)
    ) {
        VideoThumbnailToTrainingVideoOverviewItemModelMapper()
    }

    factory<Mapper<TrainingEntry, TrainingOverviewItem.Model>>(
        qualifier = named(TRAINING_ENTRY_TO_TRAINING_OVERVIEW_MODEL)
    ) {
        // Koin matches only the Mapper class and the qualifier, not the type arguments. A wrong
        // qualifier here would hand over a mismatched mapper without any error at lookup time.
        TrainingEntryToTrainingOverviewItemModelMapper(
            get(
                qualifier = named(VIDEO_THUMBNAIL_TO_TRAINING_VIDEO_OVERVIEW_MODEL)
            )
        )
    }

    factory<Mapper<MetricImprovement, FocusAreaImprovementItem.Model>>(
        qualifier = named(IMPROVEMENT_TO_FOCUS_AREA_IMPROVEMENT_ITEM_MODEL)
    ) {
        ImprovementToFocusAreaImprovementItemModelMapper()
    }

    // It shares the TrainingEntry source type with the overview mapper above, so only the
    // qualifier separates the two.
    factory<Mapper<TrainingEntry, TrainingPackOverviewItem.Model>>(
        qualifier = named(TRAINING_ENTRY_TO_TRAINING_PACK_OVERVIEW_MODEL)
    ) {
        TrainingEntryToTrainingPackOverviewItemModelMapper()
    }

    // The lesson and drill mappers both take TrainingPack.Entry, and their qualifiers alone choose
    // which output model is produced.
    factory<Mapper<TrainingPack.Entry, TrainingLessonItem.Model>>(
        qualifier = named(TRAINING_PACK_ENTRY_TO_TRAINING_LESSON_MODEL)
    ) {
        TrainingPackEntryToTrainingLessonItemModelMapper(
            get(),
            get()
        )
    }

    factory<Mapper<TrainingPack.Entry, TrainingDrillItem.Model>>(
        qualifier = named(TRAINING_PACK_ENTRY_TO_TRAINING_DRILL_MODEL)
    ) {
        TrainingPackEntryToTrainingDrillItemModelMapper(get())
    }

    factory<Mapper<TrainingPack.Instructor, TrainingInstructorInfoItem.Model>>(
        qualifier = named(TRAINING_PACK_INSTRUCTOR_TO_TRAINING_INSTRUCTOR_INFO_MODEL)
    ) {
        TrainingPackInstructorToTrainingInstructorInfoItemModelMapper()
    }

    // ski-mode

    factory<Mapper<ChallengeInfo, SkiModeCardItem.Model>>(
        qualifier = named(CHALLENGE_INFO_TO_SKI_MODE_CARD_ITEM_MODEL)
    ) {
        // It is built from two unqualified dependencies and is also fetched by qualifier from the
        // tip flow mapper below.
        ChallengeInfoToSkiModeCardItemModelMapper(
            get(),
            get()
        )
    }

    factory<Mapper<Drills, SkiModeCardItem.Model>>(
        qualifier = named(DRILLS_TO_SKI_MODE_CARD_ITEM_MODEL)
    ) {
        DrillsToSkiModeCardItemModelMapper()
    }

    // Unlike the two ski-mode item mappers, it outputs MonitorModeCardModel, and it is fed into
    // the tip flow mapper.
    factory<Mapper<Monitor, MonitorModeCardModel>>(
        qualifier = named(MONITOR_TO_SKI_MODE_CARD_MODEL)
    ) {
        MonitorToMonitorModeCardModelMapper()
    }

    factory<Mapper<TipFlow, SkiModeCardModel?>>(
        qualifier = named(TIP_FLOW_TO_SKI_MODE_CARD_MODEL)
    ) {
        // The challenge, drills and monitor mappers are passed by qualifier in that order. Swapped
        // qualifiers would still resolve, because Koin checks only the Mapper class, so the order
        // must match the constructor. The nullable output means callers must allow for no card.
        TipFlowToSkiModeCardModelMapper(
            get(
                qualifier = named(CHALLENGE_INFO_TO_SKI_MODE_CARD_ITEM_MODEL)
            ),
            get(
                qualifier = named(DRILLS_TO_SKI_MODE_CARD_ITEM_MODEL)
            ),
            get(
                qualifier = named(MONITOR_TO_SKI_MODE_CARD_MODEL)
            )
        )
    }

    // Its single dependency is resolved by type with no qualifier.
    factory<Mapper<Membership, MembershipStatusItem.Model>>(
        qualifier = named(MEMBERSHIP_TO_MEMBERSHIP_STATUS_ITEM_MODEL)
    ) {
        MembershipToMembershipStatusItemModelMapper(get())
    }

    // It has no dependencies, and like every definition here, a new instance is created on each
    // lookup.
    factory<Mapper<Banner, PromoBannerItem.Model>>(
        qualifier = named(BANNER_TO_PROMO_BANNER_ITEM_MODEL)
    ) {
        BannerToPromoBannerItemModelMapper()
    }
}
