/*
 * Shows a training pack's details as a static list: who it is for, what improves, an optional
 * course-content section with icons, and an optional instructor card. The rows come from
 * TrainingPackViewModel's lessonInfoModel. That view model is obtained through Koin in the
 * "userSession" scope, using the training entry read back from the fragment arguments. Create the
 * fragment with newInstance so those arguments hold the entry; Model groups the same four values
 * items() reads.
 */
package com.talmetro.carv.ui.main.training.pack.lesson

import android.os.Bundle
import androidx.core.view.GravityCompat

import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.toTrainingEntry
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.HorizontalTextItem
import com.talmetro.carv.ui.components.list.item.LeftIconWithTextItem
import com.talmetro.carv.ui.components.list.item.textItem
import com.talmetro.carv.ui.main.training.item.TrainingInstructorInfoItem
import com.talmetro.carv.ui.main.training.pack.TrainingPackViewModel
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.xwray.groupie.Group
import com.xwray.groupie.kotlinandroidextensions.Item

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class LessonInfoFragment : StaticRecyclerFragment(config = RecyclerViewConfig(true, false)) {

    // View model resolved from the logged-in user session scope
    private val viewModel: TrainingPackViewModel by lazy {
        // Resolved lazily on the first items() call. The scope is created if it does not exist
        // yet, and the view model is owned by this fragment. If arguments or the "model" key are
        // absent, null is passed as the parameter.
        KoinJavaComponent.getKoin()
            .getOrCreateScope("userSession", named("session"))
            .getViewModel(
                qualifier = null,
                state = null,
                owner = { ViewModelOwner.from(this@LessonInfoFragment) },
                clazz = TrainingPackViewModel::class,
                parameters = {
                    parametersOf(
                        arguments?.getParcelable<ProtoParcel>(ARGS_MODEL)
                            ?.toTrainingEntry()
                    )
                }
            )
    }

    /**
     * Rows appear in a fixed order: audience, improvement areas, content, then instructor. The
     * first two always appear, each with 24dp side insets and a divider.
     */
    override fun items(): List<Group> {
        val model = viewModel.lessonInfoModel

        val items = mutableListOf<Group>()

        items.add(
            HorizontalTextItem(getString(R.string.who_it_is_for), model.whoIsThisFor)
                .inset(
                    left = Dimensions.dp24,
                    right = Dimensions.dp24
                )
                .withDivider(Dimensions.dp24, Dimensions.dp24)
        )

        items.add(
            HorizontalTextItem(getString(R.string.what_you_will_improve), model.improveAreas)
                .inset(
                    left = Dimensions.dp24,
                    right = Dimensions.dp24
                )
                .withDivider(Dimensions.dp24, Dimensions.dp24)
        )

        // When content is empty, the "course content" header is left out too, not just the icon
        // rows.
        if (model.content.isNotEmpty()) {
            items.add(
                textItem(getString(R.string.course_content)) {
                        caption2()
                        gravity(GravityCompat.START)
                    }.inset(
                    left = Dimensions.dp24,
                    right = Dimensions.dp24,
                    top = Dimensions.dp16,
                    bottom = Dimensions.dp16
                )
            )

            // Each pair is read as a drawable resource id followed by its text. Zero vertical
            // inset keeps these rows stacked directly under the header, which has 16dp top and
            // bottom padding.
            model.content.forEach { (drawableRes, text) ->
                items.add(
                    LeftIconWithTextItem(drawableRes, text).inset(
                        left = Dimensions.dp24,
                        top = 0,
                        right = Dimensions.dp24,
                        bottom = 0
                    )
                )
            }

            (items.last() as Item).withDivider(Dimensions.dp24, Dimensions.dp24)
        }

        // A null instructor adds no card; when present, it is always the final row.
        model.instructor?.let {
            items.add(TrainingInstructorInfoItem(it))
        }

        return items
    }

    companion object {

        private const val ARGS_MODEL = "model"

        /**
         * Converts the entry to a ProtoParcel under ARGS_MODEL, the same key the view model's
         * parameter lambda reads.
         */
        fun newInstance(model: TrainingEntry): LessonInfoFragment {
            return LessonInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_MODEL, model.toProtoParcel())
                }
            }
        }
    }

    /**
     * content holds pairs of icon resource id and label; instructor is optional and drives the
     * last row.
     */
    data class Model(
        val whoIsThisFor: String,
        val improveAreas: String,
        val content: List<Pair<Int, String>>,
        val instructor: TrainingInstructorInfoItem.Model?
    )
}
