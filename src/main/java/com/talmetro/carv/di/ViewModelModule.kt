/*
 * Builds a Koin module that tells the injector how to construct each screen's view model. Every
 * binding is a factory, so each request returns a new instance. Shared dependencies are resolved
 * with get(), and per-screen values come from parameters the caller passes in. Bindings inside the
 * "session" scope can be resolved only through a scope opened with that qualifier. The three
 * bindings above it resolve from the root.
 */
package com.talmetro.carv.di

import com.talmetro.carv.proto.data.FreeskiLiveCard
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.login.personalisation.QuestionsViewModel
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisFragment
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisViewModel
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailFragment
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailViewModel
import com.talmetro.carv.ui.main.home.HomeViewModel
import com.talmetro.carv.ui.main.membership.MembershipActivationViewModel
import com.talmetro.carv.ui.main.profile.tabs.me.MeViewModel
import com.talmetro.carv.ui.main.tip.TipFragmentViewModel
import com.talmetro.carv.ui.main.training.TrainingViewModel
import com.talmetro.carv.ui.main.training.pack.TrainingPackViewModel
import com.talmetro.carv.ui.setup.instructions.InstructionsViewModel
import com.talmetro.carv.ui.stepped.SteppedViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun viewModelModule(): Module {
    return module {
        factory {
            QuestionsViewModel(get())
        }

        // The caller must pass an Int in the parameters. params.get<Int>() looks it up by type, so
        // creation fails if none is supplied.
        factory { params ->
            SteppedViewModel(params.get<Int>())
        }

        factory {
            // The fitting guide steps are read from App each time this factory runs, not injected.
            InstructionsViewModel(App.fittingGuideSteps(), get())
        }

        scope(named("session")) {
            // params.get<MetricType>(0) reads by position, so the MetricType must come first in
            // parametersOf. The Config and Formatter are matched by type wherever they appear.
            factory { params ->
                MetricDetailViewModel(
                    get(),
                    get(),
                    params.get<MetricType>(0),
                    params.get<MetricDetailFragment.Config>(),
                    params.get<Formatter>()
                )
            }

            // The Skill is read from index 1, so callers must pass it second. The Berp and Config
            // are matched by type.
            factory { params ->
                BerpAnalysisViewModel(
                    get(),
                    get(),
                    get(),
                    params.get<Berp>(),
                    params.get<Skill>(1),
                    params.get<BerpAnalysisFragment.Config>()
                )
            }

            // The FreeskiLiveCard is the only caller-supplied value; the other three arguments are
            // injected.
            factory { params ->
                TipFragmentViewModel(get(), get(), get(), params.get<FreeskiLiveCard>())
            }

            factory {
                MeViewModel(
                    get(),
                    get(named("ProfileStateToProfileMeModel"))
                )
            }

            // Each named qualifier must match the name used where that mapper is declared. A
            // mismatch surfaces only when this view model is created, at runtime.
            factory {
                HomeViewModel(
                    get(),
                    get(),
                    get(),
                    get(named("AchievementToAchievementCardItemModel")),
                    get(named("ActivityToRecentActivityCardItemModelMapper")),
                    get(named("ProfileStateToProfileSummaryModel")),
                    get(named("MetricSummaryToFocusAreaCardItemModelMapper")),
                    get(named("BannerToPromoBannerItemModelMapper"))
                )
            }

            factory {
                MembershipActivationViewModel(
                    get(),
                    get(),
                    get(named("MembershipToMembershipActivatedModelMapper"))
                )
            }

            factory {
                TrainingViewModel(
                    get(),
                    get(),
                    get(named("TrainingEntryToTrainingOverviewItemModelMapper")),
                    get(named("TrainingEntryToTrainingPackOverviewItemModelMapper")),
                )
            }

            // The TrainingEntry must be supplied by the caller when requesting this view model.
            factory { params ->
                TrainingPackViewModel(
                    params.get<TrainingEntry>(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(named("TrainingPackEntryToTrainingLessonItemModelMapper")),
                    get(named("TrainingPackEntryToTrainingDrillItemModelMapper")),
                    get(named("TrainingPackInstructorToTrainingInstructorInfoItemModelMapper")),
                    get(named("TipFlowToSkiModeCardModelMapper")),
                )
            }
        }
    }
}
