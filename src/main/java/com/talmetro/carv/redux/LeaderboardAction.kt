/*
 * Marker grouping all leaderboard actions; it adds no members to Action.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Action

interface LeaderboardAction : Action
