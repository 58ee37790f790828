/*
 * Leaderboard action that is also a library Event; it declares no members.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Event

interface LeaderboardEvent : LeaderboardAction, Event
