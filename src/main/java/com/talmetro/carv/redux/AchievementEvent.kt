/*
 * Achievement action that is also an Event and declares no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Event

interface AchievementEvent : AchievementAction, Event
