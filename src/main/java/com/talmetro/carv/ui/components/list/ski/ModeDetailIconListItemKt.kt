/*
 * Fragment extensions that build preset ModeDetailIconListItem rows from string and drawable
 * resources: recommended pistes, audio feedback and voice control phrases. Titles are resolved
 * when a function is called, but some getItems lambdas call getString again on every bind, so the
 * Fragment must still be attached at that point.
 */
@file:JvmName("ModeDetailIconListItemKt")

package com.talmetro.carv.ui.components.list.ski

import androidx.fragment.app.Fragment

import com.talmetro.carv.R
import com.talmetro.carv.ui.components.list.item.CtaButtonItem
import com.talmetro.carv.ui.components.list.item.LeftIconWithTextItem
import com.talmetro.carv.ui.components.list.item.textItem
import com.xwray.groupie.kotlinandroidextensions.Item

fun Fragment.defaultReccomendedPistes() = ModeDetailIconListItem(
    title = getString(R.string.recommended_piste),
    getItems = {
        listOf(
            LeftIconWithTextItem(
                icon = R.drawable.ic_circle_red,
                text = getString(R.string.piste_red)
            ),
            LeftIconWithTextItem(
                icon = R.drawable.ic_rectangle_blue,
                text = getString(R.string.piste_blue)
            )
        )
    }
)

/**
 * The default text is read once when this is called, and the lambda then reuses that captured
 * string on each bind.
 */
fun Fragment.defaultAudioFeedback(text: String = getString(R.string.feedback_real_time)) = ModeDetailIconListItem(
    title = getString(R.string.audio_feedback),
    getItems = {
        listOf(
            LeftIconWithTextItem(
                icon = R.drawable.ic_earbuds,
                text = text
            ),
        )
    }
)

/**
 * The row holds two phrase text rows followed by a button that runs onClick, and the explicit Item
 * type lets this mixed list match getItems.
 */
fun Fragment.defaultVoiceControlPhrases(phrase1: String, phrase2: String, onClick: () -> Unit) = ModeDetailIconListItem(
    title = getString(R.string.voice_control_phrases),
    getItems = {
        listOf<Item>(
            textItem(text = phrase1) {
                heading7()
            },
            textItem(text = phrase2) {
                heading7()
            },
            CtaButtonItem(
                text = getString(R.string.see_all_phrases),
                onClick = onClick
            )
        )
    }
)
