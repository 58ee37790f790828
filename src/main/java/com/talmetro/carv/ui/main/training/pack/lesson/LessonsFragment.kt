/*
 * Shows one training entry as a static list of lessons, drills, an end-of-lesson caption, a
 * feedback card and suggested ski modes. The entry travels as a parcelled argument and is passed
 * as the parameter of a TrainingPackViewModel taken from the Koin session scope. That view model
 * supplies lessonModel for items() and handles every click and feedback action.
 */
package com.talmetro.carv.ui.main.training.pack.lesson

import android.os.Bundle
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.toTrainingEntry
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.item.CardItemSimple
import com.talmetro.carv.ui.components.list.item.textItem
import com.talmetro.carv.ui.components.list.item.feedback.FeedbackCardItem
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.components.list.ski.SkiModeCardModel
import com.talmetro.carv.ui.main.training.item.TrainingDrillItem
import com.talmetro.carv.ui.main.training.item.TrainingLessonItem
import com.talmetro.carv.ui.main.training.pack.TrainingPackViewModel
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.xwray.groupie.Group
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class LessonsFragment : StaticRecyclerFragment(config = RecyclerViewConfig(true, true)) {

    companion object {

        private const val ARGS_MODEL = "model"

        /**
         * Create the fragment through this factory so that arguments carry the entry; without it,
         * the view model is built with a null parameter.
         */
        fun newInstance(model: TrainingEntry) = LessonsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_MODEL, model.toProtoParcel())
            }
        }
    }

    // The view model is resolved from the logged-in user session scope
    private val viewModel: TrainingPackViewModel by lazy {
        // Because of lazy, the first read in items() resolves the view model, so arguments must
        // already be set by then. getOrCreateScope reuses the "userSession" scope if it exists.
        // The owner is this fragment, so the view model follows its lifecycle.
        KoinJavaComponent.getKoin()
            .getOrCreateScope("userSession", named("session"))
            .getViewModel(
                owner = { ViewModelOwner.from(this@LessonsFragment) },
                clazz = TrainingPackViewModel::class,
                parameters = {
                    parametersOf(arguments?.getParcelable<ProtoParcel>(ARGS_MODEL)?.toTrainingEntry())
                }
            )
    }

    /**
     * relatedFlow holds SkiModeCardModel values, and items() draws only two kinds of them.
     */
    data class Model(
        val lessons: List<TrainingLessonItem.Model>,
        val drills: List<TrainingDrillItem.Model>,
        val relatedFlow: List<SkiModeCardModel>,
    )

    /**
     * Group order fixes the screen order: lessons, drills, caption, feedback card, caption, then
     * related modes.
     */
    override fun items(): List<Group> {
        val m = viewModel.lessonModel

        return mutableListOf<Group>().apply {
            // Each card has no top inset and a 24dp bottom inset, so the gap between cards comes
            // only from the card above.
            addAll(m.lessons.map {
                TrainingLessonItem(it)
                    .clicks { viewModel.openVideo(it) }
                    .inset(Dimensions.dp24, 0, Dimensions.dp24, Dimensions.dp24)
            })

            addAll(m.drills.map {
                TrainingDrillItem(it)
                    .clicks { viewModel.startSkiing(it) }
                    .inset(Dimensions.dp24, 0, Dimensions.dp24, Dimensions.dp24)
            })

            add(textItem(getString(R.string.end_of_lesson)) { caption2() }
                .inset(Dimensions.dp24, Dimensions.dp16, Dimensions.dp24, Dimensions.dp16))

            add(FeedbackCardItem(getString(R.string.how_was_lesson),
                onThumbsUp = { viewModel.onThumbsUp() },
                onThumbsDown = { viewModel.onThumbsDown() }
            ).inset(Dimensions.dp24, 0, Dimensions.dp24, Dimensions.dp40))

            add(textItem(getString(R.string.try_these_modes_next)) { caption2() }
                .inset(Dimensions.dp24, 0, Dimensions.dp24, Dimensions.dp16))

            // This when is a statement, so any relatedFlow entry that is neither of the two
            // matched types is skipped with no card. On a ski mode card, the body starts skiing
            // and the header opens the video.
            m.relatedFlow.forEach {
                when (it) {
                    is SkiModeCardItem.Model -> add(SkiModeCardItem(
                        it,
                        onClickContent = { viewModel.startSkiing(it) },
                        onClickHeader = { viewModel.openVideo(it) }
                    ))
                    is MonitorModeCardModel -> add(CardItemSimple.from(it).clicks {
                        viewModel.startSkiing(it)
                    })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
