/*
 * A closed set of two stateless singleton Event subtypes, Back and Forward.
 */
package com.talmetro.carv.ui.login.personalisation

import com.zenreria.rxredux.core.Event

sealed class QuestionsEvents : Event {
    object Back : QuestionsEvents()
    object Forward : QuestionsEvents()
}
