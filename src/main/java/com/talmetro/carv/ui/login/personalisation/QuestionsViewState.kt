/*
 * Holds the questions screen state: the current and previous page indices plus the boot room
 * answers, with a fixed list of four question pages, each pairing its prompt with its analytics
 * screen name.
 */
package com.talmetro.carv.ui.login.personalisation

import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.State

data class QuestionsViewState(
    val page: Int = 0,
    val previousPage: Int = -1,
    val bootroom: BootRoom
) : State {

    /**
     * Declared in the body, not the constructor, so equals and copy ignore it and each instance
     * builds its own list.
     */
    val pages = listOf(
        Page("How would you define your current skiing ability?", Analytics.screenName(Screen.Q1)),
        Page("How many days do you go skiing in a typical ski season?", Analytics.screenName(Screen.Q2)),
        Page("What ski goals do you currently have, if any?", Analytics.screenName(Screen.Q3)),
        Page("General information", Analytics.screenName(Screen.Q4))
    )

    data class Page(val question: String, val screenName: String)
}
